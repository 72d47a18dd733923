/*
 * Lets callers get and set the nine fields of a BioFinancialRecordsMessage by short id. init
 * declares a single Map field, data, followed by the package's eight shared header fields, each
 * with name, id and type. getFieldValue and setFieldValue switch on those ids to reach the message
 * accessors, and createNewInstance provides a blank message for the setter. The compressed and
 * lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
*
* Direct Invocation Handler implementation for BioFinancialRecordsMessage POJO
*
*/
public class DirectInvocationHandlerBioFinancialRecordsMessage extends DirectInvocationHandler<BioFinancialRecordsMessage> {

	/**
	 * Fixed serial id so that serialized copies of this handler keep loading after recompilation.
	 */
	private static final long serialVersionUID = 221999998138838100L;

	public DirectInvocationHandlerBioFinancialRecordsMessage() {
		super();
	}

	/**
	 * data is registered as 29527, the same id it has in the financial record subscribe response
	 * handler. The remaining ids are the common header set. Each entry must match its case label
	 * and setter cast.
	 */
	public void init() {
		FieldInfo<?> f;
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
	public Object getFieldValue(short fieldId, BioFinancialRecordsMessage message) {
		// Example: 29527 returns getData(). An unknown id returns null, the same result as an
		// unset field.
		switch (fieldId) {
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
	public byte[] getCompressedFieldValue(short fieldId, BioFinancialRecordsMessage message) {
		// Every id gives null because nothing here is compressed.
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Covers the unchecked conversion from passing the raw Map cast to setData.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setFieldValue(short fieldId, Object value, BioFinancialRecordsMessage message) {
		// A value of the wrong type fails with ClassCastException at the cast. An id with no case
		// leaves the message unchanged.
		switch (fieldId) {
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
	public void setCompressedFieldValue(short fieldId, byte[] data, BioFinancialRecordsMessage message) {
		// The empty switch means compressed bytes are ignored for all ids.
		switch (fieldId) {
		}
	}

	@Override
	public BioFinancialRecordsMessage createNewInstance() {
		// Fresh message for setFieldValue to fill.
		return new BioFinancialRecordsMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] data,
			BioFinancialRecordsMessage target) {
		// No lazily decoded fields exist: this setter drops the bytes and the getter below returns
		// null.
		switch (fieldId) {
		}

	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId,
			BioFinancialRecordsMessage target) {
		switch (fieldId) {
		}
		return null;
	}
}
