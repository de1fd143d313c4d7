/*
 * Stand-in for the 6kwan merge SDK (a sign-in and billing service that can't be had here): a
 * plain replacement with only the members FuseSDK calls. Every callback reaches the listener on
 * the main thread. wdInital answers onInit, or onResult(-10) when appId or appKey is empty; wdLogin
 * signs in a stand-in account with a fresh token; wdPay never charges and answers unpaid; wdExit
 * finishes the activity given to wdInital; the lifecycle calls do nothing.
 */
package com.hg6kwan.mergeSdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import java.util.UUID;

public class HG6kwanSDK {
    private static final String TAG = "HG6kwanSDK";
    private static final HG6kwanSDK instance = new HG6kwanSDK();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HG6kwanListener listener;
    private Activity activity;

    public static HG6kwanSDK getInstance() {
        return instance;
    }

    public void wdSetSdkListener(HG6kwanListener listener) {
        this.listener = listener;
    }

    public void wdRunOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void wdInital(Activity activity, boolean landscape, final String appId, final String appKey) {
        this.activity = activity;
        wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                    listener.onResult(-10, "初始化失败：appId或appKey为空");
                } else {
                    listener.onInit();
                }
            }
        });
    }

    public void wdLogin() {
        wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onLoginResult(new SDKToken("100001", UUID.randomUUID().toString(), "guest100001", ""));
            }
        });
    }

    public void wdLogout() {
        wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onLogout();
            }
        });
    }

    public void wdPay(PayParams payParams, boolean landscape) {
        Log.i(TAG, "wdPay: " + payParams);
        wdRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult("unpaid");
            }
        });
    }

    public void wdSubmitExtraData(UserExtraData extraData) {
        Log.i(TAG, "wdSubmitExtraData: " + extraData);
    }

    public void wdExit() {
        activity.finish();
    }

    public void wdonCreate(Activity activity) {
    }

    public void wdonStart(Activity activity) {
    }

    public void wdonRestart(Activity activity) {
    }

    public void wdonResume(Activity activity) {
    }

    public void wdonPause(Activity activity) {
    }

    public void wdonStop(Activity activity) {
    }

    public void wdonDestroy(Activity activity) {
    }

    public void wdonNewIntent(Intent intent) {
    }

    public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void wdonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
