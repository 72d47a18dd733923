/*
 * Reads and writes the thirteen fields of a LoadKeyFileHeaderByKeyHashRequestMessage by short
 * numeric id. These are the String keyHash plus twelve request fields such as wlEnvironmentKey,
 * clientVersion and sourceServiceType. init registers each field's name, id and value class with
 * addField. getFieldValue and setFieldValue dispatch on those ids to the message's getters and
 * setters, so the ids in init and in both switches must stay identical. createNewInstance gives
 * the empty message that the setters populate. The compressed and lazy-decoding hooks return null
 * or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyFileHeaderByKeyHashRequestMessage extends DirectInvocationHandler<LoadKeyFileHeaderByKeyHashRequestMessage>{

	/**
	 * Version stamp that Java serialization compares against the stream; editing it prevents
	 * reading back instances serialized with the current value.
	 */
	private static final long serialVersionUID = 221999999076151162L;

	/**
	 * Adds one descriptor per field, starting with keyHash as a String under id 25103. keyHash is
	 * the only message-specific field here, and it holds a String rather than a Long. Ids must be
	 * unique and must match the case labels below, or the field reads as null and its writes are
	 * lost.
	 */
	public void init() {
		FieldInfo<?> field;
		field = new FieldInfo<String>("keyHash", (short)25103, String.class);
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
	 * Chooses the getter by id. For example, 25103 returns object.getKeyHash() and -23478 returns
	 * object.getSourceServiceType(). An id with no case, for example 4, exits the switch and
	 * returns null, the same as a field holding null. Cases appear in ascending id order, which
	 * does not affect behavior.
	 */
	@Override
	public Object getFieldValue(short field, LoadKeyFileHeaderByKeyHashRequestMessage object) {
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
			case (short)17261:
				return object.getRequestId();
			case (short)25103:
				return object.getKeyHash();
			case (short)28132:
				return object.getSessionId();
		}
		return null;
	}

	/**
	 * Returns null for all ids; this handler provides no compressed values.
	 */
	@Override
	public byte[] getCompressedFieldValue(short field, LoadKeyFileHeaderByKeyHashRequestMessage object) {
		return null;
	}

	/**
	 * Casts value to the class registered for that id and calls the matching setter. For example,
	 * 25103 expects a String and calls setKeyHash, so passing a Long there throws
	 * ClassCastException before the setter runs. Unknown ids are ignored and leave the message as
	 * it was.
	 */
	@Override
	public void setFieldValue(short field, Object value, LoadKeyFileHeaderByKeyHashRequestMessage object) {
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
			case (short)17261:
				object.setRequestId((String)value);
				return;
			case (short)25103:
				object.setKeyHash((String)value);
				return;
			case (short)28132:
				object.setSessionId((String)value);
				return;
		}
	}

	/**
	 * Ignores compressed bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short field, byte[] value, LoadKeyFileHeaderByKeyHashRequestMessage object) {
	}

	/**
	 * Supplies a fresh message with no fields set, which setFieldValue fills one id at a time.
	 */
	@Override
	public LoadKeyFileHeaderByKeyHashRequestMessage createNewInstance() {
		return new LoadKeyFileHeaderByKeyHashRequestMessage();
	}

	/**
	 * No-op for every id; lazily decoded bytes are never stored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, LoadKeyFileHeaderByKeyHashRequestMessage object) {
	}

	/**
	 * Null for every id, matching the no-op setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short field, LoadKeyFileHeaderByKeyHashRequestMessage object) {
		return null;
	}

}
