/*
 * Holds one row of the referral list. It has only the default constructor and no setters, so its
 * fields stay null unless filled by reflection-based parsing. A field renamed without its key
 * would silently stay empty.
 */
package com.obraro.model;

/**
 * Read-only row of the referral list.
 */
public class MyReferralsModel {
    private String sNo;
    private String userId;
    private String userName;
    private String mobile;
    private String standingPosition;
    private String registrationDate;
    private String activationDate;
    private String parentUserId;
    private String parentLevel;
    private String status;

    public String getsNo() {
        return sNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStandingPosition() {
        return standingPosition;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getParentLevel() {
        return parentLevel;
    }

    /**
     * Returns status under the name getStaus, which is the name callers have to use.
     */
    public String getStaus() {
        return status;
    }
}
