/*
 * A plain Dialog that can only be built through create, which copies the texts, the listeners and
 * the button mode into fields and sets the cancel rules. onCreate applies those fields to the
 * dialog_popup layout when the dialog is first shown. Each button dismisses the dialog first and
 * then calls its listener.
 */
package cn.cyvotor.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

/**
 * Centered confirm dialog: optional title, message, an OK and a cancel button. Either button
 * closes the dialog and then runs its listener (which may be null).
 */
public class PopupDialog extends Dialog {
    private String title, content, okText, cancelText;
    private View.OnClickListener okListener, cancelListener;
    private boolean singleButton;

    private PopupDialog(Context context) {
        super(context);
    }

    /**
     * @param cancelable         back key closes the dialog
     * @param touchOutsideCancel a touch outside closes it (only when cancelable)
     * @param singleButton       show the OK button only
     */
    public static PopupDialog create(Context context, String title, String content, String okText, View.OnClickListener okListener,
                                     String cancelText, View.OnClickListener cancelListener,
                                     boolean cancelable, boolean touchOutsideCancel, boolean singleButton) {
        PopupDialog dialog = new PopupDialog(context);
        dialog.title = title;
        dialog.content = content;
        dialog.okText = okText;
        dialog.okListener = okListener;
        dialog.cancelText = cancelText;
        dialog.cancelListener = cancelListener;
        dialog.singleButton = singleButton;
        dialog.setCancelable(cancelable);
        // Outside touches close the dialog only when it is also cancelable; for example cancelable
        // false with touchOutsideCancel true gives false, so neither back nor an outside touch
        // closes it.
        dialog.setCanceledOnTouchOutside(cancelable && touchOutsideCancel);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must precede super.onCreate and setContentView; a window feature requested after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (CommonUtils.getScreenWidth(getContext()) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleTv = findViewById(R.id.popup_title_tv);
        TextView contentTv = findViewById(R.id.popup_content_tv);
        TextView okTv = findViewById(R.id.popup_ok_tv);
        TextView cancelTv = findViewById(R.id.popup_cancel_tv);
        // A null or empty title hides the title view, leaving the message at the top.
        titleTv.setVisibility(CommonUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTv.setText(title);
        contentTv.setText(content);
        okTv.setText(okText);
        cancelTv.setText(cancelText);
        // Single-button mode hides the cancel button and the divider between the buttons, so only
        // OK remains.
        if (singleButton) {
            cancelTv.setVisibility(View.GONE);
            findViewById(R.id.popup_divider).setVisibility(View.GONE);
        }
        okTv.setOnClickListener(v -> {
            // With a null listener the button just closes the dialog.
            dismiss();
            if (okListener != null) okListener.onClick(v);
        });
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
    }
}
