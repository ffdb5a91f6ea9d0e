// Stand-in for CalendarView's MonthView: draws one month grid through the subclass's hooks and paints, reports taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {
    /**
     * These colours and text sizes are fixed here. The library sets them from the CalendarView's
     * layout attributes, such as current_month_text_color.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff333333, 15);
    protected Paint mOtherMonthTextPaint = textPaint(0xffe1e1e1, 15);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xff999999, 10);
    protected Paint mCurDayTextPaint = textPaint(0xffff5252, 15);
    protected Paint mSelectTextPaint = textPaint(0xffffffff, 15);
    protected Paint mSelectedPaint = fillPaint(0xff489dff);
    protected Paint mSchemePaint = fillPaint(0xffff5252);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems;
    private float mDownX, mDownY;

    public MonthView(Context context) {
        super(context);
    }

    private Paint textPaint(int color, int sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    /** Returns true when the scheme should still be drawn over the selection. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private int rows() {
        return mItems == null ? 0 : mItems.size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row here is a fixed 50dp high. The library takes the row height from the
        // calendar_height attribute, which this stub does not read.
        int rowHeight = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight * Math.max(rows(), 1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (rows() > 0) {
            mItemWidth = w / 7;
            mItemHeight = h / rows();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = rows();
        if (rows == 0 || getWidth() == 0) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        Calendar selected = mCalendarView.mSelected;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar cal = mItems.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean isSelected = cal.sameDay(selected);
            boolean hasScheme = cal.getScheme() != null;
            onLoopStart(x, y);
            if (hasScheme) {
                boolean drawScheme = isSelected && onDrawSelected(canvas, cal, x, y, true);
                if (drawScheme || !isSelected) {
                    mSchemePaint.setColor(cal.getSchemeColor() != 0 ? cal.getSchemeColor() : 0xffff5252);
                    onDrawScheme(canvas, cal, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, cal, x, y, false);
            }
            onDrawText(canvas, cal, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            float slop = 20 * getResources().getDisplayMetrics().density;
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
                if (index >= 0 && index < mItems.size()) mCalendarView.onDayTapped(mItems.get(index));
            }
        }
        return true;
    }
}
