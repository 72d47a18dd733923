/*
 * Carries a request to delete one file header, identified by a nullable Long id, on top of the
 * common request fields inherited from AbstractStorageRequestMessage. The DirectHandler annotation
 * ties the class to DirectInvocationHandlerDeleteFileHeaderRequestMessage. Besides the id
 * accessors, the class gives value semantics: a copy constructor, and equals and hashCode that add
 * the id to the superclass result. It also has two text forms: toString lists each non-null field
 * in a fixed order, own field first and inherited ones through their getters, while toString(int)
 * builds the same text under a character budget and clips it to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names the handler class for this message type, so renaming or moving either class
 * means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerDeleteFileHeaderRequestMessage.class)
public class DeleteFileHeaderRequestMessage
    extends AbstractStorageRequestMessage {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes instances
     * written before the change fail to deserialize.
     */
    private static final long serialVersionUID = 111000000138147919L;

    /**
     * Null means absent: equals treats two nulls as equal, hashCode counts it as 0, and both text
     * forms leave it out.
     */
    private Long fileHeaderId;

    /**
     * Leaves the id null, so it must be filled through setFileHeaderId before the message names a
     * header.
     */
    public DeleteFileHeaderRequestMessage() {
    }

    /**
     * Copies inherited state through the superclass copy constructor, then the id; Long is
     * immutable, so sharing the reference gives the copy its own value, and a null argument ends
     * in a NullPointerException.
     */
    public DeleteFileHeaderRequestMessage(DeleteFileHeaderRequestMessage object) {
        super(object);
        this.fileHeaderId = object.fileHeaderId;
    }

    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    /**
     * Uses instanceof rather than a class comparison, so an instance of a subclass can compare
     * equal; the superclass check runs before the cast and decides all inherited fields.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteFileHeaderRequestMessage))
            return false;
        if (!super.equals(o))
            return false;

        DeleteFileHeaderRequestMessage that = (DeleteFileHeaderRequestMessage) o;

        // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null)
            return false;

        return true;
    }

    /**
     * Adds the id to the superclass hash with multiplier 31, so objects equal under equals hash
     * alike. Example: a superclass hash of 7 and id 5L, whose Long hash is 5, give 31 * 7 + 5 =
     * 222.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return result;
    }

    /**
     * Writes the prefix, then each non-null field as name=value with the value rendered by the
     * inherited objectToString, and closes with ")>"; null fields are skipped entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<DeleteFileHeaderRequestMessage(");

        // The class's own field comes first and gets no comma of its own.
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            str = objectToString(fileHeaderId);
            sb.append(str);
        }
        // The buffer already holds the prefix, so this length check always passes and a comma is
        // written before every inherited field that is present.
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
        // counter is written last; the order of these blocks is the order of fields in the output.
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
     * Gives the same text as toString() but at most length characters: a length of 3 or less
     * yields an empty string, and a longer result is cut and ends in "...".
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the requested size; it only caps each value's
        // rendering, while the final clip uses originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteFileHeaderRequestMessage(";
        sb.append(str);
        // The prefix is 32 characters, so a request for 100 leaves 101 - 32 = 69 before the first
        // field.
        length -= str.length();
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // 13 is the length of "fileHeaderId="; with 69 left, 56 is passed as the cap for the
            // id's rendering.
            length -= 13;
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            if (sb.length() > 0) {
                sb.append(",");
                // The comma is charged against the budget as well.
                length -= 1;
            }
            sb.append("wlEnvironmentKey");
            sb.append("=");
            // 17 is the 16 letters of "wlEnvironmentKey" plus "="; each later field deducts its
            // name length plus one the same way, so renaming a field means changing its number.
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
        // Names and separators are appended whatever the budget, so only this step bounds the
        // result. Example: originalLength 20 and a 45-character build give 17 characters plus
        // "...", exactly 20; the guard at the top keeps originalLength - 3 at 1 or more.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
