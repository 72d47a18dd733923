/*
 * A storage request message that carries an object id and an object type on top of the request
 * fields it inherits, such as schema name, session, user and timestamp. It gives value equality
 * and hashing over its own fields plus the parent's, a full text form that lists every non-null
 * field, and a length-capped text form that stops at a caller's limit. The own fields are set
 * through the no-argument constructor and setters, or copied from another instance; nothing here
 * checks them, so either may stay null.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJStoreObjectExistenceCheckRequestMessage.class)
public class JStoreObjectExistenceCheckRequestMessage
    extends AbstractStorageRequestMessage
{

    /**
     * Fixed so that Java serialization of this class keeps its stream identity; changing it makes
     * previously serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000001977973143L;

    /**
     * Nullable; equals treats two nulls as equal, hashCode counts null as 0, and both text forms
     * leave the field out when it is null.
     */
    private Long jstoreObjectId;
    /**
     * Nullable enum; because enum constants are singletons, comparing them with equals below
     * behaves the same as comparing references.
     */
    private JStoreObjectType jstoreObjectType;

    /**
     * Leaves both own fields null, so a caller must use the setters before the message says
     * anything about a specific object.
     */
    public JStoreObjectExistenceCheckRequestMessage() {
    }

    /**
     * Copies the inherited state through the parent's copy constructor, then shares the two field
     * references; a Long and an enum constant cannot change, so the copy and the source stay
     * independent. The argument must not be null, since its fields are read directly.
     */
    public JStoreObjectExistenceCheckRequestMessage(JStoreObjectExistenceCheckRequestMessage object) {
        super(object);
        this.jstoreObjectId = object.jstoreObjectId;
        this.jstoreObjectType = object.jstoreObjectType;
    }

    public Long getJstoreObjectId() {
        return jstoreObjectId;
    }

    public void setJstoreObjectId(Long jstoreObjectId) {
        this.jstoreObjectId = jstoreObjectId;
    }

    public JStoreObjectType getJstoreObjectType() {
        return jstoreObjectType;
    }

    public void setJstoreObjectType(JStoreObjectType jstoreObjectType) {
        this.jstoreObjectType = jstoreObjectType;
    }

    /**
     * The instanceof test also rejects null, and it runs before super.equals, so the parent only
     * ever compares against another message of this type or a subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JStoreObjectExistenceCheckRequestMessage)) {
            return false;
        }
        if (!(super.equals(o))) {
            return false;
        }
        JStoreObjectExistenceCheckRequestMessage that = ((JStoreObjectExistenceCheckRequestMessage) o);
        // Null-safe comparison: the pair matches when both are null or both are non-null and equal
        // by value, so 5L and another boxed 5L count as equal even though they are different
        // objects.
        if (this.jstoreObjectId!= null) {
            if (that.jstoreObjectId == null) {
                return false;
            } else {
                if (!this.jstoreObjectId.equals(that.jstoreObjectId)) {
                    return false;
                }
            }
        } else {
            if (that.jstoreObjectId!= null) {
                return false;
            }
        }
        if (this.jstoreObjectType!= null) {
            if (that.jstoreObjectType == null) {
                return false;
            } else {
                if (!this.jstoreObjectType.equals(that.jstoreObjectType)) {
                    return false;
                }
            }
        } else {
            if (that.jstoreObjectType!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the parent hash with both fields in the classic 31-multiplier form. With parent
     * hash h, id hash a and type hash b the result is 31*(31*h + a) + b = 961h + 31a + b, and a
     * null field adds 0. It uses the same fields as equals, so equal messages always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 * _result);
        _result += (this.jstoreObjectId!= null?this.jstoreObjectId.hashCode(): 0);
        _result = (31 * _result);
        _result += (this.jstoreObjectType!= null?this.jstoreObjectType.hashCode(): 0);
        return _result;
    }

    /**
     * Builds "<JStoreObjectExistenceCheckRequestMessage(name=value,...)>" in a fixed order, own
     * fields first and then the inherited ones, and skips any field whose value is null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreObjectExistenceCheckRequestMessage(");
        if (this.jstoreObjectId!= null) {
            sb.append("jstoreObjectId");
            sb.append("=");
            sb.append(objectToString(this.jstoreObjectId));
        }
        if (this.jstoreObjectType!= null) {
            sb.append(",");
            sb.append("jstoreObjectType");
            sb.append("=");
            sb.append(objectToString(this.jstoreObjectType));
        }
        if (this.getSchemaName()!= null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(this.getSchemaName()));
        }
        if (this.getWlEnvironmentKey()!= null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(this.getWlEnvironmentKey()));
        }
        if (this.getClientVersion()!= null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(this.getClientVersion()));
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
     * Builds the same text as toString() but within a limit of length characters. The running
     * budget drops by the prefix, by each separator, by each name and "=", and by each value's
     * text, and it passes what is left to objectToString so that later values are offered less
     * room.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string; this also keeps originalLength - 3 at 1 or
        // more for the cut at the end.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. It only sizes the room offered to each
        // value, while the final check below compares against originalLength, so the cap itself is
        // unaffected.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreObjectExistenceCheckRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (this.jstoreObjectId!= null) {
            sb.append("jstoreObjectId");
            sb.append("=");
            length -= ("jstoreObjectId".length()+1);
            // The remaining budget can already be small or negative here if earlier fields used it
            // up; whatever objectToString returns is appended, and its actual length is then
            // subtracted.
            str = objectToString(this.jstoreObjectId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.jstoreObjectType!= null) {
            sb.append(",");
            length -= 1;
            sb.append("jstoreObjectType");
            sb.append("=");
            length -= ("jstoreObjectType".length()+1);
            str = objectToString(this.jstoreObjectType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSchemaName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            length -= ("schemaName".length()+1);
            str = objectToString(this.getSchemaName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getWlEnvironmentKey()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= ("wlEnvironmentKey".length()+1);
            str = objectToString(this.getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getClientVersion()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= ("clientVersion".length()+1);
            str = objectToString(this.getClientVersion(), length);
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
        // This is the step that enforces the limit. For example, with a limit of 20 and a built
        // text of 60 characters, the builder is cut to 17 characters and "..." is appended, so the
        // result is exactly 20 characters. Text that already fits is returned whole.
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
