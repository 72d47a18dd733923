/*
 * Lets a binary protocol layer read and write the eleven properties of a
 * StrategyRunErrorResponseMessage by short field id. init registers each property's name, id and
 * Java type through addField. getFieldValue and setFieldValue then dispatch on those same ids to
 * the message's getters and setters. createNewInstance supplies the empty object that decoding
 * fills in. The compressed and lazy-decoding hooks have no id cases, so they return null or do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyRunErrorResponseMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage> {
	

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 221999998193401327L;

	public DirectInvocationHandlerStrategyRunErrorResponseMessage() {
		super();
	}

	/**
	 * Each id registered here must also appear as a case label in getFieldValue and setFieldValue;
	 * otherwise the property is declared but never read or written through this handler.
	 */
	public void init() {
		FieldInfo<?> field = null;
		field = new FieldInfo<>("errorCode", (short)13642, int.class);
		addField(field);
		field = new FieldInfo<>("reason", (short)-19257, String.class);
		addField(field);
		field = new FieldInfo<>("sessionId", (short)28132, String.class);
		addField(field);
		field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
		addField(field);
		field = new FieldInfo<>("userId", (short)-31160, String.class);
		addField(field);
		field = new FieldInfo<>("requestId", (short)17261, String.class);
		addField(field);
		field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
		addField(field);
		field = new FieldInfo<>("sourceNode", (short)15729, String.class);
		addField(field);
		field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
		addField(field);
		field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
		addField(field);
		field = new FieldInfo<>("counter", (short)-23568, Long.class);
		addField(field);
	}

	@Override
	public Object getFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj) {
		// Case order has no meaning, since each id is matched exactly. Ids are signed shorts in
		// the range -32768 to 32767, which is why many are negative.
		switch (fieldId) {
			case 13642: return obj.getErrorCode();
			case (short)-31160: return obj.getUserId();
			case (short)-29489: return obj.getSynchRequestId();
			case (short)-28332: return obj.getTimestamp();
			case (short)-23568: return obj.getCounter();
			case (short)-23478: return obj.getSourceServiceType();
			case (short)-19257: return obj.getReason();
			case (short)9208: return obj.getAccountLoginId();
			case (short)15729: return obj.getSourceNode();
			case (short)17261: return obj.getRequestId();
			case (short)28132: return obj.getSessionId();
			// An unregistered id yields null, the same result as a registered property whose
			// getter returns null, so the return value alone cannot tell the two apart.
			default: return null;
		}
	}

	/**
	 * With no case for any id, every call returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj) {
		switch (fieldId) {
			default: return null;
		}
	}

	/**
	 * Casts fieldValue to the boxed type of the matching property. A value of another runtime type
	 * throws ClassCastException, and an unknown id is ignored without error.
	 */
	@Override
	public void setFieldValue(final short fieldId, final Object fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj ) {
		switch (fieldId) {
			case (short)-31160: obj.setUserId((String)fieldValue);break;
			case (short)-29489: obj.setSynchRequestId((Long)fieldValue);break;
			case (short)-28332: obj.setTimestamp((Long)fieldValue);break;
			case (short)-23568: obj.setCounter((Long)fieldValue);break;
			case (short)-23478: obj.setSourceServiceType((String)fieldValue);break;
			case (short)-19257: obj.setReason((String)fieldValue);break;
			case (short)13642: obj.setErrorCode((Integer)fieldValue);break;
			case (short)9208: obj.setAccountLoginId((String)fieldValue);break;
			case (short)15729: obj.setSourceNode((String)fieldValue);break;
			case (short)17261: obj.setRequestId((String)fieldValue);break;
			case (short)28132: obj.setSessionId((String)fieldValue);break;
		}
	}

	@Override
	public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj ) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new empty message on each call, for decoding to populate.
	 */
	@Override
	public StrategyRunErrorResponseMessage createNewInstance() {
		return new StrategyRunErrorResponseMessage();
	}

	/**
	 * No id is handled, so the given bytes are ignored for every field.
	 */
	@Override
	public void setLazyDecodingFieldValue(final short fieldId, final byte[] fieldValue, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj) {
		switch (fieldId) {
			default: break;
		}
	}
	
	/**
	 * No id is handled, so every call returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(final short fieldId, final com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage obj) {
		switch (fieldId) {
			default: return null;
		}
	}
}
