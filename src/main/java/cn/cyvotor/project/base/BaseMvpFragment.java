/*
 * Base fragment for the MVP screens, built on LazyLoadFragment. On first creation, onCreateView
 * inflates and caches the root view, binds it with ButterKnife and attaches the presenter.
 * loadData runs when the fragment first becomes visible. The cached view survives onDestroyView,
 * which only unbinds it. onDestroy drops the view together with the presenter and the collected Rx
 * subscriptions. Helpers for the loading dialog, toasts, error overlays and status bar styling
 * match those of BaseMvpActivity.
 */
package cn.cyvotor.project.base;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.project.R;
import cn.cyvotor.project.dialog.XKProgressDialog;
import cn.cyvotor.project.net.baserx.RxManager;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.ErrorType;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.Disposable;

/**
 * Fragment基类 -> 集成应用:
 * -> 1.YourSelfFragment(extends BaseMvpFragment) implements YourSelfContract.View
 * -> 2.YourSelfContract中 继承类BasePresenter<YourSelfFragment> implements YourSelfContract
 * -> 3.YourSelfPresenter(extends YourSelfContract) 传入YourSelfFragment类型
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends LazyLoadFragment {
    /**
     * mPresenter
     */
    protected T mPresenter;
    /**
     * RxManager
     */
    private RxManager rxManager;
    /**
     * 缓存Fragment view
     */
    private View rootView;
    /**
     * 无数据状态页面
     */
    protected View mNoResponseView;

    /**
     * 无网络状态页面
     */
    private View mNoIntentView;
    protected int NO_RESPONSE = ErrorType.NO_RESPONSE;
    protected int NO_INTERNET = ErrorType.NO_INTERNET;
    /**
     * Bound again on every onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Hook for loading data. In this class it runs only from onFragmentFirstVisible.
     */
    protected abstract void loadData();
    /**
     * 获取布局 ID
     *
     * @return 布局 ID
     */
    protected abstract int getContentViewLayoutID();
    /**
     * 获取 P 层
     *
     * @return P 层
     */
    public abstract T initPresenter();
    /**
     * 初始化 View 和事件
     */
    protected abstract void initViewsAndEvents();
    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so inflation, presenter attach and initViewsAndEvents run
        // only on first creation; binding is redone for a reused view. A reused view is removed
        // from its old parent first, since a View can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            unbinder=ButterKnife.bind(this,rootView);
            mPresenter = initPresenter();
            if (mPresenter != null)
                mPresenter.attach((V)this);
            initViewsAndEvents();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);

            }
            unbinder=ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    // 设置跟随系统状态栏高度的 TopMargin
    public void initMarginTopView(View topView) {
        ConstraintLayout.LayoutParams marginLayoutPramas = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        // Uses 10 dp, not the 5 dp of the activity version, and the view's params must be
        // ConstraintLayout params. Example: a 72 px status bar plus 10 dp at density 3 (30 px)
        // gives 102 px.
        marginLayoutPramas.topMargin = CommonUtils.getStatusBarHeight(getContext()) + CommonUtils.dip2px(getContext(), 10);
        topView.setLayoutParams(marginLayoutPramas);
    }

    /**
     * Fragment 第一次可见时会调用该方法
     */
    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }
    /**
     * Returns the cached root view. It is null before the first onCreateView and after onDestroy.
     */
    public View getStateViewRoot() {
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only unbinds here; rootView stays cached so the next onCreateView can reuse it.
        unbinder.unbind();
    }
    public void addSubscription(Disposable s) {
        // Creates the manager lazily. All disposables added here go into the one RxManager that
        // onDestroy clears.
        if (this.rxManager==null){
            this.rxManager=new RxManager();
        }
        rxManager.add(s);
    }
    public void onUnsubscribe() {
        if (this.rxManager!=null)
            this.rxManager.clear();
    }


    public void baseShowLoading(String msg) {
        // msg must not be null; an empty message shows the default text. getContext() is null
        // while the fragment is not attached.
        if (msg.equals("")){
            XKProgressDialog.show(getContext(),"加载中");
        }else {
            XKProgressDialog.show(getContext(),msg);
        }
    }

    public void baseHideLoading() {
        XKProgressDialog.hideDialog(getContext());
    }

    public void baseShowToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears subscriptions first, then hides the loading dialog, detaches the presenter and
        // releases the cached view.
        onUnsubscribe();
        baseHideLoading();
        if (mPresenter!=null){
            mPresenter.dettach();
            mPresenter = null;
        }
        this.rootView = null;
    }

    //初始化没有数据状态页面的资源
    protected void initRecycleEmptyLayout(RecyclerView view) {
        // Inflated with the RecyclerView's parent only to get layout params; the view is not
        // attached. Once it is set here, initErrorView keeps it and does not add it to the
        // container.
        mNoResponseView = getLayoutInflater().inflate(R.layout.error_no_response_layout4,(
                ViewGroup) view.getParent(), false);
    }



    //初始化 无数据页面 和 网络异常页面
    protected void initErrorView(RelativeLayout view) {
        if (view == null) {
            throw new NullPointerException("父容器不能为空！！！");
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inflated with the activity's inflater. Each overlay is added once, full size and hidden,
        // and later calls reuse them.
        if (mNoIntentView == null) {
            mNoIntentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.error_nointernet_layout2,
                    null,
                    false);
            view.addView(mNoIntentView, lp);
            mNoIntentView.setVisibility(View.GONE);
        }
        if (mNoResponseView == null) {
            mNoResponseView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.error_no_response_layout4,
                    null, false);
            view.addView(mNoResponseView, lp);
            mNoResponseView.setVisibility(View.GONE);
        }
    }

    // 展示无数据/网络异常页面，传入父容器
    protected void showErrorView(RelativeLayout parent, int errorType,View.OnClickListener onClickListener) {
        // Calls initErrorView here, so the first call builds the overlays inside parent.
        initErrorView(parent);
        if (mNoResponseView == null || mNoIntentView == null) {
            throw new NullPointerException("必须先调用 initErrorView() 方法初始化");
        }
        // Unlike the activity version, an unknown type matches no case and changes nothing.
        switch (errorType) {
            case ErrorType.NO_RESPONSE: // 没有数据异常
                mNoResponseView.setVisibility(View.VISIBLE);
                mNoIntentView.setVisibility(View.GONE);
                break;
            case ErrorType.NO_INTERNET:// 网络异常
                mNoIntentView.setVisibility(View.VISIBLE);
                mNoResponseView.setVisibility(View.GONE);
                if (onClickListener != null){
                    Button button = mNoIntentView.findViewById(R.id.btn_err_reload);
                    button.setOnClickListener(onClickListener);
                }
                break;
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
    public void setWhiteStatusBarColor(View statusBarView) {
        // With a null statusBarView, the call to statusBarView() is skipped and the same colours
        // are applied.
        if (statusBarView != null) {
            ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarDarkIcon(true, 0.2f).flymeOSStatusBarFontColor(R.color.color_white).navigationBarColor(R.color.color_white).statusBarView(statusBarView).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarDarkIcon(true, 0.2f).flymeOSStatusBarFontColor(R.color.color_white).navigationBarColor(R.color.color_white).init();
        }
    }

    public void setTransparentStatusBarWhiteIcon() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).flymeOSStatusBarFontColor(R.color.transparent).navigationBarColor(R.color.transparent).statusBarDarkFont(false).transparentStatusBar().init();
    }

}
