/*
 * Binds the field ids of an LpPammMultiplierChangeInfo to its getters and setters for the binary
 * protocol code. The ten fields are the same common fields the request and response handlers
 * carry, plus a Long id and a BigDecimal multiplier. init registers each id with its type, and the
 * get and set dispatchers switch on those ids. createNewInstance supplies the blank message that
 * decoding fills in. No field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerLpPammMultiplierChangeInfo extends DirectInvocationHandler<LpPammMultiplierChangeInfo>  {
    private static final long serialVersionUID = 222000001227317790L;
    
    /**
     * Every id registered here needs a matching case in both getFieldValue and setFieldValue. The
     * ids must fit in a short, because the switches below compare a short against these constants.
     */
    public void init() {
        FieldInfo<?> info;
        
        // id is registered as Long under -1307, so setFieldValue casts any value for that id to
        // Long.
        info = new FieldInfo("id", (short) -1307, Long.class);
        addField(info);
        // The multiplier travels as a BigDecimal object, so the exact decimal value is passed
        // through without conversion to a floating type.
        info = new FieldInfo("lppammMultiplier", (short) -27778, BigDecimal.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);
        
    }
    
    /**
     * For example, fieldId -27778 returns message.getLppammMultiplier() and -1307 returns
     * message.getId(). An id outside the ten cases returns null, which looks the same as a field
     * that is unset.
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammMultiplierChangeInfo message) {
        switch (fieldId) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -27778:
                return message.getLppammMultiplier();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -1307:
                return message.getId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
        }
        return null;
    }
    
    /**
     * The switch is empty, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammMultiplierChangeInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts each value to its registered type before calling the setter. An Integer given for id
     * -1307 fails the Long cast with ClassCastException. A null value reaches the setter as null.
     * An unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammMultiplierChangeInfo message) {
        switch (fieldId) {
            case -31160:
                message.setUserId((java.lang.String)value);
                break;
            case -29489:
                message.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                message.setTimestamp((java.lang.Long)value);
                break;
            case -27778:
                message.setLppammMultiplier((java.math.BigDecimal)value);
                break;
            case -23568:
                message.setCounter((java.lang.Long)value);
                break;
            case -23478:
                message.setSourceServiceType((java.lang.String)value);
                break;
            case -1307:
                message.setId((java.lang.Long)value);
                break;
            case 9208:
                message.setAccountLoginId((java.lang.String)value);
                break;
            case 15729:
                message.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                message.setRequestId((java.lang.String)value);
                break;
        }
    }
    
    /**
     * Ignores every id, since no field is stored compressed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LpPammMultiplierChangeInfo message) {
        switch (fieldId) {
		}
    }
    
    /**
     * A new instance per call keeps decoded values from leaking between messages.
     */
    @Override
    public LpPammMultiplierChangeInfo createNewInstance() {
        return new LpPammMultiplierChangeInfo();
    }

    
    /**
     * Nothing is lazily decoded, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammMultiplierChangeInfo message) {
    	switch (fieldId) {
    	}
    }
    
    /**
     * Returns null for every id, in line with the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammMultiplierChangeInfo message) {
    	switch (fieldId) {
    	}
    	return null;
    }
}
