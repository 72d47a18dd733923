/*
 * Carries only the fields it inherits from ProtocolMessage. The DirectHandler annotation names
 * DirectInvocationHandlerHedgeModeChangedMessage as the class that maps those fields to wire ids.
 * equals and hashCode defer to the superclass, so two instances compare by the inherited state
 * alone. There are two text forms: a full comma-separated one, and a length-limited one that cuts
 * the result to a given size.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Points the protocol layer at the handler whose ids and accessors cover this message's fields.
 */
@DirectHandler(DirectInvocationHandlerHedgeModeChangedMessage.class)
public class HedgeModeChangedMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999664870741L;

    public HedgeModeChangedMessage() {
    }


    /**
     * Copies the inherited state through the ProtocolMessage copy constructor; there are no
     * further fields to copy.
     */
    public HedgeModeChangedMessage(HedgeModeChangedMessage object) {
        super((ProtocolMessage)object);
    }

    /**
     * Beyond the identity and type checks, equality is decided entirely by super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof HedgeModeChangedMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        HedgeModeChangedMessage that = (HedgeModeChangedMessage) o;

        return true;
    }

    /**
     * Returns the superclass hash unchanged, which keeps it consistent with equals above.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Appends name=value only for fields that are non-null, in registration order. Later fields
     * get a leading comma; the first does not.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HedgeModeChangedMessage(");
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same field list without separating commas, and limits the result to length
     * characters. The remaining budget l is passed to the two-argument objectToString for each
     * value.
     */
    public String toString(int length) {
        int originalLength = length;
        int l = length;
        // Returning early keeps originalLength - 3 non-negative for the setLength call at the end.
        if (length <= 3) {
            return "";
        }
        l++;
        StringBuilder sb = new StringBuilder();
        String paramStr = "<HedgeModeChangedMessage(";
        sb.append(paramStr);
        l -= paramStr.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            // Each subtraction is the field name's length plus one for "=": "synchRequestId" is 14
            // characters, so 15.
            l -= 15;
            paramStr = objectToString(getSynchRequestId(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            l -= 7;
            paramStr = objectToString(getUserId(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            l -= 10;
            paramStr = objectToString(getRequestId(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            l -= 15;
            paramStr = objectToString(getAccountLoginId(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            l -= 11;
            paramStr = objectToString(getSourceNode(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            l -= 18;
            paramStr = objectToString(getSourceServiceType(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            l -= 10;
            paramStr = objectToString(getTimestamp(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        if (getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            l -= 8;
            paramStr = objectToString(getCounter(), l);
            sb.append(paramStr);
            l -= paramStr.length();
        }
        sb.append(")>");
        l -= 2;

        // If the text overflows, it is cut to length - 3 characters plus "...", making the result
        // exactly length long. With length 20, the 25-character header alone overflows, giving
        // "<HedgeModeChanged...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
