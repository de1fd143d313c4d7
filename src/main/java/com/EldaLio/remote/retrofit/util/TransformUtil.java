/*
 * Turns a parameter map into the signed JSON body that RetrofitUtil posts.
 */
package com.EldaLio.remote.retrofit.util;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 类说明：请求内容：参数的JSON，加上签名sign = MD5(按参数名排序的"名=值&"拼接 + key)
 */
public class TransformUtil {

    public static String getParams(Map<String, String> data, String key) {
        Map<String, String> params = new TreeMap<>(data);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // For the init params appId=1001 and agent=150 the TreeMap orders the keys agent, appId,
        // so the signed text is agent=150&appId=1001& followed by the key; sign is added
        // afterwards, so it never signs itself.
        params.put("sign", md5(text + key));
        return new Gson().toJson(params);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the sign is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
