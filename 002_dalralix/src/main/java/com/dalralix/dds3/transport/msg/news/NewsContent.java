/*
 * Defines a news message type that adds no fields of its own to ProtocolMessage. The DirectHandler
 * annotation links it to DirectInvocationHandlerNewsContent for binary field handling. Equality
 * and hashing are therefore inherited unchanged. The two toString methods print only
 * accountLoginId and counter when they are set, and the second version caps the output at a given
 * length.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerNewsContent.class)
public class NewsContent extends ProtocolMessage {

    private static final long serialVersionUID = 110999999045450993L;

    public NewsContent() {
    }

    /**
     * The copy constructor hands all copying to ProtocolMessage, because this class has no state
     * of its own.
     */
    public NewsContent(NewsContent object) {
        super(object);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NewsContent))
            return false;
        if (!super.equals(obj))
            return false;
        NewsContent other = (NewsContent) obj;
        return true;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<NewsContent(");
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=")
                    .append(objectToString(getAccountLoginId()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=")
                    .append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxLength) {
        int _maxLength = maxLength;
        // A budget of 3 or less cannot hold the "..." ending plus any text, so an empty string is
        // returned.
        if (maxLength <= 3)
            return "";
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsContent(";
        sb.append(str);
        maxLength -= str.length();
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=");
            // 15 is the length of "accountLoginId=".
            maxLength -= 15;
            str = objectToString(getAccountLoginId(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append("counter").append("=");
            // 8 is the length of "counter=".
            maxLength -= 8;
            str = objectToString(getCounter(), maxLength);
            sb.append(str);
            maxLength -= str.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The truncation uses the saved original limit, so the returned string is never longer
        // than the requested maxLength.
        if (sb.length() > _maxLength) {
            sb.setLength(_maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
