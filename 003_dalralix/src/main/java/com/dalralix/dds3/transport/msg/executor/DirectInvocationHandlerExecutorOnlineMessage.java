/*
 * Binds the eight ExecutorOnlineMessage fields to short ids -32768 to -32761, and reads and writes
 * them by id. init registers each field with the base handler, getFieldValue and setFieldValue
 * dispatch on the same ids, and createNewInstance returns the empty message those setters fill.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorOnlineMessage extends DirectInvocationHandler<ExecutorOnlineMessage> {
    
    private static final long serialVersionUID = 221999998621839493L;

    public void init() {
        FieldInfo fi;

        // Registered as primitive boolean.class, but setFieldValue casts the incoming Object to
        // the Boolean wrapper, so the value must arrive boxed.
        fi = new FieldInfo("online", (short) -32768, boolean.class);
        addField(fi);

        // With only one leading field, synchRequestId sits at -32768 + 1 = -32767 here, against
        // -32764 in the info and execution-result handlers. The same field name therefore has a
        // different id in each message type, and ids cannot be carried from one handler to
        // another.
        fi = new FieldInfo("synchRequestId", (short) -32767, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -32766, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) -32765, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) -32764, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) -32763, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -32762, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -32761, Long.class);
        addField(fi);

    }

    /**
     * An unmatched fid yields null. A null result can also come from a field that holds null, so
     * it does not prove the id was unknown.
     */
    public Object getFieldValue(short fid, ExecutorOnlineMessage msg) {
        switch (fid) {
        case -32768:
            return msg.isOnline();
        case -32767:
            return msg.getSynchRequestId();
        case -32766:
            return msg.getUserId();
        case -32765:
            return msg.getRequestId();
        case -32764:
            return msg.getAccountLoginId();
        case -32763:
            return msg.getSourceNode();
        case -32762:
            return msg.getSourceServiceType();
        case -32761:
            return msg.getTimestamp();
        }
        return null;
    }

    public byte[] getCompressedFieldValue(short fid, ExecutorOnlineMessage msg) {
        return null;
    }

    /**
     * A value whose type differs from the case's cast throws ClassCastException. An unknown fid
     * changes nothing.
     */
    public void setFieldValue(short fid, Object value, ExecutorOnlineMessage msg) {
        switch (fid) {
        case -32768:
            msg.setOnline((Boolean) value);
            break;
        case -32767:
            msg.setSynchRequestId((Long) value);
            break;
        case -32766:
            msg.setUserId((String) value);
            break;
        case -32765:
            msg.setRequestId((String) value);
            break;
        case -32764:
            msg.setAccountLoginId((String) value);
            break;
        case -32763:
            msg.setSourceNode((String) value);
            break;
        case -32762:
            msg.setSourceServiceType((String) value);
            break;
        case -32761:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    public void setCompressedFieldValue(short fid, byte[] value, ExecutorOnlineMessage msg) {
    }

    /**
     * Returns a new message with no fields set.
     */
    public ExecutorOnlineMessage createNewInstance() {
        return new ExecutorOnlineMessage();
    }

}
