/*
 * Binds the fields of HolidayScheduleMessage to short ids and to its accessors. It covers an
 * Integer id, six raw List fields of schedule details (custom, hourly, daily, weekly, monthly and
 * yearly) and the shared header fields. init registers each field's name, id and class.
 * getFieldValue and setFieldValue dispatch on the id, and createNewInstance provides the blank
 * message that decoded values are written into. The compressed and lazy-decoding hooks have empty
 * switches, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerHolidayScheduleMessage extends DirectInvocationHandler<HolidayScheduleMessage> {

	private static final long serialVersionUID = 222000000520833359L;

	public void init() {
		FieldInfo<?> fieldInfo;

		// The message's own id field uses wire id 7254. This is separate from the fieldId
		// parameter that selects a field in the switches.
		fieldInfo = new FieldInfo<Integer>("id", (short) 7254, Integer.class);
		addField(fieldInfo);

		// The six detail lists are registered with the raw List class, so only the List type of
		// the value is checked, never its elements.
		fieldInfo = new FieldInfo<List>("customHolidayScheduleDetails", (short) 29532, List.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<List>("regularHourlyHolidayScheduleDetails", (short) 11357, List.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<List>("regularDailyHolidayScheduleDetails", (short) 30049, List.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<List>("regularWeeklyHolidayScheduleDetails", (short) 8043, List.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<List>("regularMonthlyHolidayScheduleDetails", (short) 16746, List.class);
		addField(fieldInfo);

		// The yearly list uses id 8085, just above the weekly list's 8043. A new id must differ
		// from every id registered here, or the switches would not compile with a duplicate case.
		fieldInfo = new FieldInfo<List>("regularYearlyHolidayScheduleDetails", (short) 8085, List.class);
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
	 * Cases run in ascending order, mixing schedule ids with header ids. For example, 8043 gives
	 * the weekly list, 8085 the yearly list, 9208 the accountLoginId header, and 11357 the hourly
	 * list. Unmatched ids return null.
	 */
	public Object getFieldValue(short fieldId, HolidayScheduleMessage message) {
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
			case 7254:
				return message.getId();
			case 8043:
				return message.getRegularWeeklyHolidayScheduleDetails();
			case 8085:
				return message.getRegularYearlyHolidayScheduleDetails();
			case 9208:
				return message.getAccountLoginId();
			case 11357:
				return message.getRegularHourlyHolidayScheduleDetails();
			case 15729:
				return message.getSourceNode();
			case 16746:
				return message.getRegularMonthlyHolidayScheduleDetails();
			case 17261:
				return message.getRequestId();
			case 28132:
				return message.getSessionId();
			case 29532:
				return message.getCustomHolidayScheduleDetails();
			case 30049:
				return message.getRegularDailyHolidayScheduleDetails();
		}
		return null;
	}

	/**
	 * Always null, since no field of this message is kept in compressed form.
	 */
	public byte[] getCompressedFieldValue(short fieldId, HolidayScheduleMessage message) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Each cast follows the class in init. For id 7254 the value must be an Integer: a Long throws
	 * ClassCastException. Each list is handed to its setter as given. Unknown ids change nothing.
	 */
	public void setFieldValue(short fieldId, Object value, HolidayScheduleMessage message) {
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
			case 7254:
				// Casts to Integer, matching the Integer.class registered for id 7254 in init.
				message.setId((Integer) value);
				break;
			case 8043:
				message.setRegularWeeklyHolidayScheduleDetails((List) value);
				break;
			case 8085:
				message.setRegularYearlyHolidayScheduleDetails((List) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 11357:
				message.setRegularHourlyHolidayScheduleDetails((List) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case 16746:
				message.setRegularMonthlyHolidayScheduleDetails((List) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;
			case 28132:
				message.setSessionId((String) value);
				break;
			case 29532:
				message.setCustomHolidayScheduleDetails((List) value);
				break;
			case 30049:
				message.setRegularDailyHolidayScheduleDetails((List) value);
				break;
		}
	}

	public void setCompressedFieldValue(short fieldId, byte[] value, HolidayScheduleMessage message) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns the blank message that setFieldValue fills.
	 */
	public HolidayScheduleMessage createNewInstance() {
		return new HolidayScheduleMessage();
	}

	public void setLazyDecodingFieldValue(short fieldId, byte[] value, HolidayScheduleMessage message) {
		switch (fieldId) {
		}
	}
	public byte[] getLazyDecodingFieldValue(short fieldId, HolidayScheduleMessage message) {
		switch (fieldId) {
		}
		return null;
	}
}
