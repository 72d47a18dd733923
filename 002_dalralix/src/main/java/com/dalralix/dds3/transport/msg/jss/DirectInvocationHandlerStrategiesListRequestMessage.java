/*
 * Binds StrategiesListRequestMessage to DirectInvocationHandler by assigning its twelve fields
 * short ids. init registers each FieldInfo through addField, and getFieldValue and setFieldValue
 * route the same ids to the message's accessors. createNewInstance yields an empty message. Its
 * field set is the one used by the JStoreStrategyRunRequestMessage handler minus the five
 * run-specific entries, with matching names and ids. The compressed and lazy-decoding hooks are
 * empty.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategiesListRequestMessage
extends DirectInvocationHandler<StrategiesListRequestMessage>
{

	/**
	 * Java serialization version for this handler; changing it breaks loading of previously
	 * serialized instances.
	 */
	private final static long serialVersionUID = 221999999378020398L;
	
	@Override
	public void init()
	{
		FieldInfo<?> fieldInfo;
		
		fieldInfo = new FieldInfo<>("loginName", (short)-3049, String.class);
		this.addField(fieldInfo);
		// responseRequired is registered as primitive boolean.class, whereas the numeric fields
		// use boxed Long.class.
		fieldInfo = new FieldInfo<>("responseRequired", (short)-23103, boolean.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("clientPlatformName", (short)-17365, String.class);
		this.addField(fieldInfo);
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
	public Object getFieldValue(short fieldId, StrategiesListRequestMessage instance)
	{
		// Unknown ids return null. The value from isResponseRequired comes back as a Boolean
		// object, since the method returns Object.
		switch(fieldId)
		{
			case -31160:
				return instance.getUserId();
			case -29489:
				return instance.getSynchRequestId();
			case -28332:
				return instance.getTimestamp();
			case -23568:
				return instance.getCounter();
			case -23478:
				return instance.getSourceServiceType();
			case -23103:
				return instance.isResponseRequired();
			case -17365:
				return instance.getClientPlatformName();
			case -3049:
				return instance.getLoginName();
			case 9208:
				return instance.getAccountLoginId();
			case 15729:
				return instance.getSourceNode();
			case 17261:
				return instance.getRequestId();
			case 28132:
				return instance.getSessionId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, StrategiesListRequestMessage instance)
	{
		// This message has no compressed fields, so every id yields null.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short fieldId, Object value, StrategiesListRequestMessage instance)
	{
		// Case -23103 casts to Boolean, so the value must be a Boolean object; any other type
		// throws ClassCastException. Unknown ids are skipped.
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
			case -23568:
				instance.setCounter((Long)value);
				break;
			case -23478:
				instance.setSourceServiceType((String)value);
				break;
			case -23103:
				instance.setResponseRequired((Boolean)value);
				break;
			case -17365:
				instance.setClientPlatformName((String)value);
				break;
			case -3049:
				instance.setLoginName((String)value);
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
			case 28132:
				instance.setSessionId((String)value);
				break;
			default:
			break;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, StrategiesListRequestMessage instance)
	{
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public StrategiesListRequestMessage createNewInstance()
	{
		// Creates a new instance per call, so nothing is shared between results.
		return new StrategiesListRequestMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, StrategiesListRequestMessage instance)
	{
		// Lazy-decoding bytes for any id are discarded.
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, StrategiesListRequestMessage instance)
	{
		// Always returns null, since no field has an encoded byte form here.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
}
