/*
 * Converts an EditFileHeaderResponseMessage to and from twelve numbered fields, 0x8000 to 0x800b.
 * init registers each property's name, short id and class. The two switch methods turn an id into
 * the matching getter or setter call, and createNewInstance provides the empty message to
 * populate. The first field carries a StorageFileHeader object rather than a simple value. The
 * remaining ids hold the response result, server version, session and shared tracking fields.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFileHeaderResponseMessage extends DirectInvocationHandler<EditFileHeaderResponseMessage> {


	/**
	 * Serialization identity for this handler; changing it breaks compatibility with earlier
	 * serialized forms.
	 */
	private static final long serialVersionUID = 222000001530577477L;

	/**
	 * Twelve registrations in id order; the switches below use the same ids.
	 */
	@Override
	public void init() {
	// Field for updatedFile.
	FieldInfo<?> field_updatedFile = new FieldInfo<StorageFileHeader>("updatedFile", (short) 0x8000, StorageFileHeader.class);
   	// StorageFileHeader is used without an import, so it resolves to the class of that name in
   	// this package.
   	addField(field_updatedFile);
	// Field for responseResult.
	FieldInfo<?> field_responseResult = new FieldInfo<String>("responseResult", (short) 0x8001, String.class);
   	addField(field_responseResult);
	// Field for serverVersion.
	FieldInfo<?> field_serverVersion = new FieldInfo<Long>("serverVersion", (short) 0x8002, Long.class);
   	addField(field_serverVersion);
	// Field for userName.
	FieldInfo<?> field_userName = new FieldInfo<String>("userName", (short) 0x8003, String.class);
   	addField(field_userName);
	// Field for sessionId.
	FieldInfo<?> field_sessionId = new FieldInfo<String>("sessionId", (short) 0x8004, String.class);
   	addField(field_sessionId);
	// Field for synchRequestId.
	FieldInfo<?> field_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 0x8005, Long.class);
   	addField(field_synchRequestId);
	// Field for userId.
	FieldInfo<?> field_userId = new FieldInfo<String>("userId", (short) 0x8006, String.class);
   	addField(field_userId);
	// Field for requestId.
	FieldInfo<?> field_requestId = new FieldInfo<String>("requestId", (short) 0x8007, String.class);
   	addField(field_requestId);
	// Field for accountLoginId.
	FieldInfo<?> field_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 0x8008, String.class);
   	addField(field_accountLoginId);
	// Field for sourceNode.
	FieldInfo<?> field_sourceNode = new FieldInfo<String>("sourceNode", (short) 0x8009, String.class);
   	addField(field_sourceNode);
	// Field for sourceServiceType.
	FieldInfo<?> field_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 0x800a, String.class);
   	addField(field_sourceServiceType);
	// Field for timestamp.
	FieldInfo<?> field_timestamp = new FieldInfo<Long>("timestamp", (short) 0x800b, Long.class);
   	addField(field_timestamp);
	}

	/**
	 * Returns the property value for fieldId. Any id beyond 0x800b, or below 0x8000, returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, EditFileHeaderResponseMessage source) {
		switch (fieldId) {
			case (short) 0x8000:
				return source.getUpdatedFile();
			case (short) 0x8001:
				return source.getResponseResult();
			case (short) 0x8002:
				return source.getServerVersion();
			case (short) 0x8003:
				return source.getUserName();
			case (short) 0x8004:
				return source.getSessionId();
			case (short) 0x8005:
				return source.getSynchRequestId();
			case (short) 0x8006:
				return source.getUserId();
			case (short) 0x8007:
				return source.getRequestId();
			case (short) 0x8008:
				return source.getAccountLoginId();
			case (short) 0x8009:
				return source.getSourceNode();
			case (short) 0x800a:
				return source.getSourceServiceType();
			// 0x800b as a short is -32757, the last id this message defines.
			case (short) 0x800b:
				return source.getTimestamp();
		}
		return null;
	}

	/**
	 * This returns null for every id because the switch has no cases.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, EditFileHeaderResponseMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * Sets the property chosen by fieldId. An unknown id leaves destination untouched, and a
	 * mismatched value type raises ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, EditFileHeaderResponseMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				// The cast requires a StorageFileHeader or a subclass of it.
				destination.setUpdatedFile((StorageFileHeader) value);
				break;
			case (short) 0x8001:
				destination.setResponseResult((String) value);
				break;
			case (short) 0x8002:
				destination.setServerVersion((Long) value);
				break;
			case (short) 0x8003:
				destination.setUserName((String) value);
				break;
			case (short) 0x8004:
				destination.setSessionId((String) value);
				break;
			case (short) 0x8005:
				destination.setSynchRequestId((Long) value);
				break;
			case (short) 0x8006:
				destination.setUserId((String) value);
				break;
			case (short) 0x8007:
				destination.setRequestId((String) value);
				break;
			case (short) 0x8008:
				destination.setAccountLoginId((String) value);
				break;
			case (short) 0x8009:
				destination.setSourceNode((String) value);
				break;
			case (short) 0x800a:
				destination.setSourceServiceType((String) value);
				break;
			case (short) 0x800b:
				destination.setTimestamp((Long) value);
				break;
			}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, EditFileHeaderResponseMessage destination) {
		// Compressed input is ignored for every id.
		switch (fieldId) {
			}
	}

	/**
	 * New, empty response message per call.
	 */
	@Override
	public EditFileHeaderResponseMessage createNewInstance() {
		return new EditFileHeaderResponseMessage();
	}
}
