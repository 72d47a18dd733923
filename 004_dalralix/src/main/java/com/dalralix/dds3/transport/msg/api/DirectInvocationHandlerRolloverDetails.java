/*
 * Binds ten RolloverDetails fields to short ids for the binary protocol. init registers each
 * field's name, id and class. getFieldValue and setFieldValue turn an id into the matching getter
 * or setter call, and createNewInstance yields the blank object that setFieldValue fills. Every id
 * must match between init and both switches. The compressed and lazy-decoding paths cover no
 * field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type parameter fixes RolloverDetails as the object that every hook reads, writes or creates.
 */
public class DirectInvocationHandlerRolloverDetails extends DirectInvocationHandler<RolloverDetails> {
    private static final long serialVersionUID = 222000001089372858L;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(){
        // The two swap-rate coefficients are registered with the primitive double.class.
        // setFieldValue receives their values as Object and casts them to Double. The eight fields
        // after them use the same names, ids and types as the other handlers in this package.
        FieldInfo fieldInfo = new FieldInfo("longSwapRateCoefficient", (short)17656, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("shortSwapRateCoefficient", (short)-8167, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * For example, id 17656 returns getLongSwapRateCoefficient() boxed as an Object. An id with no
     * case returns null.
     */
    public Object getFieldValue(short fieldId, RolloverDetails object){
        switch (fieldId){
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case 15729: return object.getSourceNode();
            case -31160: return object.getUserId();
            case 17656: return object.getLongSwapRateCoefficient();
            case 9208: return object.getAccountLoginId();
            case 17261: return object.getRequestId();
            case -28332: return object.getTimestamp();
            case -8167: return object.getShortSwapRateCoefficient();
            case -29489: return object.getSynchRequestId();
        }
        return null;
    }

    /**
     * No field here uses the compressed form, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, RolloverDetails object){
        switch (fieldId){
        }
        return null;
    }

    /**
     * Casts value to the registered class before calling the setter. A value of another class
     * throws ClassCastException, and an unregistered id leaves the object unchanged.
     */
    public void setFieldValue(short fieldId, Object value, RolloverDetails object){
        switch (fieldId){
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case -31160: object.setUserId((String) value); break;
            case 17656: object.setLongSwapRateCoefficient((Double) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 17261: object.setRequestId((String) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -8167: object.setShortSwapRateCoefficient((Double) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
        }
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RolloverDetails object){
        switch (fieldId){
        }
    }

    /**
     * Each call returns a new RolloverDetails for setFieldValue to fill.
     */
    public RolloverDetails createNewInstance(){
        return new RolloverDetails();
    }

    /**
     * Neither lazy-decoding hook handles any id: this one does nothing, and the getter below
     * always returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value , RolloverDetails object){
        switch (fieldId){
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RolloverDetails object) {
        switch (fieldId){
        }
        return null;
    }

}
