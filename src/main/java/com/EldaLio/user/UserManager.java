/*
 * Process-wide holder of the logged-in LoginDao; LSDK sets it on login code 1001 and clears it in
 * roleOut, and isLogin is a null check.
 */
package com.EldaLio.user;

import com.EldaLio.remote.bean.LoginDao;

/**
 * 类说明：当前登录用户，未登录时为空
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private LoginDao user;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return user != null;
    }

    public LoginDao getUser() {
        return user;
    }

    /**
     * 传入null即退出当前用户
     */
    public void setUser(LoginDao user) {
        this.user = user;
    }
}
