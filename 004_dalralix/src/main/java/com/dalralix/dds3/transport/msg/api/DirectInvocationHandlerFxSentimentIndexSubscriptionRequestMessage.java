/*
 * Binds the fields of FxSentimentIndexSubscriptionRequestMessage to short numeric ids and to its
 * getters and setters. init passes one FieldInfo per field (name, id, value class) to the
 * inherited addField. getFieldValue and setFieldValue turn an id back into the matching accessor
 * call. createNewInstance gives an empty message that setFieldValue can then fill. The compressed
 * and lazy-decoding hooks have no cases, so no field here goes through them.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerFxSentimentIndexSubscriptionRequestMessage extends DirectInvocationHandler<FxSentimentIndexSubscriptionRequestMessage> {

	private static final long serialVersionUID = 221999999602687361L;

	/**
	 * Every id registered here must also be a case in both getFieldValue and setFieldValue. An id
	 * missing from those switches reads back as null and is silently dropped on write.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;

		// Ids must fit in a signed 16-bit short; a larger literal would wrap, for example (short)
		// 40000 becomes -25536. A case label that does not fit in a short will not compile.
		fieldInfo = new FieldInfo<Set>("subscriptionConfig", (short) 29101, Set.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
		addField(fieldInfo);

		// The ids from sessionId through counter are repeated unchanged in the sibling
		// holiday-schedule and sentiment-index handlers, so they must not be renumbered here
		// alone.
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

	public Object getFieldValue(short fieldId, FxSentimentIndexSubscriptionRequestMessage message) {
		// Cases are in ascending id order. Any unlisted id, including one that belongs only to
		// another message, ends at return null instead of throwing.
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
			case 9208:
				return message.getAccountLoginId();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();
			case 28132:
				return message.getSessionId();
			case 29101:
				return message.getSubscriptionConfig();
		}
		return null;
	}

	/**
	 * With no cases this always returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldId, FxSentimentIndexSubscriptionRequestMessage message) {
		switch (fieldId) {
		}
		return null;
	}

	public void setFieldValue(short fieldId, Object value, FxSentimentIndexSubscriptionRequestMessage message) {
		// The value is cast to the class registered in init, so a value of another type raises
		// ClassCastException. An unknown id leaves the message unchanged.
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
			case 29101:
				message.setSubscriptionConfig((Set) value);
				break;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionRequestMessage message) {
		switch (fieldId) {
		}
	}

	public FxSentimentIndexSubscriptionRequestMessage createNewInstance() {
		return new FxSentimentIndexSubscriptionRequestMessage();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, FxSentimentIndexSubscriptionRequestMessage message) {
		switch (fieldId) {
		}
	}
	public byte[] getLazyDecodingFieldValue(short fieldId, FxSentimentIndexSubscriptionRequestMessage message) {
		switch (fieldId) {
		}
		return null;
	}
}
