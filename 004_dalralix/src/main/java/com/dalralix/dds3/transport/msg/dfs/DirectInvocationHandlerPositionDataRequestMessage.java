/*
 * Lets a PositionDataRequestMessage be built and read one field at a time, keyed by short ids.
 * init registers 13 descriptors, each with a name, id and type. getFieldValue and setFieldValue
 * translate those ids into getter and setter calls, and createNewInstance gives the empty message
 * to fill. The compressed and lazy-decoding methods have empty switches and so act on no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionDataRequestMessage extends DirectInvocationHandler<PositionDataRequestMessage> {

	private static final long serialVersionUID = 222000000875046905L;

	public void init() {
		FieldInfo<?> field;

		// startTime and endTime are wrapper Longs with the same ids, -28971 and 26733, that they
		// have in the order history request handler.
		field = new FieldInfo<Long>("startTime", (short)-28971, Long.class);
		addField(field);

		field = new FieldInfo<Long>("endTime", (short)26733, Long.class);
		addField(field);

		// getClosed is registered as Boolean.class, and its accessors are getGetClosed and
		// setGetClosed rather than is-prefixed.
		field = new FieldInfo<Boolean>("getClosed", (short)21067, Boolean.class);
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
	 * Returns the field for fieldId, or null for an id with no case. For example, 21067 yields
	 * getGetClosed().
	 */
	@Override
	public Object getFieldValue(short fieldId, PositionDataRequestMessage message) {

		switch (fieldId) {
			case (short)-31160 :
				return message.getUserId();

			case (short)-29489 :
				return message.getSynchRequestId();

			case (short)-28971 :
				return message.getStartTime();

			case (short)-28332 :
				return message.getTimestamp();

			case (short)-23568 :
				return message.getCounter();

			case (short)-23478 :
				return message.getSourceServiceType();

			case (short)9208 :
				return message.getAccountLoginId();

			case (short)14530 :
				return message.getUserName();

			case (short)15729 :
				return message.getSourceNode();

			case (short)17261 :
				return message.getRequestId();

			case (short)21067 :
				return message.getGetClosed();

			case (short)26733 :
				return message.getEndTime();

			case (short)28132 :
				return message.getSessionId();

		}

		return null;

	}

	/**
	 * Every id returns null because the switch has no case.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, PositionDataRequestMessage message) {

		switch (fieldId) {
		}

		return null;

	}

	/**
	 * Casts the value to the registered type and then calls the setter. A value of the wrong class
	 * throws ClassCastException, and an unmatched id leaves the message as it was.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, PositionDataRequestMessage message) {

		switch (fieldId) {
			case (short)-31160 :
				message.setUserId((String)fieldValue);
				return;

			case (short)-29489 :
				message.setSynchRequestId((Long)fieldValue);
				return;

			case (short)-28971 :
				message.setStartTime((Long)fieldValue);
				return;

			case (short)-28332 :
				message.setTimestamp((Long)fieldValue);
				return;

			case (short)-23568 :
				message.setCounter((Long)fieldValue);
				return;

			case (short)-23478 :
				message.setSourceServiceType((String)fieldValue);
				return;

			case (short)9208 :
				message.setAccountLoginId((String)fieldValue);
				return;

			case (short)14530 :
				message.setUserName((String)fieldValue);
				return;

			case (short)15729 :
				message.setSourceNode((String)fieldValue);
				return;

			case (short)17261 :
				message.setRequestId((String)fieldValue);
				return;

			case (short)21067 :
				message.setGetClosed((Boolean)fieldValue);
				return;

			case (short)26733 :
				message.setEndTime((Long)fieldValue);
				return;

			case (short)28132 :
				message.setSessionId((String)fieldValue);
				return;

		}

	}

	/**
	 * Does nothing for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, PositionDataRequestMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns a fresh request message for setFieldValue to fill.
	 */
	@Override
	public PositionDataRequestMessage createNewInstance() {
		return new PositionDataRequestMessage();
	}

	/**
	 * The switch has no case, so the decoded buffer is never applied.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingDecodedBuffer,
			PositionDataRequestMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns null for every id, since the switch has no case.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, PositionDataRequestMessage message) {

		switch (fieldId) {
		}

		return null;
	}

}
