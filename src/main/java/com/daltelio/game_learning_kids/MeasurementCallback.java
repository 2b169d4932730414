package com.daltelio.game_learning_kids;

/**
 * A consent or property request from a package: the package it comes from and what it carries.
 */
public final class MeasurementCallback extends ConditionalPropertyInfo {
    public final String packageName;
    public final Object payload;

    public MeasurementCallback(String packageName, String value, Object payload) {
        super(packageName, value);
        this.packageName = packageName;
        this.payload = payload;
    }
}
