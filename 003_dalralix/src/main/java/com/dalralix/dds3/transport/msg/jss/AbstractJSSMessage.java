/*
 * Adds no fields of its own to SessionProtocolMessage: it only marks the type as a JSSMessage and
 * names its binary field handler. equals requires the other object to be an AbstractJSSMessage,
 * and from there equality and hashing are decided wholly by the superclass. Both toString forms
 * list sessionId first and then the common header fields, skipping nulls. The length-bounded form
 * follows the same budget-and-clip scheme as the other messages here.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.JSSMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Names DirectInvocationHandlerAbstractJSSMessage, whose init registers the eight inherited fields
 * of this type under their short IDs.
 */
@DirectHandler(DirectInvocationHandlerAbstractJSSMessage.class)
public class AbstractJSSMessage extends SessionProtocolMessage implements JSSMessage {

    /**
     * Pinned so Java serialization keeps reading earlier streams; changing it breaks
     * deserialization of existing instances.
     */
    private static final long serialVersionUID = 110999997884589929L;

    public AbstractJSSMessage() {
    }

    /**
     * All copied state lives in the superclass, so delegating is the whole copy.
     */
    public AbstractJSSMessage(AbstractJSSMessage object){
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this==o) {
            return true;
        }
        // This type check is the only thing added to SessionProtocolMessage equality, so an
        // AbstractJSSMessage is never equal to a superclass instance that is not one.
        if (!(o instanceof AbstractJSSMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AbstractJSSMessage that = (AbstractJSSMessage) o;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the superclass hash unchanged, which matches equals because no fields are added
        // here.
        int _result = super.hashCode();
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // sessionId is printed first and gets no leading comma; every later field is written as
        // ",name=value", and any null field is left out.
        sb.append("<AbstractJSSMessage(");
        if (getSessionId() != null){
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null){
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null){
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null){
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null){
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null){
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null){
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null){
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The limit is kept for the final clip, because the running budget below goes down as text
        // is appended.
        int originalLength = length;
        // A limit of 3 or less cannot hold any text plus "...", so an empty string is returned.
        if (length <= 3){
            return "";
        }
        length++;// length is limited
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractJSSMessage(";
        sb.append(str);
        // The header "<AbstractJSSMessage(" costs 20. With toString(30), the budget becomes 31 -
        // 20 = 11.
        length -= str.length();
        if (getSessionId() != null){
            sb.append("sessionId");
            sb.append("=");
            // 10 is the length of "sessionId=". In the toString(30) case this leaves 1 for the
            // sessionId value.
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null){
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null){
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null){
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null){
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null){
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null){
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null){
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Clipping uses the actual builder length, not the budget. With toString(30), a
        // 45-character result becomes its first 27 characters plus "...", which is exactly 30.
        if (sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
