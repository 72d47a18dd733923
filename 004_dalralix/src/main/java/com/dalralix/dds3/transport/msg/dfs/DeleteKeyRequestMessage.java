/*
 * Carries a request to delete one key, identified by a nullable Long id, on top of the common
 * request fields inherited from AbstractStorageRequestMessage. The DirectHandler annotation binds
 * it to DirectInvocationHandlerDeleteKeyRequestMessage. Copying, equality and hashing each take
 * the superclass state first and then the id. toString renders each non-null field as name=value,
 * the id first and then the inherited fields in a fixed order; toString(int) builds the same text
 * while charging each part against a character budget and then trims it to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation points to the handler class for this message type; it must be updated when either
 * class is renamed or moved.
 */
@DirectHandler(DirectInvocationHandlerDeleteKeyRequestMessage.class)
public class DeleteKeyRequestMessage
    extends AbstractStorageRequestMessage {

    /**
     * Checked by Java serialization when reading; a different value makes previously written
     * instances unreadable.
     */
    private static final long serialVersionUID = 110999997894291497L;

    /**
     * Null counts as absent: two null ids are equal, a null hashes as 0, and neither text form
     * prints it.
     */
    private Long keyId;

    /**
     * keyId stays null here until setKeyId is called.
     */
    public DeleteKeyRequestMessage() {
    }

    /**
     * Inherited state is copied by the superclass copy constructor, then the id; Long is
     * immutable, so the copy does not share mutable state through it, and a null source ends in a
     * NullPointerException.
     */
    public DeleteKeyRequestMessage(DeleteKeyRequestMessage object) {
        super(object);
        this.keyId = object.keyId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     * The instanceof test admits subclasses, and super.equals must match the inherited fields
     * before keyId is compared.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteKeyRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        DeleteKeyRequestMessage that = (DeleteKeyRequestMessage) o;

        // Compares without dereferencing null: both null is equal, and exactly one null is
        // unequal.
        if (keyId != null ? !keyId.equals(that.keyId) : that.keyId != null)
            return false;

        return true;
    }

    /**
     * Multiplies the superclass hash by 31 and adds the id's hash, keeping hashCode consistent
     * with equals. Example: superclass hash 7 and keyId 10L give 31 * 7 + 10 = 227; a null id adds
     * 0.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (keyId != null ? keyId.hashCode() : 0);
        return result;
    }

    /**
     * Opens with "<DeleteKeyRequestMessage(", adds name=value for each non-null field through
     * objectToString, and closes with ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<DeleteKeyRequestMessage(");

        // keyId comes first and takes no comma.
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            str = objectToString(keyId);
            sb.append(str);
        }
        // Because the prefix is already in the buffer, this test always passes, so each inherited
        // field that is present is preceded by a comma.
        if (getWlEnvironmentKey() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("wlEnvironmentKey");
            sb.append("=");
            str = objectToString(getWlEnvironmentKey());
            sb.append(str);
        }
        if (getClientVersion() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("clientVersion");
            sb.append("=");
            str = objectToString(getClientVersion());
            sb.append(str);
        }
        if (getUserName() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userName");
            sb.append("=");
            str = objectToString(getUserName());
            sb.append(str);
        }
        if (getSessionId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sessionId");
            sb.append("=");
            str = objectToString(getSessionId());
            sb.append(str);
        }
        if (getSynchRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString(getSynchRequestId());
            sb.append(str);
        }
        if (getUserId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("userId");
            sb.append("=");
            str = objectToString(getUserId());
            sb.append(str);
        }
        if (getRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("requestId");
            sb.append("=");
            str = objectToString(getRequestId());
            sb.append(str);
        }
        if (getAccountLoginId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
        if (getSourceNode() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString(getSourceNode());
            sb.append(str);
        }
        if (getSourceServiceType() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString(getSourceServiceType());
            sb.append(str);
        }
        if (getTimestamp() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("timestamp");
            sb.append("=");
            str = objectToString(getTimestamp());
            sb.append(str);
        }
        // counter closes the field list; the order of these blocks sets the printed order.
        if (getCounter() != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("counter");
            sb.append("=");
            str = objectToString(getCounter());
            sb.append(str);
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the toString() text within length characters: a length of 3 or less returns "", and
     * overflow is cut and marked with "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget begins one above the requested size; only the values' caps depend on it,
        // while the final trim uses originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteKeyRequestMessage(";
        sb.append(str);
        // The prefix is 25 characters, so a request for 100 leaves 101 - 25 = 76 before keyId.
        length -= str.length();
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            // 6 covers "keyId=", leaving a cap of 70 for the id's rendering in that example.
            length -= 6;
            str = objectToString(keyId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                // A comma costs one character of budget.
                length -= 1;
            }
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 covers "wlEnvironmentKey="; each later deduction is its field name length plus
            // one, so the numbers must change with the names.
            length -= 17;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Names, commas and ")>" are appended whatever the budget, so only this trim limits the
        // size. Example: originalLength 12 and a 40-character build keep 9 characters and add
        // "...", returning 12; the top guard keeps originalLength - 3 at 1 or more.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
