/*
 * Read-only record of one withdrawal request: mention and approve dates, amount, a TDS charge, an
 * admin charge, net amount, status, payment mode and transaction id, all as strings. Values are
 * set in the constructor and only read back through getters.
 */
package com.obraro.model;

public class WidthrawlRequestDetailModel {
    private String MentionDate;
    private String ApproveDate;
    private String Amount;
    private String TDSCharge;
    private String AdminCharge;
    private String NetAmount;
    private String Status;
    private String PaymentMode;
    private String TransactionId;

    /**
     * netAmount is stored as given, not computed as amount minus the charges, so the three values
     * agree only if the caller supplies matching ones.
     */
    public WidthrawlRequestDetailModel(String Sno, String mentionDate, String approveDate, String amount, String TdsCharge, String adminCharge, String netAmount, String status, String paymentMode, String transactionId) {
        MentionDate = mentionDate;
        ApproveDate = approveDate;
        Amount = amount;
        TDSCharge = TdsCharge;
        AdminCharge = adminCharge;
        NetAmount = netAmount;
        Status = status;
        PaymentMode = paymentMode;
        TransactionId = transactionId;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTDSCharge() {
        return TDSCharge;
    }

    public String getAdminCharge() {
        return AdminCharge;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public String getStatus() {
        return Status;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}
