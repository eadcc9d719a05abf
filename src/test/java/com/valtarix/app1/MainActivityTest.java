/*
 * Robolectric tests of the event grid, run against StandInServer on the port taken from the
 * string_new URL. Before each test the activity is built and the main looper is idled until the
 * background menu load has filled the grid. The tests check the order of the grid items, the
 * extras an event click passes to ServerActivity, and the URL WebViewMain loads after the ad image
 * is clicked. The server is stopped after each test so the next test can bind the same port.
 */
package com.valtarix.app1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private MainActivity main;
    private List<View> items;

    @Before
    public void loadGrid() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View grid = main.findViewById(R.id.recyclerView);
        // This wait is needed because LoadMenu runs on a background thread. waitFor idles the main
        // looper so onPostExecute can run and set the adapter.
        TestSupport.waitFor(() -> !TestSupport.items(grid).isEmpty());
        items = TestSupport.items(grid);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void gridShowsAdRowThenEvents() {
        // There are four items: the ad at index 0, then the three events in menu order. Events
        // therefore start at index 1.
        assertEquals(4, items.size());
        assertEquals("Big match pass", ((TextView) items.get(0).findViewById(R.id.namaiklan)).getText().toString());
        assertEquals("Opening show", ((TextView) items.get(1).findViewById(R.id.title)).getText().toString());
        assertEquals("City vs Town", ((TextView) items.get(2).findViewById(R.id.title)).getText().toString());
        assertEquals("Harbour vs Hills", ((TextView) items.get(3).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void clickingEventOpensItsServers() throws Exception {
        // Index 2 is the second event, because the ad row takes index 0.
        items.get(2).performClick();
        Intent servers = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), servers.getComponent().getClassName());
        assertEquals("City vs Town", servers.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/poster.png", servers.getStringExtra("image"));
        assertEquals("Sat 20:00", servers.getStringExtra("jadwal"));
        // The stream extra is the event's JSON array text, and index 1 of it is the second server.
        assertEquals("http://127.0.0.1:8765/city2.mp4", new JSONArray(servers.getStringExtra("stream")).getJSONObject(1).getString("link"));
    }

    @Test
    public void clickingAdImageOpensAdLink() {
        items.get(0).findViewById(R.id.imageView).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        // The ad intent is given to WebViewMain, which reads MainActivity.linkIklan as set by the
        // menu load in the Before method.
        WebViewMain page = Robolectric.buildActivity(WebViewMain.class, ad).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8765/ad.html", shadowOf(webView).getLastLoadedUrl());
    }
}
