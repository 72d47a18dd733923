/*
 * Reads and writes the twelve fields of a LoadCommunityUserRequestMessage by short numeric id
 * instead of by name. init registers each field's name, id and value class through addField.
 * getFieldValue and setFieldValue dispatch on those same ids to the message's getters and setters,
 * so every id registered in init must also appear as a case in both switches. createNewInstance
 * supplies an empty message for the setters to fill. The compressed and lazy-decoding hooks return
 * null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserRequestMessage extends DirectInvocationHandler<LoadCommunityUserRequestMessage>{

	/**
	 * Version stamp used by Java serialization to match a stream to this class; changing it makes
	 * earlier serialized forms of this handler unreadable.
	 */
	private static final long serialVersionUID = 221999998278293688L;

	/**
	 * Registers one descriptor per field, pairing name, id and expected class. Each id must be
	 * unique here and must equal the case label used in getFieldValue and setFieldValue. A
	 * registered id with no matching case would read as null and silently drop writes.
	 */
	public void init() {
		FieldInfo<?> field;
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
	 * Picks the getter by id; for example, id 14530 returns object.getUserName(). An id with no
	 * case, such as 0, falls out of the switch and yields null, which a caller cannot tell apart
	 * from a field whose value is null. Cases are listed in ascending id order, which has no
	 * effect on the result.
	 */
	@Override
	public Object getFieldValue(short field, LoadCommunityUserRequestMessage object) {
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
			case (short)28132:
				return object.getSessionId();
		}
		return null;
	}

	/**
	 * Returns null for every id, since this handler supplies no compressed field values.
	 */
	@Override
	public byte[] getCompressedFieldValue(short field, LoadCommunityUserRequestMessage object) {
		return null;
	}

	/**
	 * Casts value to the class registered for the id in init and passes it to the matching setter;
	 * for example, id -2729 with a Long calls setClientVersion. A value of another class throws
	 * ClassCastException before the setter runs. An unknown id matches no case and the call
	 * returns without changing the message.
	 */
	@Override
	public void setFieldValue(short field, Object value, LoadCommunityUserRequestMessage object) {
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
			case (short)28132:
				object.setSessionId((String)value);
				return;
		}
	}

	/**
	 * Ignores every id and value, so compressed bytes handed to this handler are dropped.
	 */
	@Override
	public void setCompressedFieldValue(short field, byte[] value, LoadCommunityUserRequestMessage object) {
	}

	/**
	 * Gives a new message with no fields set, which setFieldValue can then populate one id at a
	 * time.
	 */
	@Override
	public LoadCommunityUserRequestMessage createNewInstance() {
		return new LoadCommunityUserRequestMessage();
	}

	/**
	 * No-op for every id; lazily decoded bytes are not stored on the message.
	 */
	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, LoadCommunityUserRequestMessage object) {
	}

	/**
	 * Always null, matching the no-op setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short field, LoadCommunityUserRequestMessage object) {
		return null;
	}

}
