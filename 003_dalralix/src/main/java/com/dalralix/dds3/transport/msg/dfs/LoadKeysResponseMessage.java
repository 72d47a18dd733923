/*
 * Carries a list of StorageKey values back on top of the response fields inherited from
 * AbstractStorageResponseMessage, with value semantics and logging text. The list starts empty and
 * is copied shallowly by the copy constructor. The getter hands out the message's own list, so
 * callers mutate it directly. equals and hashCode defer to the superclass and then compare the
 * list by content and order. toString prints non-null fields in a fixed order, and toString(int)
 * builds the same text under a character budget, truncating it to at most maxLength characters.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties this response type to the handler class it names; renaming either class
 * means updating it here.
 */
@DirectHandler(DirectInvocationHandlerLoadKeysResponseMessage.class)
public class LoadKeysResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization id; changing it makes previously serialized forms of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 110999998402897161L;

    /**
     * Starts as an empty ArrayList, so a fresh message reports an empty key list rather than null;
     * setKeys can still make it null.
     */
    private List<StorageKey> keys = new ArrayList<>();

    /**
     * Default constructor
     */
    public LoadKeysResponseMessage() {}

    /**
     * Copy constructor
     */
    public LoadKeysResponseMessage(LoadKeysResponseMessage object) {
        super(object);
        // A new ArrayList copies the element references, not the StorageKey objects, so adding or
        // removing keys on the copy leaves the source list intact. A null source list leaves the
        // initializer's empty list in place, and equals then treats the copy as different from the
        // source.
        if(object.keys != null) {
            keys = new ArrayList<>(object.keys);
        }
    }

    /**
     * Get keys [getter]
     */
    public List<StorageKey> getKeys() {
        // Returns the live list, not a copy; changes through it alter this message and its hash
        // code.
        return keys;
    }

    /**
     * Set keys [setter]
     */
    public void setKeys(List<StorageKey> keys) {
        // Stores the given reference as is, null included; later changes to the caller's list show
        // through this message.
        this.keys = keys;
    }

    /**
     * Equals
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof LoadKeysResponseMessage)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }

        LoadKeysResponseMessage that = (LoadKeysResponseMessage)o;
        // List equality is by element and order, so the same keys in another order make the
        // messages unequal.
        if(keys != null ? !keys.equals(that.keys) : that.keys != null) {
            return false;
        }

        return true;
    }

    /**
     * Hash code
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (keys != null ? keys.hashCode() : 0);
        return _result;
    }

    /**
     * To string
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeysResponseMessage(");

        // Only null is skipped, so an empty list is still passed to objectToString; when keys is
        // null, every following field keeps its leading comma.
        if(keys != null) {
            sb.append("keys").append("=").append(objectToString(keys));
        }
        if(getResponseResult() != null) {
            sb.append(",").append("responseResult").append("=").append(objectToString(getResponseResult()));
        }
        if(getServerVersion() != null) {
            sb.append(",").append("serverVersion").append("=").append(objectToString(getServerVersion()));
        }
        if(getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if(getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");

        return sb.toString();
    }

    /**
     * To reduced string
     */
    public String toString(int maxLength) {
        final int reducedEnd = 3;
        int n;
        // Returns "" when maxLength is 3 or less, the length of the "..." suffix; above that m
        // tracks the remaining room, starting at maxLength plus one.
        int m = maxLength;
        if(m <= reducedEnd) {
            return "";
        } else {
            m++;
        }
        final StringBuilder sb = new StringBuilder();
        String s = "<LoadKeysResponseMessage(";
        // With maxLength 80, m starts at 81 and this 25-character prefix leaves 56; "keys=" then
        // takes 5, so objectToString receives 51 for the key list.
        sb.append(s); m = m - s.length();

        if(keys != null) {
            sb.append("keys").append("="); m = m - 5;
            s = objectToString(keys, m);
            sb.append(s); m = m - s.length();
        }
        if(getResponseResult() != null) {
            sb.append(","); m--;
            // The constants match the label plus "=" lengths: "responseResult=" is 15 and
            // "serverVersion=" 14. Keep them in step when labels change.
            sb.append("responseResult").append("="); m = m - 15;
            s = objectToString(getResponseResult(), m);
            sb.append(s); m = m - s.length();
        }
        if(getServerVersion() != null) {
            sb.append(","); m--;
            sb.append("serverVersion").append("="); m = m - 14;
            s = objectToString(getServerVersion(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserName() != null) {
            sb.append(","); m--;
            sb.append("userName").append("="); m = m - 9;
            s = objectToString(getUserName(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSessionId() != null) {
            sb.append(","); m--;
            sb.append("sessionId").append("="); m = m - 10;
            s = objectToString(getSessionId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(","); m--;
            sb.append("synchRequestId").append("="); m = m - 15;
            s = objectToString(getSynchRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getUserId() != null) {
            sb.append(","); m--;
            sb.append("userId").append("="); m = m - 7;
            s = objectToString(getUserId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getRequestId() != null) {
            sb.append(","); m--;
            sb.append("requestId").append("="); m = m - 10;
            s = objectToString(getRequestId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(","); m--;
            sb.append("accountLoginId").append("="); m = m - 15;
            s = objectToString(getAccountLoginId(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceNode() != null) {
            sb.append(","); m--;
            sb.append("sourceNode").append("="); m = m - 11;
            s = objectToString(getSourceNode(), m);
            sb.append(s); m = m - s.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(","); m--;
            sb.append("sourceServiceType").append("="); m = m - 18;
            s = objectToString(getSourceServiceType(), m);
            sb.append(s); m = m - s.length();
        }
        if(getTimestamp() != null) {
            sb.append(","); m--;
            sb.append("timestamp").append("="); m = m - 10;
            s = objectToString(getTimestamp(), m);
            sb.append(s); m = m - s.length();
        }
        sb.append(")>"); m = m - 2;

        // Only this final check bounds the output: text longer than maxLength is cut to maxLength
        // minus 3 and gets "...", so a 90-character build with maxLength 80 becomes 77 characters
        // plus the dots.
        if(sb.length() > maxLength) {
            n = maxLength - reducedEnd;
            sb.setLength(n);
            sb.append("...");
        }

        return sb.toString();
    }
}
