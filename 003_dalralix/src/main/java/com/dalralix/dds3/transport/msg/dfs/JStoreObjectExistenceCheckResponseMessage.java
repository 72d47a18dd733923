/*
 * A storage response message that adds a single nullable Boolean, exists, to the response fields
 * it inherits, such as response result, server version, session and timestamp. It gives value
 * equality and hashing over that flag plus the parent's state, a full text form of every non-null
 * field, and a length-capped text form that cuts to a caller's limit with a trailing "...". The
 * flag is filled through the setter or the copy constructor and has three states: true, false or
 * unset (null).
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJStoreObjectExistenceCheckResponseMessage.class)
public class JStoreObjectExistenceCheckResponseMessage
    extends AbstractStorageResponseMessage
{

    /**
     * Fixed so that Java serialization of this class keeps its stream identity; changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 111000000608028999L;

    /**
     * A boxed Boolean, so null stands for not set, which is distinct from false in equals and
     * hashCode and is left out of both text forms.
     */
    private Boolean exists;

    /**
     * Leaves exists null until setExists is called.
     */
    public JStoreObjectExistenceCheckResponseMessage() {
    }

    /**
     * Copies the inherited state through the parent's copy constructor, then shares the Boolean
     * reference, which cannot change. The argument must not be null, since its field is read
     * directly.
     */
    public JStoreObjectExistenceCheckResponseMessage(JStoreObjectExistenceCheckResponseMessage object) {
        super(object);
        this.exists = object.exists;
    }

    public Boolean getExists() {
        return exists;
    }

    public void setExists(Boolean exists) {
        this.exists = exists;
    }

    /**
     * The instanceof test rejects null and unrelated types before super.equals compares the
     * inherited response fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JStoreObjectExistenceCheckResponseMessage)) {
            return false;
        }
        if (!(super.equals(o))) {
            return false;
        }
        JStoreObjectExistenceCheckResponseMessage that = ((JStoreObjectExistenceCheckResponseMessage) o);
        // Null-safe comparison: null matches only null, and non-null values compare by value, so
        // Boolean.TRUE and a separately boxed true are equal.
        if (this.exists!= null) {
            if (that.exists == null) {
                return false;
            } else {
                if (!this.exists.equals(that.exists)) {
                    return false;
                }
            }
        } else {
            if (that.exists!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the flag into the parent hash as 31*h plus the flag's hash, with null adding 0. It
     * uses the same field as equals, so equal responses hash alike. For example, a parent hash of
     * 1 and a null flag gives 31.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 * _result);
        _result += (this.exists!= null?this.exists.hashCode(): 0);
        return _result;
    }

    /**
     * Builds "<JStoreObjectExistenceCheckResponseMessage(name=value,...)>" with exists first and
     * then the inherited response fields in a fixed order, skipping every null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreObjectExistenceCheckResponseMessage(");
        if (this.exists!= null) {
            sb.append("exists");
            sb.append("=");
            sb.append(objectToString(this.exists));
        }
        if (this.getResponseResult()!= null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.getResponseResult()));
        }
        if (this.getServerVersion()!= null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(this.getServerVersion()));
        }
        if (this.getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (this.getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text within a limit of length characters. A running budget drops by each
     * fixed piece and by each value's text, and the shrinking remainder is handed to
     * objectToString for each later value. Limits of 3 or less return an empty string, which keeps
     * the cut below from going under 1.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit; it only sizes the room offered to values, because
        // the final check uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreObjectExistenceCheckResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (this.exists!= null) {
            sb.append("exists");
            sb.append("=");
            length -= ("exists".length()+1);
            // Any remaining budget, even zero or negative after long earlier fields, is passed
            // along, and the text that comes back is appended whatever its size.
            str = objectToString(this.exists, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getResponseResult()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= ("responseResult".length()+1);
            str = objectToString(this.getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getServerVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= ("serverVersion".length()+1);
            str = objectToString(this.getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= ("userName".length()+1);
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= ("sessionId".length()+1);
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= ("synchRequestId".length()+1);
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= ("userId".length()+1);
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= ("requestId".length()+1);
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= ("accountLoginId".length()+1);
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= ("sourceNode".length()+1);
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= ("sourceServiceType".length()+1);
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= ("timestamp".length()+1);
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The cap is applied here. A built text longer than the limit is cut to limit - 3
        // characters and "..." is appended; with a limit of 10 and 45 characters built, the result
        // is 7 characters plus "..." = 10.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
