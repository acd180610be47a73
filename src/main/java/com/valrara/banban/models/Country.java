/*
 * A country's id and name with its list of City objects, read through getters only.
 */
package com.valrara.banban.models;

import java.util.ArrayList;

public class Country {
    private int id;
    private String name;
    private ArrayList<City> citys;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getCitys() {
        return citys;
    }
}
