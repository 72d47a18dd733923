/*
 * Reads and writes the thirteen fields of a LoadFolderByIdRequestMessage by short numeric id.
 * These are folderId together with twelve request fields such as userName, requestId and counter.
 * init declares each field's name, id and value class via addField. getFieldValue and
 * setFieldValue branch on the same ids to the message's getters and setters, so init and both
 * switches must list the same ids. createNewInstance provides the empty message to populate. The
 * compressed and lazy-decoding methods are stubs returning null or doing nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFolderByIdRequestMessage extends DirectInvocationHandler<LoadFolderByIdRequestMessage>{

	/**
	 * Version stamp checked by Java serialization; a changed value makes previously serialized
	 * instances of this handler fail to load.
	 */
	private static final long serialVersionUID = 222000000927436204L;

	/**
	 * Declares one descriptor per field, with folderId first as a Long under id 26233. An id used
	 * twice, or one missing from the switches below, would make that field read as null and
	 * silently lose writes.
	 */
	public void init() {
		FieldInfo<?> field;
		field = new FieldInfo<Long>("folderId", (short)26233, Long.class);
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
	 * Returns the value of the getter chosen by id. For example, 26233 gives object.getFolderId()
	 * and -28332 gives object.getTimestamp(). An unrecognized id such as 2 falls past every case
	 * to null, which looks the same as a field whose value is null. Cases are sorted by id value,
	 * and the order does not matter.
	 */
	@Override
	public Object getFieldValue(short field, LoadFolderByIdRequestMessage object) {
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
			case (short)26233:
				return object.getFolderId();
			case (short)28132:
				return object.getSessionId();
		}
		return null;
	}

	/**
	 * Gives null for all ids; this handler offers no compressed field values.
	 */
	@Override
	public byte[] getCompressedFieldValue(short field, LoadFolderByIdRequestMessage object) {
		return null;
	}

	/**
	 * Casts value to the class recorded in init for the id, then calls the matching setter. For
	 * example, 26233 with a Long calls setFolderId. A value of the wrong class raises
	 * ClassCastException before any setter runs. An id with no case leaves the message unchanged.
	 */
	@Override
	public void setFieldValue(short field, Object value, LoadFolderByIdRequestMessage object) {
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
			case (short)26233:
				object.setFolderId((Long)value);
				return;
			case (short)28132:
				object.setSessionId((String)value);
				return;
		}
	}

	/**
	 * Discards compressed bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short field, byte[] value, LoadFolderByIdRequestMessage object) {
	}

	/**
	 * Creates an empty message, which setFieldValue then fills field by field.
	 */
	@Override
	public LoadFolderByIdRequestMessage createNewInstance() {
		return new LoadFolderByIdRequestMessage();
	}

	/**
	 * No-op for all ids, so lazily decoded bytes have no effect on the message.
	 */
	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, LoadFolderByIdRequestMessage object) {
	}

	/**
	 * Returns null for every id, mirroring the empty setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short field, LoadFolderByIdRequestMessage object) {
		return null;
	}

}
