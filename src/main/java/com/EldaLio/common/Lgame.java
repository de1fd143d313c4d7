/*
 * Exposes the static entry points a game calls into the SDK, delegating each one to the LSDK or
 * FuseSDK singleton. init must come first: it sets up LSDK, and login checks AppConfig.isInit to
 * either log in at once or wait until LSDK reports init success. Calls that need a user (payment,
 * share, extra data, role out, WeChat account) are gated on UserManager's login state and either
 * show a toast or do nothing when no one is logged in. The game's activity lifecycle and result
 * callbacks are forwarded here, some to both SDKs and most to FuseSDK only.
 */
package com.EldaLio.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.EldaLio.config.AppConfig;
import com.EldaLio.sdk.FuseSDK;
import com.EldaLio.sdk.LSDK;
import com.EldaLio.ui.RealNameChecker;
import com.EldaLio.user.UserManager;
import com.EldaLio.utils.ToastUtil;

/**
 * 类说明：统一接口类(APP CALL SDK)
 */
public class Lgame {
    private static InitListener initListener;

    /**
     * 初始化接口
     *
     * @param activity
     * @param listener
     */
    public static void init(final Activity activity, String gameId,
                            String channelId, InitListener listener) {
        // Starts the welcome screen first, then hands gameId, the channel id and the listener to
        // LSDK.
        LSDK.startWelcome(activity);
        LSDK.getInstance().initInterface(activity, gameId, channelId, listener);
        initListener = listener;
    }

    /**
     * 发起QQ群请求
     *
     * @param activity
     */
    public static void addQGroup(Activity activity ,String qq_group_key) {
        // A null activity fails fast with an exception, while an empty or null key only shows a
        // toast and sends no QQ group request.
        if (activity == null) {
            throw new RuntimeException("isBindPhone接口传入的Activity不能为空");
        }
        //在此处加入QQGroupKey校验
        if (TextUtils.isEmpty(qq_group_key)) {
            ToastUtil.toastMsg(activity, "未传入QQ群组Key，请联系技术");
        } else
            LSDK.getInstance().addQGroup(activity,qq_group_key);
    }

    /**
     * 是否已经绑定手机
     *
     * @param activity
     * @param callback
     */
    public static void isBindPhone(Activity activity, String agent,IPhoneStateCallback callback) {
        // No phone state is queried here: a non-null activity with a non-null callback always gets
        // hadBindPhone, and a null callback makes the call a no-op.
        if (activity == null) {
            throw new RuntimeException("isBindPhone接口传入的Activity不能为空");
        }
        if (callback != null) {
            callback.hadBindPhone();
        }
    }

    /**
     * 外部接口，实名认证
     *
     * @param activity
     * @param listener 实名认证回调接口
     */
    public static void isReal(Activity activity, IRealNameCallback listener) {
        // Both arguments must be non-null, or the call is dropped with no feedback.
        if (activity != null && listener != null) {
            LSDK.getInstance().isReal(activity,listener);
        }
    }

    /**
     * SDK登陆接口
     *
     * @param activity
     * @param listener
     */
    public static void login(final Activity activity, final LoginListener listener) {
        // AppConfig.isInit is the gate: while it is false, login is deferred by registering an
        // InitListener with LSDK, so a login called right after init still goes through once init
        // succeeds.
        if (!AppConfig.isInit) {
            // 未初始化时等待初始化成功后再登录
            LSDK.getInstance().listenInitStatus(new InitListener() {
                @Override
                public void initSuccess(String msg) {
                    // Posts the login to the activity's UI thread, so LSDK.login runs there
                    // whichever thread delivers initSuccess.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(FuseSDK.TAG,"login: on listenInitStatus call ...");
                            LSDK.getInstance().login(activity,listener);
                        }
                    });
                }

                @Override
                public void fail(String errorMsg) {

                }
            });
        }else {
            Log.i(FuseSDK.TAG,"login: on Lgame call ...");
            // When already initialised, the listener is both registered through setLoginListener
            // and passed to login.
            LSDK.getInstance().setLoginListener(listener);
            LSDK.getInstance().login(activity, listener);
        }
    }

    /**
     * SDK登出接口
     *
     * @param activity
     */
    public static void logout(Activity activity) {
        // Logout and exit go to FuseSDK, while login goes through LSDK.
        FuseSDK.getInstance().logout(activity);
    }


    /**
     * 服务退出接口
     *
     * @param callback
     */
    public static void exit(final Activity activity, final ExitListener callback) {
        FuseSDK.getInstance().exit(activity, callback);
    }


    /**
     * 用户中心调用支付接口
     *
     * @param activity
     */
    public static void payment(Activity activity, PaymentInfo paymentInfo) {
        // Payment needs a logged-in user according to UserManager; otherwise only a short toast
        // appears and nothing reaches LSDK.
        if (UserManager.getInstance().isLogin()) {
                LSDK.getInstance().payment(activity, paymentInfo);
        } else {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置支付回调接口
     *
     * @param callback
     */
    public static void setPaymentCallback(IPaymentCallback callback) {
        // A null callback is ignored, so this call cannot clear a payment callback set earlier.
        if (callback != null) {
            LSDK.getInstance().setIPaymentCallback(callback);
        }
    }

    /**
     * 回传扩展参数，如数据统计上报
     *
     * @param activity
     * @param extraDataInfo
     */
    public static void setExtraData(Activity activity,
                                    ExtraDataInfo extraDataInfo) {
        // Reports are dropped with no feedback while no user is logged in, so a report such as
        // selectServer sent before login never reaches FuseSDK.
        if (UserManager.getInstance().isLogin()) {
            FuseSDK.getInstance().setExtData(activity, extraDataInfo);
        }
    }

    /**
     * 回收游戏进程时，请调用该方法
     */
    public static void roleOut() {
        if (UserManager.getInstance().isLogin())
            LSDK.roleOut();
    }

    /**
     * 当应用上抛Activity生命周期的变化时，请务必调用该方法
     */

    public static void onCreate(Activity activity) {
        // onCreate is the only lifecycle hook that also reaches LSDK, with LSDK first and FuseSDK
        // second; the hooks below go to FuseSDK only.
        LSDK.getInstance().onCreate(activity);
        FuseSDK.getInstance().onCreate(activity);
    }

    public static void onRestart(Activity activity) {
        FuseSDK.getInstance().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        FuseSDK.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        FuseSDK.getInstance().onPause(activity);
    }

    public static void onStart(Activity activity) {
        FuseSDK.getInstance().onStart(activity);
    }

    public static void onStop(Activity activity) {
        FuseSDK.getInstance().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        FuseSDK.getInstance().onDestroy(activity);
    }

    public static void onBackPressed() {
        FuseSDK.getInstance().onBackPressed();
    }

    public static void onNewIntent(Intent intent) {
        FuseSDK.getInstance().onNewIntent(intent);
    }


    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results go to FuseSDK first and then LSDK, both with the same arguments.
        FuseSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        LSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {

    }

    /****
     * 权限请求结果回调，转发给SDK
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Skipped entirely on a null activity; otherwise LSDK and then FuseSDK get the same
        // arrays, the reverse of the order in onActivityResult.
        if (activity != null) {
            LSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            FuseSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }


    public static void setWelcome(boolean isShowWelcome) {
        LSDK.setWelcome(isShowWelcome);
    }

    /**
     * 社区分享
     *
     * @param activity
     * @param callback
     */
    public static void share(Activity activity, IShareCallback callback) {
        // A null activity throws, and a logged-out user gets a toast instead of a share, with the
        // callback never handed on.
        if (activity == null) {
            throw new RuntimeException("shareToQQ接口请传入的Activity不能为空");
        }
        if (UserManager.getInstance().isLogin()) {
            LSDK.getInstance().share(activity, callback);
        } else {
            ToastUtil.toastMsg(activity, "请先登录");
        }
    }

    /**
     * @param activity
     * @param shareContent 分享的内容
     * @param pictureUrl   分享的图片网络地址
     * @param shareWay     分享途径
     */
    @Deprecated
    public static void shareByType(Activity activity, String shareContent, String pictureUrl, int shareWay) {

    }

    /***
     * 获取实名认证状态
     * @param activity          当前Activity，若为空则抛出异常
     * @param realControlStateCallback 回调接口，用于获取是否认证状态
     */
    public static void fetchRealNameStatus(Activity activity, IRealNameCallbackAdapter realControlStateCallback) {
        // The activity check runs first, so a null activity throws even when the callback is null;
        // a null callback alone just skips the call.
        if (activity == null) {
            throw new RuntimeException("fetchRealNameStatus 接口请传入Activity");
        }
        if (realControlStateCallback != null) {
            FuseSDK.getInstance().fetchRealNameStatus(activity, realControlStateCallback);
        }
    }

    /***
     * 展示身份认证页面
     * @param activity          当前Activity，若为空则抛出异常
     * @param realControlStateCallback 回调接口，用于获取是否认证状态
     * @param comeFrom 预留字段，可以为空，标记来源,
     */
    public static void showRealNamePage(Activity activity, String comeFrom,
                                        IRealNameCallbackAdapter realControlStateCallback) {
        // Same rules as fetchRealNameStatus: a null activity throws and a null callback skips the
        // FuseSDK call.
        if (activity == null) {
            throw new RuntimeException("showRealNamePage 接口请传入Activity");
        }
        if (realControlStateCallback != null) {
            FuseSDK.getInstance().showRealNamePage(activity, realControlStateCallback);
        }
    }

    /***
     * 展示身份认证页面
     * @param activity          当前Activity，若为空则抛出异常

     */
    public static void showRealNamePage(Activity activity) {
        if (activity == null) {
            throw new RuntimeException("showRealNamePage 接口请传入Activity");
        }
        RealNameChecker.check(activity, new RealNameResultListener(activity, null));
    }

    /**
     * 微信公众号接口
     *
     * @param activity
     */
    public static void wxPublicAccount(Activity activity) {
        // A null activity does nothing here, unlike share, which throws; a logged-out user gets a
        // toast.
        if (activity != null) {
            if (UserManager.getInstance().isLogin())
                LSDK.getInstance().wxPublicAccount(activity);
            else
                ToastUtil.toastMsg(activity, "请先登录");
        }
    }

    /**
     * The same listener object is registered with both LSDK and FuseSDK, so both hold it.
     */
    public static void setUserListener(UserApiListenerInfo listener) {
        // 此处把参数传递给core
        LSDK.getInstance().setUserListener(listener);
        FuseSDK.getInstance().setUserListener(listener);
    }

    public static void closeChangeAccount(boolean ischangeaccount) {
    }

    /**
     * 获取sdk版本号
     */
    public static String getVersion() {
        return LSDK.getInstance().getVersion();
    }


    /**
     * 获取渠道参数
     *
     * @param activity 当前Activity
     * @return 返回的内容给到服务器当做agent上报
     */
    public static String getAgent(Activity activity) {
        // Returns whatever LSDK gives, with no null check on activity, unlike getFuseAgent.
        return LSDK.getInstance().getAgent(activity);
    }

    /**
     * 获取母包传入的"okFuseAgent"参数
     *
     * @param activity 当前Activity，为空时返回空字符串
     * @return
     */
    public static String getFuseAgent(Activity activity) {
        // Reads the fixed key okFuseAgent; a null activity returns an empty string before LSDK is
        // touched.
        return activity != null ? LSDK.getInstance().getFuseAgent(activity, "okFuseAgent") : "";
    }

    /**
     * 获取母包传入的参数
     *
     * @param activity 当前Activity，为空时返回空字符串
     * @param key      母包中key
     * @return
     */
    public static String getFuseAgent(Activity activity, String key) {
        // An empty string is returned both for a null activity and for an empty key; only the
        // empty-key case also shows a toast, because a toast needs the activity.
        if (activity != null) {
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(activity, "请传入要获取的参数名", Toast.LENGTH_SHORT).show();
                return "";
            } else {
                return LSDK.getInstance().getFuseAgent(activity,key);
            }
        } else
            return "";
    }

    /**
     * 获取登录状态
     *
     * @return
     */
    public static boolean getLoginState() {
        //如果是调用母包
        if (AppConfig.isFusion) {
            // AppConfig.isFusion chooses the source: FuseSDK when true, LSDK otherwise;
            // UserManager, which gates payment and share, is not consulted here.
            return FuseSDK.getInstance().getLoginState();
        } else {
            //其他渠道
            return LSDK.getInstance().getLoginState();
        }
    }

    private static String toastOrThrowException(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (LSDK.getInstance().mActivity == null) {
                throw new RuntimeException(msg);
            } else {
                ToastUtil.toastMsg(LSDK.getInstance().mActivity, msg);
            }
        }
        return "";
    }

}
