/*
 * RealNameManager reports 1 with the current uid after a successful submit.
 */
package com.EldaLio.common;

/**
 * 类说明：实名认证结果回调：status 1为已认证，0为未认证
 */
public interface IRealNameCallbackAdapter {
    void realName(String uid, int status);
}
