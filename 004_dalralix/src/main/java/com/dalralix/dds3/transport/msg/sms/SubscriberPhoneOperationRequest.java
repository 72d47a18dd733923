/*
 * Session-bound phone request carrying a phoneId, the OperationType to apply, and a phone number,
 * territory code and verification code. The copy constructor, equals, hashCode and toString handle
 * the five fields in one fixed order after the SessionProtocolMessage part. OperationType supplies
 * the operation constants and their int codes.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberPhoneOperationRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberPhoneOperationRequest.class)
public class SubscriberPhoneOperationRequest extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000004285301040L;

    private Long phoneId;
    /**
     * This is the same OperationType as in SubscriberOperationRequest, so both requests use the
     * ADD, UPDATE and DELETE constants.
     */
    private OperationType operation;
    private String phoneNumber;
    private String territoryCode;
    private String verificationCode;

    public SubscriberPhoneOperationRequest() {
    }

    public SubscriberPhoneOperationRequest(SubscriberPhoneOperationRequest object) {
        // Every field copied here is a Long, an enum or a String, all immutable, so the copy
        // cannot be changed through the source at this level.
        super(object);
        this.phoneId = object.phoneId;
        this.operation = object.operation;
        this.phoneNumber = object.phoneNumber;
        this.territoryCode = object.territoryCode;
        this.verificationCode = object.verificationCode;
    }

    public Long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(Long phoneId) {
        this.phoneId = phoneId;
    }

    public OperationType getOperation() {
        return operation;
    }

    public void setOperation(OperationType operation) {
        this.operation = operation;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTerritoryCode() {
        return territoryCode;
    }

    public void setTerritoryCode(String territoryCode) {
        this.territoryCode = territoryCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberPhoneOperationRequest)) return false;
        // Superclass equality is checked first, so two requests with identical phone fields but
        // different session-level state are still unequal.
        if (!super.equals(o)) return false;

        SubscriberPhoneOperationRequest that = (SubscriberPhoneOperationRequest) o;

        if (phoneId != null ? !phoneId.equals(that.phoneId) : that.phoneId != null) return false;
        // operation compares enum constants, which is in effect an identity check.
        if (operation != null ? !operation.equals(that.operation) : that.operation != null) return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        if (territoryCode != null ? !territoryCode.equals(that.territoryCode) : that.territoryCode != null) return false;
        if (verificationCode != null ? !verificationCode.equals(that.verificationCode) : that.verificationCode != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (phoneId != null ? phoneId.hashCode() : 0);
        // Enum hashCode is identity-based, so this value depends on the running JVM even for equal
        // requests, although equal requests in one process still hash alike.
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (territoryCode != null ? territoryCode.hashCode() : 0);
        // Each step multiplies by 31 and adds the field's hash, or 0 for null; with all five
        // fields null, the result is 28629151 times the superclass hash, wrapped to int.
        result = 31 * result + (verificationCode != null ? verificationCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberPhoneOperationRequest(");
        // phoneId is printed without a leading comma and each later non-null field with one; the
        // superclass text always follows last.
        if (phoneId != null) {
            sb.append("phoneId"); sb.append("="); sb.append(objectToString(phoneId));
        }
        if (operation != null) {
            sb.append(","); sb.append("operation"); sb.append("="); sb.append(objectToString(operation));
        }
        if (phoneNumber != null) {
            sb.append(","); sb.append("phoneNumber"); sb.append("="); sb.append(objectToString(phoneNumber));
        }
        if (territoryCode != null) {
            sb.append(","); sb.append("territoryCode"); sb.append("="); sb.append(objectToString(territoryCode));
        }
        if (verificationCode != null) {
            sb.append(","); sb.append("verificationCode"); sb.append("="); sb.append(objectToString(verificationCode));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
