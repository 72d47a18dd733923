/*
 * Gives the binary transport id-based access to a DeleteVersionResponseMessage. init registers
 * eleven fields with addField, led by serverVersion, using the same names and ids as the
 * delete-key response handler. getFieldValue and setFieldValue switch on the id to reach the
 * message's accessors, and createNewInstance produces the target for decoding. The four compressed
 * and lazy-decoding methods have empty switches, so they yield null or leave the message as it is
 * for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteVersionResponseMessage extends DirectInvocationHandler<DeleteVersionResponseMessage> {
	private static final long serialVersionUID = 222000001520737991L;

	/**
	 * Each entry pairs a field name with a short id and the class its values carry, and
	 * setFieldValue relies on that class when it casts.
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
	 * For example, id -7648 yields getServerVersion() and 28132 yields getSessionId(). Switching
	 * on a short requires every case label to be a constant that fits in 16 bits.
	 */
	public Object getFieldValue(short id, DeleteVersionResponseMessage message) {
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
		// Any id outside the eleven registered ones ends here with null rather than an error.
		return null;
	}

	public byte[] getCompressedFieldValue(short id, DeleteVersionResponseMessage message) {
		switch(id) {
		}
		return null;
	}

	/**
	 * A String value sent for a Long id such as -29489 throws ClassCastException, and ids with no
	 * case leave the message unchanged.
	 */
	public void setFieldValue(short id, Object value, DeleteVersionResponseMessage message) {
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

	public void setCompressedFieldValue(short id, byte[] value, DeleteVersionResponseMessage message) {
		switch(id) {
		}
	}

	public DeleteVersionResponseMessage createNewInstance() {
		return new DeleteVersionResponseMessage();
	}

	public void setLazyDecodingFieldValue(short id, byte[] value, DeleteVersionResponseMessage message) {
		switch(id) {
		}
	}

	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short id, DeleteVersionResponseMessage message) {
		switch(id) {
		}
		return null;
	}

}
