/*
 * Robolectric tests of the launcher screen, run against StandInServer. launch checks that the
 * launcher intent names SplashScreen, then builds it. It then idles the main looper until the
 * latest dialog is no longer showing, which is where the tests treat the server request as done.
 * The tests check that the update text and link come from the server, and that the layout text
 * stays and nothing opens when the server is down. They also check that the next button leads to
 * MainActivity and finishes the splash screen.
 */
package com.valtarix.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private SplashScreen launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails fast if the launcher intent names another activity, since the launch path is
        // part of what is tested.
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    @Test
    public void updateInfoFromServerOpensNewApk() throws Exception {
        SplashScreen splash = launch();
        Button update = splash.findViewById(R.id.button3);
        assertEquals("Version 2 is out", update.getText().toString());
        update.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8765/app1.apk", view.getDataString());
    }

    @Test
    public void serverDownKeepsLayoutText() throws Exception {
        // Stopping the server before launch makes the request fail. The button then keeps its
        // layout text and has no link to open.
        server.stop(0);
        SplashScreen splash = launch();
        Button update = splash.findViewById(R.id.button3);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        // No link was received, so the click is expected to start nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void nextShowsAdThenMainActivity() throws Exception {
        SplashScreen splash = launch();
        // A single click is expected both to start MainActivity and to leave the splash screen
        // finishing.
        splash.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
