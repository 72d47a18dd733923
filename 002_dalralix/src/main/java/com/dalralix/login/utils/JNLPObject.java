package com.dalralix.login.utils;

import java.util.Properties;

/**
 * The properties that one environment's launch descriptor gives the platform, such as its name
 * and its links.
 */
public class JNLPObject {

    private final Properties properties;

    public JNLPObject(Properties properties) {
        this.properties = properties;
    }

    /**
     * Null when the descriptor does not name the property.
     */
    public String getResource(String name) {
        return properties.getProperty(name);
    }
}
