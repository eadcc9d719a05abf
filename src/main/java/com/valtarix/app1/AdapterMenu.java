/*
 * Feeds a RecyclerView with entry maps read through MainActivity's TITLE, IMAGES, JADWAL and
 * STREAM keys, and puts an ad row at each position divisible by 100. getItemViewType picks the row
 * kind, onCreateViewHolder inflates a MainViewHolder or an AdditionalHolder for it, and
 * onBindViewHolder turns the adapter position back into an index in data. getItemCount and that
 * index formula both assume one ad before each run of up to 99 entries, so they must change
 * together. Tapping an entry opens ServerActivity, and tapping the ad image opens WebViewMain.
 */
package com.valtarix.app1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterMenu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> data;
    /**
     * Reassigned on every bind, so it holds only the map of the row bound last; it is shared by
     * all rows, so click handlers fetch their entry again instead.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();
    private int focusedItem = 0;
    /**
     * Fills the ad row once, in its constructor, from MainActivity's static titleAds and
     * gambarIklan, so a recycled ad row keeps what those held when the row was created.
     */
    class AdditionalHolder extends RecyclerView.ViewHolder {
        public AdditionalHolder(View itemView) {
            super(itemView);
            TextView tvTitle = itemView.findViewById(R.id.namaiklan);
            tvTitle.setText(MainActivity.titleAds);

            ImageView cover = itemView.findViewById(R.id.imageView);
            // An empty gambarIklan loads the bundled icon instead; the icon is also the
            // placeholder while loading and the image shown if loading fails.
            if (MainActivity.gambarIklan .isEmpty()){
                Picasso.with(mContext)
                        .load(R.drawable.icon)
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(cover);
            }else {
                Picasso.with(mContext)
                        .load(MainActivity.gambarIklan )
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(cover);
            }
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent i = new Intent(mContext, WebViewMain.class);
                        mContext.startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        Intent i = new Intent(mContext, WebViewMain.class);
                        mContext.startActivity(i);
                    }
                }
            });
        }
    }
    public AdapterMenu(Context context, ArrayList<HashMap<String, String>> myList) {
        this.mContext = context;
        this.data = myList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is an entry row from adapter_grid and 1 the ad row from custom_ads;
        // getItemViewType returns only these two, so the null return is not reached.
        switch (viewType) {
            case 0:
                return new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid, parent, false));
            case 1:
                return new AdditionalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ads, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The ad rows at 0, 100, ... sit between the entries of data, so they are taken off the
        // position.
        final int index = position - (position + 99) / 100;
        // For an ad row the formula gives the index of the entry just after it (row 0 and row 1
        // both give 0; rows 100 and 101 both give 99), so the lookup stays inside data for ad rows
        // too.
        resultp = data.get(index);
        holder.itemView.setSelected(focusedItem == position);
        holder.getLayoutPosition();
        if (holder.getItemViewType() == 0) {
            final MainViewHolder mainViewHolder = (MainViewHolder) holder;
           // The listener captures index rather than resultp because later binds overwrite
           // resultp; the map is fetched again at tap time.
           mainViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                   resultp = data.get(index);
                   Intent intent = new Intent(mContext, ServerActivity.class);
                   intent.putExtra("title", resultp.get(MainActivity.TITLE));
                   intent.putExtra("image", resultp.get(MainActivity.IMAGES));
                   intent.putExtra("jadwal", resultp.get(MainActivity.JADWAL));
                   intent.putExtra("stream", resultp.get(MainActivity.STREAM));
                   mContext.startActivity(intent);
               }
           });

            mainViewHolder.textView.setText(resultp.get(MainActivity.TITLE));

            if (resultp.get(MainActivity.IMAGES).isEmpty()) {
                Picasso.with(mContext).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(mainViewHolder.sGambar);
            } else {
                Picasso.with(mContext).load(resultp.get(MainActivity.IMAGES)).placeholder(R.drawable.icon).error(R.drawable.icon).into(mainViewHolder.sGambar);

            }
        }
    }

    @Override
    public int getItemCount() {
        // One ad row per 99 entries, rounded up: 0 entries give 0 rows, 99 give 100 (ad at 0), and
        // 100 give 102 (ads at 0 and 100, last entry at 101 with index 99).
        return data.size() + (data.size() + 98) / 99;
    }

    @Override
    public int getItemViewType(int position) {
        // every 100th row (starting at 0) shows the ad layout
        if (position % 100 == 0) {
            return 1;
        }

        return 0;
    }
    /**
     * Static holder that looks up the title and image views once per inflated adapter_grid row.
     */
    public static class MainViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView sGambar;
        public MainViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            sGambar = itemView.findViewById(R.id.sGambar);
        }
    }

}
