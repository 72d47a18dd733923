/*
 * Converts a DownloadVersionContentChunkedResponseMessage to and from fifteen numbered fields.
 * init declares each property's name, short id and value class, from 0x8000 to 0x800e.
 * getFieldValue and setFieldValue translate those ids into getter and setter calls, and
 * createNewInstance returns the empty message to populate. The content bytes are an ordinary
 * byte[] field, read and written through the plain accessors. The compressed accessors handle no
 * id at all, so this handler applies no transformation to content.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionContentChunkedResponseMessage extends DirectInvocationHandler<DownloadVersionContentChunkedResponseMessage> {


	/**
	 * Serialization identity; altering it breaks reading of earlier serialized handlers.
	 */
	private static final long serialVersionUID = 222000001292618833L;

	/**
	 * Fifteen registrations. The response-specific fields (lastMessage, securityHash,
	 * compressionMethod, content, responseResult, serverVersion) precede the shared trailing
	 * fields.
	 */
	@Override
	public void init() {
	// Field for lastMessage.
	FieldInfo<?> field_lastMessage = new FieldInfo<Boolean>("lastMessage", (short) 0x8000, Boolean.class);
   	// lastMessage uses the boxed Boolean class, matching the Boolean cast in setFieldValue.
   	addField(field_lastMessage);
	// Field for securityHash.
	FieldInfo<?> field_securityHash = new FieldInfo<Long>("securityHash", (short) 0x8001, Long.class);
   	addField(field_securityHash);
	// Field for compressionMethod.
	FieldInfo<?> field_compressionMethod = new FieldInfo<String>("compressionMethod", (short) 0x8002, String.class);
   	addField(field_compressionMethod);
	// Field for content.
	FieldInfo<?> field_content = new FieldInfo<byte[]>("content", (short) 0x8003, byte[].class);
   	// content is registered with the byte[] class and handled like any other plain field.
   	addField(field_content);
	// Field for responseResult.
	FieldInfo<?> field_responseResult = new FieldInfo<String>("responseResult", (short) 0x8004, String.class);
   	addField(field_responseResult);
	// Field for serverVersion.
	FieldInfo<?> field_serverVersion = new FieldInfo<Long>("serverVersion", (short) 0x8005, Long.class);
   	addField(field_serverVersion);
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
	 * Returns the getter value for fieldId. Any id outside 0x8000 to 0x800e returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DownloadVersionContentChunkedResponseMessage source) {
		switch (fieldId) {
			case (short) 0x8000:
				return source.getLastMessage();
			case (short) 0x8001:
				return source.getSecurityHash();
			case (short) 0x8002:
				return source.getCompressionMethod();
			case (short) 0x8003:
				// The content array is returned exactly as the getter supplies it.
				return source.getContent();
			case (short) 0x8004:
				return source.getResponseResult();
			case (short) 0x8005:
				return source.getServerVersion();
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
			case (short) 0x800e:
				return source.getTimestamp();
		}
		return null;
	}

	/**
	 * Although content is binary, it has no case here, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DownloadVersionContentChunkedResponseMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * Casts and forwards value to the setter for fieldId. Unknown ids are skipped, and wrong
	 * runtime types throw ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DownloadVersionContentChunkedResponseMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				destination.setLastMessage((Boolean) value);
				break;
			case (short) 0x8001:
				destination.setSecurityHash((Long) value);
				break;
			case (short) 0x8002:
				destination.setCompressionMethod((String) value);
				break;
			case (short) 0x8003:
				// The cast checks only that value is a byte array; its length is not examined
				// here.
				destination.setContent((byte[]) value);
				break;
			case (short) 0x8004:
				destination.setResponseResult((String) value);
				break;
			case (short) 0x8005:
				destination.setServerVersion((Long) value);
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
			// 0x800e as a short is -32754, the last id this message defines.
			case (short) 0x800e:
				destination.setTimestamp((Long) value);
				break;
			}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DownloadVersionContentChunkedResponseMessage destination) {
		// The empty switch ignores compressed input, including any for content.
		switch (fieldId) {
			}
	}

	/**
	 * A new, empty response message on each call.
	 */
	@Override
	public DownloadVersionContentChunkedResponseMessage createNewInstance() {
		return new DownloadVersionContentChunkedResponseMessage();
	}
}
