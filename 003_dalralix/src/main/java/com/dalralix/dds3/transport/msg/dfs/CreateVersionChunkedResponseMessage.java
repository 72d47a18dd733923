/*
 * Holds a single StorageFileVersion value, createdVersion, on top of inherited chunk and response
 * fields. It follows the same scheme as the request message above. The copy constructor delegates
 * inherited state to the superclass, and equals and hashCode first defer to the superclass and
 * then compare or fold the one own field. The full and length-capped text forms list
 * createdVersion before the inherited fields and skip null entries.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names the handler class by class literal, so that class must exist and compile
 * alongside this one.
 */
@DirectHandler(DirectInvocationHandlerCreateVersionChunkedResponseMessage.class)
public class CreateVersionChunkedResponseMessage extends AbstractStorageChunkedContentResponseMessage {
    /**
     * Null until set; both toString forms then omit it, and equals treats two nulls as equal.
     */
    private StorageFileVersion createdVersion;

    /**
     * Java serialization checks this stamp when reading; a stream carrying a different value is
     * rejected.
     */
    private static final long serialVersionUID = 110999999767279315L;

    public CreateVersionChunkedResponseMessage() {
    }


    /**
     * Inherited state is copied by super(counterpart). createdVersion is then shared rather than
     * cloned, so both messages point at the same StorageFileVersion object.
     */
    public CreateVersionChunkedResponseMessage(CreateVersionChunkedResponseMessage counterpart) {
        super(counterpart);
        this.createdVersion = counterpart.createdVersion;
    }


    public StorageFileVersion getCreatedVersion() {
        return createdVersion;
    }

    public void setCreatedVersion(StorageFileVersion createdVersion) {
        this.createdVersion = createdVersion;
    }


    /**
     * instanceof lets a subclass instance compare equal. The superclass comparison runs first and
     * returns false early on any inherited difference.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof CreateVersionChunkedResponseMessage)) return false;
        if(!super.equals(o)) return false;

        CreateVersionChunkedResponseMessage that = (CreateVersionChunkedResponseMessage) o;

        // Null-safe check: two nulls match, a null and a non-null do not, and otherwise
        // StorageFileVersion's own equals decides.
        if(createdVersion != null ? !createdVersion.equals(that.createdVersion) : that.createdVersion != null)
            return false;


        return true;
    }


    /**
     * With one own field the result is 31 × superclass hash + field hash, where null counts as 0.
     * Example: a superclass hash of 2 and a null createdVersion give 62.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (createdVersion != null ? createdVersion.hashCode() : 0);
        return _result;
    }


    /**
     * createdVersion is the first possible entry and carries no leading comma; each inherited
     * entry that follows is prefixed by one and written only when non-null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateVersionChunkedResponseMessage(");
        if(createdVersion != null) {
            sb.append("createdVersion");
            sb.append("=");
            sb.append(objectToString(createdVersion));
        }
        if(getChunkGroupId() != null) {
            sb.append(",");
            sb.append("chunkGroupId");
            sb.append("=");
            sb.append(objectToString(getChunkGroupId()));
        }
        if(getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if(getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
        }
        if(getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if(getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }


    /**
     * Same budget scheme as the request's length-capped form. Each entry charges its comma, its
     * name plus "=", and its rendered value, with objectToString given the budget still left.
     */
    @Override
    public String toString(int length) {
        // Budgets of three or fewer yield an empty string. This keeps originalLength - 3 in the
        // final cut at 1 or more, so setLength never gets a negative argument.
        if(length <= 3) {
            return "";
        }
        String str;
        final int originalLength = length;
        // The running budget starts one above the requested size; the final length check uses
        // originalLength instead.
        length++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<CreateVersionChunkedResponseMessage(");
        length -= str.length();
        if(createdVersion != null) {
            sb.append("createdVersion");
            sb.append("=");
            // 15 is the size of "createdVersion=" (14 letters plus "="). The same rule gives 15
            // for "responseResult=" and 14 for "serverVersion=".
            length -= 15;
            // Rendered against the budget remaining after the prefix; the value's actual size is
            // then subtracted, shrinking the budget for every later entry.
            sb.append(str = objectToString(createdVersion, length));
            length -= str.length();
        }
        if(getChunkGroupId() != null) {
            sb.append(",");
            length--;
            sb.append("chunkGroupId");
            sb.append("=");
            length -= 13;
            sb.append(str = objectToString(getChunkGroupId(), length));
            length -= str.length();
        }
        if(getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(getResponseResult(), length));
            length -= str.length();
        }
        if(getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            sb.append(str = objectToString(getServerVersion(), length));
            length -= str.length();
        }
        if(getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            sb.append(str = objectToString(getUserName(), length));
            length -= str.length();
        }
        if(getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getSessionId(), length));
            length -= str.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(getSynchRequestId(), length));
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(getUserId(), length));
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getRequestId(), length));
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(getAccountLoginId(), length));
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            sb.append(str = objectToString(getSourceNode(), length));
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            sb.append(str = objectToString(getSourceServiceType(), length));
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(getTimestamp(), length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than requested is cut to originalLength - 3 characters plus "...", exactly
        // originalLength in total. Example: a request for 30 and a built text of 80 characters
        // yields 27 characters plus "...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
