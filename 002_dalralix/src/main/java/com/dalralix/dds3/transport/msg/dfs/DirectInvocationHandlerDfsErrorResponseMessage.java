/*
 * Maps a DfsErrorResponseMessage's fields to short ids for the binary DirectInvocationHandler
 * base. Its twelve registered fields are instrument, reason and fatal plus the common session and
 * routing fields. They match the detailed error handler, except that instrument, id 12424, takes
 * the place of details. getFieldValue and setFieldValue turn those ids into getter and setter
 * calls, and createNewInstance gives the empty target. The compressed and lazy-decoding methods
 * have empty switches and do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDfsErrorResponseMessage extends DirectInvocationHandler<DfsErrorResponseMessage> {
	private static final long serialVersionUID = 222000000936552385L;

	@Override public void init() {
		FieldInfo<?> fieldInfo;
			// instrument is the only field unique to this message among these handlers; the
			// remaining ids and types are identical to those in
			// DirectInvocationHandlerDetailedDfsErrorResponseMessage.
			fieldInfo = new FieldInfo<String>("instrument", (short)12424, String.class);
			addField(fieldInfo);
			fieldInfo = new FieldInfo<String>("reason", (short)-19257, String.class);
			addField(fieldInfo);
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
	 * 12424 returns getInstrument() and 31707 returns isFatal(), while all other ids follow the
	 * shared numbering. The labels are in ascending numeric order, which has no effect on
	 * dispatch.
	 */
	public Object getFieldValue(short id, DfsErrorResponseMessage message) {
		switch(id) {
			case -31160: return message.getUserId();
			case -29489: return message.getSynchRequestId();
			case -28332: return message.getTimestamp();
			case -23568: return message.getCounter();
			case -23478: return message.getSourceServiceType();
			case -19257: return message.getReason();
			case 9208: return message.getAccountLoginId();
			case 12424: return message.getInstrument();
			case 15729: return message.getSourceNode();
			case 17261: return message.getRequestId();
			case 28132: return message.getSessionId();
			case 31707: return message.isFatal();
		}
		// Unregistered ids fall through to null, including ids used only by other handlers, such
		// as 12930.
		return null;
	}

	public byte[] getCompressedFieldValue(short id, DfsErrorResponseMessage message) {
		switch(id) {
		}
		return null;
	}

	/**
	 * The cast for each id matches init's type: String for 12424, Boolean for 31707 and Long for
	 * -28332. A mismatch throws ClassCastException.
	 */
	public void setFieldValue(short id, Object value, DfsErrorResponseMessage message) {
		switch(id) {
			case -31160: message.setUserId((String)value); break;
			case -29489: message.setSynchRequestId((Long)value); break;
			case -28332: message.setTimestamp((Long)value); break;
			case -23568: message.setCounter((Long)value); break;
			case -23478: message.setSourceServiceType((String)value); break;
			case -19257: message.setReason((String)value); break;
			case 9208: message.setAccountLoginId((String)value); break;
			case 12424: message.setInstrument((String)value); break;
			case 15729: message.setSourceNode((String)value); break;
			case 17261: message.setRequestId((String)value); break;
			case 28132: message.setSessionId((String)value); break;
			case 31707: message.setFatal((Boolean)value); break;
		}
	}

	public void setCompressedFieldValue(short id, byte[] value, DfsErrorResponseMessage message) {
		switch(id) {
		}
	}

	public DfsErrorResponseMessage createNewInstance() {
		return new DfsErrorResponseMessage();
	}

	public void setLazyDecodingFieldValue(short id, byte[] value, DfsErrorResponseMessage message) {
		switch(id) {
		}
	}

	/**
	 * With no cases, this returns null for any id.
	 */
	public byte[] getLazyDecodingFieldValue(short id, DfsErrorResponseMessage message) {
		switch(id) {
		}
		return null;
	}

}
