/*
 * Carries a list of provider names as a protocol message on top of the inherited ProtocolMessage
 * header. The list starts empty and can be replaced through the setter or copied through the copy
 * constructor. equals, hashCode and both toString forms combine the inherited part with this list.
 * The int overload of toString cuts the result to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerDFWCandleFilterMessage.class)
public class DFWCandleFilterMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written with the old
     * value.
     */
    private static final long serialVersionUID = 110999999752718572L;

    /**
     * Starts as an empty list, so a freshly built message never holds null here unless a caller
     * sets null.
     */
    private List<String> providers = new ArrayList<String>();

    public DFWCandleFilterMessage() {
    }

    /**
     * The field initializer runs after super(object) and before this body. When the source's list
     * is null, the copy therefore keeps a fresh empty list instead of null, and the copy then does
     * not equal its source.
     */
    public DFWCandleFilterMessage(DFWCandleFilterMessage object) {
        super(object);
        if (object.providers != null) {
            // Copies into a new list, so later adds or removes on either message leave the other
            // unchanged. The String elements are shared, and Strings are immutable.
            providers = new ArrayList<String>(object.providers);
        }
    }

    /**
     * Returns the live list, so changes made through it show up in equals, hashCode and toString.
     */
    public List<String> getProviders() {
        return providers;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted.
     */
    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DFWCandleFilterMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DFWCandleFilterMessage that = (DFWCandleFilterMessage) o;
        // List.equals is order-sensitive, so ["a","b"] and ["b","a"] make two messages unequal.
        if (providers != null ? !providers.equals(that.providers) : that.providers != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Uses List.hashCode, which is consistent with the order-sensitive equals above.
        result = prime * result + (providers != null ? providers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWCandleFilterMessage(");
        if (providers != null) {
            sb.append("providers");
            sb.append("=");
            sb.append(objectToString(providers));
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

    // Same as toString(), but truncated with "..." to at most the given length.
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return "", since "..." alone would fill the space and originalLength
        // - 3 would not be positive.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<DFWCandleFilterMessage(";
        sb.append(str);
        // The prefix is 24 characters. For example, a limit of 50 becomes 51 and leaves a budget
        // of 27 here.
        length -= str.length();
        if (providers != null) {
            sb.append("providers");
            sb.append("=");
            // 10 is the length of "providers=". The later constants are likewise each name plus
            // "=", with the comma charged separately.
            length -= 10;
            str = objectToString(providers, length);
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
        // An over-long result is cut to originalLength - 3 characters plus "...", so it is never
        // longer than the limit. Output that fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
