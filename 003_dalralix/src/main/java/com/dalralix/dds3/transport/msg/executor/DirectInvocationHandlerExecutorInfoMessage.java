/*
 * Binds the eleven ExecutorInfoMessage fields to short ids and types, and reads or writes them on
 * a message by id. init records each name, id and type with the base handler. getFieldValue and
 * setFieldValue use the same ids to call the message's getters and setters. createNewInstance
 * gives an empty message to fill. Every id appears in init and in both switches, so a change to
 * one place must be made in all three.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorInfoMessage extends DirectInvocationHandler<ExecutorInfoMessage> {
    
    private static final long serialVersionUID = 222000000259905034L;

    public void init() {
        FieldInfo fi;

        fi = new FieldInfo("executorId", (short) -32768, String.class);
        addField(fi);

        // The status type comes from the dds4 types package, while the message-specific enums in
        // the sibling handlers come from dds3.
        fi = new FieldInfo("status", (short) -32767, com.dalralix.dds4.transport.msg.types.ServiceStatus.class);
        addField(fi);

        fi = new FieldInfo("version", (short) -32766, String.class);
        addField(fi);

        // Registered as the raw java.util.Map class, so the FieldInfo carries no key or value
        // types. setFieldValue likewise casts to the raw Map, so any Map instance passes the cast
        // whatever its contents.
        fi = new FieldInfo("instrumentStates", (short) -32765, java.util.Map.class);
        addField(fi);

        // The last seven fields repeat across the handlers in this package, starting after the
        // message's own fields. Here four fields lead, so synchRequestId gets -32768 + 4 = -32764,
        // the same as in the execution-result handler.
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
     * Returns the getter's value for fid. An id not listed falls out of the switch and yields
     * null.
     */
    public Object getFieldValue(short fid, ExecutorInfoMessage msg) {
        switch (fid) {
        case -32768:
            return msg.getExecutorId();
        case -32767:
            return msg.getStatus();
        case -32766:
            return msg.getVersion();
        case -32765:
            return msg.getInstrumentStates();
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

    public byte[] getCompressedFieldValue(short fid, ExecutorInfoMessage msg) {
        return null;
    }

    /**
     * Each case casts value to its registered type, so a wrong type fails with ClassCastException.
     * Ids with no case leave the message unchanged.
     */
    public void setFieldValue(short fid, Object value, ExecutorInfoMessage msg) {
        switch (fid) {
        case -32768:
            msg.setExecutorId((String) value);
            break;
        case -32767:
            msg.setStatus((com.dalralix.dds4.transport.msg.types.ServiceStatus) value);
            break;
        case -32766:
            msg.setVersion((String) value);
            break;
        case -32765:
            msg.setInstrumentStates((java.util.Map) value);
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

    public void setCompressedFieldValue(short fid, byte[] value, ExecutorInfoMessage msg) {
    }

    public ExecutorInfoMessage createNewInstance() {
        return new ExecutorInfoMessage();
    }

}
