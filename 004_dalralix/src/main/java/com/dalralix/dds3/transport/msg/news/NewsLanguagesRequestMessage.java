/*
 * A message type with no fields of its own, carrying only the header state inherited from
 * AbstractDFSMessage. Equality and hashing are left entirely to the superclass, so two instances
 * are equal exactly when the inherited comparison says so. The two toString forms print the
 * non-null inherited fields in a fixed order. The second form fits the text into a given width and
 * ends it with "..." when it overflows.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerNewsLanguagesRequestMessage.class)
public class NewsLanguagesRequestMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 111000000814540779L;


    public NewsLanguagesRequestMessage() {
    }

    /**
     * All copying is done by the superclass copy constructor, since this type adds no state.
     */
    public NewsLanguagesRequestMessage(NewsLanguagesRequestMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsLanguagesRequestMessage)) return false;
        if (!super.equals(o)) return false;

        NewsLanguagesRequestMessage that = (NewsLanguagesRequestMessage) o;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the superclass hash unchanged. This stays consistent with equals because equals
        // adds no comparison of its own.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // userName is the first field here, so it is written without a comma. Every later field
        // that is non-null gets a comma before it, and null fields are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsLanguagesRequestMessage(");
        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Widths of 3 or less return an empty string. This keeps the originalLength - 3 passed to
        // setLength at the end at 1 or more.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsLanguagesRequestMessage(";
        sb.append(str);
        // Example: for toString(60), the budget becomes 61, then 61 - 29 = 32 after the
        // 29-character prefix "<NewsLanguagesRequestMessage(".
        length -= str.length();
        if (getUserName() != null) {
            sb.append("userName");
            sb.append("=");
            // 9 is the length of "userName=". In the example, 23 characters are offered to the
            // value.
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            // Each later block takes 1 off for the comma and then its label length plus one for
            // the equals sign, here 10 for "sessionId=".
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The width is enforced on the actual builder length. An overlong text keeps its first
        // originalLength - 3 characters followed by "...". Example: width 30 and a 50-character
        // text give 27 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
