/*
 * Immutable holder for one direct-income entry: serial number, transaction id, user id, credited
 * amount, remark and mention date, all kept as strings. The constructor sets each field once and
 * the getters only read them.
 */
package com.obraro.model;

public class DirectIncomeResponsemodel {
    private String Sno ;
    private String TransactionId;
    private String UserID;
    private String CrAmount;
    private String Remark;
    private String MentionDate;

    public DirectIncomeResponsemodel(String sno, String transactionId, String userID, String crAmount, String remark, String mentionDate) {
        Sno = sno;
        TransactionId = transactionId;
        UserID = userID;
        CrAmount = crAmount;
        Remark = remark;
        MentionDate = mentionDate;
    }

    public String getSno() {
        return Sno;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * The amount stays a String, so callers must parse it before doing any arithmetic.
     */
    public String getCrAmount() {
        return CrAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public String getMentionDate() {
        return MentionDate;
    }
}
