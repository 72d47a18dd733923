/*
 * Maps the fields of AbstractTransaction to short numeric ids for a DirectInvocationHandler. init
 * registers each field's name, id and Java type. getFieldValue and setFieldValue then read or
 * write the matching property by that id, and createNewInstance supplies a fresh
 * AbstractTransaction. The compressed and lazy-decoding hooks have no field cases, so there every
 * id yields null or is ignored. A new field needs the same id in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractTransaction extends DirectInvocationHandler<AbstractTransaction> {

	private static final long serialVersionUID = 222000000184523368L;

	@Override
	public void init() {
		FieldInfo<?> info;

		// Each FieldInfo pairs a field name with the id used by the switches below. Ids must be
		// unique and match the case labels exactly, or a value ends up under the wrong property or
		// falls through to default.
		info = new FieldInfo<String>("prod", (short) -722, String.class);
		addField(info);

		info = new FieldInfo<String>("prodt", (short) 13471, String.class);
		addField(info);

		info = new FieldInfo<MessageObject>("msgCode", (short) -6735, MessageObject.class);
		addField(info);

		info = new FieldInfo<String>("initiatorId", (short) 23405, String.class);
		addField(info);

		// settlementId, like transactionTime, is registered with primitive long.class, while
		// transactionId, synchRequestId, timestamp and counter use boxed Long.class.
		info = new FieldInfo<Long>("settlementId", (short) -12191, long.class);
		addField(info);

		info = new FieldInfo<Long>("transactionId", (short) 25772, Long.class);
		addField(info);

		info = new FieldInfo<String>("managerId", (short) 9521, String.class);
		addField(info);

		info = new FieldInfo<String>("receiptBy", (short) 32162, String.class);
		addField(info);

		info = new FieldInfo<String>("executionNode", (short) 31234, String.class);
		addField(info);

		// System.currentTimeMillis() is evaluated once, when init runs, and that single value is
		// what this FieldInfo receives. It is not re-read for each transaction.
		info = new FieldInfo<Long>("transactionTime", (short) 32221, long.class, System.currentTimeMillis());
		addField(info);

		info = new FieldInfo<String>("debugMsg", (short) 14815, String.class);
		addField(info);

		info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(info);

		info = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(info);

		info = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(info);

		info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(info);

		info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(info);

		info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(info);

		info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(info);

		info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short uid, AbstractTransaction input) {
		// Ids not registered in init fall to default and return null, so an unknown id looks the
		// same as a field whose value is null.
		switch (uid) {
			case -31160:
				return input.getUserId();
			case -29489:
				return input.getSynchRequestId();
			case -28332:
				return input.getTimestamp();
			case -23568:
				return input.getCounter();
			case -23478:
				return input.getSourceServiceType();
			case -12191:
				return input.getSettlementId();
			case -6735:
				return input.getMsgCode();
			case -722:
				return input.getProd();
			case 9208:
				return input.getAccountLoginId();
			case 9521:
				return input.getManagerId();
			case 13471:
				return input.getProdt();
			case 14815:
				return input.getDebugMsg();
			case 15729:
				return input.getSourceNode();
			case 17261:
				return input.getRequestId();
			case 23405:
				return input.getInitiatorId();
			case 25772:
				return input.getTransactionId();
			case 31234:
				return input.getExecutionNode();
			case 32162:
				return input.getReceiptBy();
			case 32221:
				return input.getTransactionTime();
			default:
				return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short uid, AbstractTransaction input) {
		// No field is handled as compressed, so every id returns null.
		switch (uid) {
			default:
				return null;
		}
	}

	@Override
	public void setFieldValue(short uid, Object value, AbstractTransaction output) {
		switch (uid) {
			// Each value is cast to the type registered in init, so a value of another type throws
			// ClassCastException here. An unknown id is ignored by the empty default.
			case -31160:
				output.setUserId((String) value);
				break;
			case -29489:
				output.setSynchRequestId((Long) value);
				break;
			case -28332:
				output.setTimestamp((Long) value);
				break;
			case -23568:
				output.setCounter((Long) value);
				break;
			case -23478:
				output.setSourceServiceType((String) value);
				break;
			case -12191:
				output.setSettlementId((Long) value);
				break;
			case -6735:
				output.setMsgCode((MessageObject) value);
				break;
			case -722:
				output.setProd((String) value);
				break;
			case 9208:
				output.setAccountLoginId((String) value);
				break;
			case 9521:
				output.setManagerId((String) value);
				break;
			case 13471:
				output.setProdt((String) value);
				break;
			case 14815:
				output.setDebugMsg((String) value);
				break;
			case 15729:
				output.setSourceNode((String) value);
				break;
			case 17261:
				output.setRequestId((String) value);
				break;
			case 23405:
				output.setInitiatorId((String) value);
				break;
			case 25772:
				output.setTransactionId((Long) value);
				break;
			case 31234:
				output.setExecutionNode((String) value);
				break;
			case 32162:
				output.setReceiptBy((String) value);
				break;
			case 32221:
				output.setTransactionTime((Long) value);
				break;
			default:
		}
	}

	@Override
	public void setCompressedFieldValue(short uid, byte[] value, AbstractTransaction output) {
		switch (uid) {
			default:
		}
	}

	@Override
	public AbstractTransaction createNewInstance() {
		return new AbstractTransaction();
	}

	@Override
	public void setLazyDecodingFieldValue(short uid, byte[] value, AbstractTransaction output) {
		// No field uses lazy decoding, so the value is discarded for every id.
		switch (uid) {
			default:;
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short uid, AbstractTransaction input) {
		switch (uid) {
			default:
				return null;
		}
	}
}
