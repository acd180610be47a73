/*
 * Extra order data: contact name, phone and email, a notice, a service picture, airport and
 * destination, people and car size counts, and the supplier. All of it is read through getters
 * only.
 */
package com.valrara.banban.models;

public class OrderDetailMemo {
    private String contact_name;
    private String contact_phone;
    private String contact_email;
    private String notice;
    private String serve_pic;
    private String airport;
    private String destination;
    /**
     * people and carsize are the only numeric fields; airport and destination are kept as strings.
     */
    private int people;
    private int carsize;
    private String supplier;

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getNotice() {
        return notice;
    }

    public String getServe_pic() {
        return serve_pic;
    }

    public String getAirport() {
        return airport;
    }

    public String getDestination() {
        return destination;
    }

    public int getPeople() {
        return people;
    }

    public int getCarsize() {
        return carsize;
    }

    public String getSupplier() {
        return supplier;
    }
}
