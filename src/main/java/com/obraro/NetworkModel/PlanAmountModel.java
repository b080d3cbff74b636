package com.obraro.NetworkModel;

/**
 * The amount of a plan and how many of its e-pins the member has available.
 */
public class PlanAmountModel {
    private String Amount;
    private String AvailableEPin;

    public String getAmount() {
        return Amount;
    }

    public String getAvailableEPin() {
        return AvailableEPin;
    }
}
