/*
 * Shows a splash screen that fetches update info from a server and offers an interstitial ad
 * before moving on to MainActivity. onCreate starts LoadProfile, which posts to the URL in
 * R.string.string_new off the main thread and, when the reply arrives, labels ButNew and makes it
 * open a URI taken from the reply. ButNx calls showInterstitial: if the ad has loaded it is shown
 * and closing it opens MainActivity, otherwise MainActivity opens at once; either way the splash
 * activity finishes.
 */
package com.valtarix.app1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplashScreen extends Activity {
    private Button ButNx,ButNew;
    private InterstitialAd mInterstitialAd;
    /**
     * Parsed reply of the last LoadProfile run; only onPostExecute sets and reads it.
     */
    JSONObject updateInfo;
    private TextView Textkey;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog pDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        // The task starts before ButNew is looked up, but onPostExecute runs on the main thread
        // after onCreate has returned, so ButNew is assigned by then.
        new LoadProfile().execute();
        ButNx = findViewById(R.id.button);
        ButNx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });
        ButNew = findViewById(R.id.button3);
        // Create an ad.
        MobileAds.initialize(this,getString(R.string.IDPublisher));
        // Prepare the Interstitial Ad Activity
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.Intersial));
        // Interstitial ad resource to load
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);
                // Close the current Activity
                SplashScreen.this.finish();
            }
        });

}
        private void showInterstitial() {
            // Show the ad if it's ready. Otherwise go straight to the main screen.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();

            }
        }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky mode needs API 19; the flags are set again each time the window gains
        // focus, such as when the progress dialog is dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    class LoadProfile extends AsyncTask<String, String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SplashScreen.this);
            pDialog.setMessage("Loading Data ...");
            pDialog.setIndeterminate(false);
            // Back dismisses the dialog without cancelling the task, so onPostExecute still runs
            // and dismisses it again.
            pDialog.setCancelable(true);
            pDialog.show();
        }
        @Override
        protected String doInBackground(String... args) {
            return post(getString(R.string.string_new));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            try {
                // Expects an object whose "semangat" array starts with an object holding "new_apk"
                // (a URI) and "info_apk" (button text); a null result from post or a missing key
                // throws here and is only logged, leaving ButNew unchanged.
                updateInfo = new JSONObject(result);
                JSONArray c = updateInfo.getJSONArray("semangat");
                JSONObject c1 = c.getJSONObject(0);
                final String newApk = c1.getString("new_apk");
                String infoApk = c1.getString("info_apk");
                ButNew.setText(infoApk);
                ButNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(newApk));
                        startActivity(i);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a form-encoded POST with a single username field and returns the response body as a
     * string. It blocks until the reply arrives, so it runs in doInBackground; any exception is
     * logged and yields null.
     */
    static String post(String url) {
        String strFiles = null;
        try {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("username", "admin"));

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params));

            HttpResponse response = httpClient.execute(post);
            strFiles = EntityUtils.toString(response.getEntity());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strFiles;
    }
}
