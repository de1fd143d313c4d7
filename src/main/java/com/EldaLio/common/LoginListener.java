/*
 * LSDK calls loginSuccess on channel code 1001, after storing the user.
 */
package com.EldaLio.common;

/**
 * 类说明：登录回调：登录成功后返回用户的uid和token
 */
public interface LoginListener {
    void loginSuccess(String uid, String token);
}
