/*
 * A read-only id and value pair, with no setters.
 */
package com.valrara.banban.models;

public class Type {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
