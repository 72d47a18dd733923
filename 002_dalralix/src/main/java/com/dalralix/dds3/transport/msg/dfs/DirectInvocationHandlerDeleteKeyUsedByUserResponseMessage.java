/*
 * Binds the fields of a DeleteKeyUsedByUserResponseMessage to short numeric ids for the binary
 * transport handler it extends. init registers eleven fields through addField, each with a name,
 * an id and a value type. getFieldValue and setFieldValue switch on those same ids to call the
 * message's getters and setters, and createNewInstance supplies the empty message that setters
 * fill. An id must match across init and both switches, because one left out of a switch reads
 * back as null and is skipped on write. The compressed and lazy-decoding accessors have no cases,
 * so they return null or change nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteKeyUsedByUserResponseMessage extends DirectInvocationHandler<DeleteKeyUsedByUserResponseMessage> {
	private static final long serialVersionUID = 222000000956291457L;

	/**
	 * Each FieldInfo's class literal, Long.class or String.class, is the type that setFieldValue
	 * casts to for the same id.
	 */
	@Override public void init() {
		FieldInfo<?> fieldInfo;
			fieldInfo = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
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
	 * Cases run in ascending id order rather than init's order, so moving one changes nothing. Id
	 * -7648, for instance, returns getServerVersion(). Each label must fit in a short, or the
	 * switch on a short id would not compile.
	 */
	public Object getFieldValue(short id, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
			case -31160: return message.getUserId();
			case -29489: return message.getSynchRequestId();
			case -28332: return message.getTimestamp();
			case -23568: return message.getCounter();
			case -23478: return message.getSourceServiceType();
			case -7648: return message.getServerVersion();
			case 9208: return message.getAccountLoginId();
			case 14530: return message.getUserName();
			case 15729: return message.getSourceNode();
			case 17261: return message.getRequestId();
			case 28132: return message.getSessionId();
		}
		// Reached for any id not listed above, so an unknown id gives null instead of an
		// exception.
		return null;
	}

	public byte[] getCompressedFieldValue(short id, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
		}
		return null;
	}

	/**
	 * A value whose class differs from the registered type throws ClassCastException, and an
	 * unknown id leaves the message untouched.
	 */
	public void setFieldValue(short id, Object value, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
			case -31160: message.setUserId((String)value); break;
			case -29489: message.setSynchRequestId((Long)value); break;
			case -28332: message.setTimestamp((Long)value); break;
			case -23568: message.setCounter((Long)value); break;
			case -23478: message.setSourceServiceType((String)value); break;
			case -7648: message.setServerVersion((Long)value); break;
			case 9208: message.setAccountLoginId((String)value); break;
			case 14530: message.setUserName((String)value); break;
			case 15729: message.setSourceNode((String)value); break;
			case 17261: message.setRequestId((String)value); break;
			case 28132: message.setSessionId((String)value); break;
		}
	}

	public void setCompressedFieldValue(short id, byte[] value, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
		}
	}

	public DeleteKeyUsedByUserResponseMessage createNewInstance() {
		return new DeleteKeyUsedByUserResponseMessage();
	}

	public void setLazyDecodingFieldValue(short id, byte[] value, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
		}
	}

	public byte[] getLazyDecodingFieldValue(short id, DeleteKeyUsedByUserResponseMessage message) {
		switch(id) {
		}
		return null;
	}

}
