/*
 * Shows the user's profile page: name, phone and avatar from UserManager when logged in, or a
 * login prompt and zero counts otherwise, plus points, coupon and card counts fetched through the
 * presenter. initViewsAndEvents fills the page once. onResume redraws the profile only when the
 * stored user info is flagged as changed. onFragmentVisibleChange requests the counts each time
 * the page is shown to a logged-in user, and getMyTab writes them back. onViewClicked routes each
 * tapped entry to its screen and sends logged-out users to phone login for most entries.
 */
package cn.cyvotor.project.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpFragment;
import cn.cyvotor.project.contract.MineContract;
import cn.cyvotor.project.presenter.MinePresenter;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.utils.NewsJumpUtil;
import cn.cyvotor.project.view.activity.AboutLindeActivity;
import cn.cyvotor.project.view.activity.AddressListActivity;
import cn.cyvotor.project.view.activity.AppShareActivity;
import cn.cyvotor.project.view.activity.ComplaintListActivity;
import cn.cyvotor.project.view.activity.LoginByPhoneActivity;
import cn.cyvotor.project.view.activity.MessageActivity;
import cn.cyvotor.project.view.activity.PersonalInformationActivity;
import cn.cyvotor.project.view.activity.RepairOrderListActivity;
import cn.cyvotor.project.view.activity.SettingActivity;
import cn.cyvotor.project.view.activity.VehicleStatisticsActivity;
import cn.cyvotor.project.view.info.Myinfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment extends BaseMvpFragment<MineContract.View, MinePresenter> implements MineContract.View {


    @BindView(R.id.setting_iv)
    ImageView settingIv;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @BindView(R.id.mine_head_img2)
    RoundedImageView mineHeadImg2;
    @BindView(R.id.mine_head_img)
    RoundedImageView mineHeadImg;

    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.mine_name_txt)
    TextView mineNameTxt;
    @BindView(R.id.mine_phone_txt)
    TextView minePhoneTxt;

    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.card_bag_tv)
    TextView cardBagTv;

    /**
     * Set in onCreateView and used in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    /**
     * Reads the login state once, when the views are set up. Logged out, it shows the login prompt
     * text, an empty phone, a placeholder avatar and zero for all three counts. Logged in, the
     * counts are left for getMyTab to fill.
     */
    @Override
    protected void initViewsAndEvents() {
        if (BaseApplication.isLogin()) {
            mineNameTxt.setText(UserManager.getUserInfo().getUser_name());
            minePhoneTxt.setText(UserManager.getUserInfo().getPhone());
            GlideUtils.with(getActivity(), UserManager.getUserInfo().getHead_img(), mineHeadImg);
        } else {
            integralTv.setText("0");
            couponTv.setText("0");
            cardBagTv.setText("0");
            mineNameTxt.setText("立即登录");
            minePhoneTxt.setText("");
            mineHeadImg.setImageResource(R.drawable.icon_placeholder_small);
        }
    }

    /**
     * Left empty because the counts are requested from onFragmentVisibleChange each time the page
     * is shown.
     */
    @Override
    protected void loadData() {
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
    public void errorType(final int type) {

    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    /**
     * Each time the page becomes visible, it switches to a transparent status bar with white icons
     * and refreshes the counts. The null checks skip the reset when the count views are not bound.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setTransparentStatusBarWhiteIcon();
            // If mPresenter is null, even a logged-in user takes the else branch and the counts
            // show zero.
            if (BaseApplication.isLogin() && mPresenter != null) {
                mPresenter.getMyTab();
            } else {
                if (integralTv != null && couponTv != null && cardBagTv != null) {
                    integralTv.setText("0");
                    couponTv.setText("0");
                    cardBagTv.setText("0");
                }
            }
        }
    }

    /**
     * Receives the fetched counts and writes them into the three count views without null checks,
     * so the views must still be bound when it is called.
     */
    @Override
    public void getMyTab(Myinfo info) {
        integralTv.setText(info.getIntegral_number());
        couponTv.setText(info.getCoupon_number());
        cardBagTv.setText(info.getCardbag_number());

    }

    /**
     * On each resume, a logged-in user's profile is redrawn only when UserManager flags the user
     * info as changed. The flag is cleared first, so the next resume skips the redraw. Logged out,
     * the login prompt is restored. The counts are not touched here, and everything is skipped
     * while the views are unbound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mineNameTxt != null && minePhoneTxt != null && mineHeadImg != null) {
            if (BaseApplication.isLogin()) {
                if (UserManager.getUserInfo().isChange()) {
                    UserManager.getUserInfo().setChange(false);
                    mineNameTxt.setText(UserManager.getUserInfo().getUser_name());
                    minePhoneTxt.setText(UserManager.getUserInfo().getPhone());
                    GlideUtils.with(getActivity(), UserManager.getUserInfo().getHead_img(), mineHeadImg);
                }
            } else {
                mineNameTxt.setText("立即登录");
                minePhoneTxt.setText("");
                mineHeadImg.setImageResource(R.drawable.icon_placeholder_small);
            }
        }
    }

    /**
     * One handler for every bound entry. Settings, share and the points icon open without a login
     * check. Header, messages, repair, statistics, complaints, address and about open
     * LoginByPhoneActivity instead when the user is logged out. When logged in, the header opens
     * personal information.
     */
    @OnClick({R.id.setting_iv, R.id.head_rl, R.id.msg_ll, R.id.repair_ll, R.id.check_ll
            , R.id.complaint_ll, R.id.address_ll, R.id.share_ll, R.id.about_ll, R.id.integral_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_iv: //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.head_rl: //头像
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getContext(), PersonalInformationActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.msg_ll: //消息
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }

                break;
            case R.id.repair_ll: //维修
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), RepairOrderListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.check_ll: //统计
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), VehicleStatisticsActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.complaint_ll: //投诉
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), ComplaintListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }

                break;
            case R.id.address_ll: //地址

                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), AddressListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.share_ll: //分享
                startActivity(new Intent(getActivity(), AppShareActivity.class));
                break;
            case R.id.about_ll: //关于
                if (BaseApplication.isLogin()) {
                    startActivity(new Intent(getActivity(), AboutLindeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginByPhoneActivity.class));
                }
                break;
            case R.id.integral_iv: //积分
                // Builds a news item carrying a fixed page address and action type "10", then
                // hands it to NewsJumpUtil.newsJump so the points page opens through the same path
                // as news items.
                NewsInfo.DataListBean.NewsDataBean.NewsListBeanX bean = new NewsInfo.DataListBean.NewsDataBean.NewsListBeanX();
                bean.setAction("https://res.vendor.example/h5/app/integral.html");
                bean.setAction_type("10");
                NewsJumpUtil.newsJump(bean, getMContext());
                break;
            default:
                break;
        }
    }
}
