/*
 * Carries a set of DisclaimerFilter objects as a request message, alongside the common fields
 * inherited from ProtocolMessage. equals and hashCode compare and hash the inherited state
 * together with the filter set. toString prints every non-null field, while toString(int) spends a
 * shrinking character budget across the fields and truncates the text to the requested length with
 * "...". The copy constructor builds a separate HashSet holding the same DisclaimerFilter
 * references, so changing the set itself on one message leaves the other's set intact.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation points at DirectInvocationHandlerDisclaimerDetailsFilterRequestMessage as the
 * handler class for this type.
 */
@DirectHandler(value=DirectInvocationHandlerDisclaimerDetailsFilterRequestMessage.class)
public class DisclaimerDetailsFilterRequestMessage extends ProtocolMessage
{
    private static final long serialVersionUID = 111000001875086324L;

    /**
     * Begins as an empty HashSet, so membership and duplicate removal depend on DisclaimerFilter's
     * own equals and hashCode.
     */
    private Set<DisclaimerFilter> filters = new HashSet<DisclaimerFilter>();

    public DisclaimerDetailsFilterRequestMessage()
    {
    }

    public DisclaimerDetailsFilterRequestMessage(DisclaimerDetailsFilterRequestMessage object)
    {
        super(object);
        // A null source set leaves this copy with its initial empty set. Otherwise, a new set
        // receives the source's elements; the filter objects themselves are shared, not
        // duplicated.
        if(object.filters != null)
        {
            this.filters = new HashSet<DisclaimerFilter>();
            this.filters.addAll(object.filters);
        }
    }

    /**
     * Hands back the live set, so changes made through it alter this message and its equality and
     * hash.
     */
    public Set<DisclaimerFilter> getFilters()
    {
        return this.filters;
    }
    /**
     * Keeps the passed reference, including null; later equality, hashing and printing all check
     * for null.
     */
    public void setFilters(Set<DisclaimerFilter> filters)
    {
        this.filters = filters;
    }
    /**
     * Equal only if super.equals agrees and both filter sets hold equal elements regardless of
     * order, or both are null. Because the check uses instanceof, a subclass instance can compare
     * equal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof DisclaimerDetailsFilterRequestMessage))
            return false;
        if (!super.equals(o))
            return false;
        DisclaimerDetailsFilterRequestMessage that = (DisclaimerDetailsFilterRequestMessage)o;
        if (filters != null ? !filters.equals(that.filters) : that.filters != null)
            return false;
        return true;
    }

    /**
     * Uses the same fields as equals: 31 times the inherited hash plus the set's hash, or plus 0
     * when the set is null.
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (filters != null ? filters.hashCode() : 0);
        return result;
    }

    public String toString()
    {
        // The filters entry comes first with no comma; each inherited field that follows is
        // written only when non-null and starts with a comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<DisclaimerDetailsFilterRequestMessage(");
        if (filters != null)
        {
                sb.append("filters");
                sb.append("=");
                sb.append(objectToString(filters));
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
        // A limit of 3 or less would make the later setLength(originalLength - 3) zero or
        // negative, and a negative length throws, so such limits return "".
        if(length <= 3)
        {
            return "";
        }
        // From here, length tracks the characters still available. Each block subtracts its name,
        // "=", a comma where one is written, and the text it produced, and the remainder becomes
        // the limit handed to objectToString for the next value.
        ++length;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<DisclaimerDetailsFilterRequestMessage(";
        sb.append(str);
        length -= str.length();
        if(filters != null)
        {
            sb.append("filters");
            sb.append("=");
            // 7 is the length of "filters" and 1 is for "="; every later block subtracts its own
            // name's length the same way, so renaming a field means updating its number.
            length -= 7;
            length -= 1;
            str = objectToString(filters, length);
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
        // Text longer than originalLength is cut to originalLength - 3 characters plus "...",
        // giving exactly originalLength. For example, with length 30 the 39-character header is
        // already too long, and the result is "<DisclaimerDetailsFilterReq...".
        if(sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
