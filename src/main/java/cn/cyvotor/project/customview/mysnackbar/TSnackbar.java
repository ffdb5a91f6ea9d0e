package cn.cyvotor.project.customview.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cyvotor.project.utils.CommonUtils;

/**
 * A one-line message bar added at the top of the given parent, below the status bar. It slides in,
 * stays for its duration and is then removed, after which Callback.onDismissed runs.
 * Duration: -2 stays, -1 short (1.5 s), 0 long (2.75 s), a positive value in ms.
 * Type 0 slides in from above; any other type just appears.
 */
public class TSnackbar {
    /** The event passed to onDismissed when the duration ran out. */
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;
    private final int type;
    private Callback callback;
    private boolean shown, dismissed;

    private TSnackbar(ViewGroup parent, String text, int duration, int type) {
        this.parent = parent;
        this.duration = duration;
        this.type = type;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int pad = CommonUtils.dip2px(parent.getContext(), 12);
        view.setPadding(pad, CommonUtils.getStatusBarHeight(parent.getContext()) + pad, pad, pad);
        view.setBackgroundColor(Prompt.TOAST.getBackgroundColor());
        view.setTextColor(Color.BLACK);
    }

    public static TSnackbar make(ViewGroup parent, String text, int duration, int type) {
        return new TSnackbar(parent, text, duration, type);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        view.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public TSnackbar setMessageTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** May be called from any thread (replies are read on a background thread); the bar is added on the main thread. */
    public void show() {
        // Replies call this from the network thread; the bar is added on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return;
        }
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(this::attach);
    }

    private void attach() {
        ViewGroup.LayoutParams lp = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(view, lp);
        if (type == 0) {
            view.setTranslationY(-CommonUtils.dip2px(parent.getContext(), 80));
            view.animate().translationY(0).setDuration(250).start();
        }
        if (duration != -2) {
            view.postDelayed(() -> dispatchDismiss(DISMISS_EVENT_TIMEOUT), duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    private void dispatchDismiss(int event) {
        if (dismissed) return;
        dismissed = true;
        view.animate().cancel();
        parent.removeView(view);
        if (callback != null) callback.onDismissed(this, event);
    }

    public static abstract class Callback {
        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }
}
