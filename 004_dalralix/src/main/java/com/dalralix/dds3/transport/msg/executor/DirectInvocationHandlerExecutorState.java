/*
 * Maps the fields of ExecutorState to short identifiers and Java types for the binary protocol,
 * and copies values between that layer and the state object's accessors. init registers twelve
 * fields with addField, and getFieldValue and setFieldValue switch on the same identifiers, so a
 * change to one must be mirrored in the others. createNewInstance yields the empty state that
 * setFieldValue fills. The compressed and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerExecutorState extends DirectInvocationHandler<ExecutorState> {
    /**
     * Fixed serialization version for this handler class; changing it makes earlier serialized
     * handler instances unreadable.
     */
    private static final long serialVersionUID = 222000000460318690L;

    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("executorId", (short) -3861, String.class);
        addField(fieldInfo);
        // online and enabled are both registered as primitive boolean.class, but they reach
        // setFieldValue as Objects and are cast to Boolean there.
        fieldInfo = new FieldInfo("online", (short) -3412, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("enabled", (short) 19890, boolean.class);
        addField(fieldInfo);
        // Here instrumentStates is a raw List under -9804, while ExecutorInfoMessage registers a
        // Map of the same name under 2161, so the identifiers are not interchangeable.
        fieldInfo = new FieldInfo("instrumentStates", (short) -9804, List.class);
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

    @Override
    public ExecutorState createNewInstance() {
        return new ExecutorState();
    }

    /**
     * Dispatches on the identifier to one getter; for example, 19890 returns isEnabled() boxed as
     * a Boolean, and -9804 returns the List object held by the state.
     */
    @Override
    public Object getFieldValue(short valueIndex, ExecutorState object) {
        switch (valueIndex) {
        case -3861:
            return object.getExecutorId();
        case -3412:
            return object.isOnline();
        case 19890:
            return object.isEnabled();
        case -9804:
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
    public byte[] getCompressedFieldValue(short valueIndex, ExecutorState object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }

    /**
     * The suppression covers handing the raw List cast to setInstrumentStates; only the List type
     * is checked, not its element type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(short valueIndex, Object value, ExecutorState object) {
        switch (valueIndex) {
        case -3861:
            object.setExecutorId((String)value);
            break;
        case -3412:
            object.setOnline((Boolean)value);
            break;
        case 19890:
            object.setEnabled((Boolean)value);
            break;
        case -9804:
            // Any non-List value, such as a Map sent under this identifier, throws
            // ClassCastException here.
            object.setInstrumentStates((List)value);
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
     * Compressed input is ignored for every index, so the state never changes through this path.
     */
    @Override
    public void setCompressedFieldValue(short valueIndex, byte[] value, ExecutorState object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    @Override
    public void setLazyDecodingFieldValue(short valueIndex, byte[] value, ExecutorState object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Every index returns null, since no field keeps an undecoded byte form here.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short valueIndex, ExecutorState object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }
}
