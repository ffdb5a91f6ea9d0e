/*
 * A blocking notice whose only exit is its confirm button, which dismisses the dialog and finishes
 * the activity it was shown from. onActivityCreated sets the window up with no title, a
 * transparent background, 80% width and a half dim. It also turns off closing on outside touch and
 * swallows the back key, so the user cannot stay on the screen without confirming. It carries no
 * arguments, only the activity reference from newInstance.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.content.DialogInterface;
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

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * Tells the user that the vehicle has no organisation, so there is nothing to inspect. Its only
 * button closes the dialog and the inspection screen; back and outside touches do not close it.
 */
public class NoOrganizationSuccessDialog extends DialogFragment {

    private Activity activity;

    public static NoOrganizationSuccessDialog newInstance(Activity activity) {
        NoOrganizationSuccessDialog dialog = new NoOrganizationSuccessDialog();
        dialog.activity = activity;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After recreation the activity field is empty, so the host activity from getActivity is
        // used.
        if (activity == null) activity = getActivity();
        View view = inflater.inflate(R.layout.dialog_no_organization, container);
        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            // The host activity is finished too, so confirming leaves the screen rather than just
            // closing the notice.
            activity.finish();
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // This must run before super.onActivityCreated sets the content view, because a window
        // feature requested after that throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        window.setLayout((int) (CommonUtils.getScreenWidth(activity) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back so the dialog stays open; any other key passes on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
