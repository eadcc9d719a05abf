/*
 * Shows one event's title, schedule and poster from the launching intent, and lists its servers in
 * one column. The stream extra is parsed as a JSON array of objects with server and link. Each
 * object becomes a map keyed by SERVER and LINK, which AdapterServer renders.
 */
package com.valtarix.app1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerActivity extends Activity {
    public static final String SERVER = "server";
    public static final String LINK = "link";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.jadwal)).setText(intent.getStringExtra("jadwal"));
        String image = intent.getStringExtra("image");
        ImageView sGambar = findViewById(R.id.sGambar);
        // An empty image string shows the bundled icon. Otherwise Picasso fetches the URL and
        // shows the icon both while loading and on error.
        if (image.isEmpty()) {
            Picasso.with(this).load(R.drawable.icon).into(sGambar);
        } else {
            Picasso.with(this).load(image).placeholder(R.drawable.icon).error(R.drawable.icon).into(sGambar);
        }
        ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
        try {
            // Text that is not a JSON array, or an entry lacking server or link, stops the loop.
            // The rows parsed before the failure are still listed, so "not json" gives an empty
            // list.
            JSONArray stream = new JSONArray(intent.getStringExtra("stream"));
            for (int i = 0; i < stream.length(); i++) {
                JSONObject server = stream.getJSONObject(i);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(SERVER, server.getString("server"));
                map.put(LINK, server.getString("link"));
                arraylist.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterServer(this, arraylist));
    }
}
