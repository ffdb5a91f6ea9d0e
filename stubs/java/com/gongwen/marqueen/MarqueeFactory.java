// Stand-in for MarqueeView's MarqueeFactory: turns each data item into the view shown in the marquee.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    final List<E> mData = new ArrayList<>();
    final List<T> mViews = new ArrayList<>();

    /** Item views are made by the subclass, which keeps its own context. */
    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mData.clear();
        mViews.clear();
        if (data == null) return;
        for (E item : data) {
            mData.add(item);
            mViews.add(generateMarqueeItemView(item));
        }
    }
}
