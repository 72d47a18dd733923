/*
 * Binds the fields of FxSentimentIndexSubscriptionResult to short ids and to its accessors.
 * Besides the shared header fields, it carries a subscribed flag and a nested FxSentimentIndex.
 * init registers the table, getFieldValue and setFieldValue dispatch on the id, and
 * createNewInstance supplies the empty object that writes go into. The compressed and
 * lazy-decoding hooks contain no cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFxSentimentIndexSubscriptionResult extends DirectInvocationHandler<FxSentimentIndexSubscriptionResult> {

	private static final long serialVersionUID = 222000001930356774L;

	public void init() {
		FieldInfo<?> fieldInfo;

		// This is the only field in these handlers registered with a primitive class token,
		// boolean.class, while its FieldInfo type parameter is Boolean.
		fieldInfo = new FieldInfo<Boolean>("subscribed", (short) 24981, boolean.class);
		addField(fieldInfo);

		// The value is a whole FxSentimentIndex object rather than a scalar. setFieldValue casts
		// it straight to that type and passes it to the setter as given.
		fieldInfo = new FieldInfo<FxSentimentIndex>("lastFxSentimentIndex", (short) -9141, FxSentimentIndex.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fieldInfo);
	}

	/**
	 * Cases run in ascending id order, so -9141 falls between -23478 and 9208, and 24981 falls
	 * between 17261 and 28132. The flag is read through isSubscribed, not a get-style method.
	 */
	public Object getFieldValue(short fieldId, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
			case -31160:
				return message.getUserId();
			case -29489:
				return message.getSynchRequestId();
			case -28332:
				return message.getTimestamp();
			case -23568:
				return message.getCounter();
			case -23478:
				return message.getSourceServiceType();
			case -9141:
				return message.getLastFxSentimentIndex();
			case 9208:
				return message.getAccountLoginId();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();
			case 24981:
				return message.isSubscribed();
			case 28132:
				return message.getSessionId();
		}
		return null;
	}

	public byte[] getCompressedFieldValue(short fieldId, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Every cast matches the class in init. Passing, for example, a String for id 24981 throws
	 * ClassCastException, and an unknown id is ignored.
	 */
	public void setFieldValue(short fieldId, Object value, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
			case -31160:
				message.setUserId((String) value);
				break;
			case -29489:
				message.setSynchRequestId((Long) value);
				break;
			case -28332:
				message.setTimestamp((Long) value);
				break;
			case -23568:
				message.setCounter((Long) value);
				break;
			case -23478:
				message.setSourceServiceType((String) value);
				break;
			case -9141:
				message.setLastFxSentimentIndex((FxSentimentIndex) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;
			case 24981:
				// The value is cast to the Boolean wrapper even though init registered
				// boolean.class.
				message.setSubscribed((Boolean) value);
				break;
			case 28132:
				message.setSessionId((String) value);
				break;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
		}
	}

	/**
	 * Supplies the empty result object that setFieldValue fills.
	 */
	public FxSentimentIndexSubscriptionResult createNewInstance() {
		return new FxSentimentIndexSubscriptionResult();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
		}
	}
	public byte[] getLazyDecodingFieldValue(short fieldId, FxSentimentIndexSubscriptionResult message) {
		switch (fieldId) {
		}
		return null;
	}
}
