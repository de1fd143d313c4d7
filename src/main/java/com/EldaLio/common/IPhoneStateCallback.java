/*
 * One no-argument callback; LgameTest expects isBindPhone to call it synchronously.
 */
package com.EldaLio.common;

/**
 * 类说明：绑定手机状态回调
 */
public interface IPhoneStateCallback {
    void hadBindPhone();
}
