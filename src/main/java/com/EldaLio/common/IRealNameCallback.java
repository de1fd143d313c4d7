/*
 * LSDK.isReal answers at once: true only for a logged-in, verified uid.
 */
package com.EldaLio.common;

/**
 * 类说明：实名认证状态回调
 */
public interface IRealNameCallback {
    void realNameStatus(boolean isReal);
}
