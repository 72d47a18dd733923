/*
 * Maps InstrumentSettingsGroup fields to short numeric ids for the binary protocol. It registers
 * an instrSettings list plus the shared header fields, and reads and writes them by id through the
 * message accessors. The compressed and lazy-decoding hooks are empty, so they always return null
 * or do nothing. Every id registered in init must also appear in both switch statements to be
 * carried.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerInstrumentSettingsGroup extends DirectInvocationHandler<InstrumentSettingsGroup> {
    private static final long serialVersionUID = 221999999510563209L;

	/**
	 * Only instrSettings is specific to this message. The other eight entries reuse the same
	 * header names, ids and types as the other handlers.
	 */
	public void init() {
		FieldInfo<?> info;
		// The group's payload, registered as a raw List with no element type recorded in this
		// entry.
		info = new FieldInfo<>("instrSettings", (short) -11250, List.class);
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
	 * Looks up a value by id. Any id not handled in this switch returns null.
	 */
	public Object getFieldValue(short fieldId, InstrumentSettingsGroup message) {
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
			case (short) -11250:
				return message.getInstrSettings();
			case (short) 15729:
				return message.getSourceNode();
			case (short) -28332:
				return message.getTimestamp();
			default:
				return null;
		}
	}

	/**
	 * No field uses compressed encoding, so null is returned for every id. The setter and the
	 * lazy-decoding hooks below are likewise empty.
	 */
	public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsGroup message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

	/**
	 * Casts each value to its registered type before calling the setter. An id not listed is
	 * ignored without error.
	 */
	public void setFieldValue(short fieldId, Object value, InstrumentSettingsGroup message) {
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
			case (short) -11250:
				// Unchecked cast, so the element types of the incoming list are not checked here.
				message.setInstrSettings((List) value);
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

	public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentSettingsGroup message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	/**
	 * Gives the decoder an empty group to populate through setFieldValue.
	 */
	public InstrumentSettingsGroup createNewInstance() {
		return new InstrumentSettingsGroup();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentSettingsGroup message) {
		switch (fieldId) {
			default:
				return;
		}
	}

	public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSettingsGroup message) {
		switch (fieldId) {
			default:
				return null;
		}
	}

}
