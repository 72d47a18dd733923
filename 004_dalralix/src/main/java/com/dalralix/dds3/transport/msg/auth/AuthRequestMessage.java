/*
 * Holds a string-to-string parameter map on top of the fields inherited from ProtocolMessage, and
 * gives the message value equality, hashing and two text forms. The DirectHandler annotation names
 * the handler class that reads and writes each field by a short descriptor, so a field added here
 * needs matching entries there. Both equals and hashCode fold in the superclass result first and
 * then the map. The bounded toString keeps a running character budget while it renders values,
 * then clips the whole result to the requested limit.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerAuthRequestMessage.class)
public class AuthRequestMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; Java serialization rejects a stream whose id differs from this value
     * with an InvalidClassException, so changing it breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 111000001074986016L;
    /**
     * Starts as an empty HashMap, so a new message holds null here only after setParameters(null);
     * the getter returns this same map, so callers who change it change the message.
     */
    private Map<String, String> parameters = new HashMap<String, String>();

    public AuthRequestMessage() {
        super();
    }

    /**
     * The map is copied into a new HashMap, so later puts on either message do not show in the
     * other. When the source map is null the field initializer has already run, so the copy keeps
     * its own empty map rather than null.
     */
    public AuthRequestMessage(AuthRequestMessage object) {
        super(object);
        if (object.parameters != null) {
            this.parameters = new HashMap<String, String>();
            this.parameters.putAll(object.parameters);
        }
    }


    public Map<String, String> getParameters() {
        return this.parameters;
    }

    /**
     * Stores the caller's map itself rather than a copy and accepts null; equals, hashCode and
     * both toString methods check for null before using it.
     */
    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthRequestMessage)) return false;
        if (!super.equals(o)) return false;

        AuthRequestMessage that = (AuthRequestMessage) o;

        // Map comparison goes by entries, so two messages with the same pairs inserted in
        // different orders are still equal; two null maps also count as equal.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;

        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same field as equals, so equal messages give equal hashes; a null map adds 0.
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        return result;
    }

    /**
     * Fields appear in a fixed order, the map first and then the inherited fields, and each null
     * field is left out. Every inherited field is written with a leading comma, so with a null map
     * and only userId set the output starts "<AuthRequestMessage(,userId=".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AuthRequestMessage(");
        if (parameters != null) {
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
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
     * Returns "" for any limit of 3 or less. Otherwise each label and its "=" are charged against
     * the budget (11 is "parameters=", 15 is "synchRequestId=" and so on), and every comma costs
     * one more. The remaining budget is handed to objectToString so long values can be shortened
     * before they are appended.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AuthRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (parameters != null) {
            sb.append("parameters");
            sb.append("=");
            length -= 11;
            str = objectToString(parameters, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only shapes the individual values; this final clip is what enforces the cap.
        // With a limit of 20 and a 35-character result, 17 characters are kept and "..." is
        // appended, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
