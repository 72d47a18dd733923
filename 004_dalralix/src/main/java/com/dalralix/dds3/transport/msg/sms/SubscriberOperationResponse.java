/*
 * Reply to a subscriber operation, holding an error flag, a status text and a nested
 * SubscriberData. Equality, hashing and the text form start from the SessionProtocolMessage part
 * and then cover the three fields. For the nested subscriber they rely on its own equals and
 * hashCode and on objectToString.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberOperationResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberOperationResponse.class)
public class SubscriberOperationResponse extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000002784324416L;

    /**
     * The field is boxed, so null leaves the outcome unset, and equals treats null as neither true
     * nor false.
     */
    private Boolean error;
    private String statusMessage;
    private SubscriberData subscriber;

    public SubscriberOperationResponse() {
    }

    public SubscriberOperationResponse(SubscriberOperationResponse object) {
        super(object);
        this.error = object.error;
        this.statusMessage = object.statusMessage;
        // The nested SubscriberData is shared, not copied, and it has setters, so changing it
        // through the copy also changes the original's subscriber.
        this.subscriber = object.subscriber;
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

    public SubscriberData getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(SubscriberData subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberOperationResponse)) return false;
        if (!super.equals(o)) return false;

        SubscriberOperationResponse that = (SubscriberOperationResponse) o;

        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (statusMessage != null ? !statusMessage.equals(that.statusMessage) : that.statusMessage != null) return false;
        // Delegates to SubscriberData.equals, so two responses match only if their nested
        // subscribers are equal by that class's rule.
        if (subscriber != null ? !subscriber.equals(that.subscriber) : that.subscriber != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (statusMessage != null ? statusMessage.hashCode() : 0);
        // Changing the shared subscriber after this message has been put in a hash set changes its
        // hash and can lose the entry.
        result = 31 * result + (subscriber != null ? subscriber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberOperationResponse(");
        if (error != null) {
            sb.append("error"); sb.append("="); sb.append(objectToString(error));
        }
        if (statusMessage != null) {
            sb.append(","); sb.append("statusMessage"); sb.append("="); sb.append(objectToString(statusMessage));
        }
        if (subscriber != null) {
            // When present, the subscriber is printed through objectToString, so its text nests
            // inside this message's text.
            sb.append(","); sb.append("subscriber"); sb.append("="); sb.append(objectToString(subscriber));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
