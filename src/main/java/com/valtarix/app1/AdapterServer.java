/*
 * Lists servers in a RecyclerView, one adapter_server row per map in data, each showing the value
 * under ServerActivity.SERVER. Tapping a row opens VideoActivity with that row's
 * ServerActivity.LINK value as the "link" extra.
 */
package com.valtarix.app1;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterServer extends RecyclerView.Adapter<AdapterServer.ViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> data;
    /**
     * Reassigned on every bind, so it holds only the last bound row's map; the click handler does
     * not rely on it.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();
    private int focusedItem = 0;
    
    public AdapterServer(Context context, ArrayList<HashMap<String, String>> myList) {
        this.mContext = context;
        this.data = myList;
    }

    @Override
    public AdapterServer.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_server, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterServer.ViewHolder holder, int position) {
        resultp = data.get(position);
        // focusedItem stays 0 in this class, so only the first row is marked selected.
        holder.itemView.setSelected(focusedItem == position);
        holder.getLayoutPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the entry up again by the position captured at bind time, since resultp
                // may by now belong to another row.
                resultp = data.get(position);
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("link", resultp.get(ServerActivity.LINK));
                mContext.startActivity(intent);
            }
        });
        holder.sLink.setText(resultp.get(ServerActivity.SERVER));

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sLink;
        private ImageView sGambar;

        public ViewHolder(View itemView) {
            super(itemView);
            sLink = itemView.findViewById(R.id.link);
            sGambar = itemView.findViewById(R.id.sGambar);
        }
    }

}
