/*
 * Full details of one order: number, service type and name, contact, the OrderDetailMemo, quantity
 * and prices. It also holds the pay code, times, status and hbh. Every field is read through a
 * getter, and nothing in the class assigns them.
 */
package com.valrara.banban.models;

public class OrderDetail {
    private String sn;
    private int serveType;
    private String contact_user_name;
    private String contact_user_phone;
    private OrderDetailMemo memo;
    private int num;
    private String serverName;
    private float price;
    private int pay_code;
    /**
     * Both times are kept as strings, not parsed dates.
     */
    private String createtime;
    private String attime;
    private int order_status;
    private String hbh;
    /**
     * Each payment channel has its own price field next to the base price; none is derived from
     * another here.
     */
    private float zfb_price;
    private float wx_price;
    private float paypal_price;

    public String getSn() {
        return sn;
    }

    public int getServeType() {
        return serveType;
    }

    public String getContact_user_name() {
        return contact_user_name;
    }

    public String getContact_user_phone() {
        return contact_user_phone;
    }

    public OrderDetailMemo getMemo() {
        return memo;
    }

    public int getNum() {
        return num;
    }

    public String getServerName() {
        return serverName;
    }

    public float getPrice() {
        return price;
    }

    public int getPay_code() {
        return pay_code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getAttime() {
        return attime;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getHbh() {
        return hbh;
    }

    public float getZfb_price() {
        return zfb_price;
    }

    public float getWx_price() {
        return wx_price;
    }

    public float getPaypal_price() {
        return paypal_price;
    }
}
