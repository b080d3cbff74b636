/*
 * Holds a member's full stored profile as returned by getuserdetail: identity, address with id and
 * name pairs for country, state and city, nominee, payment handles, bank account and photo. There
 * are only getters, so a field gets its value only when its name, including case, equals the JSON
 * key. A key the server leaves out stays null.
 */
package com.obraro.NetworkModel;

/**
 * A member's stored profile, as getuserdetail sends it.
 */
public class UserDetail {
    private String userid;
    private String UserName;
    private String Mobile;
    private String FatherName;
    private String MotherName;
    private String Email;
    private String Gender;
    private String Address;
    /**
     * Identity numbers are kept as Strings, so leading zeros and spacing survive as sent.
     */
    private String AadharNo;
    /**
     * Each location comes as an id and a name. Countryid, Stateid and CityId differ in case, and
     * each must match its key exactly.
     */
    private String Countryid;
    private String CountryName;
    private String Stateid;
    private String StateName;
    private String CityId;
    private String CityName;
    private String AreaName;
    /**
     * A String, so a pincode keeps any leading zero.
     */
    private String Pincode;
    /**
     * Kept as the server formats it; nothing here parses it.
     */
    private String DateofBirth;
    private String NomineeName;
    private String NomineeRelation;
    /**
     * Four payment handles follow; any of them may be null when the member has not given it.
     */
    private String GPay;
    private String Paytmno;
    private String PhonePe;
    private String UPI;
    /**
     * The bank fields follow, with the same names as the company bank model's getters used in
     * CompanyBankDetailActivity.
     */
    private String AccountHolderName;
    private String AccountNo;
    private String IFSCCode;
    private String PanNumber;
    private String BankName;
    private String BranchName;
    private String PhotoImage;

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return UserName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getMotherName() {
        return MotherName;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getAddress() {
        return Address;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public String getCountryid() {
        return Countryid;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getStateid() {
        return Stateid;
    }

    public String getStateName() {
        return StateName;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getDateofBirth() {
        return DateofBirth;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public String getGPay() {
        return GPay;
    }

    public String getPaytmno() {
        return Paytmno;
    }

    public String getPhonePe() {
        return PhonePe;
    }

    public String getUPI() {
        return UPI;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getPanNumber() {
        return PanNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getPhotoImage() {
        return PhotoImage;
    }
}
