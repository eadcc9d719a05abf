// Stand-in for the support library's RecyclerView, which Maven Central does not serve: only the members that
// the app calls. It creates, binds and shows one holder view per adapter item, in rows of the layout
// manager's span count, inside a scrolling view; it recycles nothing.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        rows.removeAllViews();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // This throws if no layout manager is set, unlike the real class, which logs and skips
            // layout.
            if (position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            int viewType = adapter.getItemViewType(position);
            // The real class passes itself as the parent.
            ViewHolder holder = adapter.onCreateViewHolder(rows, viewType);
            holder.itemViewType = viewType;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }
}
