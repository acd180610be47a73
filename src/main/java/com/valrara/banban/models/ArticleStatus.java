/*
 * Holds whether an article is liked and whether it is a favorite, with a plain getter and setter
 * for each flag.
 */
package com.valrara.banban.models;

public class ArticleStatus {
    private boolean isliked;
    private boolean isfavorite;

    public boolean isliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }

    public boolean isfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(boolean isfavorite) {
        this.isfavorite = isfavorite;
    }
}
