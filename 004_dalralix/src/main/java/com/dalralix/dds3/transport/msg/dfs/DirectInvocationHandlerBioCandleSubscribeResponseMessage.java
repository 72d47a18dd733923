/*
 * Binds the ten fields of a BioCandleSubscribeResponseMessage to short ids so that callers can get
 * and set them without using names. init declares each field's name, id and type. The two switches
 * map the same ids to the message's accessors, and createNewInstance provides the empty target
 * that setFieldValue fills. The compressed and lazy-decoding paths carry no fields. The two Map
 * fields come first, followed by the header fields shared with the other handlers here.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
*
* Direct Invocation Handler implementation for BioCandleSubscribeResponseMessage POJO
*
*/
public class DirectInvocationHandlerBioCandleSubscribeResponseMessage extends DirectInvocationHandler<BioCandleSubscribeResponseMessage> {

	/**
	 * Fixed serial id; altering it stops previously serialized handler objects from being read
	 * back.
	 */
	private static final long serialVersionUID = 222000001457616707L;

	public DirectInvocationHandlerBioCandleSubscribeResponseMessage() {
		super();
	}

	/**
	 * subscribeResult uses 11460, the same id it has in the
	 * BioFinancialRecordSubscribeResponseMessage handler, and lastCandles uses -16864. The
	 * remaining eight ids repeat the header ids used across this package. Any id changed here must
	 * also change in both switches below.
	 */
	public void init() {
		FieldInfo<?> f;
		f = new FieldInfo("subscribeResult", (short)11460, Map.class);
		addField(f);
		f = new FieldInfo("lastCandles", (short)-16864, Map.class);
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
	public Object getFieldValue(short fieldId, BioCandleSubscribeResponseMessage message) {
		// Example: fieldId -16864 returns getLastCandles(). Ids from other message types, such as
		// 29527, reach default and give null.
		switch (fieldId) {
		case 11460:
			return message.getSubscribeResult();
		case -16864:
			return message.getLastCandles();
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
	public byte[] getCompressedFieldValue(short fieldId, BioCandleSubscribeResponseMessage message) {
		// Every id returns null because no field is held in compressed form.
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Needed because raw Map values are handed to setters, which produces an unchecked conversion.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(short fieldId, Object value, BioCandleSubscribeResponseMessage message) {
		// Casts follow the types declared in init. For example, setFieldValue(-16864, map, msg)
		// calls setLastCandles(map), but a String passed for 11460 would throw ClassCastException.
		// Ids that are not listed fall through with no effect.
		switch (fieldId) {
		case 11460:
			message.setSubscribeResult((Map) value);
			return;
		case -16864:
			message.setLastCandles((Map) value);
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
	public void setCompressedFieldValue(short fieldId, byte[] data, BioCandleSubscribeResponseMessage message) {
		// An empty switch ignores compressed data for every id.
		switch (fieldId) {
		}
	}

	@Override
	public BioCandleSubscribeResponseMessage createNewInstance() {
		// Returns a blank response for decoding to fill.
		return new BioCandleSubscribeResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioCandleSubscribeResponseMessage target) {
		// No field is decoded lazily, so the setter below discards its bytes and the getter
		// returns null.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioCandleSubscribeResponseMessage target) {
		switch (fieldId) {
		}
		return null;
	}
}
