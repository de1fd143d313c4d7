/*
 * Singleton core behind the game-facing calls: it records the game and channel ids, asks the SDK
 * server for configuration and drives FuseSDK for init, login and payment. initInterface posts a
 * signed init request through RetrofitUtil; the reply fills AppConfig and starts FuseSDK.init.
 * Channel results come back through send, where code 0 reports init and code 1001 stores the
 * LoginDao in UserManager before calling the login listener. Listeners sit in single fields that
 * later setters replace, except the init-status queue. Role data, the welcome flag and the user
 * are static or singleton state.
 */
package com.EldaLio.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.EldaLio.common.ExtraDataInfo;
import com.EldaLio.common.IPaymentCallback;
import com.EldaLio.common.IRealNameCallback;
import com.EldaLio.common.IShareCallback;
import com.EldaLio.common.InitListener;
import com.EldaLio.common.LoginListener;
import com.EldaLio.common.PaymentInfo;
import com.EldaLio.common.UserApiListenerInfo;
import com.EldaLio.config.AppConfig;
import com.EldaLio.manager.RealNameManager;
import com.EldaLio.remote.bean.DamePOrderDao;
import com.EldaLio.remote.bean.FuseInitDao;
import com.EldaLio.remote.bean.InitDao;
import com.EldaLio.remote.bean.LoginDao;
import com.EldaLio.remote.http.RequestParamsFactory;
import com.EldaLio.remote.retrofit.progress.ProgressSubscriber;
import com.EldaLio.remote.retrofit.progress.SubscriberOnNextListener;
import com.EldaLio.remote.retrofit.util.RetrofitUtil;
import com.EldaLio.remote.retrofit.util.TransformUtil;
import com.EldaLio.user.UserManager;
import com.EldaLio.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：SDK核心，本渠道由FuseSDK接入6kwan
 */
public class LSDK {
    public static final String TAG = "LSDK";
    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    private static LSDK instance;
    /**
     * Static and true by default; setWelcome changes it for every later startWelcome.
     */
    private static boolean isShowWelcome = true;
    //最近一次上报的角色信息
    private static ExtraDataInfo extraDataInfo;

    public Activity mActivity;
    private InitListener initListener;
    /**
     * Listeners from listenInitStatus wait here until send(0) arrives while AppConfig.isInit is
     * true; each then fires once.
     */
    private final List<InitListener> initStatusListeners = new ArrayList<>();
    private LoginListener loginListener;
    private IPaymentCallback paymentCallback;
    private UserApiListenerInfo userListener;

    public static synchronized LSDK getInstance() {
        if (instance == null) {
            instance = new LSDK();
        }
        return instance;
    }

    public static void setWelcome(boolean isShow) {
        isShowWelcome = isShow;
    }

    /**
     * 欢迎页：全屏占位画面，约2秒后自动关闭
     */
    public static void startWelcome(Activity activity) {
        if (!isShowWelcome) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView welcomeView = new TextView(activity);
        welcomeView.setText("欢迎");
        welcomeView.setTextColor(Color.WHITE);
        welcomeView.setTextSize(32);
        welcomeView.setGravity(Gravity.CENTER);
        welcomeView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        dialog.setContentView(welcomeView);
        dialog.show();
        // Posted on the caption view, the dismiss runs on the main thread 2000 ms later; LgameTest
        // idles two seconds to see it close.
        welcomeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    /**
     * 初始化：向服务器取游戏配置与6kwan渠道参数，再初始化FuseSDK
     */
    public void initInterface(final Activity activity, String gameId, String channelId, InitListener listener) {
        mActivity = activity;
        initListener = listener;
        // The ids go into AppConfig before the request, since getInitParamsData reads them from
        // there.
        AppConfig.appId = gameId;
        AppConfig.agent = channelId;
        // isFusion is true only when the channel id equals AppConfig.Fusion; LgameTest's channel
        // 150 gives true.
        AppConfig.isFusion = AppConfig.Fusion.equals(channelId);
        // The signing key is SECRETTOKEN followed by the current appKey, which onNext replaces
        // with the server's value after a successful reply.
        String params = TransformUtil.getParams(RequestParamsFactory.getInitParamsData(activity),
                AppConfig.SECRETTOKEN + AppConfig.appKey);
        // Passing false means no progress dialog; both callbacks below run on the main looper
        // through RetrofitUtil.
        RetrofitUtil.getInstance().init(params, new ProgressSubscriber<>(false, activity, new SubscriberOnNextListener<String>() {
            @Override
            public void onError(String msg) {
                Log.i(TAG, "init failed: " + msg);
                // Reads the field when the reply arrives, so if initInterface is called again in
                // the meantime, the newer listener gets this failure.
                initListener.fail(msg);
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // The same reply is parsed twice, into InitDao for the cached game config and into
                // FuseInitDao for the channel parameters, with Gson skipping the keys each class
                // lacks.
                AppConfig.cachingInitData(gson.fromJson(s, InitDao.class));
                FuseInitDao fuseInitDao = gson.fromJson(s, FuseInitDao.class);
                AppConfig.appKey = fuseInitDao.getAppKey();
                // initListener.initSuccess is not called here; in this class it is called only
                // from send with code 0.
                FuseSDK.getInstance().init(activity, fuseInitDao);
            }
        }));
    }

    /**
     * 渠道消息：0 初始化成功，1001 登录成功（obj为LoginDao）
     */
    public void send(int code, Object obj) {
        Log.i(TAG, "send: " + code);
        // Codes other than 0 and 1001 match no case and are only logged above.
        switch (code) {
            case 0: {
                if (initListener != null) {
                    initListener.initSuccess(String.valueOf(obj));
                }
                // 等待初始化的监听只在真正初始化成功（AppConfig.isInit）后回调一次
                if (AppConfig.isInit) {
                    // Copy, then clear: each waiting listener fires once, and one that registers
                    // again inside its callback waits for the next code 0 instead of changing the
                    // list being iterated.
                    List<InitListener> listeners = new ArrayList<>(initStatusListeners);
                    initStatusListeners.clear();
                    for (InitListener listener : listeners) {
                        listener.initSuccess(String.valueOf(obj));
                    }
                }
                break;
            }
            case 1001: {
                // Code 1001 requires a LoginDao in obj; any other type fails this cast.
                LoginDao loginDao = (LoginDao) obj;
                // The user is stored before the listener runs, so getLoginState and isReal already
                // see it inside loginSuccess.
                UserManager.getInstance().setUser(loginDao);
                if (loginListener != null) {
                    loginListener.loginSuccess(loginDao.getUid(), loginDao.getToken());
                }
                break;
            }
        }
    }

    public void listenInitStatus(InitListener listener) {
        initStatusListeners.add(listener);
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setIPaymentCallback(IPaymentCallback callback) {
        paymentCallback = callback;
    }

    public void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    public void login(Activity activity, LoginListener listener) {
        // Each login call replaces the listener, so only the latest caller hears the next code
        // 1001.
        loginListener = listener;
        FuseSDK.getInstance().login(activity);
    }

    public void payment(Activity activity, PaymentInfo paymentInfo) {
        // The order is copied field by field into a separate DamePOrderDao, so the game's object
        // is not the one handed to FuseSDK; a field added to PaymentInfo needs its own line here.
        DamePOrderDao order = new DamePOrderDao();
        order.setAmount(paymentInfo.getAmount());
        order.setBalance(paymentInfo.getBalance());
        order.setProductId(paymentInfo.getProductId());
        order.setSubject(paymentInfo.getSubject());
        order.setRoleId(paymentInfo.getRoleId());
        order.setRoleName(paymentInfo.getRoleName());
        order.setLevel(paymentInfo.getLevel());
        order.setServerId(paymentInfo.getServerId());
        order.setServerName(paymentInfo.getServerName());
        order.setVip(paymentInfo.getVip());
        order.setOrderId(paymentInfo.getOrderId());
        FuseSDK.getInstance().payment(activity, order);
    }

    public static void setExtData(Context context, ExtraDataInfo data) {
        // Only the latest role report is kept; context is not used.
        extraDataInfo = data;
    }

    /**
     * 角色退出：清除当前用户和角色信息
     */
    public static void roleOut() {
        // Clearing the user makes getLoginState and isReal return false until the next login.
        UserManager.getInstance().setUser(null);
        extraDataInfo = null;
    }

    public void addQGroup(Activity activity, String key) {
        // The key is appended as given to the end of a fixed deep link, which needs an installed
        // app that handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app for the link, startActivity throws and a toast is shown instead.
            ToastUtil.toastMsg(activity, "未安装手机QQ或安装的版本不支持");
        }
    }

    public void wxPublicAccount(Activity activity) {
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher entry.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.toastMsg(activity, "未安装微信");
        } else {
            activity.startActivity(intent);
        }
    }

    public void share(Activity activity, IShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
            // true means the chooser started, not that anything was shared.
            callback.shareResult(true);
        } catch (ActivityNotFoundException e) {
            callback.shareResult(false);
        }
    }

    public void isReal(Activity activity, IRealNameCallback callback) {
        LoginDao user = UserManager.getInstance().getUser();
        // False without a logged-in user; otherwise true only if RealNameManager recorded that
        // uid.
        callback.realNameStatus(user != null && RealNameManager.getInstance().isVerified(user.getUid()));
    }

    public String getVersion() {
        return AppConfig.LSDK_VER;
    }

    public String getAgent(Activity activity) {
        return AppConfig.agent;
    }

    /**
     * 母包参数：应用清单中meta-data的值，没有时为空字符串
     */
    public String getFuseAgent(Activity activity, String key) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Missing meta-data, a missing key or an unknown package all yield the empty string.
            return metaData != null ? metaData.getString(key, "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean getLoginState() {
        return UserManager.getInstance().isLogin();
    }

    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
