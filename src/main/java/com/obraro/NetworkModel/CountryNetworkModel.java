/*
 * Holds a country id and name as two Strings, set through the constructor or setters and returned
 * unchanged by the getters, with no checks on empty or null values.
 */
package com.obraro.NetworkModel;

public class CountryNetworkModel {
    private String CountryId,CountryName;

    public CountryNetworkModel(String countryId, String countryName) {
        CountryId = countryId;
        CountryName = countryName;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }
}
