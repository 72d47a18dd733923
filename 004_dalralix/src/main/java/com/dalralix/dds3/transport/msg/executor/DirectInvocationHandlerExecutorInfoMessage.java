/*
 * Maps the fields of ExecutorInfoMessage to short identifiers and Java types, and moves values
 * between the binary protocol layer and the message's accessors. init registers each field through
 * addField, and getFieldValue and setFieldValue dispatch on the same identifiers, so all three
 * must stay in step. createNewInstance gives setFieldValue an empty message to populate. The
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.types.ServiceStatus;

import java.util.Map;

public class DirectInvocationHandlerExecutorInfoMessage extends DirectInvocationHandler<ExecutorInfoMessage> {
    /**
     * Fixed Java serialization version for this handler class; changing it breaks compatibility
     * with handler instances serialized under the old value.
     */
    private static final long serialVersionUID = 222000000259905034L;

    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("executorId", (short) -3861, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("status", (short) 14401, ServiceStatus.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("version", (short) 18725, String.class);
        addField(fieldInfo);
        // instrumentStates is registered under the raw Map type with identifier 2161, while
        // ExecutorState registers a List-typed instrumentStates under -9804. The two must not be
        // confused when editing either handler.
        fieldInfo = new FieldInfo("instrumentStates", (short) 2161, Map.class);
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
     * Returns a fresh ExecutorInfoMessage on every call, so fields written into one decoded
     * message never appear in another.
     */
    @Override
    public ExecutorInfoMessage createNewInstance() {
        return new ExecutorInfoMessage();
    }

    /**
     * Dispatches on the identifier to one getter; for example, 14401 returns getStatus() as a
     * ServiceStatus, and 2161 returns the Map itself rather than a copy made here.
     */
    @Override
    public Object getFieldValue(short valueIndex, ExecutorInfoMessage object) {
        switch (valueIndex) {
        case -3861:
            return object.getExecutorId();
        case 14401:
            return object.getStatus();
        case 18725:
            return object.getVersion();
        case 2161:
            return object.getInstrumentStates();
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
    public byte[] getCompressedFieldValue(short valueIndex, ExecutorInfoMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }

    /**
     * The unchecked suppression covers passing the raw Map cast into setInstrumentStates; the cast
     * checks only that value is a Map, not the types of its keys or values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(short valueIndex, Object value, ExecutorInfoMessage object) {
        switch (valueIndex) {
        case -3861:
            object.setExecutorId((String)value);
            break;
        case 14401:
            object.setStatus((ServiceStatus)value);
            break;
        case 18725:
            object.setVersion((String)value);
            break;
        case 2161:
            object.setInstrumentStates((Map)value);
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
        // Identifiers outside the twelve registered in init are skipped without error.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short valueIndex, byte[] value, ExecutorInfoMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Lazy-decoding bytes are discarded for every index, so no field is left undecoded on this
     * message.
     */
    @Override
    public void setLazyDecodingFieldValue(short valueIndex, byte[] value, ExecutorInfoMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Always returns null, because no field keeps a raw byte form here.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short valueIndex, ExecutorInfoMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }
}
