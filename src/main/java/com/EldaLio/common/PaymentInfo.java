/*
 * Plain bean the game fills with one order, holding every value, including amount, balance and
 * level, as a String. LSDK.payment copies each field one by one into a DamePOrderDao, so a field
 * added here reaches the channel only once a matching copy line is added there.
 */
package com.EldaLio.common;

/**
 * 类说明：游戏下单信息，金额以元为单位（如"6"），订单号不可含中文
 */
public class PaymentInfo {
    /**
     * In LgameTest an amount of 6 reaches the channel as price=6.0.
     */
    private String amount;
    /**
     * In LgameTest an order with balance 60 reaches the channel as coinNum=60.
     */
    private String balance;
    private String productId;
    private String subject;
    private String roleId;
    private String roleName;
    private String level;
    private String serverId;
    private String serverName;
    private String vip;
    /**
     * LgameTest sees this value reported as both orderID and extension.
     */
    private String orderId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
