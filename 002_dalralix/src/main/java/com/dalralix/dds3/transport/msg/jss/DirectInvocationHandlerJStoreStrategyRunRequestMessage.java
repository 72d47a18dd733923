/*
 * Binds JStoreStrategyRunRequestMessage to the binary protocol's DirectInvocationHandler by giving
 * each message field a fixed short id. init registers seventeen FieldInfo entries (name, id, value
 * type) through addField. getFieldValue and setFieldValue then dispatch on those same ids to the
 * message's getters and setters. createNewInstance supplies an empty message for setFieldValue to
 * fill. The compressed and lazy-decoding hooks hold only a default branch, so for this message
 * they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerJStoreStrategyRunRequestMessage
extends DirectInvocationHandler<JStoreStrategyRunRequestMessage>
{

	/**
	 * Serialization version of this handler class; changing it makes previously serialized
	 * instances fail to load under Java serialization.
	 */
	private final static long serialVersionUID = 221999998493978162L;
	
	@Override
	public void init()
	{
		FieldInfo<?> fieldInfo;
		
		// Each id must reappear unchanged in both switch statements below; an id present here but
		// missing there makes getFieldValue return null and setFieldValue drop the value.
		fieldInfo = new FieldInfo<>("contentVersionId", (short)4620, Long.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("keyHash", (short)25103, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("wlEnvironmentKey", (short)-28222, String.class);
		this.addField(fieldInfo);
		// stopOnError is the only entry here built with the four-argument constructor, which
		// passes an extra true after the type.
		fieldInfo = new FieldInfo<>("stopOnError", (short)5366, boolean.class, true);
		this.addField(fieldInfo);
		// Registered with raw Set.class, so no element type is recorded, and the matching setter
		// cast checks only that the value is a Set.
		fieldInfo = new FieldInfo<>("parameters", (short)-21656, Set.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("loginName", (short)-3049, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("responseRequired", (short)-23103, boolean.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("clientPlatformName", (short)-17365, String.class);
		this.addField(fieldInfo);
		// The nine entries from sessionId to counter carry the same names and ids in every handler
		// of this package.
		fieldInfo = new FieldInfo<>("sessionId", (short)28132, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
		this.addField(fieldInfo);
	}
	
	@Override
	public Object getFieldValue(short fieldId, JStoreStrategyRunRequestMessage instance)
	{
		// Cases run in ascending id order rather than init's order, which does not affect
		// dispatch. An unknown id returns null, which the caller cannot tell apart from a field
		// whose value is null.
		switch(fieldId)
		{
			case -31160:
				return instance.getUserId();
			case -29489:
				return instance.getSynchRequestId();
			case -28332:
				return instance.getTimestamp();
			case -28222:
				return instance.getWlEnvironmentKey();
			case -23568:
				return instance.getCounter();
			case -23478:
				return instance.getSourceServiceType();
			case -23103:
				return instance.isResponseRequired();
			case -21656:
				return instance.getParameters();
			case -17365:
				return instance.getClientPlatformName();
			case -3049:
				return instance.getLoginName();
			case 4620:
				return instance.getContentVersionId();
			case 5366:
				return instance.isStopOnError();
			case 9208:
				return instance.getAccountLoginId();
			case 15729:
				return instance.getSourceNode();
			case 17261:
				return instance.getRequestId();
			case 25103:
				return instance.getKeyHash();
			case 28132:
				return instance.getSessionId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, JStoreStrategyRunRequestMessage instance)
	{
		// No case exists, so every id yields null: no field of this message has a compressed byte
		// form here.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short fieldId, Object value, JStoreStrategyRunRequestMessage instance)
	{
		// Casts must match the types registered in init: a Long field given an Integer, for
		// example, throws ClassCastException. Unknown ids fall through to default and are ignored
		// without error.
		switch(fieldId)
		{
			case -31160:
				instance.setUserId((String)value);
				break;
			case -29489:
				instance.setSynchRequestId((Long)value);
				break;
			case -28332:
				instance.setTimestamp((Long)value);
				break;
			case -28222:
				instance.setWlEnvironmentKey((String)value);
				break;
			case -23568:
				instance.setCounter((Long)value);
				break;
			case -23478:
				instance.setSourceServiceType((String)value);
				break;
			case -23103:
				instance.setResponseRequired((Boolean)value);
				break;
			case -21656:
				instance.setParameters((Set)value);
				break;
			case -17365:
				instance.setClientPlatformName((String)value);
				break;
			case -3049:
				instance.setLoginName((String)value);
				break;
			case 4620:
				instance.setContentVersionId((Long)value);
				break;
			case 5366:
				instance.setStopOnError((Boolean)value);
				break;
			case 9208:
				instance.setAccountLoginId((String)value);
				break;
			case 15729:
				instance.setSourceNode((String)value);
				break;
			case 17261:
				instance.setRequestId((String)value);
				break;
			case 25103:
				instance.setKeyHash((String)value);
				break;
			case 28132:
				instance.setSessionId((String)value);
				break;
			default:
			break;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, JStoreStrategyRunRequestMessage instance)
	{
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public JStoreStrategyRunRequestMessage createNewInstance()
	{
		// Builds a new instance per call, so values set on one result never leak into another.
		return new JStoreStrategyRunRequestMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, JStoreStrategyRunRequestMessage instance)
	{
		// The switch is empty, so bytes passed for any id are discarded, since no field here is
		// decoded lazily.
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, JStoreStrategyRunRequestMessage instance)
	{
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
}
