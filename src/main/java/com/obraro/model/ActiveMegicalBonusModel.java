/*
 * Holds one row of a bonus report as nine text values: a date range, a user, a pair count, left
 * and right totals, left and right carry values and a payable amount. The constructor fills every
 * field in one call, and each getter and setter reads or replaces a single field. Nothing is
 * parsed, checked or derived, so numbers and dates stay in whatever string form the caller
 * supplies.
 */
package com.obraro.model;

public class ActiveMegicalBonusModel {


    /**
     * The fields are public, so callers can read or change them directly as well as through the
     * accessors, and both routes see the same value.
     */
    public String Fromdate;
    public String Todate;
    public String UserID;
    public String Pair;
    public String TotalLeft;
    public String TotalRight;
    public String LeftcarryPv;
    public String RightCarryPv;
    public String paybleamount;

    /**
     * Arguments are assigned to the fields in the listed order, and nulls are stored as given, so
     * a swapped argument compiles and silently mislabels a column.
     */
    public ActiveMegicalBonusModel(String sno, String fromdate, String todate, String userID, String pair, String totalLeft, String totalRight,
                                   String leftcarryPv, String rightCarryPv, String paybleamount) {
        Fromdate = fromdate;
        Todate = todate;
        UserID = userID;
        Pair = pair;
        TotalLeft = totalLeft;
        TotalRight = totalRight;
        LeftcarryPv = leftcarryPv;
        RightCarryPv = rightCarryPv;
        this.paybleamount = paybleamount;
    }

    public String getFromdate() {
        return Fromdate;
    }

    public void setFromdate(String fromdate) {
        Fromdate = fromdate;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getPair() {
        return Pair;
    }

    public void setPair(String pair) {
        Pair = pair;
    }

    public String getTotalLeft() {
        return TotalLeft;
    }

    public void setTotalLeft(String totalLeft) {
        TotalLeft = totalLeft;
    }

    public String getTotalRight() {
        return TotalRight;
    }

    public void setTotalRight(String totalRight) {
        TotalRight = totalRight;
    }

    public String getLeftcarryPv() {
        return LeftcarryPv;
    }

    public void setLeftcarryPv(String leftcarryPv) {
        LeftcarryPv = leftcarryPv;
    }

    public String getRightCarryPv() {
        return RightCarryPv;
    }

    public void setRightCarryPv(String rightCarryPv) {
        RightCarryPv = rightCarryPv;
    }

    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }
}
