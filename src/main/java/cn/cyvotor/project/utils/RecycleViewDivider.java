/*
 * Reserves space after each child of a linear RecyclerView and draws a divider in it.
 * getItemOffsets and onDraw both use mDividerHeight, which either constructor sets. draw paints
 * with the theme drawable when the first constructor found one, and otherwise with the paint built
 * by the second.
 */
package cn.cyvotor.project.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line between the items of a linear list: the theme's list divider, or a line of the
 * given height and colour, inset by margin at both ends.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    private int mDividerHeight;
    /**
     * Only the second constructor sets a margin, so the theme divider spans the full padded width.
     */
    private int mMargin;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider != null) {
            // Vertical lists stack dividers downward, so the thickness is the drawable's height,
            // while horizontal lists use its width.
            mDividerHeight = orientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
            // Drawables without an intrinsic size report -1, so the thickness is raised to at
            // least 1 pixel.
            mDividerHeight = Math.max(mDividerHeight, 1);
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int margin, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mMargin = margin;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every child, the last one too, gets the gap below it, or to its right in a
            // horizontal list.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = mOrientation == LinearLayoutManager.VERTICAL;
        int start = (vertical ? parent.getPaddingLeft() : parent.getPaddingTop()) + mMargin;
        // For example, with width 1080, no padding and margin 30, the line runs from 30 to 1050.
        int end = (vertical ? parent.getWidth() - parent.getPaddingRight() : parent.getHeight() - parent.getPaddingBottom()) - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's own margin, inside the gap that getItemOffsets
            // reserved.
            int from = vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
            int to = from + mDividerHeight;
            if (vertical) {
                draw(c, start, from, end, to);
            } else {
                draw(c, from, start, to, end);
            }
        }
    }

    private void draw(Canvas c, int left, int top, int right, int bottom) {
        // The first constructor leaves mPaint null and the second leaves mDivider null, so at most
        // one of them draws. If the theme had no divider, nothing draws and the gap is 0.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        } else if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
