/*
 * Carries the outcome of a feed unsubscribe as a map of string keys to string values, on top of
 * the header fields inherited from ProtocolMessage. An instance is built empty or copied from
 * another, filled through the map accessors, and then compared, hashed and printed. Each of those
 * three steps calls the superclass first and then adds the map. There are two text forms: toString
 * prints every non-null field, and toString(int) builds the same text while tracking a character
 * budget, then clips it to that budget with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Response to a feed unsubscribe request
 */
@DirectHandler(DirectInvocationHandlerExtApiFeedUnSubscribeResponse.class)
public class ExtApiFeedUnSubscribeResponse extends ProtocolMessage implements ExtApiMessage
{
    private static final long serialVersionUID = 110999998276866732L;

    /**
     * Starts as an empty map, so a new response can be filled without a null check. The setter can
     * still replace it with null, and equals, hashCode and both toString forms all handle that
     * case.
     */
    private Map<String, String> unSubscriptionResult = new HashMap<String, String>();

    public ExtApiFeedUnSubscribeResponse()
    {
    }

    /**
     * Gives the copy its own HashMap with the same entries, so adding or removing entries on one
     * instance does not change the other. The String keys and values themselves are shared.
     */
    public ExtApiFeedUnSubscribeResponse(ExtApiFeedUnSubscribeResponse object)
    {
        super(object);
        // When the source map is null, this branch is skipped and the copy keeps the empty map
        // from the field initializer rather than null.
        if (object.unSubscriptionResult != null)
        {
            this.unSubscriptionResult = new HashMap<String, String>();
            this.unSubscriptionResult.putAll(object.unSubscriptionResult);
        }
    }

    /**
     * Returns the stored map itself, not a copy, so a caller that modifies it changes this
     * message.
     */
    public Map<String, String> getUnSubscriptionResult()
    {
        return unSubscriptionResult;
    }

    /**
     * Stores the given reference as is, without copying. Later changes made by the caller show
     * through, and null is accepted.
     */
    public void setUnSubscriptionResult(Map<String, String> unSubscriptionResult)
    {
        this.unSubscriptionResult = unSubscriptionResult;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ExtApiFeedUnSubscribeResponse))
        {
            return false;
        }
        // The superclass check runs first, so two responses only match when their inherited header
        // fields also match.
        if (!super.equals(o))
        {
            return false;
        }

        ExtApiFeedUnSubscribeResponse that = (ExtApiFeedUnSubscribeResponse) o;
        // Null-safe map comparison: two null maps match, and a null map never matches a non-null
        // one. Otherwise Map.equals compares the entries regardless of insertion order.
        if (unSubscriptionResult != null ? !unSubscriptionResult.equals(that.unSubscriptionResult) : that.unSubscriptionResult != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the map's hash into the superclass hash with the usual 31 multiplier and uses 0
        // for a null map, which keeps hashCode consistent with equals.
        result = prime * result + (unSubscriptionResult != null ? unSubscriptionResult.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiFeedUnSubscribeResponse(");
        // The map is written without a leading comma. Every later field prepends one, whether or
        // not the map was printed.
        if (this.unSubscriptionResult != null)
        {
            sb.append("unSubscriptionResult");
            sb.append("=");
            sb.append(objectToString(this.unSubscriptionResult));
        }
        // Inherited header fields follow in a fixed order, and each one is skipped when null.
        if (this.getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but subtracts each appended piece from length, so every
     * objectToString call receives the budget that is left at that point.
     */
    @Override
    public String toString(int length)
    {
        int originalLength = length;
        // A budget of 3 or less returns an empty string. This also guarantees that originalLength
        // - 3 in the clipping step is at least 1.
        if (length <= 3)
        {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<ExtApiFeedUnSubscribeResponse(";
        sb.append(str);
        length -= str.length();
        if (this.unSubscriptionResult != null)
        {
            sb.append("unSubscriptionResult");
            sb.append("=");
            // 21 is the length of the text unSubscriptionResult= just appended. Each later field
            // subtracts one for its comma plus the length of its name and equals sign, for example
            // 15 for synchRequestId=.
            length -= 21;
            str = objectToString(this.unSubscriptionResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null)
        {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null)
        {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null)
        {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null)
        {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Clips an over-long result to exactly originalLength. With a budget of 40 and 55
        // characters built, the text is cut to 37 characters and ... is appended, giving 40.
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
