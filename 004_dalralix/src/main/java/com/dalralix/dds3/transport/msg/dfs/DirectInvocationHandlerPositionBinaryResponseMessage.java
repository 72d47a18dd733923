/*
 * Connects the 13 fields of a PositionBinaryResponseMessage to short ids and type tokens, so that
 * a message can be read or written field by field. init registers the descriptors, getFieldValue
 * and setFieldValue switch on the same ids, and createNewInstance supplies the empty target.
 * positionsEncoded is the only field read and written directly rather than through a getter or
 * setter.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionBinaryResponseMessage extends DirectInvocationHandler<PositionBinaryResponseMessage> {

	private static final long serialVersionUID = 221999998790953902L;

	public void init() {
		FieldInfo<?> field;

		// positionsEncoded is typed byte[] yet passes through the ordinary field path. The
		// compressed and lazy-decoding hooks below have no case for it.
		field = new FieldInfo<byte[]>("positionsEncoded", (short)-22668, byte[].class);
		addField(field);

		// messageOrder (Integer.class) and finished (Boolean.class) are registered with wrapper
		// tokens rather than primitive ones.
		field = new FieldInfo<Integer>("messageOrder", (short)-18886, Integer.class);
		addField(field);

		field = new FieldInfo<Boolean>("finished", (short)-28801, Boolean.class);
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
	 * Resolves fieldId to its value; ids with no case give null.
	 */
	@Override
	public Object getFieldValue(short fieldId, PositionBinaryResponseMessage message) {

		switch (fieldId) {
			case (short)-31160 :
				return message.getUserId();

			case (short)-29489 :
				return message.getSynchRequestId();

			case (short)-28801 :
				return message.getFinished();

			case (short)-28332 :
				return message.getTimestamp();

			case (short)-23568 :
				return message.getCounter();

			case (short)-23478 :
				return message.getSourceServiceType();

			// Returns the message's own array reference, not a copy, so writes into the returned
			// array show up in the message.
			case (short)-22668 :
				return message.positionsEncoded;

			case (short)-18886 :
				return message.getMessageOrder();

			case (short)9208 :
				return message.getAccountLoginId();

			case (short)14530 :
				return message.getUserName();

			case (short)15729 :
				return message.getSourceNode();

			case (short)17261 :
				return message.getRequestId();

			case (short)28132 :
				return message.getSessionId();

		}

		return null;

	}

	/**
	 * Every id returns null because the switch has no case.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, PositionBinaryResponseMessage message) {

		switch (fieldId) {
		}

		return null;

	}

	/**
	 * Casts and stores the value for fieldId. A value of the wrong class throws
	 * ClassCastException, and unknown ids are ignored.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, PositionBinaryResponseMessage message) {

		switch (fieldId) {
			case (short)-31160 :
				message.setUserId((String)fieldValue);
				return;

			case (short)-29489 :
				message.setSynchRequestId((Long)fieldValue);
				return;

			case (short)-28801 :
				message.setFinished((Boolean)fieldValue);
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

			// Stores the caller's array reference as is. If the caller later changes that buffer,
			// the message content changes with it.
			case (short)-22668 :
				message.positionsEncoded = (byte[])fieldValue;
				return;

			case (short)-18886 :
				message.setMessageOrder((Integer)fieldValue);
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

			case (short)28132 :
				message.setSessionId((String)fieldValue);
				return;

		}

	}

	/**
	 * Does nothing for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, PositionBinaryResponseMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns a fresh response message for setFieldValue to fill.
	 */
	@Override
	public PositionBinaryResponseMessage createNewInstance() {
		return new PositionBinaryResponseMessage();
	}

	/**
	 * The switch has no case, so the decoded buffer is never applied.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingDecodedBuffer,
			PositionBinaryResponseMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns null for every id, since the switch has no case.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, PositionBinaryResponseMessage message) {

		switch (fieldId) {
		}

		return null;
	}

}
