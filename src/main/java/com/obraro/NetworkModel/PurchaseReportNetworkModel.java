/*
 * Holds one purchase bill. The taxable amount, the two tax amounts and the total all arrive as
 * Strings, and nothing here checks that they add up. The field names must equal the JSON keys.
 */
package com.obraro.NetworkModel;

/**
 * One purchase bill, as the purchase report sends it.
 */
public class PurchaseReportNetworkModel {
    private String BillNo;
    private String TTaxableAmount;
    private String TCGST;
    private String TSGST;
    private String TotalAmount;
    private String PurchaseId;

    public String getBillNo() {
        return BillNo;
    }

    public String getTTaxableAmount() {
        return TTaxableAmount;
    }

    public String getTCGST() {
        return TCGST;
    }

    public String getTSGST() {
        return TSGST;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getPurchaseId() {
        return PurchaseId;
    }
}
