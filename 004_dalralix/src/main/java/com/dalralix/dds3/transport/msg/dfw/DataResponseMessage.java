/*
 * Adds a single int chunkIndex to the inherited ProtocolMessage fields and carries it through
 * copying, equality, hashing and text output. Each of these methods handles the superclass part
 * through super first and then the chunk index, so equal messages also hash alike. toString(int)
 * produces the same text as toString() under a character limit, cutting it with a trailing
 * ellipsis when the assembled text is longer.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDataResponseMessage.class)
public class DataResponseMessage extends ProtocolMessage {

    /**
     * Serialization version. A stored id that differs from this value makes Java deserialization
     * of the class fail.
     */
    private static final long serialVersionUID = 111000000695218141L;

    /**
     * Stays 0 until setChunkIndex is called. toString always prints it because an int has no null
     * state.
     */
    private int chunkIndex;

    public DataResponseMessage() {
    }

    public DataResponseMessage(DataResponseMessage object) {
        super(object);
        // The superclass constructor copies the base fields. chunkIndex is a primitive, so the
        // copy holds its own value.
        this.chunkIndex = object.chunkIndex;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public void setChunkIndex(int chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataResponseMessage)) return false;
        // The inherited fields decide first, and chunkIndex is compared only when they already
        // match.
        if (!super.equals(o)) return false;

        DataResponseMessage that = (DataResponseMessage) o;

        if (chunkIndex != that.chunkIndex) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: a superclass hash of 7 and chunkIndex 3 give 31 * 7 + 3 = 220.
        result = prime * result + chunkIndex;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DataResponseMessage(");
        // chunkIndex always comes first with no comma. Each inherited field follows only when
        // non-null, in the same order the other messages in this package use.
        sb.append("chunkIndex");
        sb.append("=");
        sb.append(objectToString(chunkIndex));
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
     * Builds the toString() text while tracking how many characters are left for each value. Apart
     * from the guard below, the returned text has at most length characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // Returns "" for 3 or fewer, since the cut at the end needs room for "..." and setLength
        // would throw on a negative size.
        if (length <= 3) {
            return "";
        }
        length += 1;
        {
            StringBuilder sb = new StringBuilder();
            String str = "<DataResponseMessage(";
            sb.append(str);
            length -= str.length();
            sb.append("chunkIndex");
            sb.append("=");
            // 11 is the length of "chunkIndex=", the label plus "=". Later fields deduct 1 more
            // for their comma.
            length -= 11;
            str = objectToString(chunkIndex, length);
            sb.append(str);
            // Subtracting the text actually produced leaves later values only the remaining
            // budget.
            length -= str.length();
            if (getSynchRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("synchRequestId");
                sb.append("=");
                length -= 15;
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getUserId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("userId");
                sb.append("=");
                length -= 7;
                str = objectToString(getUserId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getRequestId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("requestId");
                sb.append("=");
                length -= 10;
                str = objectToString(getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getAccountLoginId() != null) {
                sb.append(",");
                length -= 1;
                sb.append("accountLoginId");
                sb.append("=");
                length -= 15;
                str = objectToString(getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getSourceNode() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceNode");
                sb.append("=");
                length -= 11;
                str = objectToString(getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getSourceServiceType() != null) {
                sb.append(",");
                length -= 1;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= 18;
                str = objectToString(getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getTimestamp() != null) {
                sb.append(",");
                length -= 1;
                sb.append("timestamp");
                sb.append("=");
                length -= 10;
                str = objectToString(getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }
            if (getCounter() != null) {
                sb.append(",");
                length -= 1;
                sb.append("counter");
                sb.append("=");
                length -= 8;
                str = objectToString(getCounter(), length);
                sb.append(str);
                length -= str.length();
            }
            sb.append(")>");
            length -= 2;
            // Example: length 10 keeps the first 7 characters and appends "...", giving
            // "<DataRe...". A text of 10 or fewer characters is returned as built.
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }
            return sb.toString();
        }
    }

}
