/*
 * A friend's id, profile image, nickname, City and age, exposed through getters only; nothing in
 * the class assigns the fields.
 */
package com.valrara.banban.models;

public class Friend {
    private int id;
    private String profile_image_url;
    private String nickname;
    private City city;
    private int age;

    public int getId() {
        return id;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public String getNickname() {
        return nickname;
    }

    public City getCity() {
        return city;
    }

    public int getAge() {
        return age;
    }
}
