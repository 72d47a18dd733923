/*
 * Carries a strategy to be stored: a uuid string and a byte payload, added to the fields inherited
 * from AbstractJSSMessage. The copy constructor deep-copies the bytes, while the setter and getter
 * pass the array reference straight through. equals and hashCode treat the bytes by content via
 * java.util.Arrays. toString lists the non-null fields, and toString(int) renders the same text
 * within a character budget capped at maxLen. The inherited fields printed start at sessionId;
 * neither rendering has a userName entry.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerJSSStoreStrategyMessage.class)
public class JSSStoreStrategyMessage extends AbstractJSSMessage {
    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the
     * current value.
     */
    private static final long serialVersionUID = 111000001999510099L;

    /**
     * Identifier as a plain string; it is not parsed or checked here, so any value, including
     * null, is accepted.
     */
    private String uuid;
    /**
     * Strategy payload, stored by reference via setData; null is skipped in output and hashes as
     * 0.
     */
    private byte[] data;

    public JSSStoreStrategyMessage() {
    }

    /**
     * Copies inherited state through super, shares the immutable uuid string, and clones the
     * payload into a new array so the two messages never share bytes.
     */
    public JSSStoreStrategyMessage(JSSStoreStrategyMessage object) {
        super(object);
        this.uuid = object.uuid;
        // A null payload stays null in the copy, so the original and the copy remain equal under
        // Arrays.equals.
        if (object.data != null) {
            this.data = new byte[object.data.length];
            System.arraycopy(object.data, 0, this.data, 0, this.data.length);
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the internal array; writing into it alters this message's equality and hash.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Matches another JSSStoreStrategyMessage (or subclass) only if super.equals agrees, the uuid
     * strings match null-safely and the payloads hold the same bytes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSSStoreStrategyMessage)) return false;
        if (!super.equals(o)) return false;

        final JSSStoreStrategyMessage that = (JSSStoreStrategyMessage) o;

        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (!Arrays.equals(data, that.data)) return false;

        return true;
    }

    /**
     * Combines super.hashCode(), uuid and the payload's content hash with multiplier 31, in the
     * same order as the equals checks. For example, with h from super and both uuid and data null,
     * the result is 31 * (31 * h).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
        result = prime * result + ((data == null) ? 0 : Arrays.hashCode(data));
        return result;
    }

    /**
     * Renders uuid, data and then the inherited fields from sessionId to counter, each as
     * name=value only when non-null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<JSSStoreStrategyMessage(");
        if (uuid != null) {
            sb.append("uuid");
            sb.append("=");
            sb.append(objectToString(uuid));
        }
        if (data != null) {
            sb.append(",");
            sb.append("data");
            sb.append("=");
            sb.append(objectToString(data));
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
     * Renders the same fields in the same order as toString(), giving objectToString the remaining
     * budget for each value, and caps the whole result at maxLen characters.
     */
    @Override
    public String toString(int maxLen) {
        int len = maxLen;
        // Three characters or fewer cannot hold any text plus "...", so an empty string comes
        // back.
        if (len <= 3) {
            return "";
        }
        len += 1;
        final StringBuilder sb = new StringBuilder();
        String notDisplayed = "<JSSStoreStrategyMessage(";
        sb.append(notDisplayed);
        len -= notDisplayed.length();
        if (uuid != null) {
            sb.append("uuid");
            sb.append("=");
            // 5 is the length of "uuid="; every later block also subtracts 1 for its comma and its
            // label length plus 1 for "=".
            len -= 5;
            notDisplayed = objectToString(uuid, len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (data != null) {
            sb.append(",");
            len -= 1;
            sb.append("data");
            sb.append("=");
            len -= 5;
            notDisplayed = objectToString(data, len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sessionId");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getSessionId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            len -= 15;
            notDisplayed = objectToString(getSynchRequestId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("userId");
            sb.append("=");
            len -= 7;
            notDisplayed = objectToString(getUserId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("requestId");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getRequestId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            len -= 15;
            notDisplayed = objectToString(getAccountLoginId(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceNode");
            sb.append("=");
            len -= 11;
            notDisplayed = objectToString(getSourceNode(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            len -= 18;
            notDisplayed = objectToString(getSourceServiceType(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            len -= 1;
            sb.append("timestamp");
            sb.append("=");
            len -= 10;
            notDisplayed = objectToString(getTimestamp(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            len -= 1;
            sb.append("counter");
            sb.append("=");
            len -= 8;
            notDisplayed = objectToString(getCounter(), len);
            sb.append(notDisplayed);
            len -= notDisplayed.length();
        }
        sb.append(")>");
        len -= 2;
        // This cap is applied whatever the budget reached. For example, with maxLen 10, a
        // 40-character result is cut to 7 characters and "..." is appended, giving exactly 10.
        // Since the 25-character prefix alone exceeds such small limits, their results always end
        // in the dots.
        if (sb.length() > maxLen) {
            sb.setLength(maxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
