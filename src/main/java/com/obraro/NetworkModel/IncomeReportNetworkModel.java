/*
 * Holds one reward income row. The amounts are Strings as sent, so any arithmetic on them needs
 * parsing. The field names must equal the JSON keys exactly.
 */
package com.obraro.NetworkModel;

/**
 * One reward income row, as the reward income report sends it.
 */
public class IncomeReportNetworkModel {
    private String fromuserid;
    private String directincome;
    private String admincharge;
    private String entrydate;
    private String paybleamount;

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
