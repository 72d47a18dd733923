/*
 * Provides id-keyed access to a DetailedDfsErrorResponseMessage for the binary transport layer.
 * init registers twelve fields: details, reason and fatal, plus the session, request and routing
 * fields the other handlers here also carry, though not userName. getFieldValue and setFieldValue
 * dispatch on the same ids to the message's accessors, and createNewInstance yields the object
 * being filled. The compressed and lazy-decoding accessors have empty switches and handle no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDetailedDfsErrorResponseMessage extends DirectInvocationHandler<DetailedDfsErrorResponseMessage> {
	private static final long serialVersionUID = 221999998347522801L;

	@Override public void init() {
		FieldInfo<?> fieldInfo;
			fieldInfo = new FieldInfo<String>("details", (short)12930, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("reason", (short)-19257, String.class);
			addField(fieldInfo);
			// fatal is the only field here that is neither String nor Long. Its FieldInfo is typed
			// Boolean but given boolean.class, and its getter is isFatal rather than getFatal.
			fieldInfo = new FieldInfo<Boolean>("fatal", (short)31707, boolean.class);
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
	 * Cases are in ascending order: -19257 reads getReason(), 12930 reads getDetails(), and 31707
	 * reads isFatal(), whose result is returned as an Object.
	 */
	public Object getFieldValue(short id, DetailedDfsErrorResponseMessage message) {
		switch(id) {
			case -31160: return message.getUserId();
			case -29489: return message.getSynchRequestId();
			case -28332: return message.getTimestamp();
			case -23568: return message.getCounter();
			case -23478: return message.getSourceServiceType();
			case -19257: return message.getReason();
			case 9208: return message.getAccountLoginId();
			case 12930: return message.getDetails();
			case 15729: return message.getSourceNode();
			case 17261: return message.getRequestId();
			case 28132: return message.getSessionId();
			case 31707: return message.isFatal();
		}
		// Any id not registered in init returns null here, such as 14530, which other handlers use
		// for userName.
		return null;
	}

	public byte[] getCompressedFieldValue(short id, DetailedDfsErrorResponseMessage message) {
		switch(id) {
		}
		return null;
	}

	/**
	 * For 31707 the value must be a Boolean, and for reason and details a String. A different
	 * class throws ClassCastException, and an unlisted id changes nothing.
	 */
	public void setFieldValue(short id, Object value, DetailedDfsErrorResponseMessage message) {
		switch(id) {
			case -31160: message.setUserId((String)value); break;
			case -29489: message.setSynchRequestId((Long)value); break;
			case -28332: message.setTimestamp((Long)value); break;
			case -23568: message.setCounter((Long)value); break;
			case -23478: message.setSourceServiceType((String)value); break;
			case -19257: message.setReason((String)value); break;
			case 9208: message.setAccountLoginId((String)value); break;
			case 12930: message.setDetails((String)value); break;
			case 15729: message.setSourceNode((String)value); break;
			case 17261: message.setRequestId((String)value); break;
			case 28132: message.setSessionId((String)value); break;
			case 31707: message.setFatal((Boolean)value); break;
		}
	}

	public void setCompressedFieldValue(short id, byte[] value, DetailedDfsErrorResponseMessage message) {
		switch(id) {
		}
	}

	/**
	 * Returns a new message on each call.
	 */
	public DetailedDfsErrorResponseMessage createNewInstance() {
		return new DetailedDfsErrorResponseMessage();
	}

	public void setLazyDecodingFieldValue(short id, byte[] value, DetailedDfsErrorResponseMessage message) {
		switch(id) {
		}
	}

	public byte[] getLazyDecodingFieldValue(short id, DetailedDfsErrorResponseMessage message) {
		switch(id) {
		}
		return null;
	}

}
