/*
 * Robolectric tests of ServerActivity on its own, with no server running. Each test builds the
 * activity from an intent with a fixed title, schedule, empty image and a given stream string. The
 * tests check the header texts and the server rows, and that a server click starts VideoActivity
 * playing that server's link. They also check that stream text that does not parse yields an empty
 * list.
 */
package com.valtarix.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    /**
     * Two servers in the JSON form ServerActivity parses. One test clicks the second server, so
     * its b.mp4 link is the one expected to play.
     */
    private static final String STREAM = "[{\"server\": \"Server 1\", \"link\": \"http://127.0.0.1:8765/a.mp4\"},"
            + " {\"server\": \"Server 2\", \"link\": \"http://127.0.0.1:8765/b.mp4\"}]";

    private ServerActivity open(String stream) {
        // An empty image makes ServerActivity load the bundled icon, so no network fetch is
        // needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)
                .putExtra("title", "City vs Town").putExtra("image", "")
                .putExtra("jadwal", "Sat 20:00").putExtra("stream", stream);
        return Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's text by id anywhere under the given view. It is used both on the window's
     * decor view and on a single list row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEventAndItsServers() {
        ServerActivity activity = open(STREAM);
        assertEquals("City vs Town", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("Sat 20:00", text(activity.getWindow().getDecorView(), R.id.jadwal));
        List<View> rows = TestSupport.items(activity.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        // In each row, the view with id link holds the server name, not the URL.
        assertEquals("Server 1", text(rows.get(0), R.id.link));
        assertEquals("Server 2", text(rows.get(1), R.id.link));
    }

    @Test
    public void clickingServerPlaysItsLink() {
        ServerActivity activity = open(STREAM);
        TestSupport.items(activity.findViewById(R.id.recyclerView)).get(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The started intent is passed to VideoActivity to check that the link arrives as the
        // video URI and that playback was started.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        VideoView videoView = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8765/b.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }

    @Test
    public void streamThatDoesNotParseListsNothing() {
        // new JSONArray throws on this text before any row is added. The exception is only
        // printed, so the activity still opens, with an empty list.
        ServerActivity activity = open("not json");
        assertTrue(TestSupport.items(activity.findViewById(R.id.recyclerView)).isEmpty());
    }
}
