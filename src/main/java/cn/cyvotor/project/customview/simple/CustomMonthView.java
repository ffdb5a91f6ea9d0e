/*
 * Draws each day cell of a MonthView from com.haibin.calendarview, marking scheme days differently
 * depending on whether they fall before, on or after today as given by DateUtils. Earlier scheme
 * days get a small dot centred on the cell's bottom edge. Later days get a full circle in
 * mSchemePaint. Today gets the full circle only when its scheme equals "未检", and otherwise gets
 * the dot. Schemes containing "*" get no mark; onDrawText prints their text, minus its first
 * character, under the cell. onDrawText picks white or dark day-number colours to match whichever
 * mark onDrawScheme drew.
 */
package cn.cyvotor.project.customview.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.LogUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {
    private Paint mPointPaint = new Paint();
    /**
     * 小圆点半径
     */
    private float mPointRadius;

    private Paint mSolarTermTextPaint = new Paint();


    private int mRadius;


    public CustomMonthView(Context context) {
        super(context);

        mPointRadius = CommonUtils.dip2px(context, 2);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

       setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);


    }


    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division happens before the multiply: for a 100 by 84 cell, min is 84, 84 / 5 is
        // 16, and the radius is 32 rather than 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        LogUtils.d("onDrawSelected===="+hasScheme);
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        //今天及之前的日期返回true，之后的日期返回false
        if (calendar.getYear() == DateUtils.getYear()) {
            if (calendar.getMonth() > DateUtils.getMonth()) {
                return false;
            }else if (calendar.getMonth() == DateUtils.getMonth()){
                if (calendar.getDay()==DateUtils.getDay()){
                    return true;
                }else if (calendar.getDay()>DateUtils.getDay()){
                    return false;
                }
            }

        } else if (calendar.getYear() > DateUtils.getYear()) {
            return false;

        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Schemes containing "*" are skipped here because onDrawText renders them as text.
        if (!calendar.getScheme().contains("*")) {

            if (calendar.getYear() == DateUtils.getYear()) {
                // The year, then the month, then the day is compared with today. The branch that
                // is reached decides between the full circle and the bottom dot.
                if (calendar.getMonth() == DateUtils.getMonth()) {
                    if (calendar.getDay() == DateUtils.getDay()) {
                        if (calendar.getScheme().equals("未检")) {
                            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
                        } else { //其他的在下边画小圆点
                            // mPointPaint takes mSchemePaint's current colour just before each dot
                            // is drawn, so dots always match it.
                            mPointPaint.setColor(mSchemePaint.getColor());
                            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight, mPointRadius, mPointPaint);
                        }
                    } else if (calendar.getDay() > DateUtils.getDay()) {
                        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
                    } else if (calendar.getDay() < DateUtils.getDay()) {
                        mPointPaint.setColor(mSchemePaint.getColor());
                        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight, mPointRadius, mPointPaint);
                    }
                } else if (calendar.getMonth() > DateUtils.getMonth()) {
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
                } else if (calendar.getMonth() < DateUtils.getMonth()) {
                    mPointPaint.setColor(mSchemePaint.getColor());
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight, mPointRadius, mPointPaint);
                }
            } else if (calendar.getYear() < DateUtils.getYear()) {
                mPointPaint.setColor(mSchemePaint.getColor());
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight, mPointRadius, mPointPaint);
            } else if (calendar.getYear() > DateUtils.getYear()) {
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
            }

        }


    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


        // cY is the shared text baseline offset into this cell, and cX is the cell's horizontal
        // centre.
        final float cY = mTextBaseLine + y;
        int cX = x + mItemWidth / 2;

        if (hasScheme) {
            if (calendar.getScheme().contains("*")) {
                final Paint.FontMetrics metrics = mSolarTermTextPaint.getFontMetrics();
                // The label is placed at y + mItemHeight, the cell's bottom edge, using the
                // paint's size and colour set just below. A scheme of "*X" draws "X", because
                // substring(1) drops the first character whatever it is.
                RectF rectF = new RectF(x, y + mItemHeight + metrics.top, x + mItemWidth, y + mItemHeight + metrics.bottom);

                mSolarTermTextPaint.setColor(getResources().getColor(R.color.app_color));
                // This fixed size of 34 pixels is set on every draw and replaces the size copied
                // in onPreviewHook.
                mSolarTermTextPaint.setTextSize(34f);
                canvas.drawText(calendar.getScheme().substring(1), x + mItemWidth / 2, y + mItemHeight, mSolarTermTextPaint);
            }
        }

        if (isSelected) {
            // A selected day always uses mSelectTextPaint, whatever its scheme.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, cY, mSelectTextPaint);
        } else if (hasScheme) {
            if (!calendar.getScheme().contains("*")) {


                // White is used where onDrawScheme drew a full circle (later dates, or today with
                // "未检"). Dark grey is used where it drew a dot. Every branch sets the colour,
                // because mOtherMonthTextPaint keeps whatever colour the previous cell left on it.
                if (calendar.getYear() == DateUtils.getYear()) {
                    if (calendar.getMonth() >= DateUtils.getMonth()) {
                        if (calendar.getMonth() > DateUtils.getMonth() || calendar.getDay() > DateUtils.getDay()) {
                            mOtherMonthTextPaint.setColor(Color.WHITE);
                        } else if (calendar.getDay() == DateUtils.getDay()) {
                            if (calendar.getScheme().equals("未检")) { //点击当天显示
                                mOtherMonthTextPaint.setColor(Color.WHITE);
                            } else {
                                mOtherMonthTextPaint.setColor(0xff333333);
                            }
                        } else if (calendar.getDay() < DateUtils.getDay()) {
                            mOtherMonthTextPaint.setColor(0xff333333);
                        }


                    } else {

                        mOtherMonthTextPaint.setColor(0xff333333);
                    }
                } else if (calendar.getYear() > DateUtils.getYear()) {
                    mOtherMonthTextPaint.setColor(Color.WHITE);
                } else if (calendar.getYear() < DateUtils.getYear()) {
                    mOtherMonthTextPaint.setColor(0xff333333);
                }
            }else {
                mOtherMonthTextPaint.setColor(0xff333333);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cX, cY, mOtherMonthTextPaint);
        } else {
            // The light grey is reset here because an earlier scheme cell may have left this
            // shared paint white or dark; today and current-month days use their own paints
            // instead.
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            canvas.drawText(String.valueOf(calendar.getDay()), cX, cY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }
}
