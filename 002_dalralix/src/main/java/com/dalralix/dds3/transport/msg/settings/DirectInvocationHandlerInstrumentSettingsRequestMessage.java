/*
 * Maps InstrumentSettingsRequestMessage fields to short numeric ids for the binary protocol. init
 * registers serviceType and serviceUid ahead of the shared header fields. getFieldValue and
 * setFieldValue dispatch on those same ids to the message accessors. The compressed and
 * lazy-decoding hooks have no cases, so they return null or do nothing for every id. A new field
 * must be added to init and to both switches together.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds3.transport.msg.types.ServiceType;

public class DirectInvocationHandlerInstrumentSettingsRequestMessage extends DirectInvocationHandler<InstrumentSettingsRequestMessage> {
    private static final long serialVersionUID = 222000001890676398L;

	/**
	 * The two request-specific fields come first. The remaining ids match the header ids used by
	 * the other handlers in this package.
	 */
	public void init() {
		FieldInfo<?> info;
		// serviceType is registered with ServiceType, so a decoded value must be of that type to
		// pass the cast in setFieldValue.
		info = new FieldInfo<>("serviceType", (short) 4430, ServiceType.class);
		addField(info);
		info = new FieldInfo<>("serviceUid", (short) -10359, String.class);
		addField(info);
		info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
		addField(info);
		info = new FieldInfo<>("userId", (short) -31160, String.class);
		addField(info);
		info = new FieldInfo<>("requestId", (short) 17261, String.class);
		addField(info);
		info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
		addField(info);
		info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
		addField(info);
		info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
		addField(info);
		info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
		addField(info);
		info = new FieldInfo<>("counter", (short) -23568, Long.class);
		addField(info);
	}

	/**
	 * Returns the property for a known id, and null for any other id.
	 */
	public Object getFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			case (short) 17261:
				return message.getRequestId();
			case (short) 9208:
				return message.getAccountLoginId();
			case (short) -31160:
				return message.getUserId();
			case (short) -23478:
				return message.getSourceServiceType();
			case (short) -23568:
				return message.getCounter();
			case (short) -29489:
				return message.getSynchRequestId();
			case (short) -10359:
				return message.getServiceUid();
			case (short) 4430:
				return message.getServiceType();
			case (short) 15729:
				return message.getSourceNode();
			case (short) -28332:
				return message.getTimestamp();
			default:
				return null;
		}
	}

	/**
	 * Compressed encoding is not used for any field, so the result is always null. The matching
	 * setter and both lazy-decoding hooks are no-ops.
	 */
	public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

	/**
	 * Writes one decoded value by id. A mismatched value type raises ClassCastException, while an
	 * unknown id returns without changing the message.
	 */
	public void setFieldValue(short fieldId, Object value, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			case (short) 17261:
				message.setRequestId((String) value);
				return;
			case (short) 9208:
				message.setAccountLoginId((String) value);
				return;
			case (short) -31160:
				message.setUserId((String) value);
				return;
			case (short) -23478:
				message.setSourceServiceType((String) value);
				return;
			case (short) -23568:
				message.setCounter((Long) value);
				return;
			case (short) -29489:
				message.setSynchRequestId((Long) value);
				return;
			case (short) -10359:
				message.setServiceUid((String) value);
				return;
			case (short) 4430:
				message.setServiceType((ServiceType) value);
				return;
			case (short) 15729:
				message.setSourceNode((String) value);
				return;
			case (short) -28332:
				message.setTimestamp((Long) value);
				return;
			default:
				return;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	/**
	 * Creates the empty request that decoding fills in through setFieldValue.
	 */
	public InstrumentSettingsRequestMessage createNewInstance() {
		return new InstrumentSettingsRequestMessage();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettingsRequestMessage message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

}
