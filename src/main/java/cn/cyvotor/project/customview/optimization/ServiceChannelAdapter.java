/*
 * Abstract source of a channel count and title views. It holds a DataSetObservable, so observers
 * registered by a view are told to refresh whenever notifyDataSetChanged is called.
 */
package cn.cyvotor.project.customview.optimization;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

/**
 * Supplies the channel titles of a ServiceChannelView and tells it when they change.
 */
public abstract class ServiceChannelAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        // notifyChanged calls onChanged on each registered observer.
        mDataSetObservable.notifyChanged();
    }
}
