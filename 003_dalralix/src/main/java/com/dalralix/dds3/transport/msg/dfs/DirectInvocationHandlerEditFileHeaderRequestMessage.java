/*
 * Converts an EditFileHeaderRequestMessage to and from fifteen numbered fields. init records each
 * property's name, short id and class, numbered 0x8000 to 0x800e in declaration order.
 * getFieldValue maps an id to a getter, setFieldValue casts the value and maps the id to a setter,
 * and createNewInstance yields the blank message those writes fill. The file-specific fields,
 * fileTitle, fileDescription and fileId, take the first three ids, and the shared fields follow,
 * so their ids differ from those in other messages.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFileHeaderRequestMessage extends DirectInvocationHandler<EditFileHeaderRequestMessage> {


	/**
	 * Serialization identity for this handler class.
	 */
	private static final long serialVersionUID = 221999999513880793L;

	/**
	 * Registers fifteen fields in id order. Only descriptors are built here; value movement
	 * happens in the switch methods, which must match these ids exactly.
	 */
	@Override
	public void init() {
	// Field for fileTitle.
	FieldInfo<?> field_fileTitle = new FieldInfo<String>("fileTitle", (short) 0x8000, String.class);
   	addField(field_fileTitle);
	// Field for fileDescription.
	FieldInfo<?> field_fileDescription = new FieldInfo<String>("fileDescription", (short) 0x8001, String.class);
   	addField(field_fileDescription);
	// Field for fileId.
	FieldInfo<?> field_fileId = new FieldInfo<Long>("fileId", (short) 0x8002, Long.class);
   	// fileId is a Long, matching the Long cast used when it is set.
   	addField(field_fileId);
	// Field for schemaName.
	FieldInfo<?> field_schemaName = new FieldInfo<String>("schemaName", (short) 0x8003, String.class);
   	addField(field_schemaName);
	// Field for wlEnvironmentKey.
	FieldInfo<?> field_wlEnvironmentKey = new FieldInfo<String>("wlEnvironmentKey", (short) 0x8004, String.class);
   	addField(field_wlEnvironmentKey);
	// Field for clientVersion.
	FieldInfo<?> field_clientVersion = new FieldInfo<Long>("clientVersion", (short) 0x8005, Long.class);
   	addField(field_clientVersion);
	// Field for userName.
	FieldInfo<?> field_userName = new FieldInfo<String>("userName", (short) 0x8006, String.class);
   	addField(field_userName);
	// Field for sessionId.
	FieldInfo<?> field_sessionId = new FieldInfo<String>("sessionId", (short) 0x8007, String.class);
   	addField(field_sessionId);
	// Field for synchRequestId.
	FieldInfo<?> field_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 0x8008, Long.class);
   	addField(field_synchRequestId);
	// Field for userId.
	FieldInfo<?> field_userId = new FieldInfo<String>("userId", (short) 0x8009, String.class);
   	addField(field_userId);
	// Field for requestId.
	FieldInfo<?> field_requestId = new FieldInfo<String>("requestId", (short) 0x800a, String.class);
   	addField(field_requestId);
	// Field for accountLoginId.
	FieldInfo<?> field_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 0x800b, String.class);
   	addField(field_accountLoginId);
	// Field for sourceNode.
	FieldInfo<?> field_sourceNode = new FieldInfo<String>("sourceNode", (short) 0x800c, String.class);
   	addField(field_sourceNode);
	// Field for sourceServiceType.
	FieldInfo<?> field_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 0x800d, String.class);
   	addField(field_sourceServiceType);
	// Field for timestamp.
	FieldInfo<?> field_timestamp = new FieldInfo<Long>("timestamp", (short) 0x800e, Long.class);
   	addField(field_timestamp);
	}

	/**
	 * Returns the getter result for the property with this id. Ids this message does not define
	 * give null.
	 */
	@Override
	public Object getFieldValue(short fieldId, EditFileHeaderRequestMessage source) {
		// Every case returns immediately, so ordering among cases does not matter.
		switch (fieldId) {
			case (short) 0x8000:
				return source.getFileTitle();
			case (short) 0x8001:
				return source.getFileDescription();
			case (short) 0x8002:
				return source.getFileId();
			case (short) 0x8003:
				return source.getSchemaName();
			case (short) 0x8004:
				return source.getWlEnvironmentKey();
			case (short) 0x8005:
				return source.getClientVersion();
			case (short) 0x8006:
				return source.getUserName();
			case (short) 0x8007:
				return source.getSessionId();
			case (short) 0x8008:
				return source.getSynchRequestId();
			case (short) 0x8009:
				return source.getUserId();
			case (short) 0x800a:
				return source.getRequestId();
			case (short) 0x800b:
				return source.getAccountLoginId();
			case (short) 0x800c:
				return source.getSourceNode();
			case (short) 0x800d:
				return source.getSourceServiceType();
			// Here 0x800e is timestamp and, as a short, equals -32754. In the edit response
			// handler, timestamp is instead 0x800b.
			case (short) 0x800e:
				return source.getTimestamp();
		}
		return null;
	}

	/**
	 * No case is defined, so the result is null whatever the id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, EditFileHeaderRequestMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * Writes value through the setter chosen by fieldId. Unmatched ids do nothing, and a value of
	 * the wrong type throws ClassCastException at the cast.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, EditFileHeaderRequestMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				destination.setFileTitle((String) value);
				break;
			case (short) 0x8001:
				destination.setFileDescription((String) value);
				break;
			case (short) 0x8002:
				// The Long cast requires value to be a Long; an Integer of the same magnitude
				// would fail here.
				destination.setFileId((Long) value);
				break;
			case (short) 0x8003:
				destination.setSchemaName((String) value);
				break;
			case (short) 0x8004:
				destination.setWlEnvironmentKey((String) value);
				break;
			case (short) 0x8005:
				destination.setClientVersion((Long) value);
				break;
			case (short) 0x8006:
				destination.setUserName((String) value);
				break;
			case (short) 0x8007:
				destination.setSessionId((String) value);
				break;
			case (short) 0x8008:
				destination.setSynchRequestId((Long) value);
				break;
			case (short) 0x8009:
				destination.setUserId((String) value);
				break;
			case (short) 0x800a:
				destination.setRequestId((String) value);
				break;
			case (short) 0x800b:
				destination.setAccountLoginId((String) value);
				break;
			case (short) 0x800c:
				destination.setSourceNode((String) value);
				break;
			case (short) 0x800d:
				destination.setSourceServiceType((String) value);
				break;
			case (short) 0x800e:
				destination.setTimestamp((Long) value);
				break;
			}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, EditFileHeaderRequestMessage destination) {
		switch (fieldId) {
			}
	}

	/**
	 * Fresh message per call, with no fields set.
	 */
	@Override
	public EditFileHeaderRequestMessage createNewInstance() {
		return new EditFileHeaderRequestMessage();
	}
}
