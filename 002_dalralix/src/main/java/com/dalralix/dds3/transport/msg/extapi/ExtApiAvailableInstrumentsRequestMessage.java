/*
 * Describes a request message with no fields of its own. Everything it carries comes from the
 * inherited protocol message state reached through getters, and so do its equality, hashing and
 * text output.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerExtApiAvailableInstrumentsRequestMessage.class)
public class ExtApiAvailableInstrumentsRequestMessage extends ProtocolMessage implements ExtApiMessage
{
    private static final long serialVersionUID = 111000001092971043L;

    public ExtApiAvailableInstrumentsRequestMessage(){super();}

    /**
     * Only the superclass copy runs, because this class adds no state to duplicate.
     */
    public ExtApiAvailableInstrumentsRequestMessage(ExtApiAvailableInstrumentsRequestMessage o)
    {
        super(o);
    }
        

    @Override
    public boolean equals(Object o)
    {
        // Same-instance check, then a type check that also rejects null. After that the result
        // rests entirely on the superclass comparison.
        if (this == o) { return true; }
        if (!(o instanceof ExtApiAvailableInstrumentsRequestMessage)) { return false; }
        if (!super.equals(o)) { return false; }

        final ExtApiAvailableInstrumentsRequestMessage that = (ExtApiAvailableInstrumentsRequestMessage) o;

        // With no fields of its own, any two instances whose inherited state compares equal are
        // equal.
        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash is exactly the superclass hash, which stays consistent with equals because both
        // look only at inherited state.
        int result = super.hashCode();
        return result;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiAvailableInstrumentsRequestMessage(");
        // synchRequestId is printed without a leading comma, so if it is null and userId is set,
        // the text begins "<ExtApiAvailableInstrumentsRequestMessage(,userId=".
        if (getSynchRequestId() != null)
        {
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

    // Like toString(), but cut to at most length characters, ending in "..." when cut.
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString(int length)
    {
        // The requested maximum is kept for the final cut, while length is used as a running
        // budget. A request of 3 or less returns an empty string at once.
        int originalLength = length;
        if (length <= 3)
        {
            return "";
        }
        // The budget starts one above the requested maximum. The final cut below uses
        // originalLength, so the limit on the result is unchanged.
        length = length + 1;
        StringBuilder  sb = new StringBuilder();
        String str = "<ExtApiAvailableInstrumentsRequestMessage(";
        sb.append(str);
        // The header is 42 characters, so a request of 100 leaves 101 - 42 = 59 in the budget.
        length -= str.length();
        if (getSynchRequestId() != null)
        {
            sb.append("synchRequestId");
            sb.append("=");
            // 14 is the length of "synchRequestId" and 1 is for "=". Each label has its own
            // constant, which must match if a label changes.
            length -= 14;
            length -= 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            // Only the text actually appended is deducted. The budget is not checked and can go
            // negative before later fields are added.
            length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length -= 1;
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
            length -= 1;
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
            length -= 1;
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
            length -= 1;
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
            length -= 1;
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
            length -= 1;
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
            length -= 1;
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
        // If the text is longer than asked, it is cut to originalLength - 3 characters and "..."
        // is added, giving exactly originalLength characters. A request of 30 yields the first 27
        // header characters plus "...".
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
