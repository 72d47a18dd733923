/*
 * Ties the instrument, period and time of an InstrumentPeriodTimeWrapper, plus nine common fields,
 * to fixed short ids for the DirectInvocationHandler base class. init records each field's name,
 * id and type. getFieldValue and setFieldValue use the same ids to pick a getter or setter, and
 * createNewInstance supplies the empty wrapper to write into. The compressed and lazy-decoding
 * hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentPeriodTimeWrapper extends DirectInvocationHandler<InstrumentPeriodTimeWrapper>{
	private static final long serialVersionUID = 221999998817814119L;

	public void init(){
		FieldInfo field = new FieldInfo("instrument", (short)12424, String.class);
		addField(field);
		// period is registered with the primitive long.class while time uses the boxed Long, yet
		// setFieldValue receives both as Long.
		field = new FieldInfo("period", (short)25934, long.class);
		addField(field);
		field = new FieldInfo("time", (short)-9533, Long.class);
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
	public Object getFieldValue(short id, InstrumentPeriodTimeWrapper message){
		// Values come back as Object, so any primitive result is autoboxed; an id with no case,
		// such as 100, gives null.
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
		case -9533:
			return  message.getTime();
		case 9208:
			return  message.getAccountLoginId();
		case 12424:
			return  message.getInstrument();
		case 15729:
			return  message.getSourceNode();
		case 17261:
			return  message.getRequestId();
		case 25934:
			return  message.getPeriod();
		case 28132:
			return  message.getSessionId();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short id, InstrumentPeriodTimeWrapper message){
		// There are no compressed fields, so this returns null for every id.
		switch (id)
		{
		}
		return null;
	}

	@Override
	public void setFieldValue(short id, Object value, InstrumentPeriodTimeWrapper message){
		// A value of the wrong class, for instance an Integer for period 25934, throws
		// ClassCastException because Integer cannot be cast to Long; unknown ids are ignored.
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
		case -9533:
			message.setTime((Long) value);
			break;
		case 9208:
			message.setAccountLoginId((String) value);
			break;
		case 12424:
			message.setInstrument((String) value);
			break;
		case 15729:
			message.setSourceNode((String) value);
			break;
		case 17261:
			message.setRequestId((String) value);
			break;
		case 25934:
			message.setPeriod((Long) value);
			break;
		case 28132:
			message.setSessionId((String) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] bytes, InstrumentPeriodTimeWrapper message){
		switch (id)
		{
		}
	}

	@Override
	public InstrumentPeriodTimeWrapper createNewInstance(){
		// Returns a new empty wrapper that setFieldValue can populate field by field.
		return new InstrumentPeriodTimeWrapper();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] bytes, InstrumentPeriodTimeWrapper message){
		// There are no lazy-decoded fields: setLazyDecodingFieldValue ignores its bytes and
		// getLazyDecodingFieldValue returns null.
		switch (id)
		{
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InstrumentPeriodTimeWrapper message){
		switch (id)
		{
		}
		return null;
	}
}
