/*
 * Pairs a list of InfoCarousel entries (top) with a list of Services (list); it has only getters.
 */
package com.valrara.banban.models;

import java.util.List;

public class ServicesAndCarousel {
    private List<InfoCarousel> top;
    private List<Services> list;

    public List<InfoCarousel> getTop() {
        return top;
    }

    public List<Services> getList() {
        return list;
    }
}
