package com.dalralix.jss.nofication.bean;

import java.util.Map;

/**
 * The server's answer to a request for the user's properties; on error the properties may be
 * missing.
 */
public class RemoteUserPropertiesBean extends RemoteUserPropertiesChangeBean {

    private final boolean error;
    private final String errorMessage;

    public RemoteUserPropertiesBean(String requestId, boolean error, String errorMessage, Map<String, String> properties) {
        super(requestId, properties);
        this.error = error;
        this.errorMessage = errorMessage;
    }

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "RemoteUserPropertiesBean[requestId=" + getRequestId() + ", error=" + error + ", errorMessage=" + errorMessage
                + ", properties=" + getProperties() + "]";
    }
}
