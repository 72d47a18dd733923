/*
 * Converts a DownloadVersionContentChunkedRequestMessage to and from sixteen numbered fields. init
 * registers each property's name, short id and class, numbered 0x8000 to 0x800f in declaration
 * order. getFieldValue reads a property by id through its getter, setFieldValue casts an incoming
 * value and passes it to the matching setter, and createNewInstance provides the empty message
 * those writes fill. Ids are local to each message type. Here synchRequestId is 0x8009, while in
 * the disclaimer handlers it is 0x8001, so an id means nothing without knowing which message it
 * belongs to.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionContentChunkedRequestMessage extends DirectInvocationHandler<DownloadVersionContentChunkedRequestMessage> {


	/**
	 * Fixed serialization identity for this handler class.
	 */
	private static final long serialVersionUID = 222000000891678029L;

	/**
	 * Registers sixteen fields. The request-specific ones come first (versionId through
	 * clientVersion), then userName, sessionId and the trailing shared fields, which is why those
	 * shared fields start later here than in shorter messages.
	 */
	@Override
	public void init() {
	// Field for versionId.
	FieldInfo<?> field_versionId = new FieldInfo<Long>("versionId", (short) 0x8000, Long.class);
   	addField(field_versionId);
	// Field for keyHash.
	FieldInfo<?> field_keyHash = new FieldInfo<String>("keyHash", (short) 0x8001, String.class);
   	addField(field_keyHash);
	// Field for seqNum.
	FieldInfo<?> field_seqNum = new FieldInfo<Long>("seqNum", (short) 0x8002, Long.class);
   	addField(field_seqNum);
	// Field for securityHash.
	FieldInfo<?> field_securityHash = new FieldInfo<Long>("securityHash", (short) 0x8003, Long.class);
   	// securityHash is carried as a Long, while keyHash at 0x8001 is a String, so the two take
   	// different casts in setFieldValue.
   	addField(field_securityHash);
	// Field for schemaName.
	FieldInfo<?> field_schemaName = new FieldInfo<String>("schemaName", (short) 0x8004, String.class);
   	addField(field_schemaName);
	// Field for wlEnvironmentKey.
	FieldInfo<?> field_wlEnvironmentKey = new FieldInfo<String>("wlEnvironmentKey", (short) 0x8005, String.class);
   	addField(field_wlEnvironmentKey);
	// Field for clientVersion.
	FieldInfo<?> field_clientVersion = new FieldInfo<Long>("clientVersion", (short) 0x8006, Long.class);
   	addField(field_clientVersion);
	// Field for userName.
	FieldInfo<?> field_userName = new FieldInfo<String>("userName", (short) 0x8007, String.class);
   	addField(field_userName);
	// Field for sessionId.
	FieldInfo<?> field_sessionId = new FieldInfo<String>("sessionId", (short) 0x8008, String.class);
   	addField(field_sessionId);
	// Field for synchRequestId.
	FieldInfo<?> field_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 0x8009, Long.class);
   	addField(field_synchRequestId);
	// Field for userId.
	FieldInfo<?> field_userId = new FieldInfo<String>("userId", (short) 0x800a, String.class);
   	addField(field_userId);
	// Field for requestId.
	FieldInfo<?> field_requestId = new FieldInfo<String>("requestId", (short) 0x800b, String.class);
   	addField(field_requestId);
	// Field for accountLoginId.
	FieldInfo<?> field_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 0x800c, String.class);
   	addField(field_accountLoginId);
	// Field for sourceNode.
	FieldInfo<?> field_sourceNode = new FieldInfo<String>("sourceNode", (short) 0x800d, String.class);
   	addField(field_sourceNode);
	// Field for sourceServiceType.
	FieldInfo<?> field_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 0x800e, String.class);
   	addField(field_sourceServiceType);
	// Field for timestamp.
	FieldInfo<?> field_timestamp = new FieldInfo<Long>("timestamp", (short) 0x800f, Long.class);
   	addField(field_timestamp);
	}

	/**
	 * Looks up the property for fieldId and returns its getter's result. Ids outside the
	 * registered range return null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DownloadVersionContentChunkedRequestMessage source) {
		// Every case returns, so there is no fall-through between properties.
		switch (fieldId) {
			case (short) 0x8000:
				return source.getVersionId();
			case (short) 0x8001:
				return source.getKeyHash();
			case (short) 0x8002:
				return source.getSeqNum();
			case (short) 0x8003:
				return source.getSecurityHash();
			case (short) 0x8004:
				return source.getSchemaName();
			case (short) 0x8005:
				return source.getWlEnvironmentKey();
			case (short) 0x8006:
				return source.getClientVersion();
			case (short) 0x8007:
				return source.getUserName();
			case (short) 0x8008:
				return source.getSessionId();
			case (short) 0x8009:
				return source.getSynchRequestId();
			case (short) 0x800a:
				return source.getUserId();
			case (short) 0x800b:
				return source.getRequestId();
			case (short) 0x800c:
				return source.getAccountLoginId();
			case (short) 0x800d:
				return source.getSourceNode();
			case (short) 0x800e:
				return source.getSourceServiceType();
			// As a short, 0x800f is -32753, the highest id this message uses; 0x8000 is -32768.
			case (short) 0x800f:
				return source.getTimestamp();
		}
		return null;
	}

	/**
	 * No compressed fields are defined, so this returns null for any id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DownloadVersionContentChunkedRequestMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * Casts value to the registered class and calls the matching setter. An unknown id leaves
	 * destination unchanged, and a value of another type throws ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DownloadVersionContentChunkedRequestMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				destination.setVersionId((Long) value);
				break;
			case (short) 0x8001:
				destination.setKeyHash((String) value);
				break;
			case (short) 0x8002:
				// seqNum is cast to Long, matching its registration at 0x8002.
				destination.setSeqNum((Long) value);
				break;
			case (short) 0x8003:
				destination.setSecurityHash((Long) value);
				break;
			case (short) 0x8004:
				destination.setSchemaName((String) value);
				break;
			case (short) 0x8005:
				destination.setWlEnvironmentKey((String) value);
				break;
			case (short) 0x8006:
				destination.setClientVersion((Long) value);
				break;
			case (short) 0x8007:
				destination.setUserName((String) value);
				break;
			case (short) 0x8008:
				destination.setSessionId((String) value);
				break;
			case (short) 0x8009:
				destination.setSynchRequestId((Long) value);
				break;
			case (short) 0x800a:
				destination.setUserId((String) value);
				break;
			case (short) 0x800b:
				destination.setRequestId((String) value);
				break;
			case (short) 0x800c:
				destination.setAccountLoginId((String) value);
				break;
			case (short) 0x800d:
				destination.setSourceNode((String) value);
				break;
			case (short) 0x800e:
				destination.setSourceServiceType((String) value);
				break;
			case (short) 0x800f:
				destination.setTimestamp((Long) value);
				break;
			}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DownloadVersionContentChunkedRequestMessage destination) {
		// There are no cases, so compressed input is ignored for every id.
		switch (fieldId) {
			}
	}

	/**
	 * Returns a new message with no fields set, one per call.
	 */
	@Override
	public DownloadVersionContentChunkedRequestMessage createNewInstance() {
		return new DownloadVersionContentChunkedRequestMessage();
	}
}
