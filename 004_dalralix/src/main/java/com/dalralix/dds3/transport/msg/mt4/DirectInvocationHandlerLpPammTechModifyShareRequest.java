/*
 * Connects the field ids of an LpPammTechModifyShareRequest to its accessors for the binary
 * protocol code. Besides the common fields shared with the other handlers in this package, it
 * carries an Integer id and an old and new share as BigDecimal. init registers all eleven fields
 * with their ids and types, and getFieldValue and setFieldValue switch on those ids.
 * createNewInstance supplies the empty message to decode into. Compressed and lazy decoding are
 * not used by any field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerLpPammTechModifyShareRequest extends DirectInvocationHandler<LpPammTechModifyShareRequest>  {
    private static final long serialVersionUID = 221999997883214335L;
    
    /**
     * Each registration fixes a field's id and type, and the switches below must use the same ids.
     * Adding a field means updating init, getFieldValue and setFieldValue together.
     */
    public void init() {
        FieldInfo<?> info;
        
        // This id is registered as Integer under 7254, unlike the change-info handler's Long id
        // under -1307. The value cast in setFieldValue follows this registration.
        info = new FieldInfo("id", (short) 7254, Integer.class);
        addField(info);
        // oldShare and newShare are both BigDecimal, so the before and after shares keep their
        // exact decimal values.
        info = new FieldInfo("oldShare", (short) -7532, BigDecimal.class);
        addField(info);
        info = new FieldInfo("newShare", (short) -24374, BigDecimal.class);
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
     * For example, fieldId -24374 returns message.getNewShare() and -7532 returns
     * message.getOldShare(). An id with no case returns null, as an unset field would.
     */
    @Override
    public Object getFieldValue(short fieldId, LpPammTechModifyShareRequest message) {
        switch (fieldId) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -24374:
                return message.getNewShare();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -7532:
                return message.getOldShare();
            case 7254:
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
     * No cases, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammTechModifyShareRequest message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * A Long for id 7254 fails the Integer cast with ClassCastException, so senders must supply
     * the exact registered type. Null reaches the setter as null, and unmatched ids change
     * nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LpPammTechModifyShareRequest message) {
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
            case -24374:
                message.setNewShare((java.math.BigDecimal)value);
                break;
            case -23568:
                message.setCounter((java.lang.Long)value);
                break;
            case -23478:
                message.setSourceServiceType((java.lang.String)value);
                break;
            case -7532:
                message.setOldShare((java.math.BigDecimal)value);
                break;
            case 7254:
                message.setId((java.lang.Integer)value);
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
     * No compressed fields exist, so every id is ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LpPammTechModifyShareRequest message) {
        switch (fieldId) {
		}
    }
    
    /**
     * Each call returns a new, empty request for decoding.
     */
    @Override
    public LpPammTechModifyShareRequest createNewInstance() {
        return new LpPammTechModifyShareRequest();
    }

    
    /**
     * No field is lazily decoded, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammTechModifyShareRequest message) {
    	switch (fieldId) {
    	}
    }
    
    /**
     * Returns null for every id, since nothing is held in lazy form.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammTechModifyShareRequest message) {
    	switch (fieldId) {
    	}
    	return null;
    }
}
