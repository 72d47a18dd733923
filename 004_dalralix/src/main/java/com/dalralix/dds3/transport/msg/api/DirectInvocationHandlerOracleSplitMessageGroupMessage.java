/*
 * Reads and writes the fields of an OracleSplitMessageGroupMessage by short numeric id. init
 * registers nine FieldInfo entries of name, id and type, and the getFieldValue and setFieldValue
 * switches use the same ids to reach the message's accessors. Its only field of its own is splits,
 * a java.util.Set; the other eight share ids and types with the other handlers here. The
 * compressed and lazy-decoding accessors match no id.
 */
package com.dalralix.dds3.transport.msg.api;

public class DirectInvocationHandlerOracleSplitMessageGroupMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<OracleSplitMessageGroupMessage> {

	/**
	 * Changing this value stops handlers serialized with the old one from deserializing.
	 */
	private static final long serialVersionUID = 222000002081894570L;
	/**
	 * An id registered here without matching cases below reads as null and is never written.
	 */
	public void init() {

		
	{
		// Registered with the raw Set class, so the element type of splits is neither recorded nor
		// checked by this handler.
		com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
			new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("splits", (short) -28370, java.util.Set.class);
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
	 * For example, id -28370 returns getSplits() as an Object.
	 */
	@Override
	public Object getFieldValue(short fieldId, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		case (short) -28370:
			return target.getSplits();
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
		// An unknown id and a null field both return null.
		default:
			return null;
		}
	}

	/**
	 * Returns null for every id, as no case is listed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

	/**
	 * Casts to the registered type before calling the setter; a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		// Any Set passes the raw cast, whatever its elements hold.
		case (short) -28370:
			target.setSplits((java.util.Set)fieldValue);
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
		// Unknown ids leave the target unchanged.
		default:
			break;
		}
	}

	/**
	 * Drops the bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns a separate message on each call.
	 */
	@Override
	public OracleSplitMessageGroupMessage createNewInstance() {
		return new OracleSplitMessageGroupMessage();
	}

	/**
	 * Stores nothing for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OracleSplitMessageGroupMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

}
