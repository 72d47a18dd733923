/*
 * Reads and writes the fields of a SystemTimeRequestMessage by short id through the
 * DirectInvocationHandler base. init registers nine fields with their ids and types. getFieldValue
 * and setFieldValue route the same ids to the message's getters and setters, and createNewInstance
 * provides the empty message that setFieldValue fills. The ids here are scattered rather than
 * sequential, and the response handler registers the shared fields under the same ids.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.SystemTimeRequestMessage;

public class DirectInvocationHandlerSystemTimeRequestMessage extends DirectInvocationHandler<SystemTimeRequestMessage> {

	private static final long serialVersionUID = 221999998436261835L;

    public void init() {
        FieldInfo<?> fieldInfo;

        // requestTime and counter are registered with the primitive type Long.TYPE, while every
        // other field uses a class such as Long.class or String.class.
        fieldInfo = new FieldInfo<Long>("requestTime", (short) 23794, Long.TYPE);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("counter", (short) 12046, Long.TYPE);
        addField(fieldInfo);
        
    }
    
    /**
     * Each case must use the id given in init for the same field, and an id not listed returns
     * null.
     */
    public Object getFieldValue(short fieldId, SystemTimeRequestMessage message) {
    	switch (fieldId) {
	        case 23794 :
	        	return message.getRequestTime();
	        case -29489 :
	        	return message.getSynchRequestId();
	        case -31160 :
	        	return message.getUserId();
	        case 17261 :
	        	return message.getRequestId();
	        case 9208 :
	        	return message.getAccountLoginId();
	        case 15729 :
	        	return message.getSourceNode();
	        case -23478 :
	        	return message.getSourceServiceType();
	        case -28332 :
	        	return message.getTimestamp();
	        case 12046 :
	        	return message.getCounter();
    	}
    	return null;
    }

    /**
     * With no cases, this returns null for every id. The compressed setter and both lazy-decoding
     * methods below likewise do nothing for any id.
     */
    public byte [] getCompressedFieldValue(short fieldId, SystemTimeRequestMessage message) {
    	switch (fieldId) {
    	}
    	return null;
    }

    /**
     * The casts follow the types in init, so requestTime and counter must still arrive as Long
     * objects. A value of the wrong type throws ClassCastException, and unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, SystemTimeRequestMessage message) {
    	switch (fieldId) {
            case 23794 :
            	message.setRequestTime((Long)value);
            	break;
            case -29489 :
            	message.setSynchRequestId((Long)value);
            	break;
            case -31160 :
            	message.setUserId((String)value);
            	break;
            case 17261 :
            	message.setRequestId((String)value);
            	break;
            case 9208 :
            	message.setAccountLoginId((String)value);
            	break;
            case 15729 :
            	message.setSourceNode((String)value);
            	break;
            case -23478 :
            	message.setSourceServiceType((String)value);
            	break;
            case -28332 :
            	message.setTimestamp((Long)value);
            	break;
            case 12046 :
            	message.setCounter((Long)value);
            	break;
    	}
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, SystemTimeRequestMessage message) {
    	switch (fieldId) {
    	}
    }


    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SystemTimeRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SystemTimeRequestMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Gives an empty request for the caller to fill through setFieldValue.
     */
    public SystemTimeRequestMessage createNewInstance() {
        return new SystemTimeRequestMessage();
    }

}
