/*
 * Holds one displayed row of the e-pin transfer report, set once through the constructor and read
 * through getters only.
 */
package com.obraro.model;

/**
 * Read-only row of the e-pin transfer report.
 */
public class EPinTransferReportModel {
    private String sno;
    private String userId;
    private String numberOfPin;
    private String date;

    /**
     * Four String parameters taken by position. Passing the count and the date in the wrong order
     * still compiles.
     */
    public EPinTransferReportModel(String sno, String userId, String numberOfPin, String date) {
        this.sno = sno;
        this.userId = userId;
        this.numberOfPin = numberOfPin;
        this.date = date;
    }

    public String getSno() {
        return sno;
    }

    public String getUserId() {
        return userId;
    }

    public String getNumberOfPin() {
        return numberOfPin;
    }

    public String getDate() {
        return date;
    }
}
