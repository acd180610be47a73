/*
 * Carries a single version code that can be passed in a Parcel. The only declared constructor
 * reads that Parcel, and CREATOR is the way the framework reaches it.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Version implements Parcelable {
    private int ver_code;

    public int getVer_code() {
        return ver_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads this one int back.
        dest.writeInt(this.ver_code);
    }

    public static final Creator<Version> CREATOR
            = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    protected Version(Parcel in) {
        this.ver_code = in.readInt();
    }
}
