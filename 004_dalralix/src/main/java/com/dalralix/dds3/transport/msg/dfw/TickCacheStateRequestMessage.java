/*
 * Defines a message type with no fields of its own: everything it holds, compares, hashes and
 * prints comes from ProtocolMessage, so the class itself only marks which kind of message this is.
 * It can be built empty and filled through inherited setters, or copied from another instance. Its
 * two toString forms list only the parent fields that are non-null, in a fixed order, and the
 * bounded form also caps the total length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerTickCacheStateRequestMessage.class)
public class TickCacheStateRequestMessage extends ProtocolMessage {

    /**
     * Fixed stream identity for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 110999999419403779L;


    /**
     * Public and argument-free, so a caller creates the message and then sets parent fields such
     * as the request id through the inherited setters.
     */
    public TickCacheStateRequestMessage() {
        super();
    }

    /**
     * Delegates entirely to the parent copy constructor, since there are no local fields to copy.
     */
    public TickCacheStateRequestMessage(TickCacheStateRequestMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The other object must be this class or a subclass; after that, equality rests wholly on
        // ProtocolMessage.equals.
        if (!(o instanceof TickCacheStateRequestMessage))
            return false;
        if (!super.equals(o))
            return false;
        TickCacheStateRequestMessage that = (TickCacheStateRequestMessage) o;
        return true;
    }

    /**
     * Returns the parent hash unchanged, which matches equals, since equals adds no fields of its
     * own.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Prints only the non-null ProtocolMessage fields in a fixed order, each as name=value,
     * between the class marker and the closing )>; when every parent field is null the result is
     * just the marker followed by )>.
     */
    @Override
    public String toString() {
        final StringBuilder sb;
        sb = new StringBuilder();
        sb.append("<TickCacheStateRequestMessage(");

        // data fields of parent class 'ProtocolMessage'
        if (this.getSynchRequestId() != null) {
            // synchRequestId is written directly after the opening marker with no leading comma,
            // as it is the first field that can appear.
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Bounded variant: the result is never longer than length characters, and it is empty when
     * length is 3 or less.
     */
    public String toString(final int length) {
        if (length <= 3) {
            return "";
        }
        // Budget bookkeeping starts one above length and shrinks by each name, = sign and value
        // written; the running remainder becomes the length argument of each objectToString call.
        int localCounter = length + 1;
        final StringBuilder sb;
        sb = new StringBuilder();
        String mbrStr = "<TickCacheStateRequestMessage(";

        sb.append(mbrStr);
        localCounter -= mbrStr.length();
        // data fields of parent class 'ProtocolMessage', written without separators
        if (this.getSynchRequestId() != null) {
            mbrStr = "synchRequestId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            // With length 50, localCounter is 51, drops to 21 after the 30-character marker and to
            // 6 after synchRequestId=, so 6 is the limit passed here.
            mbrStr = this.objectToString(this.getSynchRequestId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getUserId() != null) {
            mbrStr = "userId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getUserId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getRequestId() != null) {
            mbrStr = "requestId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getRequestId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getAccountLoginId() != null) {
            mbrStr = "accountLoginId";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getAccountLoginId(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getSourceNode() != null) {
            mbrStr = "sourceNode";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getSourceNode(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getSourceServiceType() != null) {
            mbrStr = "sourceServiceType";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getSourceServiceType(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getTimestamp() != null) {
            mbrStr = "timestamp";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getTimestamp(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        if (this.getCounter() != null) {
            mbrStr = "counter";
            sb.append(mbrStr);
            sb.append("=");
            localCounter -= mbrStr.length() + 1;
            mbrStr = this.objectToString(this.getCounter(), localCounter);
            sb.append(mbrStr);
            localCounter -= mbrStr.length();
        }
        // The closing )> is always appended before the length check, so when the text is cut the
        // closing marker is what gets cut first.
        sb.append(")>");
        localCounter -= 2;
        // Hard cap: a longer result is trimmed to length-3 characters plus ..., e.g. length 10
        // gives the first 7 characters followed by ....
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
