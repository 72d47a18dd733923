/*
 * Maps the four InstrumentTradingBreak fields to short numeric ids for the binary protocol, with
 * getFieldValue and setFieldValue dispatching on the ids registered in init. Unlike the other
 * handlers shown, it registers none of the shared header fields. The compressed and lazy-decoding
 * hooks are empty.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentTradingBreak extends DirectInvocationHandler<InstrumentTradingBreak> {
	private static final long serialVersionUID = 221999998832373073L;

	/**
	 * Registers breakDayOfWeek with a default of -1. The three Long fields have no default.
	 */
	public void init() {
		FieldInfo<?> info;
		info = new FieldInfo<>("breakId", (short) -12782, Long.class);
		addField(info);
		info = new FieldInfo<>("breakStartTime", (short) -5231, Long.class);
		addField(info);
		info = new FieldInfo<>("breakEndTime", (short) -10624, Long.class);
		addField(info);
		info = new FieldInfo<>("breakDayOfWeek", (short) -1264, int.class,
				Integer.valueOf(-1));
		addField(info);
	}

	/**
	 * Returns null for any id other than the four registered ones.
	 */
	public Object getFieldValue(short fieldId, InstrumentTradingBreak message) {
		switch (fieldId) {
		case (short) -12782:
			return message.getBreakId();
		case (short) -5231:
			return message.getBreakStartTime();
		case (short) -10624:
			return message.getBreakEndTime();
		case (short) -1264:
			return message.getBreakDayOfWeek();
		default:
			return null;
		}
	}

	/**
	 * No field is compressed, so every id returns null. The matching setter and the lazy-decoding
	 * hooks do nothing.
	 */
	public byte[] getCompressedFieldValue(short fieldId,
			InstrumentTradingBreak message) {
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Casts to the registered type before each setter call, and ignores unknown ids.
	 */
	public void setFieldValue(short fieldId, Object value,
			InstrumentTradingBreak message) {
		switch (fieldId) {
		case (short) -12782:
			message.setBreakId((Long) value);
			return;
		case (short) -5231:
			message.setBreakStartTime((Long) value);
			return;
		case (short) -10624:
			message.setBreakEndTime((Long) value);
			return;
		case (short) -1264:
			// The Integer cast matches the int registration. A null value would only fail if the
			// setter takes a primitive.
			message.setBreakDayOfWeek((Integer) value);
			return;
		default:
			return;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value,
			InstrumentTradingBreak message) {
		switch (fieldId) {
		default:
			return;
		}
	}

	public InstrumentTradingBreak createNewInstance() {
		return new InstrumentTradingBreak();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value,
			InstrumentTradingBreak message) {
		switch (fieldId) {
		default:
			return;
		}
	}

	public byte[] getLazyDecodingFieldValue(short fieldId,
			InstrumentTradingBreak message) {
		switch (fieldId) {
		default:
			return null;
		}
	}

}
