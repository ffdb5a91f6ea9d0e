/*
 * Follows a touch from down to up. The down event records the finger's raw screen position and the
 * view's start position. A move farther than the system touch slop switches to dragging, and while
 * dragging the view follows the finger, clamped to its parent's bounds. Releasing after a drag
 * animates the view to x 0 or to the right edge and consumes the event, so no click fires. A touch
 * that never passes the slop goes to ImageView's normal handling as a click.
 */
package cn.cyvotor.project.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Floating image button that can be dragged inside its parent and snaps to the nearer left or
 * right edge when released. A touch that does not move is a normal click.
 */
public class AttachImage extends ImageView {
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;
    private final int touchSlop;

    public AttachImage(Context context) {
        this(context, null);
    }

    public AttachImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                // Raw screen coordinates are used because the event's view-relative coordinates
                // shift as the view itself moves under the finger.
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // When the drag starts, the pressed state and any pending long press are
                // cancelled, and the parent is told not to intercept, so a scrolling parent cannot
                // take over the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                    cancelLongPress();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging && parent != null) {
                    // Clamp example: parent width 1080 and view width 120 allow x from 0 to 960,
                    // so startX 900 plus dx 200 gives 1100, which is clamped to 960.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (parent != null) {
                        // Attach to the nearer side.
                        float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        // The target above compares the view's centre with the parent's centre;
                        // for example x 400 and width 120 in a parent 1080 wide gives a centre of
                        // 460, which is below 540, so the view slides to 0.
                        animate().x(target).setDuration(200).start();
                    }
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
