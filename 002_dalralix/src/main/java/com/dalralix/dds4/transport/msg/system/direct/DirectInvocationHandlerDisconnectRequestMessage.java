/*
 * Gives field-by-field access to a DisconnectRequestMessage through the DirectInvocationHandler
 * base. init registers nine fields, each with a name, a short id and a Java type. getFieldValue
 * and setFieldValue switch on the same ids to call the message's getters and setters, and
 * createNewInstance supplies an empty message to fill. The ids registered in init and the switch
 * cases must stay in step, because an id missing from a switch reads as null and is silently
 * ignored on write.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.mina.DisconnectReason;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;
import com.dalralix.dds4.transport.msg.system.DisconnectRequestMessage;

public class DirectInvocationHandlerDisconnectRequestMessage extends DirectInvocationHandler<DisconnectRequestMessage> {

	private static final long serialVersionUID = 222000001740689099L;

    /**
     * Ids run one per field, consecutively from -32768 (reason) to -32760 (hint). A new field
     * needs a fresh id here plus matching cases in both switches.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<DisconnectReason>("reason", (short) -32768, DisconnectReason.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -32767, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("userId", (short) -32766, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("requestId", (short) -32765, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) -32764, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceNode", (short) -32763, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -32762, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -32761, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<DisconnectHint>("hint", (short) -32760, DisconnectHint.class);
        addField(fieldInfo);
        
    }
    
    /**
     * Returns the getter result for the given id, or null for an id not listed, so an unknown id
     * and a field holding null look the same to the caller.
     */
    public Object getFieldValue(short fieldId, DisconnectRequestMessage message) {
    	switch (fieldId) {
	        case -32768 :
	        	return message.getReason();
	        case -32767 :
	        	return message.getSynchRequestId();
	        case -32766 :
	        	return message.getUserId();
	        case -32765 :
	        	return message.getRequestId();
	        case -32764 :
	        	return message.getAccountLoginId();
	        case -32763 :
	        	return message.getSourceNode();
	        case -32762 :
	        	return message.getSourceServiceType();
	        case -32761 :
	        	return message.getTimestamp();
	        case -32760 :
	        	return message.getHint();
    	}
    	return null;
    }

    /**
     * With no cases, every id yields null. The compressed setter and both lazy-decoding methods
     * below likewise read or store nothing for any id.
     */
    public byte [] getCompressedFieldValue(short fieldId, DisconnectRequestMessage message) {
    	switch (fieldId) {
    	}
    	return null;
    }

    /**
     * Casts value to the type registered for that id in init. A value of another type throws
     * ClassCastException, and an unknown id leaves the message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, DisconnectRequestMessage message) {
    	switch (fieldId) {
            case -32768 :
            	message.setReason((DisconnectReason)value);
            	break;
            case -32767 :
            	message.setSynchRequestId((Long)value);
            	break;
            case -32766 :
            	message.setUserId((String)value);
            	break;
            case -32765 :
            	message.setRequestId((String)value);
            	break;
            case -32764 :
            	message.setAccountLoginId((String)value);
            	break;
            case -32763 :
            	message.setSourceNode((String)value);
            	break;
            case -32762 :
            	message.setSourceServiceType((String)value);
            	break;
            case -32761 :
            	message.setTimestamp((Long)value);
            	break;
            case -32760 :
            	message.setHint((DisconnectHint)value);
            	break;
    	}
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, DisconnectRequestMessage message) {
    	switch (fieldId) {
    	}
    }


    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DisconnectRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DisconnectRequestMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Gives a fresh message for the caller to populate through setFieldValue.
     */
    public DisconnectRequestMessage createNewInstance() {
        return new DisconnectRequestMessage();
    }

}
