/*
 * Profile screen that shows the cached user's nickname, phone and avatar and starts edits for
 * them. initViewsAndEvents fills the rows from UserManager. Clicks open a cropping image picker,
 * ChangeNameActivity or ChangePwdActivity. onActivityResult handles the first two: it reloads the
 * nickname from UserManager, or sends the picked image's compressed path to
 * ChangeUserInfoPresenter. When the presenter reports success in changeUserHeadImg, the new avatar
 * address is saved into the cached user info and shown.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.ChangeUserInfoContract;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.presenter.ChangeUserInfoPresenter;
import cn.cyvotor.project.utils.GlideEngine;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PersonalInformationActivity extends BaseMvpActivity<ChangeUserInfoContract.View,ChangeUserInfoPresenter> implements ChangeUserInfoContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.iv_avater)
    RoundedImageView ivAvater;
    @BindView(R.id.rl_avatar_change)
    RelativeLayout rlAvatarChange;
    @BindView(R.id.rl_nickname_change)
    WhtArrowRowView rlNicknameChange;
    @BindView(R.id.rl_phone_change)
    WhtArrowRowView rlPhoneChange;
    @BindView(R.id.rl_pwd_change)
    WhtArrowRowView rlPwdChange;

    /**
     * Request code for the nickname screen. It must differ from PictureConfig.CHOOSE_REQUEST,
     * because onActivityResult tells the two results apart by code alone.
     */
    private static final int NICKNAME_SETTING_REQUESTCODE = 0x1000;


    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("个人信息");

        // The rows show the cached profile as it is when the screen opens. They change only
        // through the two result paths below.
        LoginInfo info = UserManager.getUserInfo();
        rlNicknameChange.setRightText(info.getUser_name());
        rlPhoneChange.setRightText(info.getPhone());
        GlideUtils.with(getMContext(), info.getHead_img(), ivAvater);
    }

    @Override
    public ChangeUserInfoPresenter initPresenter() {
        return  new ChangeUserInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_userinfo;
    }

    /**
     * rl_phone_change is not in this list, so tapping the phone row does nothing.
     */
    @OnClick({R.id.rl_avatar_change, R.id.rl_nickname_change, R.id.rl_pwd_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar_change:
                //头像选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)// 单选或多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .isDragFrame(true)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.rl_nickname_change:
                Intent toName = new Intent(getMContext(), ChangeNameActivity.class);
                // Passes the nickname currently shown, which may be newer than when the screen
                // opened, so the edit screen can start from it.
                toName.putExtra("nickname", rlNicknameChange.getRightText());
                startActivityForResult(toName, NICKNAME_SETTING_REQUESTCODE);
                break;
            case R.id.rl_pwd_change:
                Intent toPwd = new Intent(getMContext(), ChangePwdActivity.class);
                startActivity(toPwd);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results for either request code are ignored, and the shown values
        // stay unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case NICKNAME_SETTING_REQUESTCODE:
                //昵称
                LoginInfo info = UserManager.getUserInfo();
                rlNicknameChange.setRightText(info.getUser_name());
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picker is opened in single-selection mode, so the first entry is the chosen
                // image.
                LocalMedia localMedia = selectList.get(0);
                // Only the compressed file is uploaded. This relies on compress(true) having been
                // set when the picker was opened.
                if (!localMedia.getCompressPath().equals("")) {
                    //更换头像
                    mPresenter.changeUserHeadImg(localMedia.getCompressPath());
                } else {
                    showToast("图片地址不能为空");
                }
                break;
        }
    }

    @Override
    public void changeUserName(BaseGenericResult<String> resultInfo) {
    }

    @Override
    public void changeUserHeadImg(BaseGenericResult<String> resultInfo) {
        // The returned data is used as the new head image address. The cached info is updated,
        // flagged as changed and saved before the image view is reloaded, so other screens reading
        // UserManager see the new avatar.
        LoginInfo info = UserManager.getUserInfo();
        info.setHead_img(resultInfo.getData());
        info.setChange(true);
        UserManager.saveUserInfo(info);
        GlideUtils.with(getMContext(), resultInfo.getData(), ivAvater);
    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs PersonalInformationActivity_ViewBinding, which resolves the @BindView fields in the
        // decor view and attaches the three click handlers.
        ButterKnife.bind(this);
    }


}
