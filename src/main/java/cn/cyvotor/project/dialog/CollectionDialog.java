/*
 * A DialogFragment that shows the message passed in its arguments and closes on its confirm
 * button. Its window is set up like the other dialogs: no title, a transparent background, 80% of
 * the screen width and a half dim behind it. It sets no key listener and does not turn off outside
 * touches, so back and outside touches close it in the default way.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * Shown after a news item was added to the favourites; shows the server's message and closes on
 * its button.
 */
public class CollectionDialog extends DialogFragment {

    private Activity activity;

    public static CollectionDialog newInstance(Activity activity, String message) {
        CollectionDialog dialog = new CollectionDialog();
        dialog.activity = activity;
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment recreated from saved state has lost the field set by newInstance, so the host
        // activity is taken instead.
        if (activity == null) activity = getActivity();
        View view = inflater.inflate(R.layout.dialog_collection, container);
        TextView desc_tv = view.findViewById(R.id.desc_tv);
        String message = getArguments().getString("message");
        // A null or empty message keeps the text that the layout defines.
        if (!CommonUtils.isEmpty(message)) desc_tv.setText(message);
        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // This must come before super.onActivityCreated, which adds the content view; asking for a
        // window feature after that throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        window.setLayout((int) (CommonUtils.getScreenWidth(activity) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        window.setAttributes(windowParams);
    }
}
