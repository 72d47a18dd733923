/*
 * Binds each of the eleven ExecutionResultMessage fields to a fixed short id and a Java type, then
 * reads and writes those fields on a message by id. init registers each field's name, id and type
 * with the base DirectInvocationHandler. getFieldValue and setFieldValue switch on the same ids to
 * reach the message's getters and setters. createNewInstance supplies an empty message for those
 * setters to fill. The ids in init and in both switches must agree: a field added to init alone
 * would be registered, but reading it would give null and writing it would do nothing.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutionResultMessage extends DirectInvocationHandler<ExecutionResultMessage> {
    
    /**
     * Fixed version id that Java serialization checks when an instance of this handler is
     * serialized and read back.
     */
    private static final long serialVersionUID = 222000000383615246L;

    public void init() {
        FieldInfo fi;

        // Ids start at -32768 (Short.MIN_VALUE) and rise by one per field. The field at position
        // k, counting from zero, has id -32768 + k, so timestamp at k = 10 gets -32758.
        fi = new FieldInfo("orderId", (short) -32768, String.class);
        addField(fi);

        fi = new FieldInfo("orderState", (short) -32767, com.dalralix.dds3.transport.msg.types.OrderState.class);
        addField(fi);

        fi = new FieldInfo("rejectReason", (short) -32766, com.dalralix.dds3.transport.msg.types.RejectReason.class);
        addField(fi);

        fi = new FieldInfo("notes", (short) -32765, String.class);
        addField(fi);

        fi = new FieldInfo("synchRequestId", (short) -32764, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -32763, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) -32762, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) -32761, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) -32760, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -32759, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -32758, Long.class);
        addField(fi);

    }

    /**
     * Returns the field's current value straight from the matching getter. An id with no case
     * falls through to the null below, so a null result can mean an unknown id or a field that is
     * itself null.
     */
    public Object getFieldValue(short fid, ExecutionResultMessage msg) {
        switch (fid) {
        case -32768:
            return msg.getOrderId();
        case -32767:
            return msg.getOrderState();
        case -32766:
            return msg.getRejectReason();
        case -32765:
            return msg.getNotes();
        case -32764:
            return msg.getSynchRequestId();
        case -32763:
            return msg.getUserId();
        case -32762:
            return msg.getRequestId();
        case -32761:
            return msg.getAccountLoginId();
        case -32760:
            return msg.getSourceNode();
        case -32759:
            return msg.getSourceServiceType();
        case -32758:
            return msg.getTimestamp();
        }
        return null;
    }

    /**
     * No field of this message has a compressed form, so the result is null for every id.
     */
    public byte[] getCompressedFieldValue(short fid, ExecutionResultMessage msg) {
        return null;
    }

    /**
     * Casts value to the type registered for fid in init and hands it to the matching setter. A
     * value of another type throws ClassCastException at the cast, a null passes the cast, and an
     * unknown id is ignored silently.
     */
    public void setFieldValue(short fid, Object value, ExecutionResultMessage msg) {
        switch (fid) {
        case -32768:
            msg.setOrderId((String) value);
            break;
        case -32767:
            msg.setOrderState((com.dalralix.dds3.transport.msg.types.OrderState) value);
            break;
        case -32766:
            msg.setRejectReason((com.dalralix.dds3.transport.msg.types.RejectReason) value);
            break;
        case -32765:
            msg.setNotes((String) value);
            break;
        case -32764:
            msg.setSynchRequestId((Long) value);
            break;
        case -32763:
            msg.setUserId((String) value);
            break;
        case -32762:
            msg.setRequestId((String) value);
            break;
        case -32761:
            msg.setAccountLoginId((String) value);
            break;
        case -32760:
            msg.setSourceNode((String) value);
            break;
        case -32759:
            msg.setSourceServiceType((String) value);
            break;
        case -32758:
            msg.setTimestamp((Long) value);
            break;
        }
    }

    public void setCompressedFieldValue(short fid, byte[] value, ExecutionResultMessage msg) {
    }

    /**
     * Returns a fresh message with nothing set, ready for setFieldValue to populate one field at a
     * time.
     */
    public ExecutionResultMessage createNewInstance() {
        return new ExecutionResultMessage();
    }

}
