/*
 * Connects the fields of ExecutorOnlineMessage to short identifiers and types for the binary
 * protocol, reading them through its getters and writing them through its setters. init registers
 * ten fields with addField, and getFieldValue and setFieldValue switch on the same identifiers, so
 * they must be edited together. createNewInstance yields the empty message that setFieldValue
 * fills. The compressed and lazy-decoding hooks treat every index as unknown.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorOnlineMessage extends DirectInvocationHandler<ExecutorOnlineMessage> {
    private static final long serialVersionUID = 221999998621839493L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // online is registered with the primitive boolean.class, yet setFieldValue receives it as
        // an Object and casts it to Boolean, so the value handed in must be a boxed Boolean.
        fieldInfo = new FieldInfo("online", (short) -3412, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("offlineReason", (short) 18250, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * A new, empty message on each call; fields keep their constructor defaults until
     * setFieldValue writes them.
     */
    @Override
    public ExecutorOnlineMessage createNewInstance() {
        return new ExecutorOnlineMessage();
    }

    /**
     * Selects one getter by identifier; the result is returned as Object, so online arrives boxed
     * as a Boolean.
     */
    @Override
    public Object getFieldValue(short valueIndex, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        case -3412:
            return object.isOnline();
        case 18250:
            return object.getOfflineReason();
        case -29489:
            return object.getSynchRequestId();
        case -31160:
            return object.getUserId();
        case 17261:
            return object.getRequestId();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case -23478:
            return object.getSourceServiceType();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        default:
            return null;
        }
    }
    
    @Override
    public byte[] getCompressedFieldValue(short valueIndex, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }

    /**
     * Sets one field by identifier after casting value to the type registered in init; for
     * example, (18250, "maintenance", msg) calls setOfflineReason("maintenance").
     */
    @Override
    public void setFieldValue(short valueIndex, Object value, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        case -3412:
            // The Boolean cast throws ClassCastException if value is anything else, such as the
            // String "true".
            object.setOnline((Boolean)value);
            break;
        case 18250:
            object.setOfflineReason((String)value);
            break;
        case -29489:
            object.setSynchRequestId((Long)value);
            break;
        case -31160:
            object.setUserId((String)value);
            break;
        case 17261:
            object.setRequestId((String)value);
            break;
        case 9208:
            object.setAccountLoginId((String)value);
            break;
        case 15729:
            object.setSourceNode((String)value);
            break;
        case -23478:
            object.setSourceServiceType((String)value);
            break;
        case -28332:
            object.setTimestamp((Long)value);
            break;
        case -23568:
            object.setCounter((Long)value);
            break;
        default:
            break;
        }
    }

    /**
     * Nothing is stored in compressed form, so compressed input is dropped for every index.
     */
    @Override
    public void setCompressedFieldValue(short valueIndex, byte[] value, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    @Override
    public void setLazyDecodingFieldValue(short valueIndex, byte[] value, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Every index returns null, since setLazyDecodingFieldValue never keeps bytes to hand back.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short valueIndex, ExecutorOnlineMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }
}
