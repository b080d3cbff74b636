/*
 * Holds one member below in the tree, shared by the downline and tree view requests. It has no
 * setters, so each field is filled only when its JSON key matches the field name exactly; any
 * other spelling leaves it null.
 */
package com.obraro.NetworkModel;

/**
 * One member below in the tree, as the downline and tree view requests send it.
 */
public class DonwlineTeamNetworkModel {
    private String userid;
    private String username;
    private String status;
    /**
     * The keys mix styles, ParentUserId against parentname, so keep each spelling as is when
     * editing.
     */
    private String ParentUserId;
    private String userlevel;
    private String StandingPosition;
    private String RegDate;
    private String Activationdate;
    private String parentname;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getParentUserId() {
        return ParentUserId;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public String getStandingPosition() {
        return StandingPosition;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getActivationdate() {
        return Activationdate;
    }

    public String getParentname() {
        return parentname;
    }
}
