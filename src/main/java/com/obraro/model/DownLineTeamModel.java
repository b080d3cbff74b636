/*
 * Holds one displayed row of the downline list. All nine values are set once in the constructor,
 * and only getters follow, so a row cannot change after it is built. Unlike the network model for
 * the same list, it carries a serial number and no standing position.
 */
package com.obraro.model;

/**
 * Read-only row of the downline team list.
 */
public class DownLineTeamModel {
    private String sNo;
    private String userId;
    private String userName;
    private String parentUserId;
    private String userLevel;
    private String status;
    private String regDate;
    private String activationDate;
    private String parentName;

    /**
     * The nine parameters are all Strings taken by position, so swapping two arguments still
     * compiles and shows the wrong column. The serial number is whatever the caller passes;
     * nothing here counts rows.
     */
    public DownLineTeamModel(String sNo, String userId, String userName, String parentUserId, String userLevel, String status, String regDate, String activationDate, String parentName) {
        this.sNo = sNo;
        this.userId = userId;
        this.userName = userName;
        this.parentUserId = parentUserId;
        this.userLevel = userLevel;
        this.status = status;
        this.regDate = regDate;
        this.activationDate = activationDate;
        this.parentName = parentName;
    }

    /**
     * The lowercase s in getsNo is the name callers must use.
     */
    public String getsNo() {
        return sNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getStatus() {
        return status;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getParentName() {
        return parentName;
    }
}
