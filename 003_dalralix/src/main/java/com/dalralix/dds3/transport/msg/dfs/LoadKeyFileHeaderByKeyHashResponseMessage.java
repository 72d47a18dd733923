/*
 * Response message that carries one StorageFileHeader alongside the status and identity fields
 * inherited from AbstractStorageResponseMessage. The header comes in through the setter or the
 * copy constructor and goes out through the getter, with no checks on the value. equals and
 * hashCode first defer to the parent and then fold in the header, so they agree for any mix of
 * null and non-null headers. The two renderers list this class's field and then the inherited
 * values as name=value pairs. toString prints them in full, while toString(int) spends a running
 * character budget and clips the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation binds this message type to the
 * DirectInvocationHandlerLoadKeyFileHeaderByKeyHashResponseMessage class, so renaming or moving
 * either class must keep this reference matching.
 */
@DirectHandler(DirectInvocationHandlerLoadKeyFileHeaderByKeyHashResponseMessage.class)
public class LoadKeyFileHeaderByKeyHashResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Java serialization accepts a stream only when this id matches the receiving class, so
     * changing it breaks exchange with peers built with the old value.
     */
    private static final long serialVersionUID = 111000000075364943L;

    /**
     * The only payload field; it starts null and may stay null, and every method below handles
     * that.
     */
    private StorageFileHeader file;

    public LoadKeyFileHeaderByKeyHashResponseMessage() {
    }

    /**
     * Shallow copy: the parent copies its own fields and the header reference is shared, so
     * changes made inside that StorageFileHeader object show through both messages.
     */
    public LoadKeyFileHeaderByKeyHashResponseMessage(LoadKeyFileHeaderByKeyHashResponseMessage object) {
        super(object);
        this.file = object.file;
    }

    public StorageFileHeader getFile() {
        return file;
    }

    public void setFile(StorageFileHeader file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class comparison lets a subclass instance pass this check; a
        // null argument fails it and yields false.
        if (!(o instanceof LoadKeyFileHeaderByKeyHashResponseMessage)) return false;
        if (!super.equals(o)) return false;

        LoadKeyFileHeaderByKeyHashResponseMessage that = (LoadKeyFileHeaderByKeyHashResponseMessage) o;

        // Null-safe comparison: two null headers are equal, a null and a non-null header are not,
        // and otherwise StorageFileHeader.equals decides.
        if (file != null ? !file.equals(that.file) : that.file != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Chains with multiplier 31 over the parent's hash and uses 0 for a null header, so
        // objects equal under equals get the same hash.
        int _result = super.hashCode();
        _result = 31 * _result + (file != null ? file.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadKeyFileHeaderByKeyHashResponseMessage(");
        // Each value is written only when non-null; this class's own field comes first, then the
        // inherited getters in a fixed order.
        if (file != null) {
            sb.append("file");
            sb.append("=");
            sb.append(objectToString(file));
        }
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns at most length characters. A counter starts from length and loses the size of every
     * literal and rendered value appended. What remains is passed to objectToString as that
     * value's budget, so later fields get less room.
     */
    public String toString(int length) {
        int originalLength = length;
        // Lengths up to three return an empty string: the ellipsis alone needs three characters,
        // and below three the cut at the end would ask setLength for a negative size, which
        // throws.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request; only the value budgets see this extra
        // character, because the final check uses originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<LoadKeyFileHeaderByKeyHashResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (file != null) {
            sb.append("file");
            sb.append("=");
            // 5 is the length of "file=". For a request of 100, the budget is 101, the
            // 43-character header leaves 58, and the header value gets 53. Each later constant is
            // likewise the field name plus one for "=", with the comma charged separately.
            length -= 5;
            str = objectToString(file,length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            // The counter may already be zero or negative here; how a value renders then is up to
            // objectToString, and the cut below still bounds the total.
            str = objectToString(getResponseResult(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The limit is enforced on the assembled text. If it runs long, it is cut to
        // originalLength - 3 and "..." is appended, giving exactly originalLength, e.g. 97 + 3 =
        // 100 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
