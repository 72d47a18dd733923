/*
 * Binds JssAuthPropertiesMessage to DirectInvocationHandler by assigning each of its ten fields a
 * short id. init registers them with addField, getFieldValue and setFieldValue translate an id to
 * the matching getter or setter, and createNewInstance yields an empty message to populate. Only
 * properties is specific to this message; the other nine fields and their ids match the rest of
 * this package's handlers. The compressed and lazy-decoding hooks are empty.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJssAuthPropertiesMessage
extends DirectInvocationHandler<JssAuthPropertiesMessage>
{

	/**
	 * Java serialization version for this handler; it must stay fixed for stored instances to
	 * remain readable.
	 */
	private final static long serialVersionUID = 221999998026295337L;
	
	@Override
	public void init()
	{
		FieldInfo<?> fieldInfo;
		
		// properties travels as a single String, so this handler sees no structure inside it.
		fieldInfo = new FieldInfo<>("properties", (short)-16157, String.class);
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
	public Object getFieldValue(short fieldId, JssAuthPropertiesMessage instance)
	{
		// An id not registered in init falls to default and returns null rather than throwing.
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
			case -16157:
				return instance.getProperties();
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
	public byte[] getCompressedFieldValue(short fieldId, JssAuthPropertiesMessage instance)
	{
		// No field here has a compressed form, so every id returns null.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short fieldId, Object value, JssAuthPropertiesMessage instance)
	{
		// Casts follow the types in init: a mismatched value throws ClassCastException, while an
		// unknown id is silently skipped.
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
			case -16157:
				instance.setProperties((String)value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, JssAuthPropertiesMessage instance)
	{
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public JssAuthPropertiesMessage createNewInstance()
	{
		// Returns a fresh empty message on each call, never a shared one.
		return new JssAuthPropertiesMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, JssAuthPropertiesMessage instance)
	{
		// Bytes given for any id are dropped, since no field of this message is lazily decoded.
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, JssAuthPropertiesMessage instance)
	{
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
}
