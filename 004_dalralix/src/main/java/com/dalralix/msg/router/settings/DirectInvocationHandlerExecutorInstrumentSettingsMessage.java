/*
 * Maps each field of ExecutorInstrumentSettingsMessage to a short numeric id for the binary
 * transport. init registers every field's name, id and Java type, and getFieldValue and
 * setFieldValue switch on the same ids to call the matching getter or setter. The ids in init and
 * in both switches must agree: an id with no case reads as null and is dropped on write. The
 * compressed and lazy-decoding hooks return null or do nothing for this type.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerExecutorInstrumentSettingsMessage extends
		DirectInvocationHandler<ExecutorInstrumentSettingsMessage> {
	/**
	 * Java serialization checks this value, so changing it breaks reading streams written with the
	 * old value.
	 */
	private static final long serialVersionUID = 221999999013255398L;

	/**
	 * Ids must be distinct within this handler, and the switches enforce that because Java rejects
	 * duplicate case labels. The last eight entries are the common protocol fields and carry the
	 * same ids as in the container handler, so keep them in step.
	 */
	public void init() {
		FieldInfo<?> info = new FieldInfo("executorName", (short) -13118, String.class);
		addField(info);
		info = new FieldInfo("instrument", (short) 12424, String.class);
		addField(info);
		info = new FieldInfo("minOrderAmount", (short) 14928, BigDecimal.class);
		addField(info);
		info = new FieldInfo("multiplicityAmount", (short) 29816, BigDecimal.class);
		addField(info);
		info = new FieldInfo("executorMkSleepage", (short) -27761, BigDecimal.class);
		addField(info);
		info = new FieldInfo("executorStopLossSleepage", (short) -14416, BigDecimal.class);
		addField(info);
		// These two fields are registered with the primitive types long and boolean, while
		// setFieldValue casts their values to the wrapper types Long and Boolean.
		info = new FieldInfo("quoteMaxLifeTime", (short) 21285, long.class);
		addField(info);
		info = new FieldInfo("stockFeed", (short) -32120, boolean.class);
		addField(info);
		info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(info);
		info = new FieldInfo("userId", (short) -31160, String.class);
		addField(info);
		info = new FieldInfo("requestId", (short) 17261, String.class);
		addField(info);
		info = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(info);
		info = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(info);
		info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(info);
		info = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(info);
		info = new FieldInfo("counter", (short) -23568, Long.class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short fieldId, ExecutorInstrumentSettingsMessage message) {
		// An unregistered id falls through to null, which looks the same as a field whose value is
		// null.
		switch(fieldId) {
			case -13118:
				return message.getExecutorName();
			case 12424:
				return message.getInstrument();
			case 14928:
				return message.getMinOrderAmount();
			case 29816:
				return message.getMultiplicityAmount();
			case -27761:
				return message.getExecutorMkSleepage();
			case -14416:
				return message.getExecutorStopLossSleepage();
			case 21285:
				return message.getQuoteMaxLifeTime();
			case -32120:
				return message.isStockFeed();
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
		}
		return null;
	}

	/**
	 * No field of this type has a compressed form, so this always returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId,
			ExecutorInstrumentSettingsMessage message) {
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value,
			ExecutorInstrumentSettingsMessage message) {
		// Each value is cast to its field's type, and a value of another type throws
		// ClassCastException. An id with no case is ignored without error.
		switch(fieldId) {
			case -13118:
				message.setExecutorName((java.lang.String)value);
				break;
			case 12424:
				message.setInstrument((java.lang.String)value);
				break;
			case 14928:
				message.setMinOrderAmount((java.math.BigDecimal)value);
				break;
			case 29816:
				message.setMultiplicityAmount((java.math.BigDecimal)value);
				break;
			case -27761:
				message.setExecutorMkSleepage((java.math.BigDecimal)value);
				break;
			case -14416:
				message.setExecutorStopLossSleepage((java.math.BigDecimal)value);
				break;
			case 21285:
				message.setQuoteMaxLifeTime((java.lang.Long)value);
				break;
			case -32120:
				message.setStockFeed((java.lang.Boolean)value);
				break;
			case -29489:
				message.setSynchRequestId((java.lang.Long)value);
				break;
			case -31160:
				message.setUserId((java.lang.String)value);
				break;
			case 17261:
				message.setRequestId((java.lang.String)value);
				break;
			case 9208:
				message.setAccountLoginId((java.lang.String)value);
				break;
			case 15729:
				message.setSourceNode((java.lang.String)value);
				break;
			case -23478:
				message.setSourceServiceType((java.lang.String)value);
				break;
			case -28332:
				message.setTimestamp((java.lang.Long)value);
				break;
			case -23568:
				message.setCounter((java.lang.Long)value);
				break;
		}
	}

	/**
	 * Discards the bytes; no field of this type is written in compressed form.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value,
			ExecutorInstrumentSettingsMessage message) {
	}

	/**
	 * Returns a message built by the no-argument constructor, with default field values.
	 */
	@Override
	public ExecutorInstrumentSettingsMessage createNewInstance() {
		return new ExecutorInstrumentSettingsMessage();
	}

	/**
	 * Discards the bytes, since no field here is decoded lazily.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value,
			ExecutorInstrumentSettingsMessage message) {
	}

	/**
	 * Always null, since no field here is decoded lazily.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorInstrumentSettingsMessage message) {
        return null;
	}

}
