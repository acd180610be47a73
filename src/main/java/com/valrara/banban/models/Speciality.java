/*
 * A read-only record of an id, a name and a pinyin string; there are no setters.
 */
package com.valrara.banban.models;

public class Speciality {
    private int id;
    private String name;
    private String pinyin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
