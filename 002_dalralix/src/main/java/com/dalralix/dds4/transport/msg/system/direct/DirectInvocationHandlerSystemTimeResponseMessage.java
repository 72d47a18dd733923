/*
 * Maps the fields of a SystemTimeResponseMessage to short ids through the DirectInvocationHandler
 * base. init registers eleven fields, getFieldValue and setFieldValue dispatch on those ids to the
 * message's accessors, and createNewInstance yields the empty message to fill. It carries every
 * field of the request handler under the same ids, for example requestTime at 23794 and counter at
 * 12046. It adds time (28401) and transportLagInterval (11948), so a shared field keeps its id
 * whichever of the two messages holds it.
 */
package com.dalralix.dds4.transport.msg.system.direct;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.SystemTimeResponseMessage;

public class DirectInvocationHandlerSystemTimeResponseMessage extends DirectInvocationHandler<SystemTimeResponseMessage> {

	private static final long serialVersionUID = 221999998189160851L;

    public void init() {
        FieldInfo<?> fieldInfo;

        // requestTime, time and counter use the primitive Long.TYPE, while transportLagInterval
        // and the remaining fields use Long.class or String.class.
        fieldInfo = new FieldInfo<Long>("requestTime", (short) 23794, Long.TYPE);
        addField(fieldInfo);
        
        fieldInfo = new FieldInfo<Long>("time", (short) 28401, Long.TYPE);
        addField(fieldInfo);
        
        // Ids must be distinct within this handler, since the switches below cannot carry
        // duplicate case labels.
        fieldInfo = new FieldInfo<Long>("transportLagInterval", (short) 11948, Long.class);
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
     * Returns the accessor result for the id, with null for any id outside the eleven registered
     * in init.
     */
    public Object getFieldValue(short fieldId, SystemTimeResponseMessage message) {
    	switch (fieldId) {
	        case 23794 :
	        	return message.getRequestTime();
	        case 28401 :
	        	return message.getTime();
	        case 11948 :
	        	return message.getTransportLagInterval();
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
     * With no cases, every id returns null here. The compressed setter and the lazy-decoding pair
     * below also store or return nothing.
     */
    public byte [] getCompressedFieldValue(short fieldId, SystemTimeResponseMessage message) {
    	switch (fieldId) {
    	}
    	return null;
    }

    /**
     * The casts follow the types registered in init. A value of another type throws
     * ClassCastException, and an unknown id is skipped without error.
     */
    public void setFieldValue(short fieldId, Object value, SystemTimeResponseMessage message) {
    	switch (fieldId) {
            case 23794 :
            	message.setRequestTime((Long)value);
            	break;
            case 28401 :
            	message.setTime((Long)value);
            	break;
            case 11948 :
            	message.setTransportLagInterval((Long)value);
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

    public void setCompressedFieldValue(short fieldId, byte[] value, SystemTimeResponseMessage message) {
    	switch (fieldId) {
    	}
    }


    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SystemTimeResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SystemTimeResponseMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Gives an empty response for the caller to populate through setFieldValue.
     */
    public SystemTimeResponseMessage createNewInstance() {
        return new SystemTimeResponseMessage();
    }

}
