/*
 * Keeps the body of a session protocol message in one of two forms: encoded bytes installed by
 * _encoded_body_set, or a decoded object installed by setBody. getBody and getBodyType decode from
 * the bytes on first use, locking on the byte array itself. After getBody decodes, the bytes are
 * dropped and later reads return the cached object. Each setter clears the other form and the
 * cached type. equals and hashCode read through getBody and so force decoding, while both toString
 * forms print only a body that is already decoded.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.common.protocol.binary.LazyDecodable;
import com.dalralix.dds4.transport.msg.system.JSSMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerJssMessagePack.class)
public class JssMessagePack extends SessionProtocolMessage implements JSSMessage {

    private static final long serialVersionUID = 111000002042752608L;
    /**
     * Null when no body was set or while the body still sits in _encoded_body. Volatile, so the
     * unlocked first check in getBody sees a value written by another thread.
     */
    @LazyDecodable
    private volatile AbstractJSSMessage body;

    /**
     * Non-null only until getBody decodes it or setBody replaces it. The array object is also the
     * monitor for lazy decoding, so threads decoding the same bytes synchronize on the same
     * instance.
     */
    private volatile byte[] _encoded_body;
    /**
     * Can only be derived while _encoded_body is still present, so it must be filled before the
     * bytes are cleared.
     */
    private Class<?> bodyType;

    public JssMessagePack() {
    }

    /**
     * Copies references, so the copy shares the source's encoded array, and therefore its decoding
     * lock, as well as its decoded body object.
     */
    public JssMessagePack(JssMessagePack object) {
        super(object);
        this._encoded_body = object._encoded_body;
        this.bodyType = object.bodyType;
        this.body = object.body;
    }

    public AbstractJSSMessage getBody() {
        // The bytes are read once into a local. If they are null there is nothing to decode, and
        // the current body, possibly null, is returned without locking.
        byte[] lock = this._encoded_body;
        if (this.body == null && lock != null) {
            synchronized (lock) {
                // Re-read under the lock because another thread may have decoded and cleared the
                // bytes while this one waited; in that case the body it stored is returned as is.
                byte[] _encoded_body = this._encoded_body;
                if (this.body != null || _encoded_body == null) {
                    return this.body;
                }
                this.body = (AbstractJSSMessage) decodeBody(_encoded_body, AbstractJSSMessage.class);
                // Runs before the bytes are cleared on the next line, because getBodyType can only
                // decode from them. The call re-enters the monitor already held on the same array.
                getBodyType();
                this._encoded_body = null;
                return this.body;
            }
        }
        return this.body;
    }

    protected byte[] _encoded_body_get() {
        return this._encoded_body;
    }

    /**
     * Uses the same double-checked pattern as getBody. Once the bytes are gone it returns whatever
     * type was cached, which is null after setBody.
     */
    public Class<?> getBodyType() {
        byte[] lock = this._encoded_body;
        if (this.bodyType == null && lock != null) {
            synchronized (lock) {
                byte[] _encoded_body = this._encoded_body;
                if (this.bodyType != null || _encoded_body == null) {
                    return this.bodyType;
                }
                this.bodyType = decodeType(_encoded_body, AbstractJSSMessage.class);
                return this.bodyType;
            }
        }
        return this.bodyType;
    }

    /**
     * After this call getBodyType returns null, since both the cached type and the bytes it would
     * be decoded from are cleared.
     */
    public void setBody(AbstractJSSMessage body) {
        this.body = body;
        this._encoded_body = null;
        this.bodyType = null;
    }

    /**
     * Discards the decoded body and type so that the next getBody or getBodyType decodes from
     * these bytes. Passing null leaves the message with no body.
     */
    protected void _encoded_body_set(byte[] _encoded_body) {
        this._encoded_body = _encoded_body;
        this.body = null;
        this.bodyType = null;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof JssMessagePack))
            return false;
        if (!super.equals(o))
            return false;
        JssMessagePack that = (JssMessagePack) o;
        // Reads through getBody(), so a body still held as bytes is decoded before it is compared
        // here and hashed in hashCode.
        if (this.getBody() != null ? !this.getBody().equals(that.getBody()) : that.getBody() != null)
            return false;
        return true;
    }

    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // A null body adds 0, so for a parent hash h the result is 31*h.
        result = 31 * result + (this.getBody() != null ? this.getBody().hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JssMessagePack(");
        // Reads the field rather than getBody, so printing does not trigger decoding and a body
        // still held as bytes is left out.
        if (this.body != null) {
            sb.append("body");
            sb.append("=");
            sb.append(objectToString(this.body));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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

    /**
     * Builds the same text as toString, passing each value a shrinking budget. If the result is
     * longer than length, it is cut to exactly length characters ending in "...". A length of 3 or
     * less yields an empty string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3)
            return "";
        // For length 40 the budget becomes 41, then 25 after the 16-character prefix, then 20
        // after "body=". That 20 is the cap objectToString gets for the body.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JssMessagePack(";
        sb.append(str);
        length -= str.length();
        if (this.body != null) {
            sb.append("body");
            sb.append("=");
            length -= 5;
            str = objectToString(this.body, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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
        // The cut uses originalLength, not the running budget. For example, a 45-character result
        // with originalLength 20 keeps 17 characters and appends "...", giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
