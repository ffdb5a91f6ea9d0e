/*
 * Keeps at most one progress dialog in a static field and shows it over an Activity in a centred,
 * dimmed window with an optional bold message. Each show overload builds and shows a dialog only
 * when none is stored. Otherwise it returns the stored one unchanged, so a new message is ignored.
 * The field is cleared by hideDialog or by a user cancel, and the next show call then builds
 * afresh.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cyvotor.project.R;

import com.wang.avi.AVLoadingIndicatorView;

public class XKProgressDialog extends Dialog {

    public XKProgressDialog(Context context) {
        super(context);
    }

    public XKProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Shared by both show overloads, hideDialog and the cancel listeners. A non-null value means a
     * dialog was built and has not been hidden or cancelled.
     */
    public static XKProgressDialog dialog=null;

    public static XKProgressDialog show(Context context, CharSequence message) {

        if (dialog==null)
        {
            dialog = new XKProgressDialog(context, R.style.XK_Toast_Progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.layout_progress_dialog);
            // A null or empty message hides the text view, leaving only the loading indicator.
            if (message == null || message.length() == 0)
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            else
            {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt.setText(message);
            }

            AVLoadingIndicatorView avLoadingIndicatorView = dialog.findViewById(R.id.avLoading);
            avLoadingIndicatorView.show();

            // Touches outside do not close the dialog, but back still cancels it because
            // setCancelable is true.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setCancelable(true);

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Clears the field only if it still holds the cancelled dialog, so a newer one
                    // is not lost.
                    if (dialog == d) {
                        dialog = null;
                    }
                }
            });

            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(lp);

            // The context must be an Activity because it is cast without a check. If that Activity
            // is finishing, the dialog is built and stored but not shown.
            if (context != null && !((Activity) context).isFinishing()&&!dialog.isShowing()) {
                dialog.show();
            }
        }

        return dialog;
    }
    public static XKProgressDialog show(Context context, int msg) {

        if (dialog==null)
        {
            dialog = new XKProgressDialog(context, R.style.XK_Toast_Progress);
            dialog.setTitle("");

            dialog.setContentView(R.layout.layout_progress_dialog);
            // msg is a string resource id resolved through the context, and an empty string hides
            // the message view.
            String message=context.getResources().getString(msg);
            if (message == null || message.length() == 0)
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            else
            {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt.setText(message);
            }

            dialog.setCanceledOnTouchOutside(false);

            dialog.setCancelable(true);

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (dialog == d) {
                        dialog = null;
                    }
                }
            });

            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
//            背景窗口色值变暗为0.2
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The dim here is lighter than the 0.5 used by the CharSequence overload.
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);

            if (context != null && !((Activity) context).isFinishing()&&!dialog.isShowing()) {
                dialog.show();
            }
        }

        return dialog;
    }




    public static void hideDialog(Context context) {
        // The context is not read. The method dismisses and clears the field so the next show
        // builds a new dialog, and it does nothing when no dialog is stored.
        if (dialog!=null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
