/*
 * Pairs a login token with the signed-in User.
 */
package com.valrara.banban.models;

public class LoginUser {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
