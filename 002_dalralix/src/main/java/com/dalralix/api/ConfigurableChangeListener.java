package com.dalralix.api;

/**
 * Notified when a parameter marked Configurable changes.
 */
public interface ConfigurableChangeListener {

    void configurableChanged(String parameterName, Object value);
}
