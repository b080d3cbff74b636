/*
 * Immutable pair of double totals, sumCr and sumdr, set in the constructor; unlike the string
 * models, they can be added without parsing.
 */
package com.obraro.model;

public class RePurchaseDataModel {
    private double sumCr;
    private double sumdr;

    public RePurchaseDataModel(double sumCr, double sumdr) {
        this.sumCr = sumCr;
        this.sumdr = sumdr;
    }

    public double getSumCr() {
        return sumCr;
    }

    public double getSumdr() {
        return sumdr;
    }
}
