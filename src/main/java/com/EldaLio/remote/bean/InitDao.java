/*
 * Gson fills this from the same init reply JSON that yields FuseInitDao; keys absent from the
 * reply leave their fields null.
 */
package com.EldaLio.remote.bean;

/**
 * 类说明：服务器初始化返回的游戏配置（客服电话、QQ、QQ群、用户协议、隐私政策）
 */
public class InitDao {
    private String phone;
    private String qq;
    private String qqGroup;
    private String agreement;
    private String privacy;

    public String getPhone() {
        return phone;
    }

    public String getQQ() {
        return qq;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getPrivacy() {
        return privacy;
    }
}
