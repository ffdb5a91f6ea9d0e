/*
 * Shows a modal error message with a single home_tv button that calls an optional
 * OnGetDataInterface.onClick and then dismisses. newInstance returns one shared instance and
 * stores the text in a static field that onCreateView copies into desc_tv. The window is 70% of
 * the screen width, dims what lies behind it to 0.5, and cannot be closed by an outside touch or
 * the back key.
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

public class TipsErrorDialog extends DialogFragment implements View.OnClickListener {

    static TipsErrorDialog appointmentSuccessDialog;

    /**
     * Returns one shared instance. The static message is replaced on each call, and
     * the message is read when the view is created.
     */
    public static TipsErrorDialog newInstance(Activity activity, String message) {
        TipsErrorDialog.message = message;
        if (appointmentSuccessDialog == null)
            appointmentSuccessDialog = new TipsErrorDialog();
        return appointmentSuccessDialog;
    }

    private static String message;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tips_error, container);
        TextView home_tv = view.findViewById(R.id.home_tv);
        TextView desc_tv = view.findViewById(R.id.desc_tv);
        home_tv.setOnClickListener(this);
        desc_tv.setText(message);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Must come before super.onActivityCreated, which sets the dialog's content; features
        // cannot be requested after that.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int context_h = getContextRect(getActivity());
        // At 70% this is narrower than the 80% dialogs, e.g. 1000 px gives (int) 700.0 = 700 px;
        // height falls back to MATCH_PARENT when the visible frame height is 0.
        window.setLayout((int) (CommonUtils.getScreenWidth(getActivity()) * 0.70), context_h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : context_h);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes the key, so only the button closes the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Visible display frame height of the activity window in pixels, read through its decor view.
     */
    private int getContextRect(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tv:
                if (onGetDataInterface != null)
                    onGetDataInterface.onClick();
                break;
        }
        // Callback first, then dismissal; with no interface set the button only closes the dialog.
        dismiss();
    }

    private OnGetDataInterface onGetDataInterface;

    public void setOnGetDataInterface(OnGetDataInterface onGetDataInterface) {
        this.onGetDataInterface = onGetDataInterface;
    }

    public interface OnGetDataInterface {
        void onClick();
    }
}
