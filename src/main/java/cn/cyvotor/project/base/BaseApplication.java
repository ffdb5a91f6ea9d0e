/*
 * Sets up the app process. onCreate first initialises the utility library and stores the
 * application context in the static mInstance. It then starts the push and share services, crash
 * reporting and the map service, and finally tracks live activities through lifecycle callbacks.
 * Clicks on push notifications are parsed from JSON and turned into intents for detail or
 * evaluation screens. Static helpers expose the login state, the token, and a snackbar-style toast
 * shown on whichever activity is on top. mInstance must be set before initUmengSDK runs, because
 * that method hands it to the push and share setup.
 */
package cn.cyvotor.project.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.mysnackbar.Prompt;
import cn.cyvotor.project.customview.mysnackbar.TSnackbar;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.activity.ComplaintDetailActivity;
import cn.cyvotor.project.view.activity.EvaluateCarActivity;
import cn.cyvotor.project.view.activity.EvaluateComplaintActivity;
import cn.cyvotor.project.view.activity.EvaluateRepairActivity;
import cn.cyvotor.project.view.activity.MainActivity;
import cn.cyvotor.project.view.activity.NewsDetailsActivity;
import cn.cyvotor.project.view.activity.RepairOrderDetailsActivity;
import cn.cyvotor.project.view.activity.VehicleOrderDetailsActivity;
import cn.cyvotor.project.view.info.NoticePushInfo;
import cn.cyvotor.project.view.info.UserManager;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.LinkedList;

public class BaseApplication extends Application {

    /**
     * Holds the application context, set in onCreate. It is null until then, so static users must
     * not read it earlier.
     */
    public static Context mInstance;
    /**
     * Holds the push device token. Only the registration success callback writes it, so it stays
     * null until registration succeeds and is never set when registration fails.
     */
    public static String UM_TOKEN;

    private String UMAppkey = "YOUR_UMENG_APP_KEY";
    private String UMMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";
    private String BuglyId = "YOUR_BUGLY_APP_ID";
    private int activityAount = 0;

    public BaseApplication() {
        // Runs when the process constructs the Application, before onCreate, so the WeChat share
        // keys are in place before the share API is configured.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so the utility library has the application before anything else starts,
        // including ActivityUtils, which showToast uses.
        Utils.init(this);

        LogUtils.isDebug = false;
        // Must come before initUmengSDK, which passes mInstance to UMConfigure.init and
        // UMShareAPI.get. If the two were swapped, both calls would receive null.
        mInstance = getApplicationContext();
        initUmengSDK();
        initBugly();
        initBaiDuMap();
        //记录界面
        recordActivity();
    }

    private void initBugly() {

        Bugly.init(getApplicationContext(), BuglyId, false);

        // Sets the delay, in milliseconds, before the upgrade check starts. The next line adds
        // MainActivity to the activities where upgrade prompts may appear.
        Beta.initDelay = 2000;
        Beta.canShowUpgradeActs.add(MainActivity.class);
    }
    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    public static String getToken() {
        return UserManager.getToken();
    }
    /**
     * 初始化 友盟SDK
     */
    private void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        // Uses the application context, the app key and the message secret. The channel is the
        // fixed string "umeng".
        UMConfigure.init(mInstance, UMAppkey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, UMMessageSecret);

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mInstance).setShareConfig(config);

        PushAgent mPushAgent = PushAgent.getInstance(this);

        // Registration is asynchronous. UM_TOKEN is filled in later by the callback, so code that
        // reads it right after onCreate may still see null.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String devicetoken) {
                //接收 device token
                UM_TOKEN = devicetoken;
                LogUtils.d("PushAgent=="+devicetoken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.d("PushAgent==--->>> onFailure, s is " +s + ", s1 is " +s1);
            }
        });

        //在通知栏中最多显示3条，超出隐藏
        mPushAgent.setDisplayNotificationNumber(3);
        //关闭提示音
        mPushAgent.setNotificationPlaySound(0);
        //关闭呼吸灯
        mPushAgent.setNotificationPlayLights(0);

        //关闭震动
        mPushAgent.setNotificationPlayVibrate(0);

        // Clicks on notifications with a custom payload land here. The payload is JSON mapped to
        // NoticePushInfo, and action_type picks the screen; any type other than "1" to "5" starts
        // nothing. Each intent gets FLAG_ACTIVITY_NEW_TASK because it is started from the
        // Application rather than from an activity.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                LogUtils.d("dealWithCustomAction"+uMessage.custom);
                // An empty or missing payload is ignored, so the click opens nothing from here.
                if (!CommonUtils.isEmpty(uMessage.custom)) {
                    Gson gson = new Gson();
                    NoticePushInfo info = gson.fromJson(uMessage.custom, NoticePushInfo.class);
                    if (info.getAction_type().equals("1")) {  //资讯详情
                        Intent intent1 = new Intent(context, NewsDetailsActivity.class);
                        // For example, action "news/7" and token "42" give the url
                        // "news/7?token=42". The id and type extras are fixed strings.
                        intent1.putExtra("url", info.getAction() + "?token=" + getToken()).putExtra("id","0").putExtra("type","10");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else if (info.getAction_type().equals("2")) {  //报修
                        Intent intent1;
                        // For repairs, order_state "5" opens the evaluation screen and any other
                        // state opens the order details. Both screens get the action as "data" and
                        // the message id as "id".
                        if (info.getOrder_state().equals("5")) {
                            intent1 = new Intent(mInstance, EvaluateRepairActivity.class);
                            intent1.putExtra("data", info.getAction());
                            intent1.putExtra("id", info.getMessage_id());
                        } else {
                            intent1 = new Intent(mInstance, RepairOrderDetailsActivity.class);
                            intent1.putExtra("data", info.getAction());
                            intent1.putExtra("id", info.getMessage_id());

                        }
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else if (info.getAction_type().equals("3")) {  //app主页
                        Intent intent1 = new Intent(mInstance, MainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else if (info.getAction_type().equals("4")) {  //投诉
                        Intent intent5;
                        if (info.getOrder_state().equals("4")) {//投诉评价
                            intent5 = new Intent(mInstance, EvaluateComplaintActivity.class);
                            intent5.putExtra("data", info.getAction());
                            intent5.putExtra("id", info.getMessage_id());
                        } else {//投诉详情
                            // Unlike the evaluation branch, this one passes only the action, as
                            // "data", and sets no id extra.
                            intent5 = new Intent(context, ComplaintDetailActivity.class);
                            intent5.putExtra("data", info.getAction());
                        }
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent5);
                    } else if (info.getAction_type().equals("5")) {  //车辆订单
                        Intent intentCar;
                        // Example: action_type "5" with order_state "4" opens EvaluateCarActivity
                        // with data = action and id = message id. With order_state "3",
                        // VehicleOrderDetailsActivity opens instead.
                        if (info.getOrder_state().equals("4")) {
                            intentCar = new Intent(mInstance, EvaluateCarActivity.class);
                            intentCar.putExtra("data", info.getAction());
                            intentCar.putExtra("id", info.getMessage_id());
                        } else {
                            intentCar = new Intent(mInstance, VehicleOrderDetailsActivity.class);
                            // In this branch the action itself goes into the "id" extra, not the
                            // message id.
                            intentCar.putExtra("id", info.getAction());
                        }
                        intentCar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentCar);
                    }
                }


            }
        };

        // Installs the handler. Without this call, custom-action clicks would not reach the
        // dispatch code above.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    //百度地图
    private void initBaiDuMap() {
        SDKInitializer.initialize(this);
        // Called after initialize, so the map service treats coordinates as BD09LL from here on.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


    /**
     * 延迟 初始化 友盟SDK
     */
    private void initUmengSDKDelay() {
        // Only the main process, whose name equals the package name, schedules the setup; the
        // app's other processes skip it. The Handler uses the calling thread's looper and runs
        // initUmengSDK 1000 ms later.
        if (getApplicationContext().getPackageName().equals(CommonUtils.getCurrentProcessName())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initUmengSDK();
                }
            }, 1000);
        }
    }


    //滞留界面
    private static LinkedList<Activity> activityList = new LinkedList<>();

    /**
     * Adds each activity to the static activityList when it is created and removes it when it is
     * destroyed. The list therefore holds, in creation order, the activities that exist right now.
     * Only these two callbacks do any work.
     */
    private void recordActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.d("onActivityCreated"+activity.toString());
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing an activity that is not in the list leaves the list unchanged.
                activityList.remove(activity);
            }
        });
    }
    /**
     * Shows the message as a snackbar on the root view of the top activity's content. The context
     * is used only to look up the text colour.
     */
    public static void showToast(String content, Context context) {
        TSnackbar snackbar = TSnackbar.make((ViewGroup) ActivityUtils.getTopActivity().findViewById(android.R.id.content).getRootView()
                , content
                , -1
                , 0);
        snackbar.setPromptThemBackground(Prompt.TOAST);
        snackbar.setMessageTextColor(context.getResources().getColor(R.color.app_color));
        snackbar.show();
        // The callback is set after show() and only defers to the superclass, so dismissal adds no
        // behaviour.
        snackbar.setCallback(new TSnackbar.Callback() {
            @Override
            public void onDismissed(TSnackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }
        });
    }
}
