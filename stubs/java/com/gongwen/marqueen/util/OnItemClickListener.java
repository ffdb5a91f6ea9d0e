// Stand-in for MarqueeView's OnItemClickListener: reports the tapped item view, its data and position.
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClick(V view, E data, int position);
}
