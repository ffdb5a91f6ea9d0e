// Stand-in for NiceSpinner: a TextView showing the chosen item that opens the item list in a dialog when tapped.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private OnSpinnerItemSelectedListener mListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        setClickable(true);
        setOnClickListener(v -> showList());
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) mItems.addAll(list);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mSelectedIndex = position;
        setText(String.valueOf(mItems.get(position)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showList() {
        if (mItems.isEmpty()) return;
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(mItems.get(i));
        // A single-choice dialog lists every item with the current one checked. The library
        // instead shows a drop-down popup that leaves out the selected item. The listener here
        // receives the spinner itself as the view.
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(labels, mSelectedIndex, (dialog, which) -> {
            dialog.dismiss();
            setSelectedIndex(which);
            if (mListener != null) mListener.onItemSelected(this, this, which, which);
        }).show();
    }
}
