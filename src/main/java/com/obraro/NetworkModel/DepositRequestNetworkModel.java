/*
 * Holds one deposit request as thirteen String fields: ids for the request, user, bank and
 * transactions, the amount, status, approval date, payment mode, an img value, a narration and two
 * mention fields. The constructor copies its arguments in the same order as the single-line field
 * declaration, and each getter and setter reads or writes one field with no parsing or checks.
 */
package com.obraro.NetworkModel;

public class DepositRequestNetworkModel {
    /**
     * All thirteen fields share one declaration, so their order here is the one the constructor
     * parameters follow; keep both in step when adding a field.
     */
    private String id,UserId,Amount,Status,ApproveDate,TransactionId,MentionBy,MentionDate,PaymentMode,OnlineTransactionId,img,Narration,DepositBankID;

    /**
     * Only id and img have parameters with the field's exact name and so need this.; the other
     * parameters start lower-case and assign directly. Amount and ApproveDate stay text, so
     * sorting or summing them needs parsing first.
     */
    public DepositRequestNetworkModel(String id, String userId, String amount, String status, String approveDate, String transactionId, String mentionBy, String mentionDate, String paymentMode, String onlineTransactionId, String img, String narration, String depositBankID) {
        this.id = id;
        UserId = userId;
        Amount = amount;
        Status = status;
        ApproveDate = approveDate;
        TransactionId = transactionId;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        PaymentMode = paymentMode;
        OnlineTransactionId = onlineTransactionId;
        this.img = img;
        Narration = narration;
        DepositBankID = depositBankID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    /**
     * OnlineTransactionId is separate from TransactionId; neither accessor touches the other.
     */
    public String getOnlineTransactionId() {
        return OnlineTransactionId;
    }

    public void setOnlineTransactionId(String onlineTransactionId) {
        OnlineTransactionId = onlineTransactionId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getDepositBankID() {
        return DepositBankID;
    }

    public void setDepositBankID(String depositBankID) {
        DepositBankID = depositBankID;
    }
}
