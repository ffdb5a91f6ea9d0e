/*
 * newInstance keeps the activity in a field and puts the type, id and message into the arguments,
 * which onCreateView reads back before it binds the layout. onActivityCreated then sets the window
 * up with no title, a transparent background, 80% of the screen width and a half dim, and turns
 * off both outside touches and the back key. onClick always dismisses first, then acts according
 * to the button and the type.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import cn.cyvotor.project.view.activity.MainActivity;
import cn.cyvotor.project.view.activity.RepairOrderDetailsActivity;
import cn.cyvotor.project.view.activity.VehicleStatisticsActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Success notice after a submit, with "look" and "go home" actions. Type 1: repair request
 * submitted (id = new repair id, opens its work order); 2: appointment booked on the work order
 * screen (look just closes); 3: inspection saved (opens the inspection statistics).
 * Back key and outside touches do not close it.
 */
public class AppointmentSuccessDialog extends DialogFragment implements View.OnClickListener {

    private Activity activity;
    private int type;
    private String id;
    private String message;

    public static AppointmentSuccessDialog newInstance(Activity activity, int type, String id, String message) {
        AppointmentSuccessDialog dialog = new AppointmentSuccessDialog();
        dialog.activity = activity;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity field is set only by newInstance; a fragment recreated from saved state has
        // lost it, so the host activity is used instead.
        if (activity == null) activity = getActivity();
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        message = getArguments().getString("message");
        View view = inflater.inflate(R.layout.dialog_appointment, container);
        TextView look_order_tv = view.findViewById(R.id.look_order_tv);
        TextView go_home_tv = view.findViewById(R.id.go_home_tv);
        TextView desc_tv = view.findViewById(R.id.desc_tv);
        // Type 3 relabels the look button to show the records; the other types keep the layout's
        // label.
        if (type == 3) look_order_tv.setText("查看记录");
        look_order_tv.setOnClickListener(this);
        go_home_tv.setOnClickListener(this);
        desc_tv.setText(message);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature must run before super.onActivityCreated, which sets the dialog's content
        // view; asking for a window feature after content is added throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // The window is 80% of the screen width; for example a 1080 px screen gives 864 px.
        window.setLayout((int) (CommonUtils.getScreenWidth(activity) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog stays open; every other key
                // gets normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.look_order_tv:
                // Type 1 opens the work order only when an id came back, but it finishes the
                // submitting activity in either case; type 2 matches neither branch, so its look
                // button only closes the dialog.
                if (type == 1) {
                    if (!CommonUtils.isEmpty(id)) {
                        activity.startActivity(new Intent(activity, RepairOrderDetailsActivity.class).putExtra("data", id));
                    }
                    activity.finish();
                } else if (type == 3) {
                    VehicleStatisticsActivity.show(activity);
                    activity.finish();
                }
                break;
            case R.id.go_home_tv:
                // Going home finishes every activity except MainActivity, which leaves the user on
                // the main screen.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
        }
    }
}
