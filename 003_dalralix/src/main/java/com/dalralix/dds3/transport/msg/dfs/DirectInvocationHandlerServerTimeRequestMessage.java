/*
 * Maps a ServerTimeRequestMessage to nine numbered fields so that its properties can be read and
 * written by short id. init registers each name, id and value class. getFieldValue and
 * setFieldValue switch on those ids to call the message's getters and setters directly.
 * createNewInstance provides the empty object that setFieldValue fills. Every id listed in init
 * needs a case of the same type in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler class for <code>ServerTimeRequestMessage</code> message.
 */
public class DirectInvocationHandlerServerTimeRequestMessage
	extends DirectInvocationHandler<ServerTimeRequestMessage> {

	/**
	 * Java serialization checks this value when a serialized handler is read, so altering it
	 * breaks reading of instances serialized before the change.
	 */
	private static final long serialVersionUID = 221999999445993718L;
	
	/*
	 * (non-Javadoc)
	 * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#init()
	 */
	public void init() {
		FieldInfo fieldInfo;
                    // The nine ids run from 0x8000 (-32768 as a short) to 0x8008. No
                    // message-specific field comes first, so userName takes 0x8000 here, while in
                    // ServerTimeResponseMessage serverTime takes 0x8000 and userName moves to
                    // 0x8001.
                    fieldInfo = new FieldInfo("userName", (short)0X8000, String.class);
                addField(fieldInfo);
                    fieldInfo = new FieldInfo("sessionId", (short)0X8001, String.class);
                addField(fieldInfo);
                                    fieldInfo = new FieldInfo("synchRequestId", (short)0X8002, Long.class);
                    addField(fieldInfo);
                            fieldInfo = new FieldInfo("userId", (short)0X8003, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("requestId", (short)0X8004, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("accountLoginId", (short)0X8005, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("sourceNode", (short)0X8006, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("sourceServiceType", (short)0X8007, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("timestamp", (short)0X8008, Long.class);
                        addField(fieldInfo);
                    }

	/**
	 * Returns the value behind a registered id. Any other id skips every case and returns null,
	 * which looks the same as a field that is simply unset.
	 */
	public Object getFieldValue(short id, ServerTimeRequestMessage message) {
		switch(id) {
                    case (short)0X8000: return message.getUserName(); 
                    case (short)0X8001: return message.getSessionId(); 
                                    case (short)0X8002: return message.getSynchRequestId(); 
                            case (short)0X8003: return message.getUserId(); 
                    case (short)0X8004: return message.getRequestId(); 
                    case (short)0X8005: return message.getAccountLoginId(); 
                                    case (short)0X8006: return message.getSourceNode(); 
                            case (short)0X8007: return message.getSourceServiceType(); 
                                    case (short)0X8008: return message.getTimestamp(); 
                           }
		return null;
	}
	
	/**
	 * With no case labels, every id falls through and null is returned.
	 */
	public byte[] getCompressedFieldValue(short id, ServerTimeRequestMessage message) {
		switch(id) {
                               	}
		return null;
	}
	
	/**
	 * Casts value to the class registered for that id, so a mismatched type throws
	 * ClassCastException while null passes through to the setter. An id without a case changes
	 * nothing.
	 */
	public void setFieldValue(short id, Object value, ServerTimeRequestMessage message) {
		switch(id) {
                    case (short)0X8000: message.setUserName((String)value); break; 
                    case (short)0X8001: message.setSessionId((String)value); break; 
                                    case (short)0X8002: message.setSynchRequestId((Long)value); break; 
                            case (short)0X8003: message.setUserId((String)value); break; 
                    case (short)0X8004: message.setRequestId((String)value); break; 
                    case (short)0X8005: message.setAccountLoginId((String)value); break; 
                                    case (short)0X8006: message.setSourceNode((String)value); break; 
                            case (short)0X8007: message.setSourceServiceType((String)value); break; 
                                    case (short)0X8008: message.setTimestamp((Long)value); break; 
                           }
	}
	
	/**
	 * No cases exist, so the byte array is ignored for any id.
	 */
	public void setCompressedFieldValue(short id, byte[] value, ServerTimeRequestMessage message) {
		switch(id) {
                               	}
	}

	/**
	 * Returns a new, unpopulated message on every call, ready for setFieldValue.
	 */
	public ServerTimeRequestMessage createNewInstance() {
		return new ServerTimeRequestMessage();
	}

}
