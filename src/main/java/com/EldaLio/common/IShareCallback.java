/*
 * LSDK.share passes true once the chooser starts, false without any handler.
 */
package com.EldaLio.common;

/**
 * 类说明：分享回调：是否成功打开分享
 */
public interface IShareCallback {
    void shareResult(boolean isOpened);
}
