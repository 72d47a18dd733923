/*
 * Lets callers read and write each field of a BioCandleSubscribeRequestMessage by a short field id
 * rather than by name. init registers the nine fields with name, id and Java type through
 * addField. getFieldValue and setFieldValue dispatch on those same ids to the message's getters
 * and setters. createNewInstance supplies the blank message that setFieldValue fills. The
 * compressed and lazy-decoding hooks handle no field here.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
*
* Direct Invocation Handler implementation for BioCandleSubscribeRequestMessage POJO
*
*/
public class DirectInvocationHandlerBioCandleSubscribeRequestMessage extends DirectInvocationHandler<BioCandleSubscribeRequestMessage> {

	/**
	 * Keeping this fixed lets earlier serialized forms of the handler still deserialize after the
	 * class changes.
	 */
	private static final long serialVersionUID = 221999998680243227L;

	public DirectInvocationHandlerBioCandleSubscribeRequestMessage() {
		super();
	}

	/**
	 * Each id must match the case label used for the same field in both switches, and each class
	 * must match the cast in setFieldValue; e.g. requestId is 17261 with String.class and is set
	 * through (String) value. The eight ids after subscribeRequest are the common header ids that
	 * every handler in this package uses.
	 */
	public void init() {
		FieldInfo<?> f;
		f = new FieldInfo("subscribeRequest", (short)-8108, Map.class);
		addField(f);
		f = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(f);
		f = new FieldInfo("userId", (short)-31160, String.class);
		addField(f);
		f = new FieldInfo("requestId", (short)17261, String.class);
		addField(f);
		f = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(f);
		f = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(f);
		f = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(f);
		f = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(f);
		f = new FieldInfo("counter", (short)-23568, Long.class);
		addField(f);

	}

	@Override
	public Object getFieldValue(short fieldId, BioCandleSubscribeRequestMessage message) {
		// Worked case: fieldId -8108 returns getSubscribeRequest(). An id that is not registered
		// falls to default and returns null, the same result as a registered field whose value is
		// null.
		switch (fieldId) {
		case -8108:
			return message.getSubscribeRequest();
		case -29489:
			return message.getSynchRequestId();
		case -31160:
			return message.getUserId();
		case 17261:
			return message.getRequestId();
		case 9208:
			return message.getAccountLoginId();
		case 15729:
			return message.getSourceNode();
		case -23478:
			return message.getSourceServiceType();
		case -28332:
			return message.getTimestamp();
		case -23568:
			return message.getCounter();
		default:
			return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, BioCandleSubscribeRequestMessage message) {
		// No field of this message is stored compressed, so every id yields null.
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Passing the raw Map cast on to the setter would otherwise raise an unchecked warning.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(short fieldId, Object value, BioCandleSubscribeRequestMessage message) {
		// A value of the wrong type throws ClassCastException at the cast, while a null value
		// passes through the cast unchanged. An id with no case is ignored without error.
		switch (fieldId) {
		case -8108:
			message.setSubscribeRequest((Map) value);
			return;
		case -29489:
			message.setSynchRequestId((Long) value);
			return;
		case -31160:
			message.setUserId((String) value);
			return;
		case 17261:
			message.setRequestId((String) value);
			return;
		case 9208:
			message.setAccountLoginId((String) value);
			return;
		case 15729:
			message.setSourceNode((String) value);
			return;
		case -23478:
			message.setSourceServiceType((String) value);
			return;
		case -28332:
			message.setTimestamp((Long) value);
			return;
		case -23568:
			message.setCounter((Long) value);
			return;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] data, BioCandleSubscribeRequestMessage message) {
		// With no cases, compressed bytes for any id are discarded.
		switch (fieldId) {
		}
	}

	@Override
	public BioCandleSubscribeRequestMessage createNewInstance() {
		// Gives an empty message to be populated field by field through setFieldValue.
		return new BioCandleSubscribeRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioCandleSubscribeRequestMessage target) {
		// Lazy decoding covers no field here, so both lazy hooks do nothing: this one drops the
		// bytes and the getter below returns null.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioCandleSubscribeRequestMessage target) {
		switch (fieldId) {
		}
		return null;
	}
}
