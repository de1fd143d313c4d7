/*
 * Checks that TransformUtil.getParams adds a "sign" field to its JSON output, built from the MD5
 * of the fields sorted by name with the key appended.
 */
package com.EldaLio;

import static org.junit.Assert.assertTrue;

import com.EldaLio.remote.retrofit.util.TransformUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TransformUtilTest {

    @Test
    public void signIsMd5OfFieldsInNameOrderFollowedByKey() {
        // A HashMap has no fixed order, so the expected sign only matches if getParams sorts the
        // names itself.
        Map<String, String> data = new HashMap<>();
        data.put("uid", "u=1");
        data.put("appId", "1001");
        String params = TransformUtil.getParams(data, "key");
        // md5("appId=1001&uid=u=1&key")
        assertTrue(params, params.contains("\"sign\":\"6e3c762a4f77d548c6655fdb233e96af\""));
    }
}
