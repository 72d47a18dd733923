/*
 * Reads and writes the thirteen fields of a LoadFileHeaderByIdRequestMessage by short numeric id.
 * These are fileHeaderId plus twelve request fields such as userId, sessionId and timestamp. init
 * records each field's name, id and value class through addField. getFieldValue and setFieldValue
 * switch on those same ids to call the message's accessors, so an id added in init needs a case in
 * both switches. createNewInstance yields the blank message that the setters fill. The compressed
 * and lazy-decoding hooks return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFileHeaderByIdRequestMessage extends DirectInvocationHandler<LoadFileHeaderByIdRequestMessage>{

	/**
	 * Java serialization version stamp for this handler class; altering it breaks reading of
	 * instances serialized with the current value.
	 */
	private static final long serialVersionUID = 222000000700061095L;

	/**
	 * Adds one descriptor per field. fileHeaderId is registered first as a Long under id -20620.
	 * Ids must be unique within this method and must match the case labels below. Otherwise the
	 * field is registered but reads as null and ignores writes.
	 */
	public void init() {
		FieldInfo<?> field;
		field = new FieldInfo<Long>("fileHeaderId", (short)-20620, Long.class);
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
	 * Selects the getter by id. For example, -20620 returns object.getFileHeaderId() and 28132
	 * returns object.getSessionId(). Any id without a case, for instance 1, leaves the switch and
	 * returns null, the same result as a field that holds null. Cases run in ascending id order;
	 * the order does not change behavior.
	 */
	@Override
	public Object getFieldValue(short field, LoadFileHeaderByIdRequestMessage object) {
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
			case (short)-20620:
				return object.getFileHeaderId();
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
	 * Null for every id; no field of this message is provided in compressed form here.
	 */
	@Override
	public byte[] getCompressedFieldValue(short field, LoadFileHeaderByIdRequestMessage object) {
		return null;
	}

	/**
	 * Casts value to the class registered for that id and calls the matching setter. For example,
	 * -20620 with a Long calls setFileHeaderId. Passing a String for a Long field throws
	 * ClassCastException before the setter is reached. An id with no case returns without
	 * modifying the message.
	 */
	@Override
	public void setFieldValue(short field, Object value, LoadFileHeaderByIdRequestMessage object) {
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
			case (short)-20620:
				object.setFileHeaderId((Long)value);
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
	 * Accepts and discards compressed bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short field, byte[] value, LoadFileHeaderByIdRequestMessage object) {
	}

	/**
	 * Returns a new message with no fields set, ready to be filled through setFieldValue.
	 */
	@Override
	public LoadFileHeaderByIdRequestMessage createNewInstance() {
		return new LoadFileHeaderByIdRequestMessage();
	}

	/**
	 * No-op; lazily decoded bytes are not applied to the message.
	 */
	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, LoadFileHeaderByIdRequestMessage object) {
	}

	/**
	 * Returns null for every id, consistent with the no-op setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short field, LoadFileHeaderByIdRequestMessage object) {
		return null;
	}

}
