/*
 * Carries a set of Long ids as a request message, on top of the common fields inherited from
 * ProtocolMessage. It adds value-based equality and hashing over the inherited state plus the set.
 * It provides two text forms: a full one, and a length-limited one that budgets each field and
 * cuts the result to the requested size. The copy constructor gives the new message its own
 * HashSet, so adding or removing ids on the copy does not affect the source.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names DirectInvocationHandlerDisclaimerAcceptRequestMessage as the handler class
 * for this message type.
 */
@DirectHandler(value=DirectInvocationHandlerDisclaimerAcceptRequestMessage.class)
public class DisclaimerAcceptRequestMessage extends ProtocolMessage
{
    private static final long serialVersionUID = 110999998156962142L;

    /**
     * Starts as an empty HashSet, so a new message has a non-null set unless setIds later stores
     * null.
     */
    private Set<Long> ids = new HashSet<Long>();

    public DisclaimerAcceptRequestMessage()
    {
    }

    public DisclaimerAcceptRequestMessage(DisclaimerAcceptRequestMessage object)
    {
        super(object);
        // When the source set is null, the copy keeps its own freshly created empty set instead of
        // becoming null. Longs are immutable, so sharing the elements is harmless.
        if(object.ids != null)
        {
            this.ids = new HashSet<Long>();
            this.ids.addAll(object.ids);
        }
    }

    /**
     * Returns the stored set itself rather than a copy, so callers that add to it change this
     * message.
     */
    public Set<Long> getIds()
    {
        return this.ids;
    }
    /**
     * Stores the given reference as is; null is accepted, and equals, hashCode and both toString
     * forms all guard against it.
     */
    public void setIds(Set<Long> ids)
    {
        this.ids = ids;
    }
    /**
     * Two messages match when super.equals agrees and their id sets hold the same elements in any
     * order; two null sets also match. instanceof lets a subclass instance pass this check.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof DisclaimerAcceptRequestMessage))
            return false;
        if (!super.equals(o))
            return false;
        DisclaimerAcceptRequestMessage that = (DisclaimerAcceptRequestMessage)o;
        if (ids != null ? !ids.equals(that.ids) : that.ids != null)
            return false;
        return true;
    }

    /**
     * Combines the inherited hash with the set's hash using the usual factor of 31, with null
     * counted as 0. It covers the same fields as equals, so equal messages hash alike.
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ids != null ? ids.hashCode() : 0);
        return result;
    }

    public String toString()
    {
        // Prints ids first without a leading separator, then each non-null inherited field
        // prefixed with a comma, and skips any null field entirely.
        StringBuilder sb = new StringBuilder();
        sb.append("<DisclaimerAcceptRequestMessage(");
        if (ids != null)
        {
                sb.append("ids");
                sb.append("=");
                sb.append(objectToString(ids));
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    public String toString(int length)
    {
        final int originalLength = length;
        // At 3 or less, the final truncation would call setLength with a value of zero or below,
        // and a negative length throws, so an empty string is returned instead.
        if(length <= 3)
        {
            return "";
        }
        // length is a running budget that shrinks by each piece appended and sets the size limit
        // passed to objectToString for each value. Only originalLength decides the final cut.
        ++length;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<DisclaimerAcceptRequestMessage(";
        sb.append(str);
        length -= str.length();
        if(ids != null)
        {
            sb.append("ids");
            sb.append("=");
            // Subtracts 3 for "ids" and 1 for "="; each later block does the same with its own
            // name's character count, such as 14 for synchRequestId.
            length -= 3;
            length -= 1;
            str = objectToString(ids, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 14;
            length -= 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 6;
            length -= 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 9;
            length -= 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 14;
            length -= 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 10;
            length -= 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 17;
            length -= 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 9;
            length -= 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 7;
            length -= 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Anything longer than requested is cut to originalLength - 3 and ended with "...", so the
        // result is exactly originalLength characters. For example, with length 20 the
        // 32-character header alone exceeds the limit, and the output is "<DisclaimerAccept...".
        if(sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
