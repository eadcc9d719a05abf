// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the one event that the app listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
