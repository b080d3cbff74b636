/*
 * Holds one row of a binary-income report as eighteen String fields: the reporting period, the
 * user, pair and left/right totals and carry values, the adminper, admincharge, tdsper and
 * tdscharge values, a payable amount and a status. Nothing is computed here. The constructor
 * copies its arguments in order, and each getter and setter reads or writes one field directly, so
 * every number stays text that callers must parse, and setters keep a row mutable after
 * construction.
 */
package com.obraro.NetworkModel;

public class BinaryIncomeReportNetworkModel {
    /**
     * Field spellings, capitals included, are what Gson's default mapping would match JSON keys
     * against, so renaming a field changes which key fills it even though the getter names stay
     * the same.
     */
    private String Fromdate;
    private String Todate;
    private String UserID;
    private String Binaryincome;
    private String Pair;
    private String TotalLeft;
    private String TotalRight;
    private String LeftcarryPv;
    private String RightCarryPv;
    private String dailyId;
    private String UserName;
    /**
     * dailyId1 is a separate field from dailyId; the constructor and accessors never copy one into
     * the other, so each must be supplied on its own.
     */
    private String dailyId1;
    private String adminper;
    private String admincharge;
    private String tdsper;
    private String tdscharge;
    private String paybleamount;
    private String status;

    /**
     * All eighteen parameters are Strings, so the compiler cannot catch two swapped arguments;
     * keep call sites in the same order as this list, which matches the field declarations. Null
     * arguments are stored as they are.
     */
    public BinaryIncomeReportNetworkModel(String fromdate, String todate, String userID, String binaryincome, String pair, String totalLeft, String totalRight, String leftcarryPv, String rightCarryPv, String dailyId, String userName, String dailyId1, String adminper, String admincharge, String tdsper, String tdscharge, String paybleamount, String status) {
        Fromdate = fromdate;
        Todate = todate;
        UserID = userID;
        Binaryincome = binaryincome;
        Pair = pair;
        TotalLeft = totalLeft;
        TotalRight = totalRight;
        LeftcarryPv = leftcarryPv;
        RightCarryPv = rightCarryPv;
        this.dailyId = dailyId;
        UserName = userName;
        this.dailyId1 = dailyId1;
        this.adminper = adminper;
        this.admincharge = admincharge;
        this.tdsper = tdsper;
        this.tdscharge = tdscharge;
        this.paybleamount = paybleamount;
        this.status = status;
    }

    /**
     * Getters return the stored text untouched; an empty or null value passes straight through to
     * the caller.
     */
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

    public String getBinaryincome() {
        return Binaryincome;
    }

    public void setBinaryincome(String binaryincome) {
        Binaryincome = binaryincome;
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

    public String getDailyId() {
        return dailyId;
    }

    public void setDailyId(String dailyId) {
        this.dailyId = dailyId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDailyId1() {
        return dailyId1;
    }

    public void setDailyId1(String dailyId1) {
        this.dailyId1 = dailyId1;
    }

    public String getAdminper() {
        return adminper;
    }

    public void setAdminper(String adminper) {
        this.adminper = adminper;
    }

    public String getAdmincharge() {
        return admincharge;
    }

    public void setAdmincharge(String admincharge) {
        this.admincharge = admincharge;
    }

    public String getTdsper() {
        return tdsper;
    }

    public void setTdsper(String tdsper) {
        this.tdsper = tdsper;
    }

    public String getTdscharge() {
        return tdscharge;
    }

    public void setTdscharge(String tdscharge) {
        this.tdscharge = tdscharge;
    }

    /**
     * paybleamount is stored as given; nothing here derives it from Binaryincome and the charge
     * fields, or checks it against them.
     */
    public String getPaybleamount() {
        return paybleamount;
    }

    public void setPaybleamount(String paybleamount) {
        this.paybleamount = paybleamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
