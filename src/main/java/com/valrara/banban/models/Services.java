/*
 * Holds one service entry (id, class id, thumbnail, title, description and price) and lets it
 * travel between Android components inside a Parcel. writeToParcel writes the six fields one after
 * another, and CREATOR rebuilds an object by handing the Parcel to the protected constructor,
 * which reads them back.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Services implements Parcelable {
    private int id;
    private int class_id;
    private String thumb_pic;
    private String title;
    private String desc;
    private float price;

    public Services() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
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

    public float getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the Parcel layout. The Parcel constructor must read the
        // same types in the same sequence, so moving or adding a field on one side only would put
        // values into the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.class_id);
        dest.writeString(this.thumb_pic);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeFloat(this.price);
    }

    /**
     * CREATOR is the hook Android uses to unparcel: createFromParcel goes to the Parcel
     * constructor, and newArray lets the framework allocate typed arrays.
     */
    public static final Creator<Services> CREATOR
            = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel source) {
            return new Services(source);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

    protected Services(Parcel in) {
        this.id = in.readInt();
        this.class_id = in.readInt();
        this.thumb_pic = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.price = in.readFloat();
    }
}
