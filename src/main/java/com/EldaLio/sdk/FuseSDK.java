/*
 * Connects the game-facing framework to the wrapped kw6SDK. init registers one listener for init,
 * login, logout and result callbacks, moves each one onto the main thread, and updates shared
 * flags: isInitFinished, isSDKRealInitSuccess, isLoginSuccess and isSecondLoginCall. A login token
 * from kw6SDK is exchanged with the server through fuseLogin, and the parsed LoginDao goes to LSDK
 * under code 1001. Order and role data are copied from framework DAOs into kw6SDK parameter types,
 * and Activity lifecycle calls are forwarded one to one. init must run before login or payment,
 * and onCreate must run before Toast can show anything.
 */
package com.EldaLio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.EldaLio.common.ExitListener;
import com.EldaLio.common.ExtraDataInfo;
import com.EldaLio.common.IRealNameCallbackAdapter;
import com.EldaLio.common.UserApiListenerInfo;
import com.EldaLio.config.AppConfig;
import com.EldaLio.remote.bean.DamePOrderDao;
import com.EldaLio.remote.bean.FuseInitDao;
import com.EldaLio.remote.bean.LoginDao;
import com.EldaLio.remote.http.RequestParamsFactory;
import com.EldaLio.remote.retrofit.progress.ProgressSubscriber;
import com.EldaLio.remote.retrofit.progress.SubscriberOnNextListener;
import com.EldaLio.remote.retrofit.util.RetrofitUtil;
import com.EldaLio.remote.retrofit.util.TransformUtil;
import com.EldaLio.user.UserManager;
import com.EldaLio.utils.DialogUtil;
import com.google.gson.Gson;
import com.hg6kwan.mergeSdk.HG6kwanListener;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import rx.subscriptions.CompositeSubscription;

public class FuseSDK {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static FuseSDK instance=null;
    private final HG6kwanSDK kw6SDK=HG6kwanSDK.getInstance();
   /**
    * Set only in onCreate. Until then, Toast does nothing.
    */
   private Activity onCreateActivity;

    public static final String TAG = "6KW";
    /**
     * uid and username come from the most recent onLoginResult and are reused by setExtData. They
     * are null before the first login.
     */
    private String uid;
    private String username;

    /**
     * Static, so it is shared across instances. It is told about logouts that were not started by
     * a repeat login call.
     */
    private static UserApiListenerInfo userlistenerinfo;

    public static void setUserListener(UserApiListenerInfo userlistenerinfo) {
        FuseSDK.userlistenerinfo = userlistenerinfo;
    }

    private Activity mExitActivity;
    private ExitListener mExitListener;
    private boolean isSDKRealInitSuccess = false;//实际的sdk初始化是否成功
    private boolean isLoginSuccess = false;//登录状态
    private Activity mLoginActivity = null;

    //isInitFinished 6游的init 回调已经执行 isSDKRealInitSuccess 真实的init回调完成 onInit
    boolean isInitFinished;
Context mContext;

    /**
     * Set when login is called while already logged in. The onLogout that follows clears it and
     * starts a fresh login instead of reporting a logout.
     */
    private boolean isSecondLoginCall = false;

    /**
     * Calling this off the main thread only prints a stack trace; execution carries on and an
     * instance is still returned.
     */
    public static FuseSDK getInstance() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                throw new Exception("The SDK must use in the main thread");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (instance == null) {
            synchronized (LSDK.class) {
                if (instance == null) {
                    instance = new FuseSDK();

                }
            }
        }
        return instance;

    }

    /**
     * Posts to the UI thread of the Activity stored by onCreate, so it can be called from any
     * thread.
     */
    public void Toast(final String msg) {
        if (onCreateActivity!=null) {
            onCreateActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(onCreateActivity,msg, Toast.LENGTH_SHORT).show();

                }
            });
        }
    }


    /**
     * Passes the login request data and the text AppConfig.SECRETTOKEN + AppConfig.appKey to
     * TransformUtil.getParams, then posts the result with a progress subscriber. On error, it shows
     * a toast and offers a retry dialog that logs in again; isLoginSuccess stays false.
     */
    private void login(final Context context, String uid, String kToken, String username, String extension) {
        CompositeSubscription subscription = new CompositeSubscription();
        String params = TransformUtil.getParams(RequestParamsFactory.getFuseLoginParamsData(context, uid, kToken, username, extension),
                AppConfig.SECRETTOKEN + AppConfig.appKey);


        subscription.add(RetrofitUtil.getInstance().fuseLogin(params
                , new ProgressSubscriber<>(true, context, new SubscriberOnNextListener<String>() {
                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        showDialogToUser((Activity) context, msg + "\n是否重试", new LoginRetryListener(FuseSDK.this, context));
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i(TAG, "onNext: login_success!!");
                        // The server reply is JSON. It is parsed into a LoginDao and handed to
                        // LSDK before the flag is set.
                        LoginDao loginDao = new Gson().fromJson(s, LoginDao.class);
                        LSDK.getInstance().send(1001, loginDao);
                        isLoginSuccess = true;
                    }
                })));


    }


    /**
     * context must be an Activity, because both the retry dialog and wdInital cast it. The
     * listener is registered before wdInital so the wrapped SDK's callbacks have a receiver.
     */
    public void init(final Context context, final FuseInitDao initDao) {
        mContext = context;

        // Setting this right away lets payment run before onInit arrives. login still waits for
        // isSDKRealInitSuccess.
        isInitFinished = true;
        LSDK.getInstance().send(0, "success");
        try {
            kw6SDK.wdSetSdkListener(new HG6kwanListener() {
                @Override
                public void onInit() {
                    // Each callback moves onto the main thread, so the flags and UI calls below
                    // always run there.
                    kw6SDK.wdRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "run: init_success ...");
                            AppConfig.isInit=true;
                            isSDKRealInitSuccess = true;
                            isInitFinished = true;
                            // LSDK receives code 0 here as well as at the start of init.
                            LSDK.getInstance().send(0, "success");

                        }
                    });

                }

                @Override
                public void onLoginResult(final SDKToken sdkToken) {
                    kw6SDK.wdRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            uid = sdkToken.getUserID();
                            String kToken = sdkToken.get6kToken();
                            username = sdkToken.getUsername();
                            String extension = sdkToken.getExtension();

                            Log.i(TAG, "run: onLoginResult,uid= " + uid + "\nusername=" + username);
                            // Uses the context captured by init, not mLoginActivity.
                            login(context, uid, kToken, username, extension);
                        }
                    });

                }

                @Override
                public void onLogout() {
                    kw6SDK.wdRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onLogout: ");
                            isLoginSuccess = false;
                            // Repeat-login path: login set the flag and called wdLogout.
                            // isLoginSuccess is now false, so this call goes to wdLogin, and then
                            // the flag is cleared.
                            if (isSecondLoginCall) {
                                login(mLoginActivity);
                                isSecondLoginCall = false;
                            } else {
                                if (userlistenerinfo != null) {
                                    Log.i(TAG, "run: userlistenerinfo != null");
                                    userlistenerinfo.onLogout("logout");
                                } else {
                                    Log.i(TAG, "run: userlistenerinfo == null");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onPayResult(String s) {

                }

                @Override
                public void onIDVerification() {

                }

                @Override
                public void onResult(final int code, final String msg) {
                    kw6SDK.wdRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only -10 offers a retry, which calls init again with the same
                            // arguments. -20 and -50 only show msg, and any other code is ignored.
                            switch (code) {
                                case -10: {
                                    Log.i(TAG, "run: init_failed ...");
                                    // Clearing this also blocks payment and login until a retry
                                    // succeeds.
                                    isInitFinished = false;
                                    showDialogToUser((Activity) context, msg + "\n是否重试", new DialogUtil.OnTipEnsureListener() {
                                        @Override
                                        public void ensure() {
                                            init(context, initDao);
                                        }
                                    });
                                    break;
                                }
                                case -20: {
                                    Toast(msg);
                                    break;
                                }
                                case -50: {
                                    Toast(msg);
                                    break;
                                }
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.i(TAG, "init: Exception = "+e.getLocalizedMessage());
        }

        Log.i(TAG, "init: " + initDao.toString());
        kw6SDK.wdInital((Activity) context, true, initDao.getAppId(), initDao.getAppKey());
    }

    private void showDialogToUser(final Activity activity, String msg, DialogUtil.OnTipEnsureListener listener) {
        // Does nothing when any argument is null or msg is empty, so a failed init with no message
        // shows no retry dialog.
        if (activity != null && msg!=null && !TextUtils.isEmpty(msg) && listener != null) {

            DialogUtil.showTipTwoDialog(activity,msg,listener,"确定");

        }
    }


    /**
     * Only isInitFinished is checked, not whether init really succeeded. The amount must parse as
     * a float, for example "6" becomes 6.0; a null or non-numeric amount throws. The balance falls
     * back to 0 when it is empty or not an integer, for example "abc" gives 0.
     */
    public void payment(Context context, DamePOrderDao damePOrderDao) {
        if (isInitFinished) {
            float fAmount = Float.parseFloat(damePOrderDao.getAmount());
            PayParams payParams = new PayParams();
            int balance = 0;
            if (!TextUtils.isEmpty(damePOrderDao.getBalance())) {
                try {
                    balance = Integer.valueOf(damePOrderDao.getBalance());
                }catch (NumberFormatException e){
                    e.printStackTrace();

                }
            }
            payParams.setCoinNum(balance);//内购-游戏币数目
            payParams.setRatio(10);//10
            payParams.setProductID(damePOrderDao.getProductId());//商品ID
            payParams.setProductName(damePOrderDao.getSubject());//商品名称
            payParams.setProductDesc(damePOrderDao.getSubject());//商品描述
            payParams.setPrice(fAmount);//价格,单位为元
            payParams.setBuyNum(1);//购买数量
            payParams.setRoleID(damePOrderDao.getRoleId());//用户角色ID
            payParams.setRoleName(damePOrderDao.getRoleName());//用户角色名称
            payParams.setRoleLevel(damePOrderDao.getLevel());//用户角色等级
            payParams.setServerID(damePOrderDao.getServerId());//区服ID
            payParams.setServerName(damePOrderDao.getServerName());//区服名称
            payParams.setVip(damePOrderDao.getVip());//vip等级
            // The order id is sent both as the pass-through extension and as the order number.
            payParams.setExtension(damePOrderDao.getOrderId());// 透传参数---PS：不可加入中文
            payParams.setOrderID(damePOrderDao.getOrderId());//订单号---PS：不可加入中文


            kw6SDK.wdPay(payParams, true);

        } else {
            Toast("未调用初始化");
        }
    }


    /**
     * Silently does nothing unless both init flags are set. When already logged in, it logs out
     * first and relies on onLogout to call this method again.
     */
    public void login(Activity activity) {
        this.mLoginActivity = activity;
        Log.i(TAG, "login: call ...");
        if (isInitFinished && isSDKRealInitSuccess) {
            if (isLoginSuccess) {
                isSecondLoginCall = true;
                kw6SDK.wdLogout();
            } else {
                kw6SDK.wdLogin();
            }
        }

    }

    public void logout(Activity activity) {
        // Cleared before wdLogout, so the onLogout callback finds isSecondLoginCall false and
        // reports to userlistenerinfo.
        isLoginSuccess = false;
        kw6SDK.wdLogout();
    }


    public void onBackPressed() {
    }


    public void exit(Activity activity, ExitListener exitListener) {

            // The activity and exitListener arguments are not used.
            kw6SDK.wdExit();
    }

    public void onStart(Activity activity) {
        kw6SDK.wdonStart(activity);
        Log.i(TAG, "onStart: call ...");

    }

    public void onResume(Activity activity) {
        kw6SDK.wdonResume(activity);
        Log.i(TAG, "onResume: call ...");

    }

    public void onPause(Activity activity) {
        kw6SDK.wdonPause(activity);
        Log.i(TAG, "onPause: call ...");
    }

    public void onDestroy(Activity activity) {
        kw6SDK.wdonDestroy(activity);
        Log.i(TAG, "onDestroy: call ...");
    }

    public void onStop(Activity activity) {
        kw6SDK.wdonStop(activity);
        Log.i(TAG, "onStop: call ...");
    }

    public void onNewIntent(Intent intent) {
        kw6SDK.wdonNewIntent(intent);
        Log.i(TAG, "onNewIntent: call ...");
    }

    /**
     * Stores the Activity that Toast posts to. Every lifecycle method forwards to the matching
     * kw6SDK call.
     */
    public void onCreate(Activity activity) {
        this.onCreateActivity=activity;
        kw6SDK.wdonCreate(activity);
        Log.i(TAG, "onCreate: call...");


    }

    public void onRestart(Activity activity) {
        kw6SDK.wdonRestart(activity);
        Log.i(TAG, "onRestart: call ...");
    }

    /**
     * Always returns true.
     */
    public boolean getLoginState() {
        return true;
    }

    public void showRealNamePage(Activity activity, IRealNameCallbackAdapter adapter) {
        if (adapter!=null) {
            // Reports the current user's uid with status 0 straight away and opens no page.
            // UserManager must already hold a user.
            adapter.realName(UserManager.getInstance().getUser().getUid(),0);
        }

    }





    public void fetchRealNameStatus(Activity activity, IRealNameCallbackAdapter adapter) {
        if (adapter!=null) {
            adapter.realName(UserManager.getInstance().getUser().getUid(),0);
        }
    }


    public void setExtData(Context context, ExtraDataInfo data) {
        //保存游戏数据
        LSDK.setExtData(context, data);
        Log.i(TAG, "setExtData: "+data.toString());
        String sceneId = data.getScene_Id();
        UserExtraData param  = new UserExtraData();
        // Maps the scene id to data type 1 to 4. Any other scene returns after saving, and a null
        // scene id throws.
        if(sceneId.equals(ExtraDataInfo.LEVELUP)){//角色升级时回传
            param.setDataType("4");
        }else if(sceneId.equals(ExtraDataInfo.ENTERSERVER)){//进入服务器时回传
            param.setDataType("3");
        }else if(sceneId.equals(ExtraDataInfo.CREATEROLE)){//创建角色时回传
            param.setDataType("2");
        }else if(sceneId.equals(ExtraDataInfo.SELECTSERVER)){//选择游戏服务器
            param.setDataType("1");
        }else{
            return;
        }
        // uid and username are the values kept from the last onLoginResult.
        param.setUserID(uid);//用户ID
        param.setRoleID(data.getRoleId()); // 角色Id
        param.setRoleName(data.getRoleName());// 角色名字
        param.setRoleLevel(data.getLevel());//角色等级
        param.setRoleCTime(data.getRoleTime());//角色创建时间
        param.setPayLevel(data.getVip());//玩家付费等级，默认0
        param.setServerID(data.getServerId());//服务器Id
        param.setServerName(data.getServerName());//服务器名称
        param.setUserName(username);

        kw6SDK.wdSubmitExtraData(param);

    }

    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {

        kw6SDK.wdonActivityResult(requestCode,resultCode,data);
        Log.i(TAG, "onActivityResult: call ...");
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults) {
        kw6SDK.wdonRequestPermissionsResult(requestCode,  permissions,  grantResults);
        Log.i(TAG, "onRequestPermissionsResult: call ...");

    }

}
