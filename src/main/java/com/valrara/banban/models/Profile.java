/*
 * A profile summary: id, profile image, nickname, dist and like_school, all strings except the id
 * and all read through getters.
 */
package com.valrara.banban.models;

public class Profile {
    private int id;
    private String profile_image_url;
    private String nickname;
    private String dist;
    private String like_school;

    public int getId() {
        return id;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDist() {
        return dist;
    }

    public String getLike_school() {
        return like_school;
    }
}
