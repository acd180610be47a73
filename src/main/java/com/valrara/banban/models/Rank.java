/*
 * One ranking row: user id, profile image, rank, nickname and score, read through getters only;
 * rank is stored, not computed from score.
 */
package com.valrara.banban.models;

public class Rank {
    private int userid;
    private String profile_img;
    private int rank;
    private String nickname;
    private int score;

    public int getUserid() {
        return userid;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public int getRank() {
        return rank;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }
}
