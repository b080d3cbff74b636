package com.obraro.model;

/**
 * An id and the name a spinner row shows for it.
 */
public class SpinnerModel {
    private String id;
    private String name;

    public SpinnerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
