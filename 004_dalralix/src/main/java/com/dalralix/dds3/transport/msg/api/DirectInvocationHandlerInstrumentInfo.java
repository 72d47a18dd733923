/*
 * Maps each field of an InstrumentInfo to a fixed short id for the DirectInvocationHandler base
 * class. init registers twelve fields: three BigDecimal amounts, plus nine common fields that
 * carry the same ids as in the other handlers here. getFieldValue and setFieldValue route each id
 * to the matching getter or setter. createNewInstance gives an empty InstrumentInfo to fill, and
 * the compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerInstrumentInfo extends DirectInvocationHandler<InstrumentInfo>{
	private static final long serialVersionUID = 222000001370648460L;

	public void init(){
		// The three amounts are registered as BigDecimal. setFieldValue therefore casts to
		// BigDecimal, and a Double or String value for -23174, 28638 or 14265 throws
		// ClassCastException.
		FieldInfo field = new FieldInfo("minTradeAmount", (short)-23174, BigDecimal.class);
		addField(field);
		field = new FieldInfo("tradeAmountIncrement", (short)28638, BigDecimal.class);
		addField(field);
		field = new FieldInfo("commoditiesPerContract", (short)14265, BigDecimal.class);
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
	public Object getFieldValue(short id, InstrumentInfo message){
		// Getter dispatch by id: for example, -23174 returns getMinTradeAmount(), and any id not
		// listed, such as 0, returns null rather than failing.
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
		case -23174:
			return  message.getMinTradeAmount();
		case 9208:
			return  message.getAccountLoginId();
		case 14265:
			return  message.getCommoditiesPerContract();
		case 15729:
			return  message.getSourceNode();
		case 17261:
			return  message.getRequestId();
		case 28132:
			return  message.getSessionId();
		case 28638:
			return  message.getTradeAmountIncrement();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short id, InstrumentInfo message){
		// The empty switch gives null for every id, since no field here has a compressed form.
		switch (id)
		{
		}
		return null;
	}

	@Override
	public void setFieldValue(short id, Object value, InstrumentInfo message){
		// Mirrors getFieldValue case for case; an unknown id leaves the message unchanged.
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
		case -23174:
			message.setMinTradeAmount((BigDecimal) value);
			break;
		case 9208:
			message.setAccountLoginId((String) value);
			break;
		case 14265:
			message.setCommoditiesPerContract((BigDecimal) value);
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
		case 28638:
			message.setTradeAmountIncrement((BigDecimal) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] bytes, InstrumentInfo message){
		// No ids are handled, so the bytes are ignored.
		switch (id)
		{
		}
	}

	@Override
	public InstrumentInfo createNewInstance(){
		// Supplies the empty instance that setFieldValue can populate one id at a time.
		return new InstrumentInfo();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] bytes, InstrumentInfo message){
		// Lazy decoding covers no field of InstrumentInfo, so nothing is stored, and
		// getLazyDecodingFieldValue returns null for every id.
		switch (id)
		{
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InstrumentInfo message){
		switch (id)
		{
		}
		return null;
	}
}
