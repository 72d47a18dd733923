/*
 * Maps the twenty fields of an InstrumentSubscriptionConfig to fixed short ids for the
 * DirectInvocationHandler base class. init records the name, id and type of each: a
 * TicksSubscribeAction, eight boolean flags, two Sets, and nine common fields that share their ids
 * with the other handlers here. getFieldValue reads the flags through isX getters and everything
 * else through getX, and setFieldValue writes through the matching setters. createNewInstance
 * provides the empty config to fill. The compressed and lazy-decoding hooks have no cases, so
 * every field goes through the plain path.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerInstrumentSubscriptionConfig extends DirectInvocationHandler<InstrumentSubscriptionConfig>{
	private static final long serialVersionUID = 222000000391539997L;

	public void init(){
		// Typed as TicksSubscribeAction, so setFieldValue for -5878 needs a value of that class or
		// a subclass, or null.
		FieldInfo field = new FieldInfo("subscribeToTicksAction", (short)-5878, TicksSubscribeAction.class);
		addField(field);
		// The flags are registered as primitive boolean.class, but values travel as Object, so
		// getFieldValue hands them out boxed and setFieldValue expects a Boolean.
		field = new FieldInfo("needLastTick", (short)-1766, boolean.class);
		addField(field);
		field = new FieldInfo("needInstrumentInfo", (short)20437, boolean.class);
		addField(field);
		field = new FieldInfo("needFirstTimes", (short)15839, boolean.class);
		addField(field);
		field = new FieldInfo("needInstrumentStatus", (short)21649, boolean.class);
		addField(field);
		field = new FieldInfo("subscribeOnRollovers", (short)-16352, boolean.class);
		addField(field);
		field = new FieldInfo("subscribeOnSplits", (short)28892, boolean.class);
		addField(field);
		field = new FieldInfo("subscribeOnFxSentimentIndex", (short)5576, boolean.class);
		addField(field);
		// Both Sets are registered as raw Set, so element types are not recorded, and an element
		// of the wrong type is not caught by the cast in setFieldValue.
		field = new FieldInfo("instruments", (short)-10266, Set.class);
		addField(field);
		field = new FieldInfo("holidayScheduleTypes", (short)-5952, Set.class);
		addField(field);
		field = new FieldInfo("ignoreFeedCommission", (short)25402, boolean.class);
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
	public Object getFieldValue(short id, InstrumentSubscriptionConfig message){
		// Example: getFieldValue(-1766, config) returns isNeedLastTick() as a Boolean, and
		// getFieldValue(-5878, config) returns the TicksSubscribeAction; an unregistered id
		// returns null.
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
		case -16352:
			return  message.isSubscribeOnRollovers();
		case -10266:
			return  message.getInstruments();
		case -5952:
			return  message.getHolidayScheduleTypes();
		case -5878:
			return  message.getSubscribeToTicksAction();
		case -1766:
			return  message.isNeedLastTick();
		case 5576:
			return  message.isSubscribeOnFxSentimentIndex();
		case 9208:
			return  message.getAccountLoginId();
		case 15729:
			return  message.getSourceNode();
		case 15839:
			return  message.isNeedFirstTimes();
		case 17261:
			return  message.getRequestId();
		case 20437:
			return  message.isNeedInstrumentInfo();
		case 21649:
			return  message.isNeedInstrumentStatus();
		case 25402:
			return  message.isIgnoreFeedCommission();
		case 28132:
			return  message.getSessionId();
		case 28892:
			return  message.isSubscribeOnSplits();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short id, InstrumentSubscriptionConfig message){
		// There are no compressed fields, so this returns null for every id.
		switch (id)
		{
		}
		return null;
	}

	@Override
	public void setFieldValue(short id, Object value, InstrumentSubscriptionConfig message){
		// Example: setFieldValue(28892, Boolean.TRUE, config) calls setSubscribeOnSplits. Passing
		// the String "true" instead throws ClassCastException, and an id not listed leaves config
		// untouched.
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
		case -16352:
			message.setSubscribeOnRollovers((Boolean) value);
			break;
		case -10266:
			// This raw cast checks only that the value is a Set.
			message.setInstruments((Set) value);
			break;
		case -5952:
			message.setHolidayScheduleTypes((Set) value);
			break;
		case -5878:
			message.setSubscribeToTicksAction((TicksSubscribeAction) value);
			break;
		case -1766:
			message.setNeedLastTick((Boolean) value);
			break;
		case 5576:
			message.setSubscribeOnFxSentimentIndex((Boolean) value);
			break;
		case 9208:
			message.setAccountLoginId((String) value);
			break;
		case 15729:
			message.setSourceNode((String) value);
			break;
		case 15839:
			message.setNeedFirstTimes((Boolean) value);
			break;
		case 17261:
			message.setRequestId((String) value);
			break;
		case 20437:
			message.setNeedInstrumentInfo((Boolean) value);
			break;
		case 21649:
			message.setNeedInstrumentStatus((Boolean) value);
			break;
		case 25402:
			message.setIgnoreFeedCommission((Boolean) value);
			break;
		case 28132:
			message.setSessionId((String) value);
			break;
		case 28892:
			message.setSubscribeOnSplits((Boolean) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] bytes, InstrumentSubscriptionConfig message){
		// Ignores its bytes for every id.
		switch (id)
		{
		}
	}

	@Override
	public InstrumentSubscriptionConfig createNewInstance(){
		// Returns a fresh config that the setters above can populate.
		return new InstrumentSubscriptionConfig();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] bytes, InstrumentSubscriptionConfig message){
		// There are no lazy-decoding fields: nothing is stored here, and the getter below returns
		// null for every id.
		switch (id)
		{
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InstrumentSubscriptionConfig message){
		switch (id)
		{
		}
		return null;
	}
}
