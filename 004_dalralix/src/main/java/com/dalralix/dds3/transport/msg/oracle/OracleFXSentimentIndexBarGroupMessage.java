/*
 * Carries a list of sentiment bars on top of the common header fields inherited from
 * ProtocolMessage. The DirectHandler annotation links the class to the handler that encodes and
 * decodes its fields by id. equals and hashCode add the list to the superclass result. The two
 * toString forms print the list first and then each non-null header field, and the bounded form
 * cuts its output to a given length.
 */
package com.dalralix.dds3.transport.msg.oracle;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerOracleFXSentimentIndexBarGroupMessage.class)
public class OracleFXSentimentIndexBarGroupMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998892976990L;

    /**
     * Starts as an empty list but may become null through setIndexes. equals, hashCode and both
     * toString forms check for null before using it.
     */
    private java.util.List<OracleFXSentimentIndexBarMessage> indexes = new java.util.ArrayList<>();

    public OracleFXSentimentIndexBarGroupMessage() {
    }

    /**
     * The copy gets its own ArrayList, but the bar objects inside are shared with the source. If
     * the source list is null, the copy keeps the empty list from the field initializer instead of
     * null.
     */
    public OracleFXSentimentIndexBarGroupMessage(OracleFXSentimentIndexBarGroupMessage object) {
        super(object);
        if (object.indexes != null) {
            indexes = new java.util.ArrayList<>(object.indexes);
        }
    }

    /**
     * Returns the live list, so adding to or removing from it changes this message.
     */
    public java.util.List<OracleFXSentimentIndexBarMessage> getIndexes()  {
        return indexes;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setIndexes(java.util.List<OracleFXSentimentIndexBarMessage> indexes)  {
        this.indexes = indexes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OracleFXSentimentIndexBarGroupMessage)) return false;
        if(!super.equals(o)) return false;

        OracleFXSentimentIndexBarGroupMessage that = (OracleFXSentimentIndexBarGroupMessage) o;

        if (indexes != null ? !indexes.equals(that.indexes) : that.indexes != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the list hash into the superclass hash with the usual multiplier 31, and uses 0
        // for a null list. Equal messages therefore get equal hashes, because equals compares the
        // same two parts.
        int hash = super.hashCode();
        final int prime = 31;
        hash = prime * hash + ((indexes != null) ? indexes.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OracleFXSentimentIndexBarGroupMessage(");
        if (indexes != null) {
            sb.append("indexes");
            sb.append("=");
            sb.append(objectToString(indexes));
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

    public String toString(int maxLength) { 
        // A limit of 3 or less leaves no room for any text before the three-character suffix, so
        // an empty string is returned.
        if (maxLength <= 3) {
            return "";
        } 
        // maxLength2 keeps the caller's limit for the final cut. maxLength then serves as a
        // running budget, reduced by each piece appended and handed to objectToString as the room
        // left for the next value.
        int maxLength2 = maxLength;
        maxLength++;
        String suffix = "...";
        StringBuilder sb = new StringBuilder();
        String s = "<OracleFXSentimentIndexBarGroupMessage(";
        sb.append(s);
        maxLength -= s.length();
        if (indexes != null) {
            sb.append("indexes");
            sb.append("=");
            // 8 is the length of "indexes=". Each later label's deduction is its name length plus
            // one for the "=", with a separate decrement for its comma.
            maxLength -= 8;
            s = objectToString(indexes, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Only the caller's limit decides the final cut. If the text is too long, it is cut to
        // limit minus 3 and "..." is appended, so the result is exactly the limit. For example,
        // with a limit of 20 the 39-character prefix alone exceeds it, giving its first 17
        // characters followed by "...".
        if (sb.length() > maxLength2) {
            sb.setLength(maxLength2 - suffix.length());
            sb.append(suffix);
        }
        return sb.toString();
    }
}
