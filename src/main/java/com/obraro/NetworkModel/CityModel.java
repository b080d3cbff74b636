/*
 * Carries one city record (its id, the id of its state, its name and two mention fields) and lets
 * Android pass it between components through a Parcel. writeToParcel and the protected Parcel
 * constructor must handle the five strings in the same order, and CREATOR is the hook the platform
 * calls to rebuild instances.
 */
package com.obraro.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CityModel implements Parcelable {
    private String CityId, StateId, CityName, MentionBy, MentionDate;

    public CityModel(String cityId, String stateId, String cityName, String mentionBy, String mentionDate) {
        CityId = cityId;
        StateId = stateId;
        CityName = cityName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in CityModel(Parcel), so a new field has to be written
        // and read at the same position in both. Parcel accepts null strings too, so a null field
        // reads back as null.
        dest.writeString(this.CityId);
        dest.writeString(this.StateId);
        dest.writeString(this.CityName);
        dest.writeString(this.MentionBy);
        dest.writeString(this.MentionDate);
    }

    protected CityModel(Parcel in) {
        this.CityId = in.readString();
        this.StateId = in.readString();
        this.CityName = in.readString();
        this.MentionBy = in.readString();
        this.MentionDate = in.readString();
    }

    public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            return new CityModel(source);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
