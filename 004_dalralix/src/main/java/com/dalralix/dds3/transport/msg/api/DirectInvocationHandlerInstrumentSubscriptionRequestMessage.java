/*
 * Ties the fields of an InstrumentSubscriptionRequestMessage to fixed short ids for the
 * DirectInvocationHandler base class. Two fields belong to this message alone, a Map at 32335 and
 * a Set at -4784; the other nine share their ids with the other handlers here. init registers
 * them, and getFieldValue and setFieldValue dispatch on the same ids. createNewInstance returns
 * the empty message to fill, and the compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerInstrumentSubscriptionRequestMessage extends DirectInvocationHandler<InstrumentSubscriptionRequestMessage>{
	private static final long serialVersionUID = 221999999395059027L;

	public void init(){
		// Registered as raw Map and, below, raw Set, so neither the map's key and value types nor
		// the set's element type are recorded.
		FieldInfo field = new FieldInfo("instrumentSubscriptionConfig", (short)32335, Map.class);
		addField(field);
		field = new FieldInfo("groupedInstrumentSubscriptionConfig", (short)-4784, Set.class);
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
	public Object getFieldValue(short id, InstrumentSubscriptionRequestMessage message){
		// An id missing from the cases, such as 32336, drops through to return null.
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
		case -4784:
			return  message.getGroupedInstrumentSubscriptionConfig();
		case 9208:
			return  message.getAccountLoginId();
		case 15729:
			return  message.getSourceNode();
		case 17261:
			return  message.getRequestId();
		case 28132:
			return  message.getSessionId();
		case 32335:
			return  message.getInstrumentSubscriptionConfig();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short id, InstrumentSubscriptionRequestMessage message){
		// There are no compressed fields, so this returns null for every id.
		switch (id)
		{
		}
		return null;
	}

	@Override
	public void setFieldValue(short id, Object value, InstrumentSubscriptionRequestMessage message){
		// Casts follow the types from init: a List for -4784 throws ClassCastException, and an
		// unknown id is ignored.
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
		case -4784:
			message.setGroupedInstrumentSubscriptionConfig((Set) value);
			break;
		case 9208:
			message.setAccountLoginId((String) value);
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
		case 32335:
			message.setInstrumentSubscriptionConfig((Map) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] bytes, InstrumentSubscriptionRequestMessage message){
		switch (id)
		{
		}
	}

	@Override
	public InstrumentSubscriptionRequestMessage createNewInstance(){
		// Returns an empty message for setFieldValue to populate.
		return new InstrumentSubscriptionRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] bytes, InstrumentSubscriptionRequestMessage message){
		// There are no lazy-decoded fields: the bytes are ignored, and the getter below returns
		// null for every id.
		switch (id)
		{
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InstrumentSubscriptionRequestMessage message){
		switch (id)
		{
		}
		return null;
	}
}
