/*
 * Maps a StorageFileHeader to twenty numbered fields so that code working only with short ids can
 * read and write it. init registers each field's name, id and value class. getFieldValue and
 * setFieldValue dispatch on those ids straight to the header's getters and setters.
 * createNewInstance gives the empty header that setFieldValue populates. Three fields carry nested
 * object types rather than Long or String, and the classes named in init must match the casts in
 * setFieldValue for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler class for <code>StorageFileHeader</code> message.
 */
public class DirectInvocationHandlerStorageFileHeader
	extends DirectInvocationHandler<StorageFileHeader> {

	/**
	 * Java serialization verifies this value when reading a serialized handler back, so changing
	 * it makes instances serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 221999999802966550L;
	
	/*
	 * (non-Javadoc)
	 * @see com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler#init()
	 */
	public void init() {
		FieldInfo fieldInfo;
                                        // Ids are assigned from 0x8000 upward in registration
                                        // order and end at 0x8013. As shorts, the range is -32768
                                        // to -32749. Inserting a field in the middle would
                                        // renumber every later id, so init, getFieldValue and
                                        // setFieldValue would all have to change together.
                                        fieldInfo = new FieldInfo("title", (short)0X8000, String.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("versionsCount", (short)0X8001, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("keysCount", (short)0X8002, Long.class);
                addField(fieldInfo);
                        // lastVersion, contentType and key hold objects of other types in this
                        // package (StorageFileVersion, FileContentType and StorageKey), so their
                        // values pass through the handler as whole objects, not as Long or String.
                        fieldInfo = new FieldInfo("lastVersion", (short)0X8003, com.dalralix.dds3.transport.msg.dfs.StorageFileVersion.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("contentType", (short)0X8004, com.dalralix.dds3.transport.msg.dfs.FileContentType.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("ownerId", (short)0X8005, Long.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("key", (short)0X8006, com.dalralix.dds3.transport.msg.dfs.StorageKey.class);
                addField(fieldInfo);
                                        fieldInfo = new FieldInfo("id", (short)0X8007, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("created", (short)0X8008, Long.class);
                addField(fieldInfo);
                                fieldInfo = new FieldInfo("lastModified", (short)0X8009, Long.class);
                addField(fieldInfo);
                        fieldInfo = new FieldInfo("description", (short)0X800A, String.class);
                addField(fieldInfo);
                                        fieldInfo = new FieldInfo("name", (short)0X800B, String.class);
                addField(fieldInfo);
                                        // The header has no userName field, so sessionId follows
                                        // name directly at 0x800C. In StorageFileVersion the same
                                        // sessionId sits at 0x8009, so ids cannot be reused across
                                        // message types.
                                        fieldInfo = new FieldInfo("sessionId", (short)0X800C, String.class);
                addField(fieldInfo);
                                    fieldInfo = new FieldInfo("synchRequestId", (short)0X800D, Long.class);
                    addField(fieldInfo);
                            fieldInfo = new FieldInfo("userId", (short)0X800E, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("requestId", (short)0X800F, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("accountLoginId", (short)0X8010, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("sourceNode", (short)0X8011, String.class);
                        addField(fieldInfo);
                                fieldInfo = new FieldInfo("sourceServiceType", (short)0X8012, String.class);
                        addField(fieldInfo);
                                    fieldInfo = new FieldInfo("timestamp", (short)0X8013, Long.class);
                        addField(fieldInfo);
                    }

	/**
	 * Returns the getter result for a registered id. Any other id falls out of the switch and
	 * yields null, indistinguishable from a field whose value is null.
	 */
	public Object getFieldValue(short id, StorageFileHeader message) {
		switch(id) {
                            case (short)0X8000: return message.getTitle(); 
                    case (short)0X8001: return message.getVersionsCount(); 
                    case (short)0X8002: return message.getKeysCount(); 
                    case (short)0X8003: return message.getLastVersion(); 
                    case (short)0X8004: return message.getContentType(); 
                    case (short)0X8005: return message.getOwnerId(); 
                    case (short)0X8006: return message.getKey(); 
                    case (short)0X8007: return message.getId(); 
                    case (short)0X8008: return message.getCreated(); 
                    case (short)0X8009: return message.getLastModified(); 
                    case (short)0X800A: return message.getDescription(); 
                    case (short)0X800B: return message.getName(); 
                    case (short)0X800C: return message.getSessionId(); 
                                    case (short)0X800D: return message.getSynchRequestId(); 
                            case (short)0X800E: return message.getUserId(); 
                    case (short)0X800F: return message.getRequestId(); 
                    case (short)0X8010: return message.getAccountLoginId(); 
                                    case (short)0X8011: return message.getSourceNode(); 
                            case (short)0X8012: return message.getSourceServiceType(); 
                                    case (short)0X8013: return message.getTimestamp(); 
                           }
		return null;
	}
	
	/**
	 * No case labels exist, so every id produces null.
	 */
	public byte[] getCompressedFieldValue(short id, StorageFileHeader message) {
		switch(id) {
                                }
		return null;
	}
	
	/**
	 * Casts value to the class registered for the id and hands it to the setter. A value of the
	 * wrong class throws ClassCastException, null passes the cast, and an unregistered id leaves
	 * the header as it was.
	 */
	public void setFieldValue(short id, Object value, StorageFileHeader message) {
		switch(id) {
                            case (short)0X8000: message.setTitle((String)value); break; 
                    case (short)0X8001: message.setVersionsCount((Long)value); break; 
                    case (short)0X8002: message.setKeysCount((Long)value); break; 
                    // The nested-type cases need an instance of the exact registered class or a
                    // subclass of it. For example, a StorageKey handed in with id 0x8003 fails the
                    // StorageFileVersion cast.
                    case (short)0X8003: message.setLastVersion((com.dalralix.dds3.transport.msg.dfs.StorageFileVersion)value); break; 
                    case (short)0X8004: message.setContentType((com.dalralix.dds3.transport.msg.dfs.FileContentType)value); break; 
                    case (short)0X8005: message.setOwnerId((Long)value); break; 
                    case (short)0X8006: message.setKey((com.dalralix.dds3.transport.msg.dfs.StorageKey)value); break; 
                    case (short)0X8007: message.setId((Long)value); break; 
                    case (short)0X8008: message.setCreated((Long)value); break; 
                    case (short)0X8009: message.setLastModified((Long)value); break; 
                    case (short)0X800A: message.setDescription((String)value); break; 
                    case (short)0X800B: message.setName((String)value); break; 
                    case (short)0X800C: message.setSessionId((String)value); break; 
                                    case (short)0X800D: message.setSynchRequestId((Long)value); break; 
                            case (short)0X800E: message.setUserId((String)value); break; 
                    case (short)0X800F: message.setRequestId((String)value); break; 
                    case (short)0X8010: message.setAccountLoginId((String)value); break; 
                                    case (short)0X8011: message.setSourceNode((String)value); break; 
                            case (short)0X8012: message.setSourceServiceType((String)value); break; 
                                    case (short)0X8013: message.setTimestamp((Long)value); break; 
                           }
	}
	
	/**
	 * The switch has no cases, so the bytes are ignored whatever the id.
	 */
	public void setCompressedFieldValue(short id, byte[] value, StorageFileHeader message) {
		switch(id) {
                                }
	}

	/**
	 * Each call returns a new header with no fields set, to be filled through setFieldValue.
	 */
	public StorageFileHeader createNewInstance() {
		return new StorageFileHeader();
	}

}
