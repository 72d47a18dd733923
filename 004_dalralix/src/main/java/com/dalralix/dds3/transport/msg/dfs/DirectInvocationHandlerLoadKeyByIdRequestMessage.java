/*
 * Reads and writes the thirteen fields of a LoadKeyByIdRequestMessage by short numeric id. These
 * are keyId plus twelve request fields such as accountLoginId, sourceNode and synchRequestId. init
 * registers each field's name, id and value class through addField. getFieldValue and
 * setFieldValue switch on the same ids to reach the message's accessors, so every id in init needs
 * a case in both. createNewInstance creates the blank message the setters fill. The compressed and
 * lazy-decoding accessors return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyByIdRequestMessage extends DirectInvocationHandler<LoadKeyByIdRequestMessage>{

	/**
	 * Java serialization version stamp; changing it makes instances serialized with the current
	 * value impossible to deserialize.
	 */
	private static final long serialVersionUID = 222000000368408181L;

	/**
	 * Registers one descriptor per field, beginning with keyId as a Long under id 15884. Each id
	 * must appear only once here and must match a case in both switches below. An unmatched id
	 * reads as null and drops writes.
	 */
	public void init() {
		FieldInfo<?> field;
		field = new FieldInfo<Long>("keyId", (short)15884, Long.class);
		addField(field);
		field = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class);
		addField(field);
		field = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class);
		addField(field);
		field = new FieldInfo<String>("userName", (short)14530, String.class);
		addField(field);
		field = new FieldInfo<String>("sessionId", (short)28132, String.class);
		addField(field);
		field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
		addField(field);
		field = new FieldInfo<String>("userId", (short)-31160, String.class);
		addField(field);
		field = new FieldInfo<String>("requestId", (short)17261, String.class);
		addField(field);
		field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
		addField(field);
		field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
		addField(field);
		field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
		addField(field);
	}

	/**
	 * Dispatches to a getter by id. For example, 15884 returns object.getKeyId() and 9208 returns
	 * object.getAccountLoginId(). An id with no case, such as 3, drops out of the switch and
	 * yields null, indistinguishable from a field that is null. Case order follows ascending id
	 * and has no effect.
	 */
	@Override
	public Object getFieldValue(short field, LoadKeyByIdRequestMessage object) {
		switch (field) {
			case (short)-31160:
				return object.getUserId();
			case (short)-29489:
				return object.getSynchRequestId();
			case (short)-28332:
				return object.getTimestamp();
			case (short)-28222:
				return object.getWlEnvironmentKey();
			case (short)-23568:
				return object.getCounter();
			case (short)-23478:
				return object.getSourceServiceType();
			case (short)-2729:
				return object.getClientVersion();
			case (short)9208:
				return object.getAccountLoginId();
			case (short)14530:
				return object.getUserName();
			case (short)15729:
				return object.getSourceNode();
			case (short)15884:
				return object.getKeyId();
			case (short)17261:
				return object.getRequestId();
			case (short)28132:
				return object.getSessionId();
		}
		return null;
	}

	/**
	 * Null for every id; no compressed field values are supplied by this handler.
	 */
	@Override
	public byte[] getCompressedFieldValue(short field, LoadKeyByIdRequestMessage object) {
		return null;
	}

	/**
	 * Casts value to the type registered for the id and hands it to the corresponding setter. For
	 * example, 15884 with a Long calls setKeyId. A mismatched class throws ClassCastException
	 * before the setter is called. An id with no case returns with the message untouched.
	 */
	@Override
	public void setFieldValue(short field, Object value, LoadKeyByIdRequestMessage object) {
		switch (field) {
			case (short)-31160:
				object.setUserId((String)value);
				return;
			case (short)-29489:
				object.setSynchRequestId((Long)value);
				return;
			case (short)-28332:
				object.setTimestamp((Long)value);
				return;
			case (short)-28222:
				object.setWlEnvironmentKey((String)value);
				return;
			case (short)-23568:
				object.setCounter((Long)value);
				return;
			case (short)-23478:
				object.setSourceServiceType((String)value);
				return;
			case (short)-2729:
				object.setClientVersion((Long)value);
				return;
			case (short)9208:
				object.setAccountLoginId((String)value);
				return;
			case (short)14530:
				object.setUserName((String)value);
				return;
			case (short)15729:
				object.setSourceNode((String)value);
				return;
			case (short)15884:
				object.setKeyId((Long)value);
				return;
			case (short)17261:
				object.setRequestId((String)value);
				return;
			case (short)28132:
				object.setSessionId((String)value);
				return;
		}
	}

	/**
	 * Drops compressed bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short field, byte[] value, LoadKeyByIdRequestMessage object) {
	}

	/**
	 * Returns a new message with every field unset, to be filled through setFieldValue.
	 */
	@Override
	public LoadKeyByIdRequestMessage createNewInstance() {
		return new LoadKeyByIdRequestMessage();
	}

	/**
	 * Does nothing for any id; lazily decoded bytes are not applied.
	 */
	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, LoadKeyByIdRequestMessage object) {
	}

	/**
	 * Returns null for every id, in line with the empty setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short field, LoadKeyByIdRequestMessage object) {
		return null;
	}

}
