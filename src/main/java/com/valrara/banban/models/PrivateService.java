/*
 * A service linking an airport and a destination, with ids and names for both ends, a supplier and
 * a description. Only the two ids can be set, and the object is Parcelable so it can move between
 * screens.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateService implements Parcelable {
    private int id;
    private int airportid;
    private int destinationid;
    private String airportName;
    private String destinationName;
    private String supplier;
    private String desc;

    /**
     * Empty constructor for building one with the two id setters.
     */
    public PrivateService() {
    }

    public int getId() {
        return id;
    }

    public int getAirportid() {
        return airportid;
    }

    /**
     * Setting an id does not touch the matching name, so the id and airportName are kept
     * independently.
     */
    public void setAirportid(int airportid) {
        this.airportid = airportid;
    }

    public int getDestinationid() {
        return destinationid;
    }

    public void setDestinationid(int destinationid) {
        this.destinationid = destinationid;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints are written before the four strings; the Parcel constructor reads them
        // back in this same order.
        dest.writeInt(this.id);
        dest.writeInt(this.airportid);
        dest.writeInt(this.destinationid);
        dest.writeString(this.airportName);
        dest.writeString(this.destinationName);
        dest.writeString(this.supplier);
        dest.writeString(this.desc);
    }

    /**
     * Rebuilds PrivateService objects and arrays from a Parcel.
     */
    public static final Creator<PrivateService> CREATOR
            = new Creator<PrivateService>() {
        @Override
        public PrivateService createFromParcel(Parcel source) {
            return new PrivateService(source);
        }

        @Override
        public PrivateService[] newArray(int size) {
            return new PrivateService[size];
        }
    };

    protected PrivateService(Parcel in) {
        this.id = in.readInt();
        this.airportid = in.readInt();
        this.destinationid = in.readInt();
        this.airportName = in.readString();
        this.destinationName = in.readString();
        this.supplier = in.readString();
        this.desc = in.readString();
    }
}
