/*
 * Presents a bottom sheet with two share targets and hands the stored link, title, summary and
 * image URL to ShareUtils.shareWeb for the tapped target. The five-argument newInstance builds a
 * new fragment that carries those values in its arguments bundle. It also stores the result
 * listener in a static field shared by every instance. onCreateView copies the bundle into fields
 * that onClick later reads. The one-argument newInstance instead returns a shared instance that
 * has no arguments, so its share fields stay null.
 */
package cn.cyvotor.project.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.ShareUtils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends DialogFragment implements View.OnClickListener {

    static ShareDialog appointmentSuccessDialog;
    private static Activity activity;
    /**
     * Static, so each call to the five-argument newInstance replaces the listener for every
     * ShareDialog, including one already on screen.
     */
    public static UMShareListener umShareListener;

    public static ShareDialog newInstance(Activity activity) {
        ShareDialog.activity = activity;
        if (appointmentSuccessDialog == null)
            appointmentSuccessDialog = new ShareDialog();
        return appointmentSuccessDialog;
    }

    public static ShareDialog newInstance(String url, String title, String share_imgUrl,String summary, UMShareListener mUMShareListener) {
        umShareListener= mUMShareListener;
        // Always a new instance; unlike the other factory it does not read or set the shared
        // appointmentSuccessDialog field.
        ShareDialog fragment = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("share_imgUrl", share_imgUrl);
        args.putString("summary", summary);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        LinearLayout ll_weixin_circle = view.findViewById(R.id.ll_weixin_circle);
        Bundle args = getArguments();
        // Arguments are absent when the dialog came from newInstance(Activity), leaving url,
        // title, summary and share_imgUrl null.
        if (args != null) {
            url = args.getString("url");
            title = args.getString("title");
            share_imgUrl = args.getString("share_imgUrl");
            summary = args.getString("summary");
        }
        //微信分享
        ll_weixin.setOnClickListener(this);
        //朋友圈
        ll_weixin_circle.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Must precede super.onActivityCreated, which attaches the content view; window features
        // cannot be requested after that.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.white));
        getContextRect(getActivity());
        // White background, full width, content height and bottom gravity place the window as a
        // strip along the bottom edge. Outside touches cancel it, and no key listener is set here.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.50f;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    private int getContextRect(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /**
     * 分享
     * title,summary,share_imgUrl
     */
    private String url;
    private String title;
    private String summary;
    private String share_imgUrl;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //微信
            case R.id.ll_weixin:
                // Both targets get the same payload plus the R.mipmap.icon_logo resource; the
                // static umShareListener is what receives the share result.
                ShareUtils.shareWeb(getActivity(), url,title, summary, share_imgUrl,
                        R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN,umShareListener);
                break;
            //朋友圈
            case R.id.ll_weixin_circle:
                ShareUtils.shareWeb(getActivity(), url,title, summary, share_imgUrl,
                        R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE,umShareListener);
                break;
        }
        // Dismisses right after starting the share for either target, and also for any other
        // clicked id.
        dismiss();
    }

    private OnShareInterface onShareInterface;

    public void setOnShareInterface(OnShareInterface onShareInterface) {
        this.onShareInterface = onShareInterface;
    }

    public interface OnShareInterface {
        void onWX();

        void onWXMoments();
    }
}
