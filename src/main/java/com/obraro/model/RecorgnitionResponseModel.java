/*
 * One recognition income entry with id, user id, source user id, payable amount, admin and tds
 * charges, direct income and entry date, all as public strings. The constructor fills them, and
 * the getters give read access alongside direct field access.
 */
package com.obraro.model;

public class RecorgnitionResponseModel {
    public String id;
    public String userid;
    public String fromuserid;
    public String paybleamount;
    public String admincharge;
    public String tdscharge;
    public String directincome;
    public String entrydate;

    /**
     * The order here differs from the other income models: paybleamount comes before the charges
     * and directincome, so positional arguments must follow this signature exactly.
     */
    public RecorgnitionResponseModel(String Sno, String id, String userid, String fromuserid, String paybleamount, String admincharge, String tdscharge, String directincome, String entrydate) {
        this.id = id;
        this.userid = userid;
        this.fromuserid = fromuserid;
        this.paybleamount = paybleamount;
        this.admincharge = admincharge;
        this.tdscharge = tdscharge;
        this.directincome = directincome;
        this.entrydate = entrydate;
    }

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getEntrydate() {
        return entrydate;
    }
}
