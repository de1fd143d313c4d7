package com.EldaLio.remote.bean;

import com.EldaLio.common.PaymentInfo;

/**
 * 类说明：订单信息，由游戏的PaymentInfo复制而来，交给渠道支付
 */
public class DamePOrderDao extends PaymentInfo {
}
