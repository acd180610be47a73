/*
 * Groups a list of Rank entries with an int myrank and a String word, through plain getters and
 * setters with no logic.
 */
package com.valrara.banban.models;

import java.util.List;

public class RanksInfo {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<Rank> rank;
    private int myrank;
    private String word;

    public List<Rank> getRank() {
        return rank;
    }

    public void setRank(List<Rank> rank) {
        this.rank = rank;
    }

    public int getMyrank() {
        return myrank;
    }

    public void setMyrank(int myrank) {
        this.myrank = myrank;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
