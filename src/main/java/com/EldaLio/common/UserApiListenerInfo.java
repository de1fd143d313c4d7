/*
 * Single logout callback; LSDK keeps the latest one given to setUserListener.
 */
package com.EldaLio.common;

/**
 * 类说明：用户状态回调（登出）
 */
public interface UserApiListenerInfo {
    void onLogout(String msg);
}
