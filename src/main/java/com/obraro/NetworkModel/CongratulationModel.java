/*
 * Holds a user id, a sponsor id and name, a user name and two password strings as one Parcelable
 * record, so Android can carry them between components in a Parcel. The constructor, getters and
 * setters copy values without checks. writeToParcel and the protected Parcel constructor must
 * process the six fields in one shared order.
 */
package com.obraro.NetworkModel;

import android.os.Parcel;
import android.os.Parcelable;

public class CongratulationModel implements Parcelable {
    private String USerId;
    private String SponserId;
    private String SponsorName;
    private String UserName;
    private String Password;
    private String TransPassword;

    public CongratulationModel(String USerId, String sponserId, String sponsorName, String userName, String password, String transPassword) {
        this.USerId = USerId;
        SponserId = sponserId;
        SponsorName = sponsorName;
        UserName = userName;
        Password = password;
        TransPassword = transPassword;
    }

    public String getUSerId() {
        return USerId;
    }

    public void setUSerId(String USerId) {
        this.USerId = USerId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getSponsorName() {
        return SponsorName;
    }

    public void setSponsorName(String sponsorName) {
        SponsorName = sponsorName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getTransPassword() {
        return TransPassword;
    }

    public void setTransPassword(String transPassword) {
        TransPassword = transPassword;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order as the reads in CongratulationModel(Parcel). Changing one
        // order without the other would shift every later field, for example placing the sponsor
        // name into UserName. Password and TransPassword travel through the Parcel like the other
        // strings.
        dest.writeString(this.USerId);
        dest.writeString(this.SponserId);
        dest.writeString(this.SponsorName);
        dest.writeString(this.UserName);
        dest.writeString(this.Password);
        dest.writeString(this.TransPassword);
    }

    protected CongratulationModel(Parcel in) {
        this.USerId = in.readString();
        this.SponserId = in.readString();
        this.SponsorName = in.readString();
        this.UserName = in.readString();
        this.Password = in.readString();
        this.TransPassword = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CongratulationModel> CREATOR = new Parcelable.Creator<CongratulationModel>() {
        @Override
        public CongratulationModel createFromParcel(Parcel source) {
            return new CongratulationModel(source);
        }

        @Override
        public CongratulationModel[] newArray(int size) {
            return new CongratulationModel[size];
        }
    };
}
