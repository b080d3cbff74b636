/*
 * Read-only description of one member in a direct team list, held as strings for user id, sponsor
 * id, name, gender, mobile, address, registration and mention dates, and a status. The constructor
 * copies its arguments into the fields and the getters return them unchanged.
 */
package com.obraro.model;

public class DirectTeamModel {
    private String UserId ;
    private String SponserId;
    private String UserName;
    private String Gender;
    private String Mobile;
    private String Address;
    private String RegDate;
    private String MentionDate;
    private String status1;

    /**
     * UId feeds UserId, uname feeds UserName and status feeds status1; the other stored arguments
     * match their field names.
     */
    public DirectTeamModel(String Sno, String UId, String SponserId, String uname, String gender, String mobile, String address, String regDate, String mentionDate, String status) {
        UserId = UId;
        this.SponserId = SponserId;
        UserName = uname;
        Gender = gender;
        Mobile = mobile;
        Address = address;
        RegDate = regDate;
        MentionDate = mentionDate;
        status1 = status;
    }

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

    /**
     * Returns the value that was passed as the constructor's status argument.
     */
    public String getStatus1() {
        return status1;
    }
}
