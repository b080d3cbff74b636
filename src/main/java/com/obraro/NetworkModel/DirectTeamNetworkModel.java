/*
 * Holds one member that the signed-in member sponsored, as parsed from the server's JSON. It has
 * only getters, so as with the Gson parsing in CompanyBankDetailActivity each field name must
 * match its JSON key exactly, case included.
 */
package com.obraro.NetworkModel;

/**
 * One member that the signed-in member sponsored, as the server sends it.
 */
public class DirectTeamNetworkModel {
    private String UserId;
    private String SponserId;
    private String UserName;
    private String Gender;
    private String Mobile;
    private String Address;
    private String RegDate;
    private String MentionDate;
    /**
     * Lowercase, unlike its neighbours; the key must read status1 for this to be filled.
     */
    private String status1;

    public String getUserId() {
        return UserId;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getGender() {
        return Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getAddress() {
        return Address;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getStatus1() {
        return status1;
    }
}
