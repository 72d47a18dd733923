/*
 * Reads and writes the twelve fields of a PersonalHtmlNotificationMessage by short numeric id.
 * init registers a FieldInfo of name, id and type for each field, and getFieldValue and
 * setFieldValue switch on those same ids to call the message's accessors. Four fields belong to
 * this message: a byte[] message body, a NotificationLevel, a Long ttl and a String sessionId; the
 * other eight share ids with the other handlers here. The byte[] body, like every other field,
 * goes through the plain get/set pair, as the compressed and lazy-decoding accessors match no id.
 */
package com.dalralix.dds3.transport.msg.api;

public class DirectInvocationHandlerPersonalHtmlNotificationMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage> {

	/**
	 * Changing this value makes previously serialized handlers of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 221999998856304410L;
	/**
	 * Each id registered here must appear as a case in both switches, otherwise that field reads
	 * as null and is never written.
	 */
	public void init() {

		
	{
		// The message body is registered as byte[], not String, and is passed through as that
		// array type.
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("message", (short) -8414, byte[].class);
		addField(fieldInfo);
	}
	
	{
		// level uses the NotificationLevel type, and setFieldValue casts to that same type.
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("level", (short) -32491, com.dalralix.dds3.transport.msg.types.NotificationLevel.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("ttl", (short) -7469, Long.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sessionId", (short) 28132, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);
	}

	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short) -31160, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short) 17261, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short) -23568, Long.class);
		addField(fieldInfo);
	}
	}

	/**
	 * For example, id -8414 returns the byte[] from getMessage() and id -32491 the
	 * NotificationLevel from getLevel().
	 */
	@Override
	public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		case (short) -8414:
			return target.getMessage();
		case (short) -32491:
			return target.getLevel();
		case (short) -7469:
			return target.getTtl();
		case (short) 28132:
			return target.getSessionId();
		case (short) -29489:
			return target.getSynchRequestId();
		case (short) -31160:
			return target.getUserId();
		case (short) 17261:
			return target.getRequestId();
		case (short) 9208:
			return target.getAccountLoginId();
		case (short) 15729:
			return target.getSourceNode();
		case (short) -23478:
			return target.getSourceServiceType();
		case (short) -28332:
			return target.getTimestamp();
		case (short) -23568:
			return target.getCounter();
		// Unknown ids return null, as does a known field holding null.
		default:
			return null;
		}
	}

	/**
	 * Returns null for every id; not even the byte[] message has a compressed form here.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

	/**
	 * Casts each value to its registered type before calling the setter; a mismatched type throws
	 * ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		case (short) -8414:
			// The byte[] cast fails for any other type, including a String holding the same text.
			target.setMessage((byte[])fieldValue);
			break;
		case (short) -32491:
			target.setLevel((com.dalralix.dds3.transport.msg.types.NotificationLevel)fieldValue);
			break;
		case (short) -7469:
			target.setTtl((java.lang.Long)fieldValue);
			break;
		case (short) 28132:
			target.setSessionId((java.lang.String)fieldValue);
			break;
		case (short) -29489:
			target.setSynchRequestId((java.lang.Long)fieldValue);
			break;
		case (short) -31160:
			target.setUserId((java.lang.String)fieldValue);
			break;
		case (short) 17261:
			target.setRequestId((java.lang.String)fieldValue);
			break;
		case (short) 9208:
			target.setAccountLoginId((java.lang.String)fieldValue);
			break;
		case (short) 15729:
			target.setSourceNode((java.lang.String)fieldValue);
			break;
		case (short) -23478:
			target.setSourceServiceType((java.lang.String)fieldValue);
			break;
		case (short) -28332:
			target.setTimestamp((java.lang.Long)fieldValue);
			break;
		case (short) -23568:
			target.setCounter((java.lang.Long)fieldValue);
			break;
		// Unknown ids are ignored, leaving the target as it was.
		default:
			break;
		}
	}

	/**
	 * Discards the bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns a new, separate message on each call.
	 */
	@Override
	public com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage createNewInstance() {
		return new com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage();
	}

	/**
	 * No case is listed, so nothing is stored for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.api.PersonalHtmlNotificationMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

}
