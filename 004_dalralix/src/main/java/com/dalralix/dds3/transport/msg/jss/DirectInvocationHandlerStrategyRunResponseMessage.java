/*
 * Maps the fields of a StrategyRunResponseMessage to short numeric ids so binary transport code
 * can read and write them through plain switch dispatch to the message's getters and setters. init
 * registers a name, id and type for eleven fields through the inherited addField. getFieldValue
 * and setFieldValue then branch on those same ids, and createNewInstance supplies an empty message
 * for setFieldValue to fill. The compressed and lazy-decoding accessors have only a default
 * branch, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Needed because each FieldInfo is constructed as a raw type and then assigned to a FieldInfo<?>
 * variable.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerStrategyRunResponseMessage  extends DirectInvocationHandler<StrategyRunResponseMessage> {
    /**
     * Java serialization compares this value when reading a serialized handler back, so changing
     * it makes earlier serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = 221999999283171669L;

    /**
     * Each id passed here must equal the case label for the same field in getFieldValue and
     * setFieldValue. Otherwise that field would be registered but read back as null and ignored on
     * write. The shared ids, such as 8387 for jssVersion, are the same in every handler of this
     * package.
     */
    public void init() {
        FieldInfo<?> field;
        // This is the only field here whose type is a class from this package rather than a
        // java.lang wrapper or String.
        field = new FieldInfo("strategyProcessDescriptor", (short) 6936, StrategyProcessDescriptor.class);
        addField(field);
        field = new FieldInfo("jssVersion", (short) 8387, Integer.class);
        addField(field);
        field = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(field);    }    @Override
    public Object getFieldValue(short fieldId, StrategyRunResponseMessage baseObject) {
        // Returns the getter's result boxed as an Object. For example, fieldId (short) -23568
        // returns getCounter(). A null baseObject throws NullPointerException for any registered
        // id, but with an unknown id it is never touched and null comes back.
        switch (fieldId) {
        case (short) 6936 : 
            return baseObject.getStrategyProcessDescriptor();
        case (short) 8387 : 
            return baseObject.getJssVersion();
        case (short) 28132 : 
            return baseObject.getSessionId();
        case (short) -29489 : 
            return baseObject.getSynchRequestId();
        case (short) -31160 : 
            return baseObject.getUserId();
        case (short) 17261 : 
            return baseObject.getRequestId();
        case (short) 9208 : 
            return baseObject.getAccountLoginId();
        case (short) 15729 : 
            return baseObject.getSourceNode();
        case (short) -23478 : 
            return baseObject.getSourceServiceType();
        case (short) -28332 : 
            return baseObject.getTimestamp();
        case (short) -23568 : 
            // Unregistered ids yield null, which a caller cannot tell apart from a registered
            // field whose value is null.
            return baseObject.getCounter();        default:
            return null;
        }
    }    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategyRunResponseMessage baseObject) {
        // The switch holds only a default branch, so every id, registered or not, gets null.
        switch (fieldId) {
        default:
           return null;
        }
    }    @Override
    public void setFieldValue(short fieldId, Object value, StrategyRunResponseMessage baseObject) {
        // Casts value to the class registered in init before calling the setter. For example, id
        // 8387 with Integer 5 calls setJssVersion(5). A value of another class throws
        // ClassCastException, while null passes through the cast unchanged.
        switch (fieldId) {
        case (short) 6936 : 
            baseObject.setStrategyProcessDescriptor((StrategyProcessDescriptor) value);
            break;
        case (short) 8387 : 
            baseObject.setJssVersion((Integer) value);
            break;
        case (short) 28132 : 
            baseObject.setSessionId((String) value);
            break;
        case (short) -29489 : 
            baseObject.setSynchRequestId((Long) value);
            break;
        case (short) -31160 : 
            baseObject.setUserId((String) value);
            break;
        case (short) 17261 : 
            baseObject.setRequestId((String) value);
            break;
        case (short) 9208 : 
            baseObject.setAccountLoginId((String) value);
            break;
        case (short) 15729 : 
            baseObject.setSourceNode((String) value);
            break;
        case (short) -23478 : 
            baseObject.setSourceServiceType((String) value);
            break;
        case (short) -28332 : 
            baseObject.setTimestamp((Long) value);
            break;
        case (short) -23568 : 
            baseObject.setCounter((Long) value);
            // Unknown ids are dropped silently, leaving that part of the message as
            // createNewInstance built it.
            break;        default:
           break;
        }
    }    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StrategyRunResponseMessage baseObject) {
        // No id is handled, so the byte array is discarded for every field.
        switch (fieldId) {
        default:
           break;
        }
    }    @Override
    public StrategyRunResponseMessage createNewInstance() {
        // Returns a new empty message on each call, which setFieldValue then fills one field at a
        // time.
        return new StrategyRunResponseMessage();
    }    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, StrategyRunResponseMessage baseObject) {
        // Every id, including those from init, falls to the default branch, so the bytes are never
        // stored.
        switch (fieldId) {
        default:
            break;
        }
    }    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategyRunResponseMessage baseObject) {
        // Only a default branch exists, so no field is ever reported as having lazily decoded
        // bytes.
        switch (fieldId) {
        default:

            return null;
        }
    }

}
