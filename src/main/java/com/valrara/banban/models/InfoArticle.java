/*
 * Wraps the list of Info entries in one object.
 */
package com.valrara.banban.models;

import java.util.List;

public class InfoArticle {
    private List<Info> list;

    public List<Info> getList() {
        return list;
    }
}
