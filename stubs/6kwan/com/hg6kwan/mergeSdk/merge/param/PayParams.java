/*
 * Stand-in for the 6kwan merge SDK's order (outside code that can't be had here): what FuseSDK
 * sets, printed by toString for HG6kwanSDK's log.
 */
package com.hg6kwan.mergeSdk.merge.param;

public class PayParams {
    private int coinNum;
    private int ratio;
    private String productID;
    private String productName;
    private String productDesc;
    private float price;
    private int buyNum;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String serverID;
    private String serverName;
    private String vip;
    private String extension;
    private String orderID;

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "PayParams{coinNum=" + coinNum + ", ratio=" + ratio + ", productID=" + productID
                + ", productName=" + productName + ", productDesc=" + productDesc + ", price=" + price
                + ", buyNum=" + buyNum + ", roleID=" + roleID + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverID=" + serverID + ", serverName=" + serverName
                + ", vip=" + vip + ", extension=" + extension + ", orderID=" + orderID + '}';
    }
}
