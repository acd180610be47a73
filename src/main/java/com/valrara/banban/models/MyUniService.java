/*
 * A titled group of Services entries, read through getters only.
 */
package com.valrara.banban.models;

import java.util.List;

public class MyUniService {
    private String title;
    private List<Services> list;

    public String getTitle() {
        return title;
    }

    public List<Services> getList() {
        return list;
    }
}
