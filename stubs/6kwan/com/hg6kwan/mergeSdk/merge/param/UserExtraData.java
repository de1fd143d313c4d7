/*
 * Stand-in for the 6kwan merge SDK's role report (outside code that can't be had here): what
 * FuseSDK sets, printed by toString for HG6kwanSDK's log.
 */
package com.hg6kwan.mergeSdk.merge.param;

public class UserExtraData {
    private String dataType;
    private String userID;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String roleCTime;
    private String payLevel;
    private String serverID;
    private String serverName;
    private String userName;

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setPayLevel(String payLevel) {
        this.payLevel = payLevel;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UserExtraData{dataType=" + dataType + ", userID=" + userID + ", roleID=" + roleID
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", roleCTime=" + roleCTime
                + ", payLevel=" + payLevel + ", serverID=" + serverID + ", serverName=" + serverName
                + ", userName=" + userName + '}';
    }
}
