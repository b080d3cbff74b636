/*
 * Mutable row of an income report that holds a serial number, the source user id, income, an admin
 * charge, a date and a payable amount as strings. The constructor sets all six fields, and each
 * getter and setter works on a single one.
 */
package com.obraro.model;

public class IncomeReportModel {
    private String sno;
    private String fromuserid;
    private String income;
    private String admincharge;
    private String date;
    private String payableamount;

    /**
     * payableamount is not kept consistent with income and admincharge. Setting one of them leaves
     * the others as they were, so a caller that updates a row must set each value itself.
     */
    public IncomeReportModel(String sno, String fromuserid, String income, String admincharge, String date, String payableamount) {
        this.sno = sno;
        this.fromuserid = fromuserid;
        this.income = income;
        this.admincharge = admincharge;
        this.date = date;
        this.payableamount = payableamount;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    /**
     * date is plain text, so no format is enforced and comparing two rows by date is a string
     * comparison.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayableamount() {
        return payableamount;
    }

    public void setPayableamount(String payableamount) {
        this.payableamount = payableamount;
    }
}
