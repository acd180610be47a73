/*
 * One carousel slide as id, image and title, all kept as strings.
 */
package com.valrara.banban.models;

public class InfoCarousel {
    private String id;
    private String img;
    private String title;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
