package com.obraro.NetworkModel;

/**
 * One plan: its id, name and amount.
 */
public class PlanModel {
    private String id;
    private String PlanName;
    private String PlanAmount;

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }
}
