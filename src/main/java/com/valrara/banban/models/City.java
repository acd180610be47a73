/*
 * A city together with its country, as ids and names, passed between screens as a Parcelable.
 * ProfileAddressCityFragment lists these by cityname and returns the one tapped.
 */
package com.valrara.banban.models;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    private int countryid;
    private String countryname;
    private int cityid;
    private String cityname;

    /**
     * Empty constructor for building a City field by field with the setters.
     */
    public City() {
    }

    /**
     * countryid has a setter but no getter; it still travels through the Parcel.
     */
    public void setCountryid(int countryid) {
        this.countryid = countryid;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is countryid, countryname, cityid, cityname; the Parcel constructor reads the same
        // order, so both must change together.
        dest.writeInt(this.countryid);
        dest.writeString(this.countryname);
        dest.writeInt(this.cityid);
        dest.writeString(this.cityname);
    }

    public static final Creator<City> CREATOR
            = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    protected City(Parcel in) {
        this.countryid = in.readInt();
        this.countryname = in.readString();
        this.cityid = in.readInt();
        this.cityname = in.readString();
    }
}
