/*
 * Gives callers id-keyed read and write access to the ten fields of a
 * BioFinancialRecordSubscribeResponseMessage. init registers the name, short id and type of each
 * field. The two switches route the same ids to the message's getters and setters, and
 * createNewInstance returns the empty target for setFieldValue. No field goes through the
 * compressed or lazy-decoding hooks. Its two Map fields reuse ids that other handlers in this
 * package also use.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
*
* Direct Invocation Handler implementation for BioFinancialRecordSubscribeResponseMessage POJO
*
*/
public class DirectInvocationHandlerBioFinancialRecordSubscribeResponseMessage extends DirectInvocationHandler<BioFinancialRecordSubscribeResponseMessage> {

	/**
	 * Constant serial id; changing it breaks deserialization of handler instances written before
	 * the change.
	 */
	private static final long serialVersionUID = 221999999633364540L;

	public DirectInvocationHandlerBioFinancialRecordSubscribeResponseMessage() {
		super();
	}

	/**
	 * subscribeResult 11460 matches the candle subscribe response handler, and data 29527 matches
	 * the BioFinancialRecordsMessage handler. The last eight ids are the shared header fields.
	 * Each registered id needs a matching case in both switches and a cast of the same class.
	 */
	public void init() {
		FieldInfo<?> f;
		f = new FieldInfo("subscribeResult", (short)11460, Map.class);
		addField(f);
		f = new FieldInfo("data", (short)29527, Map.class);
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
	public Object getFieldValue(short fieldId, BioFinancialRecordSubscribeResponseMessage message) {
		// Worked case: 29527 returns getData() and 11460 returns getSubscribeResult(). Any other
		// unlisted id, such as -16864, gives null.
		switch (fieldId) {
		case 11460:
			return message.getSubscribeResult();
		case 29527:
			return message.getData();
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
	public byte[] getCompressedFieldValue(short fieldId, BioFinancialRecordSubscribeResponseMessage message) {
		// With no compressed fields, every call returns null.
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Required because both Map fields are set from raw Map casts, which produce unchecked
	 * conversions.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(short fieldId, Object value, BioFinancialRecordSubscribeResponseMessage message) {
		// setFieldValue(29527, map, msg) calls setData(map). A non-Map value for 29527 or 11460
		// throws ClassCastException, and ids without a case are ignored.
		switch (fieldId) {
		case 11460:
			message.setSubscribeResult((Map) value);
			return;
		case 29527:
			message.setData((Map) value);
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
	public void setCompressedFieldValue(short fieldId, byte[] data, BioFinancialRecordSubscribeResponseMessage message) {
		// No compressed field exists, so data for any id is discarded.
		switch (fieldId) {
		}
	}

	@Override
	public BioFinancialRecordSubscribeResponseMessage createNewInstance() {
		// Returns the empty response that decoded values are set into.
		return new BioFinancialRecordSubscribeResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioFinancialRecordSubscribeResponseMessage target) {
		// This lazy setter discards its bytes and the matching getter below returns null, since no
		// field is decoded lazily.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioFinancialRecordSubscribeResponseMessage target) {
		switch (fieldId) {
		}
		return null;
	}
}
