/*
 * Carries one row of a matching-income report: a serial number, a from/to period, a user id, a
 * pair count, left and right totals, left and right carry values and the matching income. Each
 * value is a private String set by the ten-argument constructor and exposed through its own getter
 * and setter. Nothing is computed or checked here, so any arithmetic or date handling happens in
 * the code that builds or reads these objects.
 */
package com.obraro.model;

public class BinaryIncomeReportModel {
    private String sno;
    private String from;
    private String to;
    private String userid;
    private String pair;
    private String totalleft;
    private String totalright;
    private String leftcarryapv;
    private String rightcarryapv;
    private String matchingincome;

    /**
     * Each parameter goes to the field of the same name. Because all ten are Strings, swapping two
     * arguments raises no compile error and silently puts a value in the wrong column.
     */
    public BinaryIncomeReportModel(String sno, String from, String to, String userid, String pair, String totalleft, String totalright, String leftcarryapv, String rightcarryapv, String matchingincome) {
        this.sno = sno;
        this.from = from;
        this.to = to;
        this.userid = userid;
        this.pair = pair;
        this.totalleft = totalleft;
        this.totalright = totalright;
        this.leftcarryapv = leftcarryapv;
        this.rightcarryapv = rightcarryapv;
        this.matchingincome = matchingincome;
    }

    /**
     * sno is kept as text, so sorting on it orders lexically, and "10" comes before "9".
     */
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getTotalleft() {
        return totalleft;
    }

    public void setTotalleft(String totalleft) {
        this.totalleft = totalleft;
    }

    public String getTotalright() {
        return totalright;
    }

    public void setTotalright(String totalright) {
        this.totalright = totalright;
    }

    public String getLeftcarryapv() {
        return leftcarryapv;
    }

    public void setLeftcarryapv(String leftcarryapv) {
        this.leftcarryapv = leftcarryapv;
    }

    public String getRightcarryapv() {
        return rightcarryapv;
    }

    public void setRightcarryapv(String rightcarryapv) {
        this.rightcarryapv = rightcarryapv;
    }

    public String getMatchingincome() {
        return matchingincome;
    }

    public void setMatchingincome(String matchingincome) {
        this.matchingincome = matchingincome;
    }
}
