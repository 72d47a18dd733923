/*
 * Lets a generic binary layer read and write a BloombergStockDividendExecutedMessage by numeric
 * field ID, through direct calls to the message's getters and setters. init pairs each field name
 * with a short ID and a Java type. getFieldValue and setFieldValue switch on those same IDs.
 * createNewInstance supplies a blank message to fill. The compressed and lazy-decoding hooks have
 * only a default branch.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBloombergStockDividendExecutedMessage extends DirectInvocationHandler<BloombergStockDividendExecutedMessage>{
    private static final long serialVersionUID = 221999999841202428L;

    public DirectInvocationHandlerBloombergStockDividendExecutedMessage() {
        super();
    }

    /**
     * Registers ten fields through addField. The IDs here must match the case labels in
     * getFieldValue and setFieldValue; otherwise a registered field reads back as null and writes
     * to it are dropped. The eight fields from synchRequestId to counter use the same IDs in every
     * sibling handler in this package.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo("destination", (short) 21355, String.class); 
        addField(fieldInfo);
        // time is registered as primitive long.class, while synchRequestId, timestamp and counter
        // use the Long wrapper. setFieldValue casts all four of them to Long alike.
        fieldInfo = new FieldInfo("time", (short) 28401, long.class); 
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
     * Returns one property as an Object, chosen by ID. For example, fieldId 21355 reaches
     * getDestination and 28401 reaches getTime. The cases run in ascending signed order, but a
     * switch matches by value, so reordering them changes nothing.
     */
    @Override
    public Object getFieldValue(short fieldId,
            BloombergStockDividendExecutedMessage instance) {
        Object fieldValue = null;
        switch(fieldId) {
        case (short) -31160: {
            fieldValue = instance.getUserId();
            break;
        }
        case (short) -29489: {
            fieldValue = instance.getSynchRequestId();
            break;
        }
        case (short) -28332: {
            fieldValue = instance.getTimestamp();
            break;
        }
        case (short) -23568: {
            fieldValue = instance.getCounter();
            break;
        }
        case (short) -23478: {
            fieldValue = instance.getSourceServiceType();
            break;
        }
        case (short) 9208: {
            fieldValue = instance.getAccountLoginId();
            break;
        }
        case (short) 15729: {
            fieldValue = instance.getSourceNode();
            break;
        }
        case (short) 17261: {
            fieldValue = instance.getRequestId();
            break;
        }
        case (short) 21355: {
            fieldValue = instance.getDestination();
            break;
        }
        case (short) 28401: {
            fieldValue = instance.getTime();
            break;
        }
        // An undefined ID gives null, the same result as a defined field whose getter returns
        // null.
        default: {
            fieldValue = null;
            break;
        }
        }
    return fieldValue;
    }

    /**
     * With only a default branch, this returns null for every ID.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            BloombergStockDividendExecutedMessage instance) {
        byte[] fieldValue = null;
        switch(fieldId) {
        default: {
            fieldValue = null;
            break;
        }
        }
        return fieldValue;
    }

    /**
     * Casts value to the setter's type and writes one property. For example, setFieldValue((short)
     * -29489, 42L, msg) calls setSynchRequestId(42L). Passing an Integer where Long is cast throws
     * ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId,
            Object value,
            BloombergStockDividendExecutedMessage instance) {
        switch(fieldId) {
        case (short) -31160: {
            instance.setUserId((String) value);
            break;
        }
        case (short) -29489: {
            instance.setSynchRequestId((Long) value);
            break;
        }
        case (short) -28332: {
            instance.setTimestamp((Long) value);
            break;
        }
        case (short) -23568: {
            instance.setCounter((Long) value);
            break;
        }
        case (short) -23478: {
            instance.setSourceServiceType((String) value);
            break;
        }
        case (short) 9208: {
            instance.setAccountLoginId((String) value);
            break;
        }
        case (short) 15729: {
            instance.setSourceNode((String) value);
            break;
        }
        case (short) 17261: {
            instance.setRequestId((String) value);
            break;
        }
        case (short) 21355: {
            instance.setDestination((String) value);
            break;
        }
        case (short) 28401: {
            instance.setTime((Long) value);
            break;
        }
        // Unknown IDs are ignored without error, so the instance is left unchanged.
        default: {
            break;
        }
        }
    }

    /**
     * Has no case labels, so the bytes are dropped for every ID and the instance is never touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId,
            byte[] value,
            BloombergStockDividendExecutedMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Each call builds a new message with constructor defaults, so state never carries over
     * between decoded instances.
     */
    @Override
    public BloombergStockDividendExecutedMessage createNewInstance() {
        return new BloombergStockDividendExecutedMessage();
    }

    /**
     * Ignores the supplied bytes for every ID.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
            byte[] value,
            BloombergStockDividendExecutedMessage instance) {
        switch(fieldId) {
        default: {
            break;
        }
        }
    }

    /**
     * Always returns null, which is consistent with setLazyDecodingFieldValue storing nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            BloombergStockDividendExecutedMessage instance) {
        byte[] fieldValue = null;
        switch(fieldId) {
        default: {
            fieldValue = null;
            break;
        }
        }
        return fieldValue;
    }

}
