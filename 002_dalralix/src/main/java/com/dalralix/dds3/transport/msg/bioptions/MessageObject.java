/*
 * Holds a message with a raw parameter map and a code string, extending ProtocolObject, and the
 * @DirectHandler annotation binds it to a handler class. Equality and hashing combine the
 * inherited state with these two fields, while the text form lists only the two fields. The copy
 * constructor shares the same field references with its source.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolObject;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerMessageObject, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerMessageObject.class)
public class MessageObject extends ProtocolObject {

    private static final long serialVersionUID = 110000002895449496L;

    private Map params;
    private String code;

    public MessageObject() {
    }

    /**
     * The copy holds the same params Map instance as the source, so later changes to that map show
     * through both objects.
     */
    public MessageObject(MessageObject object) {
        super(object);
        this.params = object.params;
        this.code = object.code;
    }

    public Map getParams() {
        return params;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageObject)) return false;
        if (!super.equals(o)) return false;

        MessageObject that = (MessageObject) o;

        // A null field matches only null; a non-null map compares by Map.equals, that is, entry by
        // entry.
        if (params != null ? !params.equals(that.params) : that.params != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null field adds 0, so with both fields null the result is 961 times the inherited
        // hash, in wrapping int arithmetic.
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MessageObject(");
        if (params != null) {
            sb.append("params"); sb.append("="); sb.append(objectToString(params));
        }
        if (code != null) {
            sb.append(","); sb.append("code"); sb.append("="); sb.append(objectToString(code));
        }
        sb.append(")>");
        return sb.toString();
    }
}
