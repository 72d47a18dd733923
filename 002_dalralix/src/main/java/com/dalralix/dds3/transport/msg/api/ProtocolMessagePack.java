/*
 * Wraps another ProtocolMessage as its body, which is held either as a decoded object or as
 * encoded bytes that are decoded only when first asked for. getBody and getBodyType lock on the
 * byte array itself and check twice, so concurrent callers decode it once; getBody then drops the
 * bytes. setBody and _encoded_body_set each clear the other form, so only one is current. equals
 * and hashCode go through getBody and force decoding, while both toString methods read the body
 * field and print it only if it is already decoded.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.common.protocol.binary.LazyDecodable;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerProtocolMessagePack.class)
@SuppressWarnings("UnusedDeclaration")
public class ProtocolMessagePack extends com.dalralix.dds4.transport.msg.system.ProtocolMessage {

    private static final long serialVersionUID = 110999998911553230L;
    /**
     * Decoded body. It is null while the body exists only as bytes in _encoded_body, or when none
     * was set; volatile so a reader outside the lock sees a value written inside it.
     */
    @LazyDecodable
    private volatile ProtocolMessage body;
    /**
     * Encoded body bytes, also used as the lock object by getBody and getBodyType; set to null
     * once getBody has decoded them.
     */
    private volatile byte[] _encoded_body;

    /**
     * Cached body type decoded from the same bytes; both setters reset it to null.
     */
    private Class<?> bodyType;

    public ProtocolMessagePack() {
    }

    /**
     * Copies references, not contents: both packs share the same byte array, and so the same lock,
     * until one of them decodes or is given a new body.
     */
    public ProtocolMessagePack(ProtocolMessagePack object) {
        super(object);
        this._encoded_body = object._encoded_body;
        this.bodyType = object.bodyType;
        this.body = object.body;
    }

    public com.dalralix.dds4.transport.msg.system.ProtocolMessage getBody() {
        // Reads the field once into a local, so the lock is taken on a fixed object even if
        // another thread nulls the field meanwhile.
        byte[] lock = this._encoded_body;
        if (this.body == null && lock != null) {
            synchronized (lock) {
                byte[] _encoded_body = this._encoded_body;
                // Re-check under the lock: a thread that waited here may find the body already
                // decoded and the bytes cleared by the thread that held the lock, and returns that
                // result.
                if (this.body != null || _encoded_body == null) return this.body;

                this.body = (ProtocolMessage) decodeBody(_encoded_body, ProtocolMessage.class);
                // Must run before the bytes are cleared, because the type can only be read from
                // them; it locks the same array again, which Java allows for the thread already
                // holding it.
                getBodyType();
                // Clearing the bytes marks the body as decoded, so later calls skip the lock
                // entirely.
                this._encoded_body = null;
            }
        }
        return body;
    }

    /**
     * Returns null once the body has been decoded or replaced through setBody.
     */
    protected byte[] _encoded_body_get() {
        return _encoded_body;
    }

    /**
     * After setBody no bytes remain, so this returns null unless a type was cached before.
     */
    public Class<?> getBodyType() {
        byte[] lock = this._encoded_body;
        if (this.bodyType == null && lock != null) {
            synchronized (lock) {
                byte[] _encoded_body = this._encoded_body;
                if (this.bodyType != null || _encoded_body == null) return this.bodyType;

                this.bodyType = decodeType(_encoded_body, ProtocolMessage.class);
            }
        }
        return this.bodyType;
    }

    /**
     * Makes the given object the current body and discards any pending bytes and cached type.
     */
    public void setBody(com.dalralix.dds4.transport.msg.system.ProtocolMessage body) {
        this.body = (ProtocolMessage) body;
        this._encoded_body = null;
        this.bodyType = null;
    }

    /**
     * Makes these bytes the current body; the old decoded body and type are cleared so the next
     * getBody decodes from them.
     */
    protected void _encoded_body_set(byte[] _encoded_body) {
        this._encoded_body = _encoded_body;
        this.body = null;
        this.bodyType = null;
    }

    /**
     * Compares the body through getBody, so a body still held as bytes is decoded first, here and
     * in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtocolMessagePack)) return false;
        if (!super.equals(o)) return false;

        ProtocolMessagePack that = (ProtocolMessagePack) o;

        // Null-safe: two packs whose bodies are both null are equal if the superclass fields
        // match.
        if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ProtocolMessagePack(");
        // Uses the field rather than getBody, so printing never triggers decoding and a body still
        // held as bytes is left out.
        if (this.body != null) {
            sb.append("body");
            sb.append("=");
            sb.append(objectToString(this.body));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString but aims for at most length characters; the running length
     * is only a budget handed to each nested objectToString.
     */
    public String toString(int length) {
        final int originalLength = length;
        // Returning early for 3 or less keeps originalLength - 3 below at 1 or more.
        if (length <= 3) return "";
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ProtocolMessagePack(";
        sb.append(str);
        length -= str.length();
        if (this.body != null) {
            sb.append("body");
            sb.append("=");
            // Each deduction is the field name plus '=', here 5 for "body="; commas are taken off
            // on their own line.
            length -= 5;
            str = objectToString(this.body, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the length of "synchRequestId="; the later figures follow the same rule, e.g.
            // 18 for "sourceServiceType=".
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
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
        // The final cut uses originalLength, not the running budget. Example: with length 10 the
        // 21-character prefix already overflows, so the text is cut to "<Protoc" and "..."
        // appended, giving exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
