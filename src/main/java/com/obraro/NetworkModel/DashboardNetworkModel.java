/*
 * Holds eleven String figures as one read-only snapshot: credit, debit, balance, four income
 * values, and activeteam, deactiveteam, totalteam and totaldirect. The constructor sets every
 * value once. There are no setters, so a changed figure needs a new object, and any arithmetic
 * needs parsing by the caller.
 */
package com.obraro.NetworkModel;

public class DashboardNetworkModel {
    private String credit;
    private String debit;
    private String balance;
    private String directincome;
    private String activeteam;
    private String deactiveteam;
    private String totalteam;
    private String totaldirect;
    private String noneworkingincome;
    private String levelincome;
    private String autopoolincome;

    /**
     * Argument order must follow the parameter list exactly; eleven String parameters let swapped
     * values compile, for example balance landing in debit.
     */
    public DashboardNetworkModel(String credit, String debit, String balance, String directincome, String activeteam, String deactiveteam, String totalteam, String totaldirect, String noneworkingincome, String levelincome, String autopoolincome) {
        this.credit = credit;
        this.debit = debit;
        this.balance = balance;
        this.directincome = directincome;
        this.activeteam = activeteam;
        this.deactiveteam = deactiveteam;
        this.totalteam = totalteam;
        this.totaldirect = totaldirect;
        this.noneworkingincome = noneworkingincome;
        this.levelincome = levelincome;
        this.autopoolincome = autopoolincome;
    }

    /**
     * Getters only: nothing here recomputes balance from credit and debit.
     */
    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }

    public String getDirectincome() {
        return directincome;
    }

    public String getActiveteam() {
        return activeteam;
    }

    public String getDeactiveteam() {
        return deactiveteam;
    }

    public String getTotalteam() {
        return totalteam;
    }

    public String getTotaldirect() {
        return totaldirect;
    }

    public String getNoneworkingincome() {
        return noneworkingincome;
    }

    public String getLevelincome() {
        return levelincome;
    }

    public String getAutopoolincome() {
        return autopoolincome;
    }
}
