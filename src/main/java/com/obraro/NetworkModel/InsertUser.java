package com.obraro.NetworkModel;

/**
 * The answer to a registration: Column1 holds the new member id, or "f" or "a".
 */
public class InsertUser {
    private String Column1;

    public String getColumn1() {
        return Column1;
    }
}
