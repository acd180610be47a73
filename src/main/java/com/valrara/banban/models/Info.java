/*
 * An article entry with id, picture, title, description and good count. It can be built with
 * setters and passed between screens as a Parcelable.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Info implements Parcelable {
    private int id;
    private String pic1;
    private String title;
    private String desc;
    /**
     * good has a getter but no setter, so an Info built with setters keeps 0 here unless it is
     * read from a Parcel.
     */
    private int good;

    public Info() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGood() {
        return good;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, pic1, title, desc, good; the Parcel constructor mirrors it exactly, and
        // both must change together.
        dest.writeInt(this.id);
        dest.writeString(this.pic1);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.good);
    }

    /**
     * Lets Android recreate Info objects and arrays when they come back out of a Bundle or Intent.
     */
    public static final Creator<Info> CREATOR
            = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel source) {
            return new Info(source);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };

    protected Info(Parcel in) {
        this.id = in.readInt();
        this.pic1 = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.good = in.readInt();
    }
}
