/*
 * Carries one role-data report as a serializable bean: the game fills it through the setters and
 * passes it to Lgame.setExtraData, which forwards it to FuseSDK only while a user is logged in.
 * Every field, including numeric ones such as level, balance, vip and power, is held as a String,
 * so formatting numbers is the caller's job and nothing is checked or parsed here. scene_Id says
 * which kind of report this is and is meant to hold one of the constants below, while processId
 * belongs with the noviceProcess report.
 */
package com.EldaLio.common;

import java.io.Serializable;

/**
 * 类说明：上报到服务器：角色信息类
 */
public class ExtraDataInfo implements Serializable {
    /**
     * 上报类型，所有的类型详见：常量：ENTERSERVER,CREATEROLE,LEVELUP,SELECTSERVER,NOVICEPROCESS
     **/
    private String scene_Id;
    /**
     * 新手引导进度的ID
     **/
    private String processId;

    /**
     * 玩家唯一标识
     **/
    private String roleId;
    /**
     * 用户角色创建时间
     **/
    private String roleTime;
    /**
     * 玩家角色名
     **/
    private String roleName;
    /**
     * 游戏角色等级
     **/
    private String level;
    /**
     * 服务器ID
     **/
    private String serverId;
    /**
     * 服务器名称
     **/
    private String serverName;
    /**
     * 游戏币余额
     **/
    private String balance;
    /**
     * 角色vip等级
     **/
    private String vip;
    /**
     * 货币类型
     **/
    private String currency;
    /**
     * 战力
     **/
    private String power;
    /**
     * 用户标识
     **/
    private String userCode;

    // 上报类型常量
    public static final String ENTERSERVER = "enterServer";
    /**
     * These are the scene_Id values named in that field's comment; setScene_Id takes any String,
     * so a misspelled literal is not rejected here, and using the constants avoids that.
     */
    public static final String NOVICEPROCESS = "noviceProcess";
    public static final String CREATEROLE = "createRole";
    public static final String SELECTSERVER = "selectServer";
    public static final String LEVELUP = "levelUp";

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLevel() {
        return level;
    }

    public String getPower() {
        return power;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleTime() {
        return roleTime;
    }

    public String getScene_Id() {
        return scene_Id;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Each setter stores the reference it is given with no null, empty or format check, and a
     * field never set stays null.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleTime(String roleTime) {
        this.roleTime = roleTime;
    }

    public void setScene_Id(String scene_Id) {
        this.scene_Id = scene_Id;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order for logging; a null field prints as 'null' inside
        // the quotes, e.g. roleName='null', so an unset value cannot be told apart from the
        // literal text null.
        return "ExtraDataInfo{" +
                "scene_Id='" + scene_Id + '\'' +
                ", processId='" + processId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleTime='" + roleTime + '\'' +
                ", roleName='" + roleName + '\'' +
                ", level='" + level + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", balance='" + balance + '\'' +
                ", vip='" + vip + '\'' +
                ", currency='" + currency + '\'' +
                ", power='" + power + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }
}
