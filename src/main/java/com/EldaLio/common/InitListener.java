/*
 * LSDK.initInterface reports server errors to fail; send code 0 calls initSuccess.
 */
package com.EldaLio.common;

/**
 * 类说明：初始化回调
 */
public interface InitListener {
    void initSuccess(String msg);

    void fail(String errorMsg);
}
