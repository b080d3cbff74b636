/*
 * Immutable pair of strings, a pin number and its amount, set by the constructor and read back
 * through getters.
 */
package com.obraro.model;

public class GetEpinResponseModel {
    private String EPinNo ;
    private String Amount;
    public GetEpinResponseModel(String ePinNo, String amount) {
        EPinNo = ePinNo;
        Amount = amount;
    }
    public String getEPinNo() {
        return EPinNo;
    }
    public String getAmount() {
        return Amount;
    }
}
