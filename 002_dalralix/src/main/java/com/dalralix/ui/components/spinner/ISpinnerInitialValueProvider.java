package com.dalralix.ui.components.spinner;

/**
 * Provider to set initial value
 * 
 */
public interface ISpinnerInitialValueProvider {

    /**
     * Implementations set the initial value themselves; nothing is passed in or returned.
     */
    public void setInitialValue();

}
