package com.obraro.NetworkModel;

/**
 * One e-pin of a plan that the member may spend.
 */
public class EPinNoDetailNetworkModel {
    private String EPinNo;

    public String getEPinNo() {
        return EPinNo;
    }
}
