/*
 * A summary of one order: id, number, service name, image, status, base price, three per-payment
 * prices and an original price. It is Parcelable, so it can be handed to another screen. The
 * payment prices and original price can be overwritten after loading.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMaster implements Parcelable {
    private int id;
    private String sn;
    private String serveName;
    private String img;
    private int order_status;
    private float price;
    private float zfb_price;
    private float wx_price;
    private float paypal_price;
    /**
     * orgin_price has only a setter here, yet it is still written to and read from the Parcel.
     */
    private float orgin_price;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getServeName() {
        return serveName;
    }

    public String getImg() {
        return img;
    }

    public int getOrder_status() {
        return order_status;
    }

    public float getPrice() {
        return price;
    }

    public float getZfb_price() {
        return zfb_price;
    }

    /**
     * Setters exist only for the payment prices and the original price; the other fields keep what
     * they were loaded with.
     */
    public void setZfb_price(float zfb_price) {
        this.zfb_price = zfb_price;
    }

    public float getWx_price() {
        return wx_price;
    }

    public void setWx_price(float wx_price) {
        this.wx_price = wx_price;
    }

    public float getPaypal_price() {
        return paypal_price;
    }

    public void setPaypal_price(float paypal_price) {
        this.paypal_price = paypal_price;
    }

    public void setOrgin_price(float orgin_price) {
        this.orgin_price = orgin_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values in fixed order, ints and strings first, then the five floats; the Parcel
        // constructor must read exactly this sequence.
        dest.writeInt(this.id);
        dest.writeString(this.sn);
        dest.writeString(this.serveName);
        dest.writeString(this.img);
        dest.writeInt(this.order_status);
        dest.writeFloat(this.price);
        dest.writeFloat(this.zfb_price);
        dest.writeFloat(this.wx_price);
        dest.writeFloat(this.paypal_price);
        dest.writeFloat(this.orgin_price);
    }

    public static final Creator<OrderMaster> CREATOR
            = new Creator<OrderMaster>() {
        @Override
        public OrderMaster createFromParcel(Parcel source) {
            return new OrderMaster(source);
        }

        @Override
        public OrderMaster[] newArray(int size) {
            return new OrderMaster[size];
        }
    };

    /**
     * Called by CREATOR; reads the fields back in the order writeToParcel wrote them.
     */
    protected OrderMaster(Parcel in) {
        this.id = in.readInt();
        this.sn = in.readString();
        this.serveName = in.readString();
        this.img = in.readString();
        this.order_status = in.readInt();
        this.price = in.readFloat();
        this.zfb_price = in.readFloat();
        this.wx_price = in.readFloat();
        this.paypal_price = in.readFloat();
        this.orgin_price = in.readFloat();
    }
}
