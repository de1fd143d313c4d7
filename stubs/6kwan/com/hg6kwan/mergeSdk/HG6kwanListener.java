/*
 * Stand-in for the 6kwan merge SDK's listener (outside code that can't be had here): the
 * callbacks that FuseSDK receives from HG6kwanSDK.
 */
package com.hg6kwan.mergeSdk;

import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

public interface HG6kwanListener {
    void onInit();

    void onLoginResult(SDKToken sdkToken);

    void onLogout();

    void onPayResult(String s);

    void onIDVerification();

    void onResult(int code, String msg);
}
