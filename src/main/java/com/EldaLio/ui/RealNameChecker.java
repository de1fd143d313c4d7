/*
 * Posts the listener to the Activity's decor view, so it runs on the main thread in a later
 * message-loop turn rather than inside check.
 */
package com.EldaLio.ui;

import android.app.Activity;

/**
 * 类说明：等Activity的窗口就绪后再回调，用于展示实名认证页面
 */
public class RealNameChecker {

    public interface Listener {
        void onCheckReady();
    }

    public static void check(Activity activity, final Listener listener) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                listener.onCheckReady();
            }
        });
    }
}
