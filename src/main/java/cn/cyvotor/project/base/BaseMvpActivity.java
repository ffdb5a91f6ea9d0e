/*
 * Base activity for the MVP screens. onCreate sets the subclass layout, binds views with
 * ButterKnife, creates and attaches the presenter, then calls initViewsAndEvents; onDestroy
 * releases these again. Subclasses supply the layout id, the presenter and their view setup
 * through the abstract methods. Shared helpers cover the title bar, status bar styling, a loading
 * dialog, toasts, and full-size overlays for the no-data and no-network states. A phone-call
 * dialog asks for the call permission before dialling. Rx subscriptions passed to addSubscription
 * are collected in one RxManager, which is cleared on destroy.
 */
package cn.cyvotor.project.base;

import android.Manifest;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.dialog.XKProgressDialog;
import cn.cyvotor.project.net.baserx.RxManager;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.ErrorType;
import cn.cyvotor.project.utils.PermissionUtil;
import cn.cyvotor.project.utils.StatusBarUtils2;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类 -> 集成应用:
 * -> 1.YourSelfActivity(extends BaseMvpActivity) implements YourSelfContract.View
 * -> 2.YourSelfContract中 继承类BasePresenter<YourSelfActivity> implements YourSelfContract
 * -> 3.YourSelfPresenter(extends YourSelfContract) 传入YourSelfActivity类型
 */


public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * Set from initPresenter in onCreate and nulled in onDestroy. It stays null if the subclass
     * returns none, so callers should check it.
     */
    protected T mPresenter;
    /**
     * Created lazily by addSubscription, so it is null until the first subscription is added.
     */
    public RxManager rxManager;
    private Unbinder unbinder;
    protected View mNoResponseView;//没有数据状态页面
    private View mNoIntentView;//没有网络状态页面

    protected int NO_RESPONSE = ErrorType.NO_RESPONSE;
    protected int NO_INTERNET = ErrorType.NO_INTERNET;

    //绑定视图和初始化控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(getLayoutId());
        unbinder= ButterKnife.bind(this);
        // The presenter is attached before initViewsAndEvents so that subclass setup can already
        // use it. The (V) cast is unchecked, so the subclass must implement V itself.
        mPresenter = initPresenter();
        if (isFullScreen()) {
            StatusBarUtils2.with(this).init();
        }
        if (mPresenter!=null)
            mPresenter.attach((V) this);
        initViewsAndEvents();
    }

    // 使用默认配置，不跟随系统字体大小
    @Override
    public Resources getResources() {
        // Each call overwrites the shared resources' configuration with setToDefaults values. The
        // font scale therefore returns to 1 every time resources are fetched.
        final Resources res = super.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    // 设置跟随系统状态栏高度的 TopMargin
    public void initMarginTopView(View topView) {
        ConstraintLayout.LayoutParams marginLayoutPramas = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        // The view's layout params must be ConstraintLayout params, or the cast throws. Example: a
        // 72 px status bar plus 5 dp at density 3 (15 px) gives a top margin of 87 px.
        marginLayoutPramas.topMargin = CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(this, 5);
        topView.setLayoutParams(marginLayoutPramas);
    }

    // 设置状态栏白色风格
    public void setWhiteStatusBarColor(View statusBarView) {
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarDarkIcon(true, 0.2f).flymeOSStatusBarFontColor(R.color.color_white)
                .navigationBarColor(R.color.color_white).statusBarView(statusBarView).init();
    }


    public void setTransparentStatusBarWhiteIcon() {

        ImmersionBar.with(this).statusBarColor(R.color.transparent).flymeOSStatusBarFontColor(R.color.transparent).navigationBarColor(R.color.transparent).statusBarDarkFont(false).transparentStatusBar().init();

    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isWhiteStatusScreen() {
        return true;
    }


    //标题栏
    public void setBackView() {

        // A missing title view is ignored, so screens without a title bar can still call this.
        View backView = this.findViewById(R.id.titleBack);
        if (backView == null) {
            return;
        }
        backView.setVisibility(View.VISIBLE);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this activity.
                finish();
            }
        });

    }


    public void setTitleName(String title) {

        TextView backView = this.findViewById(R.id.titleName);
        if (backView == null) {
            return;
        }
        backView.setVisibility(View.VISIBLE);
        backView.setText(title);


    }

    public void baseShowLoading(String msg) {
        // An empty message shows the default text. msg must not be null, since equals is called on
        // it.
        if (msg.equals("")) {
            XKProgressDialog.show(this, "加载中");
        } else {
            XKProgressDialog.show(this, msg);
        }
    }

    public void baseHideLoading() {
        XKProgressDialog.hideDialog(this);
    }

    public void baseShowToast(String msg) {
        ToastUtils.showLong(msg);
    }


    public abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initViewsAndEvents();


    /**
     *  初始化没有数据状态页面的资源
     */
    protected void initRecycleEmptyLayout(RecyclerView view) {
        // Inflated with the RecyclerView's parent only to get layout params; the view is not
        // attached. Once it is set here, initErrorView keeps this view and does not add it to its
        // container.
        mNoResponseView = getLayoutInflater().inflate(R.layout.error_no_response_layout4,(
                ViewGroup) view.getParent(), false);
    }

    protected void initErrorView(RelativeLayout view) {
        if (view == null) {
            throw new NullPointerException("父容器不能为空！！！");
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Each overlay is inflated and added once, full size and hidden. Later calls reuse them,
        // whatever container is passed. The no-data view is added last, so it sits above the
        // no-network view.
        if (mNoIntentView == null) {
            mNoIntentView = LayoutInflater.from(this).inflate(R.layout.error_nointernet_layout2,null,
                    false);
            view.addView(mNoIntentView, lp);
            mNoIntentView.setVisibility(View.GONE);
        }
        if (mNoResponseView == null) {
            mNoResponseView = LayoutInflater.from(this).inflate(R.layout.error_no_response_layout4,null
                    , false);
            view.addView(mNoResponseView, lp);
            mNoResponseView.setVisibility(View.GONE);
        }
    }

    protected void showErrorView(RelativeLayout parent, @ErrorType int errorType,View.OnClickListener onClickListener) {
        // Calls initErrorView itself, so callers need not call it first. The parent is used only
        // when the overlays are first created.
        initErrorView(parent);
        if (mNoResponseView == null || mNoIntentView == null) {
            throw new NullPointerException("必须先调用 initErrorView() 方法初始化");
        }
        switch (errorType) {
            case ErrorType.NO_RESPONSE: // 没有数据异常
                mNoResponseView.setVisibility(View.VISIBLE);
                mNoIntentView.setVisibility(View.GONE);
                break;
            case ErrorType.NO_INTERNET:// 网络异常
                mNoIntentView.setVisibility(View.VISIBLE);
                mNoResponseView.setVisibility(View.GONE);
                // A null listener leaves any earlier reload listener in place.
                if (onClickListener != null){
                    mNoIntentView.findViewById(R.id.btn_err_reload).setOnClickListener(
                            onClickListener);
                }
                break;
            default: // 其他异常
                // Any type other than the two handled above throws, so callers must pass one of
                // these ErrorType values.
                throw new IllegalStateException("ssss"+errorType);
        }
    }

    protected void hideErrorView() {
        // Does nothing until the overlays exist.
        if (mNoIntentView == null || mNoResponseView == null) {
            return;
        }
        mNoIntentView.setVisibility(View.GONE);
        mNoResponseView.setVisibility(View.GONE);
    }


    public void addSubscription(Disposable s) {
        // Every disposable added here goes into the same RxManager, which onDestroy clears.
        if (this.rxManager == null) {
            this.rxManager = new RxManager();
        }
        rxManager.add(s);
    }

    public void onUnsubscribe() {
        if (this.rxManager != null) {
            this.rxManager.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any open loading dialog first. It then clears the collected subscriptions,
        // detaches and drops the presenter, and unbinds the views last.
        baseHideLoading();
        onUnsubscribe();
        if (mPresenter!=null){
            mPresenter.dettach();
            mPresenter = null;
        }
        unbinder.unbind();
    }

    protected void phoneDialog(String num) {
        // The confirm button starts the permission check for num; the cancel button does nothing.
        PopupDialog dialog = PopupDialog.create(this,
                "温馨提示",
                "确定拨打" + num + "?",
                "确定",
                view -> {
                     checkPhonePerm(num);
                },
                "取消",
                view -> {
                },
                true,
                true,
                false);
        dialog.show();
    }
    protected void checkPhonePerm(String num){
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The permission request is tracked like any other subscription, so
                        // onDestroy clears it as well.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If the permission is denied, the user is sent to the settings screen; if
                        // it is granted, the number is dialled.
                        if (!granted) {//未获取权限
                            PermissionUtil.GoToSetting(BaseMvpActivity.this);
                        } else {
                            CommonUtils.callPhone(num);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
