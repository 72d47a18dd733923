/*
 * Maps a RewriteVersionContentChunkedResponseMessage to thirteen numbered fields so that generic
 * code can read or write each property by a short id. init registers each field's name, id and
 * value class. getFieldValue and setFieldValue switch on the same ids and call the message's
 * getters and setters directly. createNewInstance supplies the empty message that setFieldValue
 * fills. The ids in init and the case labels in both switches must stay in step, and each setter
 * cast must match the class registered for that id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler class for <code>RewriteVersionContentChunkedResponseMessage</code> message.
 */
public class DirectInvocationHandlerRewriteVersionContentChunkedResponseMessage
	extends DirectInvocationHandler<RewriteVersionContentChunkedResponseMessage> {

	/**
	 * Java serialization compares this value when a serialized handler is read back, so changing
	 * it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 221999999279824953L;
	
	/*
	 * (non-Javadoc)
	 * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#init()
	 */
	public void init() {
		FieldInfo fieldInfo;
                                        // Ids count upward from 0x8000 in registration order. As a
                                        // short, (short)0X8000 is -32768, so the ids here span
                                        // -32768 to -32756 (0x800C). This first field holds a
                                        // StorageFileVersion, the type that
                                        // DirectInvocationHandlerStorageFileVersion maps.
                                        fieldInfo = new FieldInfo("rewrittenVersion", (short)0X8000, com.dalralix.dds3.transport.msg.dfs.StorageFileVersion.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("chunkGroupId", (short)0X8001, Long.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("responseResult", (short)0X8002, String.class);
                addField(fieldInfo);
                // The fields from serverVersion onward recur in the other message types at shifted
                // ids. For example, sessionId is 0x8005 here but 0x8001 in
                // ServerTimeRequestMessage, so an id only has meaning together with its message
                // type.
                fieldInfo = new FieldInfo("serverVersion", (short)0X8003, Long.class);
                addField(fieldInfo);
                    fieldInfo = new FieldInfo("userName", (short)0X8004, String.class);
                addField(fieldInfo);
                    fieldInfo = new FieldInfo("sessionId", (short)0X8005, String.class);
                addField(fieldInfo);
                                    fieldInfo = new FieldInfo("synchRequestId", (short)0X8006, Long.class);
                    addField(fieldInfo);
                            fieldInfo = new FieldInfo("userId", (short)0X8007, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("requestId", (short)0X8008, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("accountLoginId", (short)0X8009, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("sourceNode", (short)0X800A, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("sourceServiceType", (short)0X800B, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("timestamp", (short)0X800C, Long.class);
                        addField(fieldInfo);
                    }

	/**
	 * Returns the current value of the field whose id matches a case. An id not registered in init
	 * falls out of the switch and yields null, and so does a field whose getter returns null, so a
	 * null result alone does not tell the two apart.
	 */
	public Object getFieldValue(short id, RewriteVersionContentChunkedResponseMessage message) {
		switch(id) {
                            case (short)0X8000: return message.getRewrittenVersion(); 
                    case (short)0X8001: return message.getChunkGroupId(); 
                    case (short)0X8002: return message.getResponseResult(); 
                    case (short)0X8003: return message.getServerVersion(); 
                    case (short)0X8004: return message.getUserName(); 
                    case (short)0X8005: return message.getSessionId(); 
                                    case (short)0X8006: return message.getSynchRequestId(); 
                            case (short)0X8007: return message.getUserId(); 
                    case (short)0X8008: return message.getRequestId(); 
                    case (short)0X8009: return message.getAccountLoginId(); 
                                    case (short)0X800A: return message.getSourceNode(); 
                            case (short)0X800B: return message.getSourceServiceType(); 
                                    case (short)0X800C: return message.getTimestamp(); 
                           }
		return null;
	}
	
	/**
	 * No case labels are listed, so every id reaches the final return and the result is always
	 * null.
	 */
	public byte[] getCompressedFieldValue(short id, RewriteVersionContentChunkedResponseMessage message) {
		switch(id) {
                                }
		return null;
	}
	
	/**
	 * Casts value to the class registered for the id in init and passes it to the matching setter.
	 * A value of another class throws ClassCastException, null passes the cast unchanged, and an
	 * unknown id leaves the message untouched.
	 */
	public void setFieldValue(short id, Object value, RewriteVersionContentChunkedResponseMessage message) {
		switch(id) {
                            case (short)0X8000: message.setRewrittenVersion((com.dalralix.dds3.transport.msg.dfs.StorageFileVersion)value); break; 
                    case (short)0X8001: message.setChunkGroupId((Long)value); break; 
                    case (short)0X8002: message.setResponseResult((String)value); break; 
                    case (short)0X8003: message.setServerVersion((Long)value); break; 
                    case (short)0X8004: message.setUserName((String)value); break; 
                    case (short)0X8005: message.setSessionId((String)value); break; 
                                    case (short)0X8006: message.setSynchRequestId((Long)value); break; 
                            case (short)0X8007: message.setUserId((String)value); break; 
                    case (short)0X8008: message.setRequestId((String)value); break; 
                    case (short)0X8009: message.setAccountLoginId((String)value); break; 
                                    case (short)0X800A: message.setSourceNode((String)value); break; 
                            case (short)0X800B: message.setSourceServiceType((String)value); break; 
                                    case (short)0X800C: message.setTimestamp((Long)value); break; 
                           }
	}
	
	/**
	 * The switch has no cases, so the byte array is ignored for every id and the message is never
	 * changed.
	 */
	public void setCompressedFieldValue(short id, byte[] value, RewriteVersionContentChunkedResponseMessage message) {
		switch(id) {
                                }
	}

	/**
	 * Each call builds a fresh message with no fields set, which setFieldValue can then populate
	 * one id at a time.
	 */
	public RewriteVersionContentChunkedResponseMessage createNewInstance() {
		return new RewriteVersionContentChunkedResponseMessage();
	}

}
