/*
 * Stand-in for the 6kwan merge SDK's login token (outside code that can't be had here): the
 * account that HG6kwanSDK.wdLogin signed in.
 */
package com.hg6kwan.mergeSdk.merge.verify;

public class SDKToken {
    private final String userID;
    private final String token;
    private final String username;
    private final String extension;

    public SDKToken(String userID, String token, String username, String extension) {
        this.userID = userID;
        this.token = token;
        this.username = username;
        this.extension = extension;
    }

    public String getUserID() {
        return userID;
    }

    public String get6kToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getExtension() {
        return extension;
    }
}
