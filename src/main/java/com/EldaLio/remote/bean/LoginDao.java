/*
 * Stored in UserManager on channel code 1001; LSDK reads only uid and token.
 */
package com.EldaLio.remote.bean;

/**
 * 类说明：服务器登录返回的用户信息
 */
public class LoginDao {
    private String uid;
    private String username;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
