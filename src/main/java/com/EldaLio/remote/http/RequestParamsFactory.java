/*
 * Builds the unsigned parameter maps that TransformUtil signs; both start from the game id and
 * channel that LSDK.initInterface writes into AppConfig.
 */
package com.EldaLio.remote.http;

import android.content.Context;

import com.EldaLio.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：请求参数
 */
public class RequestParamsFactory {

    /**
     * 初始化：游戏id与渠道
     */
    public static Map<String, String> getInitParamsData(Context context) {
        Map<String, String> data = new HashMap<>();
        data.put("appId", AppConfig.appId);
        data.put("agent", AppConfig.agent);
        return data;
    }

    /**
     * 融合登录：用6kwan的token换取SDK的用户
     */
    public static Map<String, String> getFuseLoginParamsData(Context context, String uid, String kToken, String username, String extension) {
        // Reusing the init map means every fusion-login body also carries appId and agent, so both
        // enter its signature.
        Map<String, String> data = getInitParamsData(context);
        data.put("uid", uid);
        data.put("kToken", kToken);
        data.put("username", username);
        data.put("extension", extension);
        return data;
    }
}
