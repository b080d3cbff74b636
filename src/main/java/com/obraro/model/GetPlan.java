/*
 * Immutable pair of strings naming a plan and its amount, set once in the constructor and read
 * through two getters.
 */
package com.obraro.model;

public class GetPlan {
    private String PlanName;
    private String PlanAmount;

    public GetPlan(String planName, String planAmount) {
        PlanName = planName;
        PlanAmount = planAmount;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getPlanAmount() {
        return PlanAmount;
    }
}
