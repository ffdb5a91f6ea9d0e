/*
 * Shows a centred form dialog that collects a real name, a mobile number and a verification code,
 * and hands them to a caller-set OnClickInterface. One instance lives in a static field from
 * newInstance until onDestroy. Tapping the code button sends the mobile text to onGetCode. Confirm
 * checks the three fields in order, stops at the first failure with a toast, and only then calls
 * onYesClick and dismisses. Window size, dim and background are set in onActivityCreated.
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
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.utils.CommonUtils;

import com.blankj.utilcode.util.ToastUtils;

public class TouristCollectionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Reassigned on each onCreateView, so it refers to the code button of the most recently
     * created view.
     */
    public static TextView code_txt;
    private TextView cancel_tv,confirm_tv;
    /**
     * The shared instance that newInstance hands out; onDestroy resets it only when it still
     * refers to the destroyed dialog.
     */
    static TouristCollectionDialog touristCollectionDialog;
    private WhtInput real_name_edit,mobile_edit,code_edit;

    /**
     * onGetCode receives the mobile text unchecked, while onYesClick receives the three values
     * only after every confirm check passes.
     */
    public interface OnClickInterface{
        void onYesClick(String real_name,String mobile,String code);
        void onGetCode(String phone);
    }
    /**
     * There is one listener, and because the instance is reused, an earlier listener stays in
     * place until setOnClickInterface replaces it.
     */
    private OnClickInterface onClickInterface;

    /**
     * Once created, the same instance is returned on every call until it is destroyed.
     */
    public static TouristCollectionDialog newInstance(Activity activity) {
        // The activity argument is not read, and a dialog is built only when no instance is
        // stored.
        if(touristCollectionDialog == null){
            touristCollectionDialog = new TouristCollectionDialog();
        }
        return touristCollectionDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tourist_collection, container);
        code_txt=view.findViewById(R.id.code_txt);
        real_name_edit=view.findViewById(R.id.real_name_edit);
        mobile_edit=view.findViewById(R.id.mobile_edit);
        code_edit=view.findViewById(R.id.code_edit);
        confirm_tv=view.findViewById(R.id.confirm_tv);
        cancel_tv=view.findViewById(R.id.cancel_tv);
        // All three views share this fragment as their listener, and onClick tells them apart by
        // view id.
        code_txt.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature must come before the dialog gets its content, which DialogFragment's
        // super.onActivityCreated sets, so this order must be kept.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),android.R.color.transparent));
        getContextRect(getActivity());
        // Width is 90% of the screen width, truncated to an int, so a 1080-pixel screen gives 972,
        // and height follows the content.
        window.setLayout((int) (CommonUtils.getScreenWidth(getContext())*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 获取可见区域高度
     */
    private int getContextRect(Activity context) {
        // Fills rect with the part of the activity window left visible by system decorations and
        // the keyboard, and returns its height in pixels.
        Rect rect = new Rect();
        context.getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.code_txt:
                if (onClickInterface!=null){
                    // Nothing happens when no listener is set, and the isMobile check used on
                    // confirm is not applied here.
                    onClickInterface.onGetCode(mobile_edit.getEditTextValue());
                }
                break;
            case R.id.confirm_tv:
                // Rejects null or empty text and any name shorter than two characters, so a
                // one-character name stops here.
                if(CommonUtils.isEmpty(real_name_edit.getEditTextValue())||real_name_edit.getEditTextValue().length()<2){
                    ToastUtils.showLong("姓名长度需要在2-10个字符之间，不能包含非法字符");
                    return;
                }
                if(!CommonUtils.isMobile(mobile_edit.getEditTextValue())){
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                // Only emptiness of the code is tested before the values are handed on.
                if(CommonUtils.isEmpty(code_edit.getEditTextValue())){
                    ToastUtils.showLong("请输入4位有效验证码");
                    return;
                }
                if (onClickInterface!=null){
                    onClickInterface.onYesClick(real_name_edit.getEditTextValue(),mobile_edit.getEditTextValue(),code_edit.getEditTextValue());
                }
                // Dismissal follows the callback even when no listener is set, so confirm closes
                // the dialog once all three checks pass.
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // code_txt stays set: the code countdown in NewsDetailsActivity can still write to it after
        // the dialog has closed.
        if (touristCollectionDialog == this) {
            // Clearing only when the field still points at this instance keeps a newer dialog from
            // being dropped.
            touristCollectionDialog = null;
        }
    }

    public void setOnClickInterface(OnClickInterface clickInterface){
        this.onClickInterface=clickInterface;
    }

}
