/*
 * Shows a modal yes/no prompt as a DialogFragment and reports the choice to a caller-supplied
 * OnClickInterface. newInstance hands out one instance kept in a static field, and onDestroy
 * clears that field so the next call builds a fresh one. onCreateView wires both buttons to
 * onClick, and onActivityCreated sizes and styles the window and swallows the back key. onClick
 * calls the matching callback and then dismisses.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

public class ReturnVisitDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Shared instance returned by newInstance; reset to null in onDestroy.
     */
    static ReturnVisitDialog appointmentSuccessDialog;

    /**
     * Returns one shared instance, created on the first call or after the previous one is destroyed.
     * Later calls return it unchanged, so a listener set on the instance stays in place.
     */
    public static ReturnVisitDialog newInstance(Activity activity) {
        if (appointmentSuccessDialog == null)
            appointmentSuccessDialog = new ReturnVisitDialog();
        return appointmentSuccessDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_return_visit, container);
        TextView no_tv = view.findViewById(R.id.no_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        no_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The no-title feature is requested before super.onActivityCreated, which sets the
        // dialog's content view; requesting a window feature after content has been added throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int context_h = getContextRect(getActivity());
        // Width is 80% of the screen width, e.g. 1000 px gives (int) 800.0 = 800. Height is the
        // activity's visible frame height, with MATCH_PARENT as the fallback when that height is
        // 0.
        window.setLayout((int) (CommonUtils.getScreenWidth(getActivity()) * 0.80), context_h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : context_h);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, both on down and up. With
                // setCanceledOnTouchOutside(false), that leaves a button as the only way to close
                // the dialog; other keys fall through to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance created since is not dropped.
        if (appointmentSuccessDialog == this)
            appointmentSuccessDialog = null;
    }

    /**
     * Height in pixels of the visible display frame of the activity's decor view, the window area
     * not covered by system decorations.
     */
    private int getContextRect(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_tv:
                if (onClickInterface != null)
                    onClickInterface.onNoClick();
                break;
            case R.id.confirm_tv:
                if (onClickInterface != null)
                    onClickInterface.onYesClick();
                break;
        }
        // Any click dismisses, including ids not matched above, and the callback runs first; with
        // no interface set the dialog just closes.
        dismiss();
    }

    private OnClickInterface onClickInterface;

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public interface OnClickInterface {
        void onNoClick();

        void onYesClick();
    }
}
