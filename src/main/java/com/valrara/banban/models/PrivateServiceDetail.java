/*
 * Carries one private-service booking between Android components as a Parcelable. Setters fill the
 * fields, writeToParcel flattens them into a Parcel, and CREATOR rebuilds an object through the
 * protected Parcel constructor. A Parcel stores values by position, not by name, so the write
 * order and the read order must stay identical. A new field needs its write and its read added at
 * the same position in both methods.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateServiceDetail implements Parcelable {
    /**
     * Nested Parcelable, written with writeParcelable and read back using PrivateService's class
     * loader.
     */
    private PrivateService mgService;
    private float price;
    private boolean addworktime;
    private String attime;
    private int people;
    private int carSize;
    private String contact_name;
    private String contact_phone;
    private String contact_email;
    private String hbh;

    public PrivateService getMgService() {
        return mgService;
    }

    public void setMgService(PrivateService mgService) {
        this.mgService = mgService;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isAddworktime() {
        return addworktime;
    }

    public void setAddworktime(boolean addworktime) {
        this.addworktime = addworktime;
    }

    public String getAttime() {
        return attime;
    }

    public void setAttime(String attime) {
        this.attime = attime;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getCarSize() {
        return carSize;
    }

    public void setCarSize(int carSize) {
        this.carSize = carSize;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getHbh() {
        return hbh;
    }

    public void setHbh(String hbh) {
        this.hbh = hbh;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: mgService, price, addworktime, attime,
        // people, carSize, the three contact strings, then hbh.
        dest.writeParcelable(this.mgService, flags);
        dest.writeFloat(this.price);
        // The boolean travels as one byte, 1 for true and 0 for false. The constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.addworktime ? (byte) 1 : (byte) 0);
        dest.writeString(this.attime);
        dest.writeInt(this.people);
        dest.writeInt(this.carSize);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeString(this.contact_email);
        dest.writeString(this.hbh);
    }

    /**
     * Required by the Parcelable contract. The framework calls createFromParcel to rebuild an
     * instance and newArray when it unparcels an array of them.
     */
    public static final Creator<PrivateServiceDetail> CREATOR
            = new Creator<PrivateServiceDetail>() {
        @Override
        public PrivateServiceDetail createFromParcel(Parcel source) {
            return new PrivateServiceDetail(source);
        }

        @Override
        public PrivateServiceDetail[] newArray(int size) {
            // Returns an array of nulls of the requested length; the caller fills the elements.
            return new PrivateServiceDetail[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later read and give wrong values rather than an error.
     */
    protected PrivateServiceDetail(Parcel in) {
        // This class loader is used to resolve the nested object's class while unparcelling.
        this.mgService = in.readParcelable(PrivateService.class.getClassLoader());
        this.price = in.readFloat();
        this.addworktime = in.readByte() != 0;
        this.attime = in.readString();
        this.people = in.readInt();
        this.carSize = in.readInt();
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.contact_email = in.readString();
        this.hbh = in.readString();
    }
}
