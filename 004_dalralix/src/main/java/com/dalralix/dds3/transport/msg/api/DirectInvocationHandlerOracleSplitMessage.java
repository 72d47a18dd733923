/*
 * Reads and writes the twelve fields of an OracleSplitMessage by short numeric id. init registers
 * a FieldInfo of name, id and type for each, and getFieldValue and setFieldValue switch on the
 * same ids to reach the message's getters and setters. Four fields are specific to this message,
 * including the BigDecimal split_ratio, and eight share the ids used by the other handlers here.
 * Nothing goes through the compressed or lazy-decoding accessors, which match no id.
 */
package com.dalralix.dds3.transport.msg.api;

public class DirectInvocationHandlerOracleSplitMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<OracleSplitMessage> {

	/**
	 * Changing this value breaks deserialization of handlers serialized with the old one.
	 */
	private static final long serialVersionUID = 222000000429337346L;
	/**
	 * Any id added here needs a case in getFieldValue and setFieldValue; otherwise the field reads
	 * as null and is never written.
	 */
	public void init() {

		
	{
		// Registered with the primitive int.class, while setFieldValue casts the incoming value to
		// the boxed Integer.
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrumentgroupid", (short) -2147, int.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("eventdate", (short) -28031, long.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("split_ratio", (short) 15183, java.math.BigDecimal.class);
		addField(fieldInfo);
	}
	
	{
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("event_type", (short) 19901, String.class);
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
	 * For example, id 15183 returns getSplit_ratio() and id -2147 returns getInstrumentgroupid().
	 */
	@Override
	public Object getFieldValue(short fieldId, OracleSplitMessage target) {
		switch (fieldId) {
		case (short) -2147:
			return target.getInstrumentgroupid();
		case (short) -28031:
			return target.getEventdate();
		case (short) 15183:
			return target.getSplit_ratio();
		case (short) 19901:
			return target.getEvent_type();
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
		// Unknown ids give null, indistinguishable from a known field that is null.
		default:
			return null;
		}
	}

	/**
	 * Returns null for every id; no field here has a compressed form.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OracleSplitMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

	/**
	 * Each value is cast to the type named in its case, so a wrong type throws ClassCastException
	 * before any setter runs.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OracleSplitMessage target) {
		switch (fieldId) {
		// The Integer cast fails for a Long or Short value even though both are numbers.
		case (short) -2147:
			target.setInstrumentgroupid((java.lang.Integer)fieldValue);
			break;
		case (short) -28031:
			target.setEventdate((java.lang.Long)fieldValue);
			break;
		case (short) 15183:
			target.setSplit_ratio((java.math.BigDecimal)fieldValue);
			break;
		case (short) 19901:
			target.setEvent_type((java.lang.String)fieldValue);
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
		// Unknown ids are silently ignored.
		default:
			break;
		}
	}

	/**
	 * Discards the bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, OracleSplitMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns a new message on each call.
	 */
	@Override
	public OracleSplitMessage createNewInstance() {
		return new OracleSplitMessage();
	}

	/**
	 * No case, so no id stores anything.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, OracleSplitMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OracleSplitMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

}
