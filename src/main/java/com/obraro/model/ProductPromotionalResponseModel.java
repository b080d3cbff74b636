/*
 * Holds one promotional income entry as six strings: id, source user id, direct income, admin
 * charge, entry date and payable amount. The fields are public and are also exposed through
 * getters. There are no setters, but direct field writes can still change a value.
 */
package com.obraro.model;

public class ProductPromotionalResponseModel {

    public String id;
    public String fromuserid;
    public String directincome;
    public String admincharge;
    public String entrydate;
    public String paybleamount;

    /**
     * Each field takes the argument of the same name; no value is converted or checked.
     */
    public  ProductPromotionalResponseModel (String sno, String id, String fromuserid, String directincome, String admincharge, String entrydate, String paybleamount){
        this.id = id;
        this.fromuserid = fromuserid;
        this.directincome = directincome;
        this.admincharge = admincharge;
        this.entrydate = entrydate;
        this.paybleamount = paybleamount;

}

    public String getId() {
        return id;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public String getPaybleamount() {
        return paybleamount;
    }
}
