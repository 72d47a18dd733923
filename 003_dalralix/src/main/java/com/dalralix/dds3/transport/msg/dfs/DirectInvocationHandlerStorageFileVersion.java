/*
 * Maps a StorageFileVersion to seventeen numbered fields so that its properties can be read and
 * written by short id. init registers each field's name, id and value class. getFieldValue and
 * setFieldValue switch on those ids and call the version's getters and setters directly.
 * createNewInstance supplies the blank object that setFieldValue fills. The same type appears as a
 * nested field value in StorageFileHeader and RewriteVersionContentChunkedResponseMessage, whose
 * handlers carry it as one whole object under a single id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler class for <code>StorageFileVersion</code> message.
 */
public class DirectInvocationHandlerStorageFileVersion
	extends DirectInvocationHandler<StorageFileVersion> {

	/**
	 * Java serialization checks this value when a serialized handler is read, so changing it makes
	 * earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 222000002038197871L;
	
	/*
	 * (non-Javadoc)
	 * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#init()
	 */
	public void init() {
		FieldInfo fieldInfo;
                                        // Ids run from 0x8000 to 0x8010, which is -32768 to -32752
                                        // as shorts. version is a Long, while userVersion at
                                        // 0x8003 is a separate String field.
                                        fieldInfo = new FieldInfo("version", (short)0X8000, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("size", (short)0X8001, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("storedSize", (short)0X8002, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("userVersion", (short)0X8003, String.class);
                addField(fieldInfo);
                                        // id, created, lastModified, description, name and
                                        // sessionId also appear in StorageFileHeader, but three
                                        // positions earlier. For example, id is 0x8004 here and
                                        // 0x8007 there, so a field's id depends on the message
                                        // type.
                                        fieldInfo = new FieldInfo("id", (short)0X8004, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("created", (short)0X8005, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("lastModified", (short)0X8006, Long.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("description", (short)0X8007, String.class);
                addField(fieldInfo);
                                        fieldInfo = new FieldInfo("name", (short)0X8008, String.class);
                addField(fieldInfo);
                                        fieldInfo = new FieldInfo("sessionId", (short)0X8009, String.class);
                addField(fieldInfo);
                                    fieldInfo = new FieldInfo("synchRequestId", (short)0X800A, Long.class);
                    addField(fieldInfo);
                            fieldInfo = new FieldInfo("userId", (short)0X800B, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("requestId", (short)0X800C, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("accountLoginId", (short)0X800D, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("sourceNode", (short)0X800E, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("sourceServiceType", (short)0X800F, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("timestamp", (short)0X8010, Long.class);
                        addField(fieldInfo);
                    }

	/**
	 * Returns the getter result for the matching id. An id with no case falls through to null,
	 * which reads the same as a field left unset.
	 */
	public Object getFieldValue(short id, StorageFileVersion message) {
		switch(id) {
                            case (short)0X8000: return message.getVersion(); 
                    case (short)0X8001: return message.getSize(); 
                    case (short)0X8002: return message.getStoredSize(); 
                    case (short)0X8003: return message.getUserVersion(); 
                    case (short)0X8004: return message.getId(); 
                    case (short)0X8005: return message.getCreated(); 
                    case (short)0X8006: return message.getLastModified(); 
                    case (short)0X8007: return message.getDescription(); 
                    case (short)0X8008: return message.getName(); 
                    case (short)0X8009: return message.getSessionId(); 
                                    case (short)0X800A: return message.getSynchRequestId(); 
                            case (short)0X800B: return message.getUserId(); 
                    case (short)0X800C: return message.getRequestId(); 
                    case (short)0X800D: return message.getAccountLoginId(); 
                                    case (short)0X800E: return message.getSourceNode(); 
                            case (short)0X800F: return message.getSourceServiceType(); 
                                    case (short)0X8010: return message.getTimestamp(); 
                           }
		return null;
	}
	
	/**
	 * No cases are listed, so null is returned for every id.
	 */
	public byte[] getCompressedFieldValue(short id, StorageFileVersion message) {
		switch(id) {
                                }
		return null;
	}
	
	/**
	 * Each case casts value to the class registered in init before calling the setter. A
	 * mismatched type throws ClassCastException, null reaches the setter as is, and an unknown id
	 * changes nothing.
	 */
	public void setFieldValue(short id, Object value, StorageFileVersion message) {
		switch(id) {
                            case (short)0X8000: message.setVersion((Long)value); break; 
                    case (short)0X8001: message.setSize((Long)value); break; 
                    case (short)0X8002: message.setStoredSize((Long)value); break; 
                    case (short)0X8003: message.setUserVersion((String)value); break; 
                    case (short)0X8004: message.setId((Long)value); break; 
                    case (short)0X8005: message.setCreated((Long)value); break; 
                    case (short)0X8006: message.setLastModified((Long)value); break; 
                    case (short)0X8007: message.setDescription((String)value); break; 
                    case (short)0X8008: message.setName((String)value); break; 
                    case (short)0X8009: message.setSessionId((String)value); break; 
                                    case (short)0X800A: message.setSynchRequestId((Long)value); break; 
                            case (short)0X800B: message.setUserId((String)value); break; 
                    case (short)0X800C: message.setRequestId((String)value); break; 
                    case (short)0X800D: message.setAccountLoginId((String)value); break; 
                                    case (short)0X800E: message.setSourceNode((String)value); break; 
                            case (short)0X800F: message.setSourceServiceType((String)value); break; 
                                    case (short)0X8010: message.setTimestamp((Long)value); break; 
                           }
	}
	
	/**
	 * With no cases, the byte array is ignored for every id.
	 */
	public void setCompressedFieldValue(short id, byte[] value, StorageFileVersion message) {
		switch(id) {
                                }
	}

	/**
	 * Returns a new, empty version on every call, so each decoded value starts from a clean object
	 * for setFieldValue to fill.
	 */
	public StorageFileVersion createNewInstance() {
		return new StorageFileVersion();
	}

}
