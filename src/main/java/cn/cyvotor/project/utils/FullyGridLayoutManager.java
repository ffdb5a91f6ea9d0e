package cn.cyvotor.project.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that measures all its rows when the RecyclerView wraps its content, so the grid can sit
 * inside a scrolling page (GridLayoutManager's auto-measure does this in support library 28).
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
