/*
 * One page of saved articles with the total page count, read through getters only.
 */
package com.valrara.banban.models;

import java.util.List;

public class CollectionArticles {
    private int totalpage;
    private List<CollectionArticle> list;

    public int getTotalpage() {
        return totalpage;
    }

    public List<CollectionArticle> getList() {
        return list;
    }
}
