/*
 * Groups RolloverDetails entries in a String-keyed map and sends them as one session-scoped
 * message built on SessionProtocolMessage. The map starts as an empty HashMap, is exposed directly
 * through the getter for callers to fill, and can be swapped wholesale through the setter. The
 * copy constructor makes a new map holding the same RolloverDetails instances, so the two messages
 * share entry objects but not the map. Equality and hashing combine the parent state with the map,
 * and the two toString forms render the map followed by any non-null inherited fields.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a collection of rollover details.
 */
@DirectHandler(DirectInvocationHandlerRolloverGroupMessage.class)
@SuppressWarnings("all")
public class RolloverGroupMessage extends SessionProtocolMessage {
    /**
     * Fixed id for Java serialization; streams written under another value won't deserialize into
     * this class.
     */
    private static final long serialVersionUID = 110999998278278387L;

    /**
     * Keys are whatever strings the sender uses; each value is a RolloverDetails object, and a
     * HashMap imposes no ordering on entries.
     */
    private Map<String,RolloverDetails> rollovers = new HashMap<String, RolloverDetails>();

    public RolloverGroupMessage() {
    }

    /**
     * The entries are copied into a fresh HashMap, but the RolloverDetails values themselves are
     * the same objects, so changing a coefficient through one message is visible through the
     * other. A source with a null map leaves this copy with the empty map from the field
     * initializer, not null.
     */
    public RolloverGroupMessage(RolloverGroupMessage object) {
        super(object);
        if (object.rollovers != null) {
            this.rollovers = new HashMap<String,RolloverDetails>();
            this.rollovers.putAll(object.rollovers);
        }
    }

    /**
     * Returns the live map, so callers that add or remove entries change this message directly.
     */
    public Map<String,RolloverDetails> getRollovers() {
        return rollovers;
    }

    /**
     * Stores the given reference as-is, null included; the null checks in equals, hashCode and
     * both toString methods exist for this case.
     */
    public void setRollovers(Map<String,RolloverDetails> rollovers) {
        this.rollovers = rollovers;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof RolloverGroupMessage)) {
            return false;
        }
        // Parent state is checked first, so messages with identical maps but different session or
        // header values are unequal.
        if (!super.equals(o)) {
            return false;
        }

        RolloverGroupMessage that = (RolloverGroupMessage) o;

        // Null-safe comparison: two null maps are equal, a null and a non-null map are not,
        // otherwise Map.equals compares entries using RolloverDetails.equals.
        if (this.rollovers !=null ? !this.rollovers.equals(that.rollovers) : that.rollovers !=null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();

        // A null map contributes 0, matching equals, which treats two null maps as equal.
        result = prime*result + ( rollovers != null ? rollovers.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<RolloverGroupMessage(");

        // The map is printed only when it is non-null; each inherited field after it is printed
        // only when non-null, after a comma.
        if (rollovers != null) {
            sb.append("rollovers");
            sb.append("=");
            sb.append(objectToString(rollovers));
        }


        if (getSessionId() != null) {
            sb.append(",");

            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Same text as toString, built against a budget that each objectToString call receives, with
     * the result forced to at most the requested length.
     */
    public String toString(int length)
    {
        int origianlLength = length;
        // A limit of three or less leaves no room for the "..." marker, so nothing is returned.
        if (length <= 3)
        {
            return "";
        }

        // The budget is tracked one above the requested limit, while the final cut uses the saved
        // original value.
        length +=  1;


        StringBuilder sb = new StringBuilder();
        String str;
        // 22 is the length of "<RolloverGroupMessage("; every later subtraction is a label length
        // plus one for "=", or one for a comma.
        sb.append("<RolloverGroupMessage("); length -= 22;

        if (rollovers != null) {
            sb.append("rollovers");
            sb.append("=");
            length -= 10;
            // The whole map is rendered in one call using the remaining budget, then its actual
            // length is taken off, which can drive the budget below zero.
            str = objectToString(rollovers , length); sb.append(str); length -= str.length();
        }


        if (getSessionId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sessionId"); sb.append("="); length -= 10;
            str = objectToString(getSessionId() , length); sb.append(str); length -= str.length();
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(getSynchRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(getUserId() , length); sb.append(str); length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(getRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(getAccountLoginId() , length); sb.append(str); length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(getSourceNode() , length); sb.append(str); length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(getSourceServiceType() , length); sb.append(str); length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(getTimestamp() , length); sb.append(str); length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(getCounter() , length); sb.append(str); length -= str.length();
        }

        sb.append(")>");
        length -= 2;


        // Overlong text is cut to three below the limit and "..." appended, so with length 30 the
        // result is exactly 30 characters: 27 of text, then the marker.
        if (sb.length() > origianlLength){
            sb.setLength(origianlLength -3); sb.append("...");
        }
        return sb.toString();
    }
}
