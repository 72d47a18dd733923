/*
 * Binds the fields of HolidayScheduleRequestMessage to short ids and to its accessors. Its own
 * fields are two raw Sets, holidayScheduleTypes and instruments, and a userName String. The rest
 * are the header fields shared with the sibling handlers. init registers the table, getFieldValue
 * and setFieldValue translate an id into a getter or setter call, and createNewInstance provides
 * the empty target. The compressed and lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHolidayScheduleRequestMessage extends DirectInvocationHandler<HolidayScheduleRequestMessage> {

	private static final long serialVersionUID = 222000000759737392L;

	public void init() {
		FieldInfo<?> fieldInfo;

		// Both Set fields use the raw Set class, so their element types are not checked when
		// values are set.
		fieldInfo = new FieldInfo<Set>("holidayScheduleTypes", (short) -5952, Set.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Set>("instruments", (short) -10266, Set.class);
		addField(fieldInfo);

		// userName (14530) is a separate field with its own id from the userId header (-31160).
		// Writing one never touches the other.
		fieldInfo = new FieldInfo<String>("userName", (short) 14530, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fieldInfo);
	}

	/**
	 * Ascending order puts -10266 and -5952 after the negative header ids and 14530 between 9208
	 * and 15729. For example, getFieldValue(-5952, m) returns m.getHolidayScheduleTypes().
	 */
	public Object getFieldValue(short fieldId, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
			case -31160:
				return message.getUserId();
			case -29489:
				return message.getSynchRequestId();
			case -28332:
				return message.getTimestamp();
			case -23568:
				return message.getCounter();
			case -23478:
				return message.getSourceServiceType();
			case -10266:
				return message.getInstruments();
			case -5952:
				return message.getHolidayScheduleTypes();
			case 9208:
				return message.getAccountLoginId();
			case 14530:
				return message.getUserName();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();
			case 28132:
				return message.getSessionId();
		}
		return null;
	}

	/**
	 * Always returns null, since no field here is stored compressed.
	 */
	public byte[] getCompressedFieldValue(short fieldId, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * A value whose type does not match the class in init throws ClassCastException, for example a
	 * List for id -10266. An unknown id is ignored.
	 */
	public void setFieldValue(short fieldId, Object value, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
			case -31160:
				message.setUserId((String) value);
				break;
			case -29489:
				message.setSynchRequestId((Long) value);
				break;
			case -28332:
				message.setTimestamp((Long) value);
				break;
			case -23568:
				message.setCounter((Long) value);
				break;
			case -23478:
				message.setSourceServiceType((String) value);
				break;
			case -10266:
				message.setInstruments((Set) value);
				break;
			case -5952:
				message.setHolidayScheduleTypes((Set) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 14530:
				message.setUserName((String) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;
			case 28132:
				message.setSessionId((String) value);
				break;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns the empty request that setFieldValue fills.
	 */
	public HolidayScheduleRequestMessage createNewInstance() {
		return new HolidayScheduleRequestMessage();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
		}
	}
	/**
	 * With no cases this always returns null.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldId, HolidayScheduleRequestMessage message) {
		switch (fieldId) {
		}
		return null;
	}
}
