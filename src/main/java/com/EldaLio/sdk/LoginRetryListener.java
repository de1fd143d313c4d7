/*
 * Confirm handler for a dialog that calls FuseSDK.login again. The stored context must be an
 * Activity, because ensure casts it.
 */
package com.EldaLio.sdk;

import android.app.Activity;
import android.content.Context;

import com.EldaLio.utils.DialogUtil;

// Starts the login again when the dialog is confirmed
class LoginRetryListener implements DialogUtil.OnTipEnsureListener{
    final FuseSDK fuseSDK;
    final Context context;

    LoginRetryListener(FuseSDK fuseSDK, Context context) {
        this.fuseSDK = fuseSDK;
        this.context = context;
    }

    @Override
    public void ensure() {
        fuseSDK.login((Activity) context);
    }
}
