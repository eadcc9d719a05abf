/*
 * Plays the URL in the link extra in a full-screen VideoView built in code, with the platform
 * media controls. start is called right after the URI is set, and VideoView begins playback once
 * the stream is prepared.
 */
package com.valtarix.app1;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        videoView.start();
    }
}
