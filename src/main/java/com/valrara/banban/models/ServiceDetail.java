/*
 * Details of one service offer: id, category, status, thumbnail, titles, price and count, plus a
 * notice and contact name, email and phone. Price, count, notice and contacts have setters, so
 * they can be changed after loading. Being Parcelable, the object can be handed to another screen
 * with those changes.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceDetail implements Parcelable {
    /**
     * id, class_id, status, thumb_pic and both titles have getters only and keep what they were
     * loaded with.
     */
    private int id;
    private int class_id;
    private int status;
    private String thumb_pic;
    private String title;
    private String supplement_title;
    /**
     * price and num both have setters; no total is computed from them here.
     */
    private float price;
    private int num;
    private String notice;
    private String contact_name;
    private String contact_email;
    private String contact_phone;

    public int getId() {
        return id;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSupplement_title() {
        return supplement_title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values: three ints, three strings, the float price, the int num, then four
        // strings. The Parcel constructor must read this exact sequence, since a Parcel stores no
        // field names.
        dest.writeInt(this.id);
        dest.writeInt(this.class_id);
        dest.writeInt(this.status);
        dest.writeString(this.thumb_pic);
        dest.writeString(this.title);
        dest.writeString(this.supplement_title);
        dest.writeFloat(this.price);
        dest.writeInt(this.num);
        dest.writeString(this.notice);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_email);
        dest.writeString(this.contact_phone);
    }

    /**
     * Lets Android rebuild ServiceDetail objects and arrays when they come out of a Parcel.
     */
    public static final Creator<ServiceDetail> CREATOR
            = new Creator<ServiceDetail>() {
        @Override
        public ServiceDetail createFromParcel(Parcel source) {
            return new ServiceDetail(source);
        }

        @Override
        public ServiceDetail[] newArray(int size) {
            return new ServiceDetail[size];
        }
    };

    /**
     * Reads back in writeToParcel's order; one mismatch would shift every later field.
     */
    protected ServiceDetail(Parcel in) {
        this.id = in.readInt();
        this.class_id = in.readInt();
        this.status = in.readInt();
        this.thumb_pic = in.readString();
        this.title = in.readString();
        this.supplement_title = in.readString();
        this.price = in.readFloat();
        this.num = in.readInt();
        this.notice = in.readString();
        this.contact_name = in.readString();
        this.contact_email = in.readString();
        this.contact_phone = in.readString();
    }
}
