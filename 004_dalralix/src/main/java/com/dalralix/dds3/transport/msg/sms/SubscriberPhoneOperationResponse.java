/*
 * Response message that adds an error flag, a status text and a raw list of phones to the session
 * fields it inherits from SessionProtocolMessage. The DirectHandler annotation names the class
 * that handles it. Getters and setters expose the three fields. equals, hashCode and toString each
 * start from the superclass result and then work through these fields in declaration order,
 * accepting null in any of them.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberPhoneOperationResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberPhoneOperationResponse.class)
public class SubscriberPhoneOperationResponse extends SessionProtocolMessage {

    /**
     * Sets the serialization version; changing it makes Java serialization reject instances
     * written with the old value.
     */
    private static final long serialVersionUID = 110000002027310732L;

    private Boolean error;
    private String statusMessage;
    private List phones;

    public SubscriberPhoneOperationResponse() {
    }

    /**
     * Copy constructor: inherited state is copied through super, and the phones list reference is
     * shared rather than duplicated, so changes to the list through either message show in both.
     */
    public SubscriberPhoneOperationResponse(SubscriberPhoneOperationResponse object) {
        super(object);
        this.error = object.error;
        this.statusMessage = object.statusMessage;
        this.phones = object.phones;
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

    public List getPhones() {
        return phones;
    }

    public void setPhones(List phones) {
        this.phones = phones;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberPhoneOperationResponse)) return false;
        if (!super.equals(o)) return false;

        SubscriberPhoneOperationResponse that = (SubscriberPhoneOperationResponse) o;

        // Each field is compared null-safely: two nulls match, while a single null does not.
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (statusMessage != null ? !statusMessage.equals(that.statusMessage) : that.statusMessage != null) return false;
        if (phones != null ? !phones.equals(that.phones) : that.phones != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in each field with the factor 31, counting null
        // as 0; for example, error TRUE (hash 1231) makes the first step 31 * superHash + 1231.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (statusMessage != null ? statusMessage.hashCode() : 0);
        result = 31 * result + (phones != null ? phones.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberPhoneOperationResponse(");
        // Null fields are left out of the text, fields after error carry a leading comma, and the
        // inherited text is always appended last after "super=".
        if (error != null) {
            sb.append("error"); sb.append("="); sb.append(objectToString(error));
        }
        if (statusMessage != null) {
            sb.append(","); sb.append("statusMessage"); sb.append("="); sb.append(objectToString(statusMessage));
        }
        if (phones != null) {
            sb.append(","); sb.append("phones"); sb.append("="); sb.append(objectToString(phones));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
