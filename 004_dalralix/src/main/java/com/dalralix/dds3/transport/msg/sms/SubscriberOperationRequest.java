/*
 * Session-bound request to add, update or delete a subscriber, carrying the operation together
 * with a subscriber state, an offline-only flag and a language. All four fields are nullable
 * objects. The copy constructor, equals, hashCode and toString each treat them in the same order
 * after the SessionProtocolMessage part.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberOperationRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberOperationRequest.class)
public class SubscriberOperationRequest extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000003509945439L;

    private OperationType operation;
    private SubscriberState state;
    /**
     * The field is boxed, so null is a third state distinct from true and false; equals matches it
     * only against another null, and toString leaves it out.
     */
    private Boolean receiveOnlyOffline;
    private String language;

    public SubscriberOperationRequest() {
    }

    public SubscriberOperationRequest(SubscriberOperationRequest object) {
        // Field values are copied by reference after the superclass has copied its own state.
        super(object);
        this.operation = object.operation;
        this.state = object.state;
        this.receiveOnlyOffline = object.receiveOnlyOffline;
        this.language = object.language;
    }

    public OperationType getOperation() {
        return operation;
    }

    public void setOperation(OperationType operation) {
        this.operation = operation;
    }

    public SubscriberState getState() {
        return state;
    }

    public void setState(SubscriberState state) {
        this.state = state;
    }

    public Boolean getReceiveOnlyOffline() {
        return receiveOnlyOffline;
    }

    public void setReceiveOnlyOffline(Boolean receiveOnlyOffline) {
        this.receiveOnlyOffline = receiveOnlyOffline;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberOperationRequest)) return false;
        // super.equals runs before the field checks, so a difference at session level rejects a
        // match before any of the four fields are compared.
        if (!super.equals(o)) return false;

        SubscriberOperationRequest that = (SubscriberOperationRequest) o;

        // Enum constants are singletons, so equals on operation amounts to an identity check.
        if (operation != null ? !operation.equals(that.operation) : that.operation != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (receiveOnlyOffline != null ? !receiveOnlyOffline.equals(that.receiveOnlyOffline) : that.receiveOnlyOffline != null) return false;
        if (language != null ? !language.equals(that.language) : that.language != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Enum hashCode is identity-based, so this hash can differ between JVM runs for equal
        // requests, while equal requests within one process still hash alike. A Boolean adds 1231
        // for true and 1237 for false.
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (receiveOnlyOffline != null ? receiveOnlyOffline.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberOperationRequest(");
        // Only non-null fields are printed, in declaration order, before the superclass text.
        if (operation != null) {
            sb.append("operation"); sb.append("="); sb.append(objectToString(operation));
        }
        if (state != null) {
            sb.append(","); sb.append("state"); sb.append("="); sb.append(objectToString(state));
        }
        if (receiveOnlyOffline != null) {
            sb.append(","); sb.append("receiveOnlyOffline"); sb.append("="); sb.append(objectToString(receiveOnlyOffline));
        }
        if (language != null) {
            sb.append(","); sb.append("language"); sb.append("="); sb.append(objectToString(language));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
