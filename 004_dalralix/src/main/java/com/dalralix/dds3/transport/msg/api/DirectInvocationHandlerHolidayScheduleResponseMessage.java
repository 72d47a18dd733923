/*
 * Binds each field of a HolidayScheduleResponseMessage to a fixed short id for the
 * DirectInvocationHandler base class. init registers each field's name, id and Java type through
 * addField. getFieldValue and setFieldValue switch on those same ids to call the matching getter
 * or setter, and createNewInstance supplies an empty message to write into. The compressed and
 * lazy-decoding hooks have no cases, so every field goes through the plain get and set path. Only
 * the matching literal ties an id in init to its case label, so both must change together.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerHolidayScheduleResponseMessage extends DirectInvocationHandler<HolidayScheduleResponseMessage>{
	/**
	 * Serialization version of the handler; changing it stops handlers serialized under the old
	 * value from deserializing.
	 */
	private static final long serialVersionUID = 222000001497426382L;

	/**
	 * Only the schedule map at 7269 and userName at 14530 belong to this message alone; the other
	 * nine ids, from sessionId to counter, recur unchanged in the other handlers in this document.
	 */
	public void init(){
		// Registered as a raw Map, so the nested key and value types are not recorded anywhere in
		// this handler.
		FieldInfo field = new FieldInfo("scheduleByTypeByInstrument", (short)7269, Map.class);
		addField(field);
		field = new FieldInfo("userName", (short)14530, String.class);
		addField(field);
		field = new FieldInfo("sessionId", (short)28132, String.class);
		addField(field);
		field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(field);
		field = new FieldInfo("userId", (short)-31160, String.class);
		addField(field);
		field = new FieldInfo("requestId", (short)17261, String.class);
		addField(field);
		field = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(field);
		field = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(field);
		field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(field);
		field = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(field);
		field = new FieldInfo("counter", (short)-23568, Long.class);
		addField(field);
	}

	@Override
	public Object getFieldValue(short id, HolidayScheduleResponseMessage message){
		// Cases run in ascending id order. An id with no case, such as 1, drops to the final
		// return null, which looks the same as a field whose getter returned null.
		switch (id)
		{
		case -31160:
			return  message.getUserId();
		case -29489:
			return  message.getSynchRequestId();
		case -28332:
			return  message.getTimestamp();
		case -23568:
			return  message.getCounter();
		case -23478:
			return  message.getSourceServiceType();
		case 7269:
			return  message.getScheduleByTypeByInstrument();
		case 9208:
			return  message.getAccountLoginId();
		case 14530:
			return  message.getUserName();
		case 15729:
			return  message.getSourceNode();
		case 17261:
			return  message.getRequestId();
		case 28132:
			return  message.getSessionId();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short id, HolidayScheduleResponseMessage message){
		// With no case, every id, including 7269, yields null here.
		switch (id)
		{
		}
		return null;
	}

	@Override
	public void setFieldValue(short id, Object value, HolidayScheduleResponseMessage message){
		// Each cast must match the type registered in init: passing a Long for userName 14530
		// throws ClassCastException, while an unknown id is silently ignored.
		switch (id)
		{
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
		case 7269:
			// A raw cast checks only that the value is a Map; its keys and values are not checked
			// until something uses them.
			message.setScheduleByTypeByInstrument((Map) value);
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

	@Override
	public void setCompressedFieldValue(short id, byte[] bytes, HolidayScheduleResponseMessage message){
		// With no cases, nothing happens for any id and the bytes are ignored.
		switch (id)
		{
		}
	}

	@Override
	public HolidayScheduleResponseMessage createNewInstance(){
		return new HolidayScheduleResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] bytes, HolidayScheduleResponseMessage message){
		// Lazy decoding covers no field here, so the bytes are ignored and the getter below
		// returns null for every id.
		switch (id)
		{
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, HolidayScheduleResponseMessage message){
		switch (id)
		{
		}
		return null;
	}
}
