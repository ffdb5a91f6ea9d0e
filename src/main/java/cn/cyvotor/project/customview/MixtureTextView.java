/*
 * Lays out its text in onLayout, after RelativeLayout has placed the children, as a list of runs
 * (string, x, baseline) that onDraw paints. Each line is split into the free horizontal stretches
 * between children that overlap it vertically, and Paint.breakText fills those stretches. The
 * bottom of the laid-out text feeds into onMeasure on the next pass to grow a non-exact height.
 * onLayout posts another layout whenever that bottom changes, so the view settles after an extra
 * pass.
 */
package cn.cyvotor.project.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RelativeLayout that draws its text around its children: on each line the text fills the free
 * stretches left and right of any child that overlaps that line.
 * Reads android:textSize, android:textColor and android:text (default 14sp, #666666).
 */
public class MixtureTextView extends RelativeLayout {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Each entry holds the run's text, then its x as a Float, then its baseline as a Float, in the
     * order onDraw reads them.
     */
    private final List<Object[]> runs = new ArrayList<>();
    private int textBottom;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the text would never be painted.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        paint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(1, Color.parseColor("#666666")));
        CharSequence t = a.getText(2);
        a.recycle();
        if (t != null) text = t.toString();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // textBottom comes from the previous layout pass, once children positions are known.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && textBottom + getPaddingBottom() > getMeasuredHeight()) {
            int h = textBottom + getPaddingBottom();
            // Under AT_MOST the grown height is capped at the parent's limit; under UNSPECIFIED it
            // is used as it is.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(getMeasuredWidth(), h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int old = textBottom;
        layoutText(r - l);
        if (textBottom != old) {
            // A changed text bottom means the measured height may be out of date, so another
            // measure and layout pass is queued; once the bottom stays the same, no further pass
            // is requested and the cycle ends.
            post(this::requestLayout);
        }
    }

    private void layoutText(int width) {
        runs.clear();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height adds 30% of the text size as spacing; for example size 42 with ascent
        // -39, descent 10 and leading 0 gives 49 + 12.6 = 61.6 px.
        float lineHeight = fm.descent - fm.ascent + fm.leading + paint.getTextSize() * 0.3f;
        int left = getPaddingLeft(), right = width - getPaddingRight();
        float y = getPaddingTop();
        int pos = 0, guard = 0;
        // The guard stops after 10000 lines, so text that never fits (for example a free stretch
        // too narrow for one character on every line) cannot loop forever.
        while (pos < text.length() && right > left && guard++ < 10000) {
            float top = y, bottom = y + lineHeight;
            // Free stretches of this line, left to right, between overlapping children.
            List<int[]> blocked = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                // A child blocks the line when it spans into the band from top to bottom; GONE
                // children take no space.
                if (c.getVisibility() == GONE || c.getBottom() <= top || c.getTop() >= bottom) continue;
                blocked.add(new int[]{c.getLeft(), c.getRight()});
            }
            Collections.sort(blocked, (p, q) -> p[0] - q[0]);
            int x = left;
            List<int[]> free = new ArrayList<>();
            for (int[] bl : blocked) {
                // Blockers are walked by left edge, and x keeps the rightmost blocked edge so far,
                // so overlapping children merge; for example width 300 with one child at 100..160
                // leaves the free stretches 0..100 and 160..300.
                if (bl[0] > x) free.add(new int[]{x, Math.min(bl[0], right)});
                x = Math.max(x, bl[1]);
            }
            if (x < right) free.add(new int[]{x, right});
            for (int[] f : free) {
                if (pos >= text.length()) break;
                // A newline is consumed and ends the current line, leaving this line's remaining
                // stretches empty.
                if (text.charAt(pos) == '\n') {
                    pos++;
                    break;
                }
                int nl = text.indexOf('\n', pos);
                int end = nl < 0 ? text.length() : nl;
                // breakText returns how many characters fit in the stretch width, measuring up to
                // the next newline; 0 means not even one fits, so this stretch is skipped.
                int n = paint.breakText(text, pos, end, true, f[1] - f[0], null);
                if (n <= 0) continue;
                // The baseline is the line top minus the ascent, which is negative, so the glyphs
                // start at the line top.
                runs.add(new Object[]{text.substring(pos, pos + n), (float) f[0], top - fm.ascent});
                pos += n;
            }
            y = bottom;
        }
        // textBottom is the bottom of the last line processed, rounded up, or 0 when nothing was
        // laid out, so onMeasure never grows an empty view.
        textBottom = runs.isEmpty() ? 0 : (int) Math.ceil(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object[] run : runs) {
            canvas.drawText((String) run[0], (Float) run[1], (Float) run[2], paint);
        }
    }
}
