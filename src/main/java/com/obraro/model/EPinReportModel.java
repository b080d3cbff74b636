/*
 * Mutable row of an e-pin report: serial number, the generating user id, the using id, amount,
 * status, date and pin number, all as strings. The constructor sets all seven fields, and each
 * field has a getter and setter that read or overwrite it without checks.
 */
package com.obraro.model;

public class EPinReportModel {

    private String SNo;
    private String genratedUserId;
    private String usedId;
    private String amount;
    private String status;
    private String date;
    private String epinno;

    /**
     * epinno is the last parameter even though its accessors come first in the class, so callers
     * must follow the parameter order, not the accessor order.
     */
    public EPinReportModel(String sno,String genratedUserId, String usedId, String amount, String status, String date,String epinno) {
        SNo=sno;
        this.genratedUserId = genratedUserId;
        this.usedId = usedId;
        this.amount = amount;
        this.status = status;
        this.date = date;
        this.epinno = epinno;
    }

    public String getEpinno() {
        return epinno;
    }

    public void setEpinno(String epinno) {
        this.epinno = epinno;
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getGenratedUserId() {
        return genratedUserId;
    }

    public void setGenratedUserId(String genratedUserId) {
        this.genratedUserId = genratedUserId;
    }

    /**
     * No link between usedId and genratedUserId is enforced; they may be equal, empty or null.
     */
    public String getUsedId() {
        return usedId;
    }

    public void setUsedId(String usedId) {
        this.usedId = usedId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
