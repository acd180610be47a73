/*
 * A school with id, name, English name and tag, read through getters only and passed between
 * screens as a Parcelable.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class School implements Parcelable {
    private int id;
    private String name;
    private String eng_name;
    private String tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEng_name() {
        return eng_name;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, eng_name, tag; the Parcel constructor reads the same order, so a
        // field added here must be added there at the same place.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.eng_name);
        dest.writeString(this.tag);
    }

    /**
     * Lets Android recreate School objects and arrays from a Parcel.
     */
    public static final Creator<School> CREATOR
            = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel source) {
            return new School(source);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };

    protected School(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.eng_name = in.readString();
        this.tag = in.readString();
    }
}
