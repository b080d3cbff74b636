/*
 * Holds one e-pin row of the report. Every value, Amount included, is a String, so any sum or
 * comparison has to parse it first. Each field name, case included, must equal its JSON key.
 */
package com.obraro.NetworkModel;

/**
 * One e-pin of the member, as the e-pin report sends it.
 */
public class EPinReportNetworkModel {
    private String GenerateUserId;
    private String UsedUserId;
    private String Amount;
    private String EPinStatus;
    private String MentionDate;
    private String EPinNo;

    public String getGenerateUserId() {
        return GenerateUserId;
    }

    public String getUsedUserId() {
        return UsedUserId;
    }

    public String getAmount() {
        return Amount;
    }

    public String getEPinStatus() {
        return EPinStatus;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getEPinNo() {
        return EPinNo;
    }
}
