/*
 * Binds JssErrorResponseMessage to DirectInvocationHandler, mapping ten fields to short ids. init
 * registers the FieldInfo entries, getFieldValue and setFieldValue route an id to the
 * corresponding accessor, and createNewInstance provides an empty message. errorCode is the only
 * field beyond the nine shared with every handler in this package. It is typed as the JssErrorCode
 * class instead of String or Long. No field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJssErrorResponseMessage
extends DirectInvocationHandler<JssErrorResponseMessage>
{

	/**
	 * Java serialization version for this handler; changing it makes earlier serialized instances
	 * unreadable.
	 */
	private final static long serialVersionUID = 222000001841131553L;
	
	@Override
	public void init()
	{
		FieldInfo<?> fieldInfo;
		
		// errorCode is registered with JssErrorCode.class, so setFieldValue accepts only
		// JssErrorCode values for id 24918.
		fieldInfo = new FieldInfo<>("errorCode", (short)24918, JssErrorCode.class);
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
	public Object getFieldValue(short fieldId, JssErrorResponseMessage instance)
	{
		// Dispatch is by id only; the default branch returns null for any id outside the ten in
		// init.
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
			case 9208:
				return instance.getAccountLoginId();
			case 15729:
				return instance.getSourceNode();
			case 17261:
				return instance.getRequestId();
			case 24918:
				return instance.getErrorCode();
			case 28132:
				return instance.getSessionId();
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, JssErrorResponseMessage instance)
	{
		// The switch is empty because this message has no compressed fields, so every id gets
		// null.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short fieldId, Object value, JssErrorResponseMessage instance)
	{
		// A value for 24918 that is not a JssErrorCode throws ClassCastException. A null passes
		// the cast and reaches setErrorCode as null.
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
			case 9208:
				instance.setAccountLoginId((String)value);
				break;
			case 15729:
				instance.setSourceNode((String)value);
				break;
			case 17261:
				instance.setRequestId((String)value);
				break;
			case 24918:
				instance.setErrorCode((JssErrorCode)value);
				break;
			case 28132:
				instance.setSessionId((String)value);
				break;
			default:
			break;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, JssErrorResponseMessage instance)
	{
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public JssErrorResponseMessage createNewInstance()
	{
		// Each call builds a new message, so callers never share state through it.
		return new JssErrorResponseMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, JssErrorResponseMessage instance)
	{
		// Lazy-decoded bytes are ignored for every id.
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, JssErrorResponseMessage instance)
	{
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
}
