/*
 * Shows a modal message with two actions and reports one of them to an optional
 * OnGetDataInterface. One action opens ComplaintListActivity if none is in the activity stack and
 * then calls onGetData; the other finishes every activity except MainActivity. newInstance keeps
 * one shared instance and a static message that onCreateView writes into desc_tv.
 * onActivityCreated sizes the window to 80% of the screen width and the visible frame height,
 * blocks outside touches and swallows the back key, so a button is the only way to close it.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import cn.cyvotor.project.view.activity.ComplaintListActivity;
import cn.cyvotor.project.view.activity.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class TipsDialog extends DialogFragment implements View.OnClickListener {

    static TipsDialog appointmentSuccessDialog;
    private static String message;

    /**
     * Returns one shared instance. message is static and overwritten on each call,
     * and desc_tv reads message when the view is created, so the latest call's text is shown.
     */
    public static TipsDialog newInstance(Activity activity, String message) {
        TipsDialog.message = message;
        if (appointmentSuccessDialog == null)
            appointmentSuccessDialog = new TipsDialog();
        return appointmentSuccessDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_appointment, container);
        TextView look_order_tv = view.findViewById(R.id.look_order_tv);
        TextView go_home_tv = view.findViewById(R.id.go_home_tv);
        TextView desc_tv = view.findViewById(R.id.desc_tv);
        look_order_tv.setOnClickListener(this);
        go_home_tv.setOnClickListener(this);
        desc_tv.setText(message);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Requested before super.onActivityCreated sets the content view, after which window
        // features can no longer be requested.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int context_h = getContextRect(getActivity());
        // E.g. a 1000 px wide screen gives (int) 800.0 = 800 px; a visible frame height of 0 falls
        // back to MATCH_PARENT.
        window.setLayout((int) (CommonUtils.getScreenWidth(getActivity()) * 0.80), context_h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : context_h);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back key events, both down and up, so back never closes this dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Height in pixels of the visible part of the activity's window, as reported through its decor
     * view.
     */
    private int getContextRect(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_order_tv:
                //先判断是否存在
                if (!ActivityUtils.isActivityExistsInStack(ComplaintListActivity.class)) {
                    // Skipped when a ComplaintListActivity already exists in the stack, but
                    // onGetData is still called in both cases.
                    startActivity(new Intent(getActivity(), ComplaintListActivity.class));
                }
                if (onGetDataInterface != null)
                    onGetDataInterface.onGetData();
                break;
            case R.id.go_home_tv:
                // Finishes every activity except MainActivity instances without starting one, and
                // makes no callback for this button.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
        }
        // Runs after either action, and also for any other clicked id.
        dismiss();
    }

    private OnGetDataInterface onGetDataInterface;

    public void setOnGetDataInterface(OnGetDataInterface onGetDataInterface) {
        this.onGetDataInterface = onGetDataInterface;
    }

    public interface OnGetDataInterface {
        void onGetData();
    }
}
