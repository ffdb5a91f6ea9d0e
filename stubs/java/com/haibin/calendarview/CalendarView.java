// Stand-in for CalendarView: week bar plus one month grid drawn by a MonthView (layout attribute month_view = class name), with scheme marks, selection and month paging.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this, because it has no minimum or maximum date. The library calls
         * it when a tapped day falls outside the range set on the calendar.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, int day);
    }

    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final MonthView mMonthView;
    private final int mCurYear, mCurMonth, mCurDay;
    private int mYear, mMonth;
    Calendar mSelected;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xff333333);
            label.setPadding(0, 12, 0, 12);
            week.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = createMonthView(context, attrs);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = day(mCurYear, mCurMonth, mCurDay);
        showMonth(mCurYear, mCurMonth);
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (!"month_view".equals(attrs.getAttributeName(i)) && !attrs.getAttributeName(i).endsWith(":month_view")) continue;
            try {
                return (MonthView) Class.forName(attrs.getAttributeValue(i)).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + attrs.getAttributeValue(i), e);
            }
        }
        return new PlainMonthView(context);
    }

    private Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.currentDay = year == mCurYear && month == mCurMonth && day == mCurDay;
        c.currentMonth = year == mYear && month == mMonth;
        return c;
    }

    private static int daysIn(int year, int month) {
        return new java.util.GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Lays out the weeks of year/month (Sunday first), days of the neighbour months filling the edges. */
    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        int offset = new java.util.GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = daysIn(year, month);
        int py = month == 1 ? year - 1 : year, pm = month == 1 ? 12 : month - 1;
        int ny = month == 12 ? year + 1 : year, nm = month == 12 ? 1 : month + 1;
        // The grid has only as many rows as the month needs, four to six. The library's default
        // all-month mode always shows six rows.
        int prevDays = daysIn(py, pm), cells = (offset + days + 6) / 7 * 7;
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            int d = i - offset + 1;
            items.add(d < 1 ? day(py, pm, prevDays + d) : d > days ? day(ny, nm, d - days) : day(year, month, d));
        }
        mMonthView.mItems = items;
        applySchemes();
        mMonthView.requestLayout();
    }

    private void applySchemes() {
        if (mMonthView.mItems == null) return;
        for (Calendar c : mMonthView.mItems) {
            Calendar s = mSchemes.get(c.toString());
            c.setScheme(s == null ? null : s.getScheme() == null ? "" : s.getScheme());
            c.setSchemeColor(s == null ? 0 : s.getSchemeColor());
        }
        mMonthView.invalidate();
    }

    /** Moves to the given day's month if needed (reporting year and month changes), then selects the day. */
    private void select(int year, int month, int d, boolean isClick) {
        boolean monthChanged = year != mYear || month != mMonth;
        int oldYear = mYear;
        if (monthChanged) showMonth(year, month);
        mSelected = day(year, month, d);
        mMonthView.invalidate();
        if (monthChanged && year != oldYear && mYearListener != null) mYearListener.onYearChange(year);
        if (monthChanged && mMonthListener != null) mMonthListener.onMonthChange(year, month, d);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    void onDayTapped(Calendar c) {
        select(c.getYear(), c.getMonth(), c.getDay(), true);
    }

    /** Another month opens on today when it is the current month, otherwise on its first day. */
    private void scrollToMonth(int year, int month) {
        select(year, month, year == mCurYear && month == mCurMonth ? mCurDay : 1, false);
    }

    public void scrollToPre() {
        scrollToMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        scrollToMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToCurrent() {
        select(mCurYear, mCurMonth, mCurDay, false);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        applySchemes();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        applySchemes();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Used when the layout names no month_view: a filled circle for the selected day and a dot under marked days. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
