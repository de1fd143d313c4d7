package com.EldaLio.common;

/**
 * 类说明：支付回调
 */
public interface IPaymentCallback {
}
