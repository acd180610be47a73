/*
 * Holds a chat user's id and nickname, readable through getters only.
 */
package com.easemob.easeui.banban;

/**
 * 环信用户基本信息
 */
public class HXUser {
    private int id;
    private String nickname;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
