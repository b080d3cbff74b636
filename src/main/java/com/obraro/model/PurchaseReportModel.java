/*
 * Holds one displayed row of the purchase report, fixed at construction and read through getters.
 * The amounts stay Strings, so the row shows what the server sent without rounding or formatting.
 */
package com.obraro.model;

/**
 * Read-only row of the purchase report.
 */
public class PurchaseReportModel {
    private String sno;
    private String billno;
    private String taxableamount;
    private String cgstamount;
    private String sgstamount;
    private String netamount;
    private String purchaseid;

    /**
     * Seven Strings taken by position. Taxable, CGST, SGST and net amounts sit side by side, so a
     * swap among them compiles silently.
     */
    public PurchaseReportModel(String sno, String billno, String taxableamount, String cgstamount, String sgstamount, String netamount, String purchaseid) {
        this.sno = sno;
        this.billno = billno;
        this.taxableamount = taxableamount;
        this.cgstamount = cgstamount;
        this.sgstamount = sgstamount;
        this.netamount = netamount;
        this.purchaseid = purchaseid;
    }

    public String getSno() {
        return sno;
    }

    public String getBillno() {
        return billno;
    }

    public String getTaxableamount() {
        return taxableamount;
    }

    public String getCgstamount() {
        return cgstamount;
    }

    public String getSgstamount() {
        return sgstamount;
    }

    public String getNetamount() {
        return netamount;
    }

    /**
     * The purchase id is kept beside the bill number and exposed on its own getter.
     */
    public String getPurchaseid() {
        return purchaseid;
    }
}
