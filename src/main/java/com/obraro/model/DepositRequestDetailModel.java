/*
 * Read-only record of one deposit request as ten strings: serial number, mention and approve
 * dates, amount, status, branch, transaction id, payment mode, narration and an image value.
 * Values are set once in the constructor and exposed only through getters, so an instance cannot
 * change after it is built.
 */
package com.obraro.model;

public class DepositRequestDetailModel {
    private String sno;
    private String MentionDate;
    private String ApproveDate;
    private String Amount;
    private String Status;
    private String branchName;
    private String TransactionId;
    private String PaymentMode;
    private String Narration;
    private String img;
    /**
     * The branch argument is stored in branchName, and every other argument goes to the field with
     * the matching name; no value is checked or trimmed.
     */
    public DepositRequestDetailModel(String sno, String mentionDate, String approveDate, String amount, String status, String branch, String transactionId, String paymentMode, String narration, String img) {
        this.sno=sno;
        MentionDate = mentionDate;
        ApproveDate = approveDate;
        Amount = amount;
        Status = status;
        this.branchName=branch;
        TransactionId = transactionId;
        PaymentMode = paymentMode;
        Narration = narration;
        this.img = img;
    }

    public String getSno() {
        return sno;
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

    public String getStatus() {
        return Status;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getNarration() {
        return Narration;
    }

    /**
     * Returns img exactly as it was passed in; this class does not load or interpret it.
     */
    public String getImg() {
        return img;
    }
}
