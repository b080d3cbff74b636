package com.obraro.NetworkModel;

/**
 * Credit, debit and balance totals of a member's wallet.
 */
public class WalletModel {
    private String credit;
    private String debit;
    private String balance;

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }
}
