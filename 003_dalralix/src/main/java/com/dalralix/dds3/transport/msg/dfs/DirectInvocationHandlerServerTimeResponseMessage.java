/*
 * Maps a ServerTimeResponseMessage to ten numbered fields, so a property can be read or written
 * through its short id. init records each field's name, id and value class. getFieldValue and
 * setFieldValue translate the same ids into direct getter and setter calls. createNewInstance
 * yields the blank message those setters fill. Adding or reordering a field means updating init
 * and both switches together so that ids and casts still agree.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler class for <code>ServerTimeResponseMessage</code> message.
 */
public class DirectInvocationHandlerServerTimeResponseMessage
	extends DirectInvocationHandler<ServerTimeResponseMessage> {

	/**
	 * Java serialization compares this value on deserialization, so changing it makes earlier
	 * serialized handlers unreadable.
	 */
	private static final long serialVersionUID = 221999999426078152L;
	
	/*
	 * (non-Javadoc)
	 * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#init()
	 */
	public void init() {
		FieldInfo fieldInfo;
                                        // serverTime is the only field this type adds ahead of the
                                        // shared ones. Every later id is therefore one higher than
                                        // in ServerTimeRequestMessage, for example timestamp is
                                        // 0x8009 here versus 0x8008 there. The range is -32768 to
                                        // -32759 as shorts.
                                        fieldInfo = new FieldInfo("serverTime", (short)0X8000, Long.class);
                addField(fieldInfo);
                    fieldInfo = new FieldInfo("userName", (short)0X8001, String.class);
                addField(fieldInfo);
                    fieldInfo = new FieldInfo("sessionId", (short)0X8002, String.class);
                addField(fieldInfo);
                                    fieldInfo = new FieldInfo("synchRequestId", (short)0X8003, Long.class);
                    addField(fieldInfo);
                            fieldInfo = new FieldInfo("userId", (short)0X8004, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("requestId", (short)0X8005, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("accountLoginId", (short)0X8006, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("sourceNode", (short)0X8007, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("sourceServiceType", (short)0X8008, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("timestamp", (short)0X8009, Long.class);
                        addField(fieldInfo);
                    }

	/**
	 * Looks up the field by id and returns its getter's result. Unregistered ids leave the switch
	 * and produce null, just as an unset field would.
	 */
	public Object getFieldValue(short id, ServerTimeResponseMessage message) {
		switch(id) {
                            case (short)0X8000: return message.getServerTime(); 
                    case (short)0X8001: return message.getUserName(); 
                    case (short)0X8002: return message.getSessionId(); 
                                    case (short)0X8003: return message.getSynchRequestId(); 
                            case (short)0X8004: return message.getUserId(); 
                    case (short)0X8005: return message.getRequestId(); 
                    case (short)0X8006: return message.getAccountLoginId(); 
                                    case (short)0X8007: return message.getSourceNode(); 
                            case (short)0X8008: return message.getSourceServiceType(); 
                                    case (short)0X8009: return message.getTimestamp(); 
                           }
		return null;
	}
	
	/**
	 * The switch lists no cases, so the result is null for every id.
	 */
	public byte[] getCompressedFieldValue(short id, ServerTimeResponseMessage message) {
		switch(id) {
                                }
		return null;
	}
	
	/**
	 * Each case casts value to the field's registered class before calling the setter. A wrong
	 * type raises ClassCastException, null is passed on as is, and unknown ids are ignored.
	 */
	public void setFieldValue(short id, Object value, ServerTimeResponseMessage message) {
		switch(id) {
                            case (short)0X8000: message.setServerTime((Long)value); break; 
                    case (short)0X8001: message.setUserName((String)value); break; 
                    case (short)0X8002: message.setSessionId((String)value); break; 
                                    case (short)0X8003: message.setSynchRequestId((Long)value); break; 
                            case (short)0X8004: message.setUserId((String)value); break; 
                    case (short)0X8005: message.setRequestId((String)value); break; 
                    case (short)0X8006: message.setAccountLoginId((String)value); break; 
                                    case (short)0X8007: message.setSourceNode((String)value); break; 
                            case (short)0X8008: message.setSourceServiceType((String)value); break; 
                                    case (short)0X8009: message.setTimestamp((Long)value); break; 
                           }
	}
	
	/**
	 * Having no cases, the method ignores the bytes for every id.
	 */
	public void setCompressedFieldValue(short id, byte[] value, ServerTimeResponseMessage message) {
		switch(id) {
                                }
	}

	/**
	 * Creates a fresh message with nothing set, for setFieldValue to fill.
	 */
	public ServerTimeResponseMessage createNewInstance() {
		return new ServerTimeResponseMessage();
	}

}
