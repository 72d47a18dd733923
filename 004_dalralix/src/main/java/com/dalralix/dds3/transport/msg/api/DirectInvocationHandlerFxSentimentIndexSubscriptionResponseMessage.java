/*
 * Binds the fields of FxSentimentIndexSubscriptionResponseMessage to short ids and to its
 * accessors, following the same pattern as the request handler. Its only field of its own is
 * subscriptionResult; the rest are the shared header fields with identical ids. init registers the
 * field table, getFieldValue and setFieldValue dispatch on an id to the getter or setter, and
 * createNewInstance yields the empty target for writes. The compressed and lazy-decoding methods
 * have empty switches and never act.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerFxSentimentIndexSubscriptionResponseMessage extends DirectInvocationHandler<FxSentimentIndexSubscriptionResponseMessage> {

	private static final long serialVersionUID = 221999999988613789L;

	public void init() {
		FieldInfo<?> fieldInfo;

		// subscriptionResult is registered with the raw Map class, so setFieldValue only checks
		// that the value is a Map. It does not check the types of the keys or values.
		fieldInfo = new FieldInfo<Map>("subscriptionResult", (short) -6289, Map.class);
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
	 * Id -6289 sits between -23478 and 9208 because the cases run in ascending order. For example,
	 * getFieldValue(-6289, m) returns m.getSubscriptionResult(), while an unregistered id such as
	 * 1 returns null.
	 */
	public Object getFieldValue(short fieldId, FxSentimentIndexSubscriptionResponseMessage message) {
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
			case -6289:
				return message.getSubscriptionResult();
			case 9208:
				return message.getAccountLoginId();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();
			case 28132:
				return message.getSessionId();
		}
		return null;
	}

	/**
	 * Always returns null, since no field of this message is kept in compressed form.
	 */
	public byte[] getCompressedFieldValue(short fieldId, FxSentimentIndexSubscriptionResponseMessage message) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Each case casts to the class given in init. A wrong type throws ClassCastException, and an
	 * id with no case is ignored without error.
	 */
	public void setFieldValue(short fieldId, Object value, FxSentimentIndexSubscriptionResponseMessage message) {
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
			case -6289:
				message.setSubscriptionResult((Map) value);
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
			case 28132:
				message.setSessionId((String) value);
				break;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionResponseMessage message) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a fresh, empty message that setFieldValue can populate field by field.
	 */
	public FxSentimentIndexSubscriptionResponseMessage createNewInstance() {
		return new FxSentimentIndexSubscriptionResponseMessage();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionResponseMessage message) {
		switch (fieldId) {
		}
	}
	public byte[] getLazyDecodingFieldValue(short fieldId, FxSentimentIndexSubscriptionResponseMessage message) {
		switch (fieldId) {
		}
		return null;
	}
}
