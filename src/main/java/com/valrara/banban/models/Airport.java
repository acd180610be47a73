/*
 * Carries an airport id and name and can be passed between components as a Parcelable.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Airport implements Parcelable {
    private int id;
    private String airport;

    public int getId() {
        return id;
    }

    public String getAirport() {
        return airport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then name; the Parcel constructor must read in this same order or the
        // fields get mixed.
        dest.writeInt(this.id);
        dest.writeString(this.airport);
    }

    /**
     * Lets Android rebuild Airport objects and arrays from a Parcel.
     */
    public static final Creator<Airport> CREATOR
            = new Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };

    protected Airport(Parcel in) {
        this.id = in.readInt();
        this.airport = in.readString();
    }
}
