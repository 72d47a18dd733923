/*
 * Binds the twelve field ids of ExecutorInfoMessage to its accessors. init lists each field's
 * name, short id and Java type through addField. getFieldValue reads through the matching getter,
 * and setFieldValue casts the value and writes it through the matching setter. createNewInstance
 * provides the empty object to write into. A field's id must be identical in init and in both
 * switches; otherwise reads of it return null and writes vanish. The compressed and lazy-decoding
 * methods have no cases.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Provides direct access methods to the fields of ExecutorInfoMessage.<br>
 * ExecutorInfoMessage fields info:<br>
 * executorId : String<br>
 * status : ServiceStatus<br>
 * version : String<br>
 * instrumentStates : Map<br>
 * synchRequestId : Long<br>
 * userId : String<br>
 * requestId : String<br>
 * accountLoginId : String<br>
 * sourceNode : String<br>
 * sourceServiceType : String<br>
 * timestamp : Long<br>
 * counter : Long<br>
 * <br>
 **/
public class DirectInvocationHandlerExecutorInfoMessage extends DirectInvocationHandler<ExecutorInfoMessage> {
    /**
     * Java serialization checks this value when reading a stream; a different value makes earlier
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000259905034L;

    /**
     * executorId uses -3861, the same id as in the ExecutorState handler. instrumentStates here is
     * 2161, typed Map, unlike the List-typed -9804 in that handler, so a value read under one id
     * is not valid under the other. The last eight entries share their ids with the other handlers
     * beside this one.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("executorId", (short) -3861, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("status", (short) 14401, com.dalralix.dds4.transport.msg.types.ServiceStatus.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("version", (short) 18725, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrumentStates", (short) 2161, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Dispatches on the id in ascending order from -31160 to 18725; for example, id 14401 returns
     * getStatus(). An id not listed here, such as -9804 from the ExecutorState handler, returns
     * null, the same as an unset field.
     */
    @Override
    public java.lang.Object getFieldValue(short fieldId, ExecutorInfoMessage instance) {
        switch (fieldId) {
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -3861:
                return instance.getExecutorId();
            case 2161:
                return instance.getInstrumentStates();
            case 9208:
                return instance.getAccountLoginId();
            case 14401:
                return instance.getStatus();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            case 18725:
                return instance.getVersion();
            default:
                return null;
        }
    }

    /**
     * With only a default branch, this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutorInfoMessage instance) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * The suppression covers the raw java.util.Map cast for id 2161. For the other ids, the value
     * is cast to the type registered in init; for example, id 18725 with "1.2" calls
     * setVersion("1.2"), while an Integer throws ClassCastException. null passes every cast, and
     * an unknown id changes nothing.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void setFieldValue(short fieldId, java.lang.Object value, ExecutorInfoMessage instance) {
        switch (fieldId) {
            case -31160:
                instance.setUserId((java.lang.String)value);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long)value);
                break;
            case -23568:
                instance.setCounter((java.lang.Long)value);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String)value);
                break;
            case -3861:
                instance.setExecutorId((java.lang.String)value);
                break;
            // A raw cast checks only that the value is a Map, so a map with any key and value
            // types passes to setInstrumentStates.
            case 2161:
                instance.setInstrumentStates((java.util.Map)value);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String)value);
                break;
            case 14401:
                instance.setStatus((com.dalralix.dds4.transport.msg.types.ServiceStatus)value);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                instance.setRequestId((java.lang.String)value);
                break;
            case 18725:
                instance.setVersion((java.lang.String)value);
                break;
            default:
                break;
        }
    }

    /**
     * Every id falls to default, so the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutorInfoMessage instance) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns a fresh instance per call, so no state is shared between messages built through this
     * handler.
     */
    @Override
    public ExecutorInfoMessage createNewInstance() {
        return new ExecutorInfoMessage();
    }

    /**
     * No id has a case, so the bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutorInfoMessage instance) {
        switch(fieldId) {
            default: break;
        }
    }

    /**
     * The switch only breaks, so the method always returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorInfoMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

}
