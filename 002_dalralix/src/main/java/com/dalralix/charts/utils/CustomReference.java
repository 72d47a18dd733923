package com.dalralix.charts.utils;

/**
 * A holder whose referent can be replaced, to pass or share a changing reference.
 */
public class CustomReference<T> {

    private T referent;

    public CustomReference() {
    }

    public CustomReference(T referent) {
        this.referent = referent;
    }

    public T getReferent() {
        return referent;
    }

    public void setReferent(T referent) {
        this.referent = referent;
    }
}
