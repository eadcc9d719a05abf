/*
 * Shows the event menu as a two-column grid: onCreate sets up the grid and starts LoadMenu.
 * LoadMenu fetches the menu text in the background through SplashScreen.post and parses it back on
 * the UI thread. The parse fills the static ad fields, which WebViewMain reads later, and turns
 * each event into a string map keyed by the constants above. Whatever was parsed then goes to
 * AdapterMenu.
 */
package com.valtarix.app1;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {
    public static final String TITLE = "title";
    public static final String IMAGES = "images";
    public static final String JADWAL = "jadwal";
    public static final String STREAM = "stream";
    /**
     * These are static, so they outlive this activity and can be read from elsewhere, for example
     * the link by WebViewMain. Each holds an empty string until a menu has parsed.
     */
    static String titleAds = "";
    static String gambarIklan = "";
    static String linkIklan = "";
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        new LoadMenu().execute();
    }

    class LoadMenu extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... args) {
            // This runs off the main thread, and the URL comes from the string_menu resource.
            // Whatever text comes back is handed unchanged to onPostExecute.
            return SplashScreen.post(getString(R.string.string_menu));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
            try {
                JSONObject menu = new JSONObject(result);
                // The ads object is read before the events, so a menu whose ads entry is missing
                // or lacks a key throws here and no events are listed at all.
                JSONObject ads = menu.getJSONObject("ads");
                titleAds = ads.getString("title");
                gambarIklan = ads.getString("image");
                linkIklan = ads.getString("link");
                JSONArray events = menu.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put(TITLE, event.getString("title"));
                    map.put(IMAGES, event.getString("images"));
                    map.put(JADWAL, event.getString("jadwal"));
                    // The stream is kept as JSON array text so the whole server list fits in a
                    // string map. This is the same form ServerActivity parses from its stream
                    // extra.
                    map.put(STREAM, event.getJSONArray("stream").toString());
                    arraylist.add(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter is set even after a failure, so the grid shows whatever events were
            // added before the exception, possibly none.
            recyclerView.setAdapter(new AdapterMenu(MainActivity.this, arraylist));
        }
    }
}
