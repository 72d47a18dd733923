/*
 * Translates between a DeleteVersionRequestMessage and thirteen short field ids used by the binary
 * DirectInvocationHandler base. init declares versionId, wlEnvironmentKey and clientVersion on top
 * of the session and routing fields shared with the other handlers here. getFieldValue and
 * setFieldValue map each id to the matching accessor, and createNewInstance gives a blank message
 * to decode into. The compressed and lazy-decoding methods contain empty switches, so they return
 * null or do nothing whatever the id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionRequestMessage extends DirectInvocationHandler<DeleteVersionRequestMessage> {
	private static final long serialVersionUID = 222000000344847383L;

	/**
	 * Ids such as 28132 for sessionId and -31160 for userId are the same in each of these
	 * handlers, so a shared field keeps one id across message types.
	 */
	@Override public void init() {
		FieldInfo<?> fieldInfo;
			fieldInfo = new FieldInfo<Long>("versionId", (short)21766, Long.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("userName", (short)14530, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
			addField(fieldInfo);
	}

	/**
	 * Works as a lookup table by id: 21766 returns getVersionId() and -2729 returns
	 * getClientVersion(). The labels are sorted by numeric value, not by declaration order.
	 */
	public Object getFieldValue(short id, DeleteVersionRequestMessage message) {
		switch(id) {
			case -31160: return message.getUserId();
			case -29489: return message.getSynchRequestId();
			case -28332: return message.getTimestamp();
			case -28222: return message.getWlEnvironmentKey();
			case -23568: return message.getCounter();
			case -23478: return message.getSourceServiceType();
			case -2729: return message.getClientVersion();
			case 9208: return message.getAccountLoginId();
			case 14530: return message.getUserName();
			case 15729: return message.getSourceNode();
			case 17261: return message.getRequestId();
			case 21766: return message.getVersionId();
			case 28132: return message.getSessionId();
		}
		// Any unregistered id falls through to here, so a caller gets null both for an unknown
		// field and for a field whose getter returned null.
		return null;
	}

	public byte[] getCompressedFieldValue(short id, DeleteVersionRequestMessage message) {
		switch(id) {
		}
		return null;
	}

	/**
	 * Each branch casts to the type init gave that id; for example, -28222 casts to String for
	 * setWlEnvironmentKey. A mismatched value throws ClassCastException, and an unlisted id is
	 * ignored.
	 */
	public void setFieldValue(short id, Object value, DeleteVersionRequestMessage message) {
		switch(id) {
			case -31160: message.setUserId((String)value); break;
			case -29489: message.setSynchRequestId((Long)value); break;
			case -28332: message.setTimestamp((Long)value); break;
			case -28222: message.setWlEnvironmentKey((String)value); break;
			case -23568: message.setCounter((Long)value); break;
			case -23478: message.setSourceServiceType((String)value); break;
			case -2729: message.setClientVersion((Long)value); break;
			case 9208: message.setAccountLoginId((String)value); break;
			case 14530: message.setUserName((String)value); break;
			case 15729: message.setSourceNode((String)value); break;
			case 17261: message.setRequestId((String)value); break;
			case 21766: message.setVersionId((Long)value); break;
			case 28132: message.setSessionId((String)value); break;
		}
	}

	public void setCompressedFieldValue(short id, byte[] value, DeleteVersionRequestMessage message) {
		switch(id) {
		}
	}

	/**
	 * Returns a new, empty message on each call, so no instance is shared between decodes.
	 */
	public DeleteVersionRequestMessage createNewInstance() {
		return new DeleteVersionRequestMessage();
	}

	public void setLazyDecodingFieldValue(short id, byte[] value, DeleteVersionRequestMessage message) {
		switch(id) {
		}
	}

	public byte[] getLazyDecodingFieldValue(short id, DeleteVersionRequestMessage message) {
		switch(id) {
		}
		return null;
	}

}
