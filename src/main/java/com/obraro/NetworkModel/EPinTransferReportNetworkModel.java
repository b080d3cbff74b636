package com.obraro.NetworkModel;

/**
 * One e-pin transfer: the receiver, the number of pins and the date.
 */
public class EPinTransferReportNetworkModel {
    private String userid;
    private String noofepin;
    private String MentionDate;

    public String getUserid() {
        return userid;
    }

    public String getNoofepin() {
        return noofepin;
    }

    public String getMentionDate() {
        return MentionDate;
    }
}
