/*
 * Carries a request to delete one folder, identified by a folder id and an owner id, both nullable
 * Longs, on top of the common request fields inherited from AbstractStorageRequestMessage. The
 * DirectHandler annotation binds it to DirectInvocationHandlerDeleteFolderRequestMessage. Copying,
 * equals and hashCode each treat the two ids after the superclass state, in the order folderId
 * then ownerId. toString prints each non-null field as name=value, the two ids first and then the
 * inherited fields, and toString(int) does the same while counting characters against a budget
 * before cutting the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names the handler class for this message type; the reference must follow any rename or move of
 * either class.
 */
@DirectHandler(DirectInvocationHandlerDeleteFolderRequestMessage.class)
public class DeleteFolderRequestMessage
    extends AbstractStorageRequestMessage {

    /**
     * Java serialization checks this value when reading, so altering it breaks deserialization of
     * instances written under the old value.
     */
    private static final long serialVersionUID = 111000000206215124L;

    /**
     * Nullable; a null folderId counts as absent in equals, hashCode and both text forms.
     */
    private Long folderId;
    /**
     * Compared, hashed and printed only after folderId, and nullable in the same way.
     */
    private Long ownerId;

    /**
     * Both ids stay null until set through their setters.
     */
    public DeleteFolderRequestMessage() {
    }

    /**
     * The superclass copy constructor copies inherited fields first, then both ids are copied;
     * Long values are immutable, so sharing them gives an independent copy, and a null source ends
     * in a NullPointerException.
     */
    public DeleteFolderRequestMessage(DeleteFolderRequestMessage object) {
        super(object);
        this.folderId = object.folderId;
        this.ownerId = object.ownerId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * instanceof lets a subclass instance compare equal; super.equals must agree on the inherited
     * fields before the ids are looked at.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteFolderRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        DeleteFolderRequestMessage that = (DeleteFolderRequestMessage) o;

        // Each id is compared null-safely: null equals null, and null never equals a value.
        if (folderId != null ? !folderId.equals(that.folderId) : that.folderId != null)
            return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null)
            return false;

        return true;
    }

    /**
     * Chains both ids into the superclass hash with multiplier 31, folderId first. Example:
     * superclass hash 7, folderId 2L and ownerId 3L give 31 * 7 + 2 = 219, then 31 * 219 + 3 =
     * 6792; a null id counts as 0.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (folderId != null ? folderId.hashCode() : 0);
        result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
        return result;
    }

    /**
     * Starts with "<DeleteFolderRequestMessage(", appends each non-null field as name=value
     * through objectToString, and ends with ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<DeleteFolderRequestMessage(");

        // folderId is written first and has no comma of its own.
        if (folderId != null) {
            sb.append("folderId");
            sb.append("=");
            str = objectToString(folderId);
            sb.append(str);
        }
        // The prefix makes the buffer non-empty, so a comma goes before ownerId and each inherited
        // field whenever that field is present, whether or not folderId was written.
        if (ownerId != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("ownerId");
            sb.append("=");
            str = objectToString(ownerId);
            sb.append(str);
        }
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
        // counter is the last field printed; moving these blocks changes the field order in the
        // output.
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
     * Same text as toString() limited to length characters: 3 or fewer yields "", and text longer
     * than the limit is cut and given a trailing "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The working budget begins one above the request; the final cut is measured against
        // originalLength, not this budget.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteFolderRequestMessage(";
        sb.append(str);
        // The prefix is 28 characters, so a request for 100 leaves 101 - 28 = 73 before folderId.
        length -= str.length();
        if (folderId != null) {
            sb.append("folderId");
            sb.append("=");
            // 9 covers "folderId=", so with 73 left the value is rendered with a cap of 64.
            length -= 9;
            str = objectToString(folderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (ownerId != null) {
            if (sb.length() > 0) {
                sb.append(",");
                // Each comma costs one character of budget.
                length -= 1;
            }
            sb.append("ownerId");
            sb.append("=");
            // 8 covers "ownerId="; every later field subtracts its own name length plus one for
            // "=", so each number must track its name.
            length -= 8;
            str = objectToString(ownerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                length -= 1;
            }
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 covers "wlEnvironmentKey=", the longest inherited name after "sourceServiceType="
            // at 18.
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
        // Field names, commas and the closing ")>" are added regardless of the budget, so this cut
        // alone fixes the size. Example: originalLength 30 and a 60-character build keep 27
        // characters and add "...", returning 30; the top guard keeps originalLength - 3 positive.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
