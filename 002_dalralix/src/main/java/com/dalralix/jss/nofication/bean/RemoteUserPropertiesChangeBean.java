/*
 * Pairs a request id with user properties as string keys and values; RemoteUserPropertiesBean
 * extends it with an error flag and message, passing these two fields up through super.
 */
package com.dalralix.jss.nofication.bean;

import java.util.Map;

/**
 * The server changed the user's properties.
 */
public class RemoteUserPropertiesChangeBean {

    private final String requestId;
    private final Map<String, String> properties;

    public RemoteUserPropertiesChangeBean(String requestId, Map<String, String> properties) {
        this.requestId = requestId;
        this.properties = properties;
    }

    public String getRequestId() {
        return requestId;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
