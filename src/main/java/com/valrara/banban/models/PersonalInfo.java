/*
 * A user's profile view: the User, whether they can be liked, a lastTime string, and shared
 * interests as a string array.
 */
package com.valrara.banban.models;

public class PersonalInfo {
    private User user;
    private boolean can_like;
    private String lastTime;
    private String[] common_interests;

    public User getUser() {
        return user;
    }

    public boolean isCan_like() {
        return can_like;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String[] getCommon_interests() {
        return common_interests;
    }
}
