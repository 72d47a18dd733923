/*
 * Binds the 19 fields of an OrderHistoryRequestMessage to short ids and type tokens, and gets or
 * sets each field on a message by id. init registers the descriptors with addField, and
 * getFieldValue and setFieldValue then dispatch on those same ids. A new field must therefore
 * appear in init and in both switches. createNewInstance gives setFieldValue an empty message to
 * fill, while the compressed and lazy-decoding hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderHistoryRequestMessage extends DirectInvocationHandler<OrderHistoryRequestMessage> {

	private static final long serialVersionUID = 221999998554702764L;

	public void init() {
		FieldInfo<?> field;

		// startTime and endTime use Long.class and share ids -28971 and 26733 with the position
		// data request handler.
		field = new FieldInfo<Long>("startTime", (short)-28971, Long.class);
		addField(field);

		field = new FieldInfo<Long>("endTime", (short)26733, Long.class);
		addField(field);

		// The four flags getRolloveredOrders, getMergedPoss, getRejectedOrders and useCompression
		// are registered with the primitive token Boolean.TYPE. By contrast, finished and
		// getClosed in the position handlers use Boolean.class.
		field = new FieldInfo<Boolean>("getRolloveredOrders", (short)22943, Boolean.TYPE);
		addField(field);

		field = new FieldInfo<Boolean>("getMergedPoss", (short)-4597, Boolean.TYPE);
		addField(field);

		field = new FieldInfo<String>("currencyPrimary", (short)-10090, String.class);
		addField(field);

		field = new FieldInfo<String>("currencySecondary", (short)-13115, String.class);
		addField(field);

		field = new FieldInfo<Boolean>("getRejectedOrders", (short)-31457, Boolean.TYPE);
		addField(field);

		// useCompression is an ordinary boolean field. Its value travels through getFieldValue and
		// setFieldValue, not through the compressed hooks, which have no cases.
		field = new FieldInfo<Boolean>("useCompression", (short)17091, Boolean.TYPE);
		addField(field);

		// orderGroupId reuses id 29772, the id OrderHistData gives the same field.
		field = new FieldInfo<String>("orderGroupId", (short)29772, String.class);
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
	 * Looks up the field for fieldId. Flag fields come from is-prefixed getters; for example,
	 * -31457 returns isGetRejectedOrders(). Unknown ids fall through to null, which the caller
	 * cannot tell apart from a null field value by the result alone.
	 */
	@Override
	public Object getFieldValue(short fieldId, OrderHistoryRequestMessage message) {

		switch (fieldId) {
			case (short)-31457 :
				return message.isGetRejectedOrders();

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

			case (short)-13115 :
				return message.getCurrencySecondary();

			case (short)-10090 :
				return message.getCurrencyPrimary();

			case (short)-4597 :
				return message.isGetMergedPoss();

			case (short)9208 :
				return message.getAccountLoginId();

			case (short)14530 :
				return message.getUserName();

			case (short)15729 :
				return message.getSourceNode();

			case (short)17091 :
				return message.isUseCompression();

			case (short)17261 :
				return message.getRequestId();

			case (short)22943 :
				return message.isGetRolloveredOrders();

			case (short)26733 :
				return message.getEndTime();

			case (short)28132 :
				return message.getSessionId();

			case (short)29772 :
				return message.getOrderGroupId();

		}

		return null;

	}

	/**
	 * Every id returns null, since the switch has no case.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OrderHistoryRequestMessage message) {

		switch (fieldId) {
		}

		return null;

	}

	/**
	 * Casts fieldValue to the field's registered type before calling the setter. A mismatched
	 * value, such as a Long for currencyPrimary (-10090), throws ClassCastException. Ids with no
	 * case change nothing.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OrderHistoryRequestMessage message) {

		switch (fieldId) {
			case (short)-31457 :
				message.setGetRejectedOrders((Boolean)fieldValue);
				return;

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

			case (short)-13115 :
				message.setCurrencySecondary((String)fieldValue);
				return;

			case (short)-10090 :
				message.setCurrencyPrimary((String)fieldValue);
				return;

			case (short)-4597 :
				message.setGetMergedPoss((Boolean)fieldValue);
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

			case (short)17091 :
				message.setUseCompression((Boolean)fieldValue);
				return;

			case (short)17261 :
				message.setRequestId((String)fieldValue);
				return;

			case (short)22943 :
				message.setGetRolloveredOrders((Boolean)fieldValue);
				return;

			case (short)26733 :
				message.setEndTime((Long)fieldValue);
				return;

			case (short)28132 :
				message.setSessionId((String)fieldValue);
				return;

			case (short)29772 :
				message.setOrderGroupId((String)fieldValue);
				return;

		}

	}

	/**
	 * Does nothing for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue,
			OrderHistoryRequestMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns a fresh request message for setFieldValue to fill.
	 */
	@Override
	public OrderHistoryRequestMessage createNewInstance() {
		return new OrderHistoryRequestMessage();
	}

	/**
	 * The switch has no case, so the decoded buffer is never applied.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingDecodedBuffer,
			OrderHistoryRequestMessage message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns null for every id, since the switch has no case.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OrderHistoryRequestMessage message) {

		switch (fieldId) {
		}

		return null;
	}

}
