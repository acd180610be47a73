/*
 * One page of order summaries with the total number of pages.
 */
package com.valrara.banban.models;

import java.util.List;

public class OrderMasterList {
    private int totalpage;
    private List<OrderMaster> list;

    public int getTotalpage() {
        return totalpage;
    }

    public List<OrderMaster> getList() {
        return list;
    }
}
