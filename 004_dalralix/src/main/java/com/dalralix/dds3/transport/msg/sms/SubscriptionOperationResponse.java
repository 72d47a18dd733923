/*
 * Response message that adds an error flag, a status text and a raw list named data to the session
 * fields of SessionProtocolMessage. The DirectHandler annotation names its handler class. Getters
 * and setters expose the fields. equals, hashCode and toString each take the superclass result
 * first and then fold in these three fields, accepting null for any of them.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriptionOperationResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriptionOperationResponse.class)
public class SubscriptionOperationResponse extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000002268210798L;

    private Boolean error;
    private String statusMessage;
    private List data;

    public SubscriptionOperationResponse() {
    }

    /**
     * Copy constructor: the superclass copies inherited state, and the data list reference is
     * shared, not duplicated, so later changes to the list affect both messages.
     */
    public SubscriptionOperationResponse(SubscriptionOperationResponse object) {
        super(object);
        this.error = object.error;
        this.statusMessage = object.statusMessage;
        this.data = object.data;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Returns early on a different type and then on a mismatch in inherited state, before
        // comparing the three fields null-safely.
        if (!(o instanceof SubscriptionOperationResponse)) return false;
        if (!super.equals(o)) return false;

        SubscriptionOperationResponse that = (SubscriptionOperationResponse) o;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (statusMessage != null ? !statusMessage.equals(that.statusMessage) : that.statusMessage != null) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal messages get equal hashes; a null field
        // adds 0, and error FALSE (hash 1237) makes the first step 31 * superHash + 1237.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (statusMessage != null ? statusMessage.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriptionOperationResponse(");
        // Only non-null fields are printed, in declaration order, followed by the inherited text
        // after "super=".
        if (error != null) {
            sb.append("error"); sb.append("="); sb.append(objectToString(error));
        }
        if (statusMessage != null) {
            sb.append(","); sb.append("statusMessage"); sb.append("="); sb.append(objectToString(statusMessage));
        }
        if (data != null) {
            sb.append(","); sb.append("data"); sb.append("="); sb.append(objectToString(data));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
