/*
 * Shows a news page in an embedded X5 web view, with collect and share actions around it.
 * initViewsAndEvents reads the intent extras id, url and type, sets which buttons show and starts
 * presenter requests, then init builds the web view and loads the url. After each page load a
 * script makes tapped images open ImgPreviewActivity through the JSObject bridge. Presenter
 * callbacks update the collect button, store share data and run a 60-second countdown on the
 * visitor dialog's code button. Links tapped inside the page open a new instance of this activity
 * with type 100 instead of loading in place.
 */
package cn.cyvotor.project.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseApplication;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.constants.ApiConstants;
import cn.cyvotor.project.contract.NewsDetailsContract;
import cn.cyvotor.project.customview.X5WebView;
import cn.cyvotor.project.dialog.CollectionDialog;
import cn.cyvotor.project.dialog.ShareDialog;
import cn.cyvotor.project.dialog.TouristCollectionDialog;
import cn.cyvotor.project.presenter.NewsDetailsPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.ShareInfo;

import com.coolindicator.sdk.CoolIndicator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsContract.View, NewsDetailsPresenter> implements NewsDetailsContract.View {
    @BindView(R.id.indicator)
    CoolIndicator indicator;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.love_ll)
    LinearLayout loveLl;
    @BindView(R.id.top_right_iv)
    ImageView topRightIv;
    private static final String TAG = "SdkDemo";
    private X5WebView mWebView;
    private ViewGroup mViewParent;

    private String newsUrl;
    private String newsId;
    private String actionType;
    private boolean isCollection = false;
    /**
     * Stays null until the getShareInfo callback arrives, so tapping share before then shows
     * nothing.
     */
    private ShareInfo shareInfo;
    TouristCollectionDialog touristCollectionDialog;
    @Override
    public NewsDetailsPresenter initPresenter() {
        return new NewsDetailsPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("");
        topRightIv.setImageResource(R.drawable.icon_share_news);


        // The id, url and type extras are read before any presenter call because every request
        // below uses newsId and newsUrl.
        newsId = getIntent().getStringExtra("id");
        newsUrl = getIntent().getStringExtra("url");

        actionType = getIntent().getStringExtra("type");
        // Type 10 hides both collect and share. Type 100 shows share and requests share data and
        // the detail with "0". Type 101 requests share data and shows share, and its collect
        // button is settled later in onPageFinished. Any other value leaves the layout as
        // inflated.
        if (actionType.equals("10")) {
            loveLl.setVisibility(View.GONE);
            topRightIv.setVisibility(View.GONE);
        } else if (actionType.equals("100")) {
            topRightIv.setVisibility(View.VISIBLE);
            mPresenter.getShareInfo(newsId,newsUrl);
            mPresenter.getNewDetail(newsId, "0");
        } else if (actionType.equals("101")) {
            mPresenter.getShareInfo(newsId,newsUrl);
            topRightIv.setVisibility(View.VISIBLE);
        }


        // Build.VERSION.SDK is a string, so it is parsed before the API 11 check. A parse failure
        // is only logged, and the window then stays without the hardware-acceleration flag.
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            LogUtils.d("Exception" + e.getMessage());
        }

        // init adds the web view into this container, so it must be looked up before init runs.
        mViewParent = (ViewGroup) findViewById(R.id.webView);

        init();

    }

    @Override
    public void addCollection(String msg) {
        loveLl.setVisibility(View.GONE);
        CollectionDialog.newInstance(this, msg).show(getSupportFragmentManager(), "CollectionDialog");
    }

    @Override
    public void isCollection(BaseGenericResult<CommonInfo> result) {
        // The server's iscollection flag decides the button: an item already collected hides it,
        // and an item not yet collected shows it.
        isCollection = result.getData().isIscollection();
        if (isCollection) {
            loveLl.setVisibility(View.GONE);
        } else {
            loveLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void countDownCode() {
        // interval emits 0, 1, 2, … once a second. take(60) stops after 60 emissions, and map
        // turns 0 into 60 and 59 into 1, so the button counts from 60s down to 1s before
        // onComplete re-enables it. doOnSubscribe disables the button for that time. observeOn
        // moves the text updates to the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)  //计时总时长,60s
                .map(aLong -> 60 - aLong)        //从0开始计时到60,然后转换
                .doOnSubscribe(disposable -> {
                    TouristCollectionDialog.code_txt.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);       //订阅观察者
    }


    /**
     * A single observer shared by every countdown. onSubscribe hands each disposable to
     * addSubscription so that onUnsubscribe can cancel a running countdown.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onNext(Long second) {
            TouristCollectionDialog.code_txt.setText(second + "s后重新获取");
        }

        @Override
        public void onError(Throwable e) {

            // Error and completion both restore the retry text and re-enable the button, so the
            // user can request another code either way.
            TouristCollectionDialog.code_txt.setText("重新获取");
            TouristCollectionDialog.code_txt.setEnabled(true);
        }

        @Override
        public void onComplete() {
            TouristCollectionDialog.code_txt.setText("重新获取");
            TouristCollectionDialog.code_txt.setEnabled(true);
        }
    };

    @Override
    public void sendCodeFaild() {
        // Calls onError directly to reset the dialog's button at once, then onUnsubscribe cancels
        // the interval so no later tick overwrites the reset text.
        countObserver.onError(null);
        onUnsubscribe();
    }

    @Override
    public void getShareInfo(BaseGenericResult<ShareInfo> result) {
            shareInfo = result.getData();
    }

    @OnClick({R.id.love_ll, R.id.top_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.love_ll:
                // Logged-in users collect straight away. Visitors get a dialog that gathers an
                // address, a verification code and a phone number before collecting.
                if (BaseApplication.isLogin()) {
                    mPresenter.addCollection(newsId, "10");
                } else {
                    touristCollectionDialog = TouristCollectionDialog.newInstance(this);
                    touristCollectionDialog.show(getSupportFragmentManager(), "touristCollectionDialog");
                    touristCollectionDialog.setOnClickInterface(new TouristCollectionDialog.OnClickInterface() {
                        @Override
                        public void onYesClick(String colleageAddress, String authCode, String phone) {
                            mPresenter.touristCollection(newsId, colleageAddress, authCode, phone, "10");
                        }

                        @Override
                        public void onGetCode(String phone) {
                            // Asks the presenter to send a verification code to the phone the
                            // visitor typed.
                            mPresenter.sendCode(phone);
                        }
                    });
                }

                break;
            case R.id.top_right_iv:
                // Sharing waits for both storage permissions. request emits one combined boolean,
                // which is true only when every permission was granted.
                RxPermissions rxPermissions = new RxPermissions(NewsDetailsActivity.this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // When share data has not arrived yet, a granted tap does
                                    // nothing at all.
                                    if (shareInfo != null) {
                                        ShareDialog.newInstance(newsUrl, shareInfo.getTitle(), shareInfo.getImg(), shareInfo.getDescription(), umShareListener).show(getSupportFragmentManager(), "share");

                                    }
                                } else {
                                    baseShowToast("读取存储权限拒绝");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
        }
    }


    private void initProgressBar() {
        // Progress runs on a 0–100 scale. The page's start and finish drive the indicator through
        // start and complete.
        indicator.setMax(100);
    }

    private ValueCallback<Uri> uploadFile;

    private void init() {
        // The web view is built in code and added to fill mViewParent, so it needs no entry in the
        // layout.
        mWebView = new X5WebView(this, null);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        initProgressBar();

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // This request-based overload acts only on API 21 and above. Below that it returns
                // false and the web view loads the link itself.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    LogUtils.d("shouldOverrideUrlLoading==" + request.getUrl().toString());
                    if (!CommonUtils.isEmpty(request.getUrl().toString())) {
                        // The new screen gets id "0" and type "100", so it shows share and calls
                        // getShareInfo and getNewDetail with id "0".
                        Intent intent = new Intent(NewsDetailsActivity.this, NewsDetailsActivity.class);
                        intent.putExtra("url", request.getUrl().toString()).putExtra("id", "0")
                                .putExtra("type", "100");
                        startActivity(intent);
                        return true;
                    }
                }

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading22" + url);
                if (!CommonUtils.isEmpty(url)) {
                    Intent intent = new Intent(NewsDetailsActivity.this, NewsDetailsActivity.class);
                    intent.putExtra("url", url).putExtra("id", "0").putExtra("type", "100");
                    startActivity(intent);
                    return true;
                }
                return false;
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                indicator.start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                indicator.complete();
                // The image script needs the loaded DOM, so it is injected again on every page
                // finish.
                setWebImageClick(view);
                // For type 101 the collect state is checked only after the page loads. Logged-in
                // users ask the presenter, and visitors always see the button.
                if (actionType.equals("101")) {
                    if (BaseApplication.isLogin()){
                        mPresenter.isCollection(newsId);

                    }else {
                        loveLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // These fields carry the fullscreen state from onShowCustomView to onHideCustomView.
            IX5WebChromeClient.CustomViewCallback callback;
            View myVideoView;
            View myNormalView;

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                     com.tencent.smtt.export.external.interfaces.JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                       JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {

                // Fullscreen video takes the place of the web_filechooser layout in its parent.
                // The removed layout is kept in myNormalView so onHideCustomView can put it back.
                FrameLayout normalView = (FrameLayout) findViewById(R.id.web_filechooser);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView() {
                // The callback is told the view is hidden and then cleared, so it is answered at
                // most once.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }
        });

        // JavaScript must stay enabled for the bridge and the injected image script. getDir with
        // mode 0 creates app-private folders for the cache, database and geolocation paths.
        com.tencent.smtt.sdk.WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // time measures how long registering the bridge and starting loadUrl take, which is logged
        // below.
        long time = System.currentTimeMillis();

        // The name "androidtzgh" must match window.androidtzgh in setWebImageClick, or image taps
        // in the page reach no Java method.
        mWebView.addJavascriptInterface(new JSObject(this), "androidtzgh");
        mWebView.loadUrl(newsUrl);

        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private class JSObject {

        private Context context;

        public JSObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String imgs, String img) {
            // The script appends the separator after every URL, and split drops the trailing empty
            // piece. For "a.jpgSLQXEb.jpgSLQXE" the list is [a.jpg, b.jpg], and tapping b.jpg
            // gives position 1. With duplicates the last match wins, and with no match position
            // stays 0.
            List<String> images = Arrays.asList(imgs.split("SLQXE"));
            int position = 0;
            for (int i = 0; i < images.size(); i++) {
                if (img.equals(images.get(i))) {
                    position = i;
                }
            }
            // The image list goes through the static ApiConstants setter, while the start index
            // travels in the intent extras.
            ApiConstants.setImgPath(images);
            startActivity(new Intent(NewsDetailsActivity.this, ImgPreviewActivity.class).putExtra("From", "News").putExtra("index", position));
            overridePendingTransition(R.anim.a5, 0);
        }

    }

    /**
     * Only images inside the first element with class "textblock" get handlers. Each handler
     * passes the joined list of all their srcs plus the tapped src to openImage.
     */
    private void setWebImageClick(WebView view) {
        view.loadUrl("javascript:(function () {\n" +
                "            var contentbox = document.getElementsByClassName(\"textblock\")[0];\n" +
                "            var objs = contentbox.getElementsByTagName(\"img\");\n" +
                "            var imgUrl = \"\";\n" +
                "            var isShow = true;\n" +
                "            for (var i = 0; i < objs.length; i++) {\n" +
                "                imgUrl += objs[i].src + 'SLQXE';" +
                "                isShow = true;" +
                "                objs[i].onclick = function () {\n" +
                "                    window.androidtzgh.openImage(imgUrl, this.src);\n" +
                "                }\n" +
                "            }\n" +
                "        })()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history, and only leaves the activity once there is no
        // page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        TbsLog.d(TAG, "onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Request 0 with RESULT_OK passes the picked Uri to uploadFile, and a cancel passes null.
        // uploadFile is cleared afterwards so each pending callback is answered once.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        if (null != uploadFile) {
                            Uri result = intent == null || resultCode != RESULT_OK ? null
                                    : intent.getData();
                            uploadFile.onReceiveValue(result);
                            uploadFile = null;
                        }
                        break;

                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                if (null != uploadFile) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                break;

            default:
                break;
        }
    }


    /**
     * Only logs share events. An error whose message contains "2008" gets one extra log line.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("onStart 分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d("onCancel 分享成功");
            LogUtils.d("onCancel 分享成功" + BaseApplication.isLogin());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.d("onCancel 分享失败");
            LogUtils.d("throwable" + throwable.getMessage());
            if (throwable.getMessage().contains("2008")) {
                LogUtils.d("应用未安装");
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.d("onCancel 分享取消");
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads only when the new intent carries a data Uri and the web view exists. The page
        // loaded is the "url" extra, not the data Uri.
        if (null == intent || null == mWebView || intent.getData() == null) {
            return;
        }
        mWebView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before destroy, and the field is then set to
        // null.
        ViewGroup vg = (ViewGroup) (mWebView.getParent());
        if (vg != null) {
            vg.removeView(mWebView);
        }

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires both clickable views to onViewClicked.
        ButterKnife.bind(this);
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
    public void errorType(int errorType) {

    }

    @Override
    public Context getMContext() {
        return this;
    }
}
