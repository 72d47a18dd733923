/*
 * Carries an auth session update that groups AuthSessionUpdateDetail entries in a map keyed by
 * string, alongside the common fields inherited from ProtocolMessage. The @DirectHandler
 * annotation links it to DirectInvocationHandlerAuthSessionUpdateMessage. That handler exposes the
 * map under its own field id and the inherited fields under the same ids the detail handler uses.
 * The map takes part in equality, hashing and both toString forms, and each of these tolerates a
 * null map stored through setDetails.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerAuthSessionUpdateMessage.class)
public class AuthSessionUpdateMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000000495997872L;
    /**
     * Starts as an empty HashMap, so a newly built message has a null map only if setDetails later
     * stores one.
     */
    private Map<String,AuthSessionUpdateDetail> details = new HashMap<String,AuthSessionUpdateDetail>();

    public AuthSessionUpdateMessage() {
    }


    /**
     * Copies the map shallowly: the new HashMap holds the same AuthSessionUpdateDetail objects.
     * Changing a detail through one message therefore shows in the other, while adding or removing
     * keys does not. When the source map is null, the copy keeps its own empty initial map rather
     * than null.
     */
    public AuthSessionUpdateMessage(AuthSessionUpdateMessage object){
        super(object);
        if (object.details != null)
        {
            this.details = new HashMap<String,AuthSessionUpdateDetail>();
            this.details.putAll(object.details);
        }
    }

    /**
     * Returns the live map, not a copy, so a caller that modifies it changes this message and its
     * hash code.
     */
    public Map<String,AuthSessionUpdateDetail> getDetails() {
        return details;
    }

    /**
     * Stores the given reference as is, null included; the map is not copied.
     */
    public void setDetails(Map<String,AuthSessionUpdateDetail> details) {
        this.details = details;
    }

    /**
     * Beyond the superclass check, the maps compare by Map.equals, which matches entries by key
     * and by AuthSessionUpdateDetail.equals; two null maps count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthSessionUpdateMessage)) return false;
        if (!super.equals(o)) return false;

        AuthSessionUpdateMessage that = (AuthSessionUpdateMessage) o;

        if (details != null ? !details.equals(that.details) : that.details != null) return false;

        return true;
    }

    /**
     * Folds the map hash into the superclass hash with the usual 31 multiplier, using 0 for a null
     * map so the result stays consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((details == null) ? 0 : details.hashCode());
        return result;
    }

    @Override
    public String toString(){
        StringBuilder sb=new StringBuilder();
        sb.append("<AuthSessionUpdateMessage(");
        // details is written first and has no leading comma, so every later present field is
        // preceded by one.
        if (details != null) {
            sb.append("details");
            sb.append("=");
            sb.append(objectToString(details));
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
     * Works like the budgeted toString in AuthSessionUpdateDetail, but also charges one character
     * for each comma it writes. The details map is rendered first, so it may take most of the
     * budget left after the 26-character prefix.
     */
    public String toString(int length){
        int originalLength = length;
        if (length <= 3){
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AuthSessionUpdateMessage(";
        sb.append(str);
        length -= str.length();
        if (details != null) {
            sb.append("details");
            sb.append("=");
            // 8 is the width of "details=".
            length -= 8;
            str = objectToString(details, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Charges the comma just written, so the budget shrinks by 1 plus 15 for
            // "synchRequestId=" before the value is rendered.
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
        // If the text still exceeds the requested size, it is cut to originalLength - 3 and "..."
        // is appended, so the result is exactly originalLength characters long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
