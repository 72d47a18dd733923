/*
 * Carries one streamed value; the no-argument constructor builds the end marker, with isFinal set
 * and no value.
 */
package com.dalralix.api.impl;

public class StreamElement<T> {
    private T element;
    private boolean isFinal;

    public StreamElement(T element) {
        this.element = element;
    }

    public StreamElement() {
        this.isFinal = true;
    }

    public T getElement() {
        return element;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
