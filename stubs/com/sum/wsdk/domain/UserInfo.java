// Stand-in for the channel SDK's signed-in account (a sign-in service that no registry serves).
package com.sum.wsdk.domain;

public class UserInfo {
    private final String username;

    public UserInfo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
