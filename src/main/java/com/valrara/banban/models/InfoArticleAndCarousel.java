/*
 * Pairs carousel slides (top) with the article list wrapper, read through getters.
 */
package com.valrara.banban.models;

import java.util.List;

public class InfoArticleAndCarousel {
    private List<InfoCarousel> top;
    private InfoArticle list;

    public List<InfoCarousel> getTop() {
        return top;
    }

    public InfoArticle getList() {
        return list;
    }
}
