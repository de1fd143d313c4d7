/*
 * Gson fills appId and appKey from the init reply; LSDK copies appKey into AppConfig and passes
 * this object to FuseSDK.init.
 */
package com.EldaLio.remote.bean;

/**
 * 类说明：服务器初始化返回的6kwan渠道参数
 */
public class FuseInitDao {
    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        return "FuseInitDao{appId='" + appId + "', appKey='" + appKey + "'}";
    }
}
