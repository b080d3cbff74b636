/*
 * Holds one bank-account record: an id, account number, holder name, bank name, IFSCCode, branch,
 * two mention fields and four payment-handle strings. The constructor copies its twelve String
 * arguments in declaration order, and each getter and setter reads or writes one field with no
 * checks, so empty, null or malformed values pass through unchanged.
 */
package com.obraro.NetworkModel;

public class CompaynyBankDetailNetworkModel {
    private String id;
    private String AccountNo;
    private String AccountHolderName;
    private String BankName;
    private String IFSCCode;
    private String BranchName;
    private String MentionBy;
    private String MentionDate;
    private String UPI;
    private String PayTM;
    private String GPay;
    private String PhonePe;

    /**
     * Where a parameter has exactly the field's name (id and IFSCCode among them), it shadows the
     * field and the assignment needs this.; the rest differ in the case of their first letter and
     * assign directly. Twelve same-typed parameters mean swapped arguments still compile.
     */
    public CompaynyBankDetailNetworkModel(String id, String accountNo, String accountHolderName, String bankName, String IFSCCode, String branchName, String mentionBy, String mentionDate, String UPI, String payTM, String gPay, String phonePe) {
        this.id = id;
        AccountNo = accountNo;
        AccountHolderName = accountHolderName;
        BankName = bankName;
        this.IFSCCode = IFSCCode;
        BranchName = branchName;
        MentionBy = mentionBy;
        MentionDate = mentionDate;
        this.UPI = UPI;
        PayTM = payTM;
        GPay = gPay;
        PhonePe = phonePe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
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

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public String getPayTM() {
        return PayTM;
    }

    public void setPayTM(String payTM) {
        PayTM = payTM;
    }

    public String getGPay() {
        return GPay;
    }

    /**
     * This parameter matches the field name exactly, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setGPay(String GPay) {
        this.GPay = GPay;
    }

    public String getPhonePe() {
        return PhonePe;
    }

    public void setPhonePe(String phonePe) {
        PhonePe = phonePe;
    }
}
