/*
 * One saved article as id, picture, title and description, read through getters only; nothing in
 * the class assigns the fields.
 */
package com.valrara.banban.models;

public class CollectionArticle {
    private int id;
    private String pic;
    private String title;
    private String desc;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
