package com.obraro.NetworkModel;

/**
 * An id and name pair for one state.
 */
public class StateModel {
    private String StateId;
    private String StateName;

    public String getStateId() {
        return StateId;
    }

    public String getStateName() {
        return StateName;
    }
}
