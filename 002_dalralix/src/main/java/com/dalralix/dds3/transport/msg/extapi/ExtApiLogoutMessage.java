/*
 * Represents a logout as a message with no fields of its own, so everything it carries comes from
 * the header inherited from ProtocolMessage. Copying, equality and hashing all rely entirely on
 * the superclass. The two toString forms print the non-null inherited fields, the second one
 * within a character budget.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerExtApiLogoutMessage.class)
public class ExtApiLogoutMessage extends ProtocolMessage implements ExtApiMessage
{
    private static final long serialVersionUID = 111000001024856117L;

    public ExtApiLogoutMessage()
    {
    }

    /**
     * Only the superclass constructor is needed, because this class adds no state to copy.
     */
    public ExtApiLogoutMessage(ExtApiLogoutMessage object)
    {
        super(object);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ExtApiLogoutMessage))
        {
            return false;
        }
        // With no fields of its own, equality is decided entirely by the type check above and the
        // superclass comparison.
        if (!super.equals(o))
        {
            return false;
        }

        ExtApiLogoutMessage that = (ExtApiLogoutMessage) o;
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Returns the superclass hash unchanged, which matches equals, since equals also adds
        // nothing beyond the superclass.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiLogoutMessage(");
        // synchRequestId is the first field here, so it is written without a comma. Every later
        // field prepends one, even when synchRequestId was null.
        if (this.getSynchRequestId() != null)
        {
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
     * Gives the same output as toString() but keeps a running character budget in length. The
     * budget is reduced after each appended piece and passed to objectToString for every value.
     */
    @Override
    public String toString(int length)
    {
        int originalLength = length;
        // A budget of 3 or less returns an empty string, which also leaves room for the
        // three-character ellipsis in the clipping step.
        if (length <= 3)
        {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<ExtApiLogoutMessage(";
        sb.append(str);
        length -= str.length();
        // Inherited header fields are printed in a fixed order, and each one is skipped when null.
        if (this.getSynchRequestId() != null)
        {
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the length of synchRequestId=. Later fields also subtract one for the comma,
            // for example 1 plus 7 for userId=.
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
        // If the result exceeds originalLength, it is cut to originalLength - 3 characters and ...
        // is appended. A budget of 30 with 45 built characters therefore yields 27 characters plus
        // the ellipsis, exactly 30.
        if (sb.length() > originalLength)
        {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
