/*
 * Provides id-based access to the nine fields of a BioFinancialRecordSubscribeRequestMessage. init
 * declares each field's name, short id and type. getFieldValue and setFieldValue translate those
 * ids into calls on the message's getters and setters, and createNewInstance gives a fresh message
 * for the setter to fill. The compressed and lazy-decoding hooks hold nothing. Its field list and
 * ids are identical to those of the BioCandleSubscribeRequestMessage handler.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
*
* Direct Invocation Handler implementation for BioFinancialRecordSubscribeRequestMessage POJO
*
*/
public class DirectInvocationHandlerBioFinancialRecordSubscribeRequestMessage extends DirectInvocationHandler<BioFinancialRecordSubscribeRequestMessage> {

	/**
	 * Fixed id for Java serialization; a new value makes earlier serialized copies of this handler
	 * unreadable.
	 */
	private static final long serialVersionUID = 222000001946532354L;

	public DirectInvocationHandlerBioFinancialRecordSubscribeRequestMessage() {
		super();
	}

	/**
	 * subscribeRequest uses -8108 here, as in the candle subscribe request handler. The other
	 * eight are the package's common header ids. Keep each id, class and setter cast in step with
	 * one another.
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
	public Object getFieldValue(short fieldId, BioFinancialRecordSubscribeRequestMessage message) {
		// Example: -8108 returns getSubscribeRequest(), while an id registered only by other
		// handlers, such as 11460, reaches default and returns null.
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
	public byte[] getCompressedFieldValue(short fieldId, BioFinancialRecordSubscribeRequestMessage message) {
		// Returns null for all ids because the message has no compressed field.
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Silences the unchecked warning raised when the raw Map cast is passed to
	 * setSubscribeRequest.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(short fieldId, Object value, BioFinancialRecordSubscribeRequestMessage message) {
		// A value whose type differs from the one registered throws ClassCastException. A null
		// value reaches the setter as null, and an unmatched id does nothing.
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
	public void setCompressedFieldValue(short fieldId, byte[] data, BioFinancialRecordSubscribeRequestMessage message) {
		// Having no cases, this ignores compressed bytes for every id.
		switch (fieldId) {
		}
	}

	@Override
	public BioFinancialRecordSubscribeRequestMessage createNewInstance() {
		// Supplies the blank request that setFieldValue populates.
		return new BioFinancialRecordSubscribeRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioFinancialRecordSubscribeRequestMessage target) {
		// Lazy decoding is unused here: this drops the data and the getter below returns null.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioFinancialRecordSubscribeRequestMessage target) {
		switch (fieldId) {
		}
		return null;
	}
}
