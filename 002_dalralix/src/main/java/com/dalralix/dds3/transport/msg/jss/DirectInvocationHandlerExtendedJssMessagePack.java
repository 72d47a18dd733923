/*
 * Maps numeric field ids to the properties of ExtendedJssMessagePack so a binary protocol layer
 * can read and write a message without reflection. init registers each field's name, id and type;
 * the get and set methods dispatch on that same id to the matching getter or setter, and
 * createNewInstance supplies the empty target. The body field also has a lazy path that stores or
 * returns its still-encoded bytes instead of a decoded object. No field has a compressed form, so
 * both compressed methods do nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The fields of JssMessagePack under the same ids, plus loginName and responseRequired under the
 * ids ExtendedJssMessage uses.
 */
public class DirectInvocationHandlerExtendedJssMessagePack
extends DirectInvocationHandler<ExtendedJssMessagePack>
{

	/**
	 * Fixed so a serialized handler stays readable only by classes that carry the same number.
	 */
	private final static long serialVersionUID = 221999999948968094L;
	
	@Override
	public void init()
	{
		FieldInfo<?> fieldInfo;
		
		// Each id given to addField must match the case labels in the get and set switches below;
		// an id registered here but missing there reads as null and is silently dropped on write.
		fieldInfo = new FieldInfo<>("body", (short)-14092, true, AbstractJSSMessage.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("loginName", (short)-3049, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<>("responseRequired", (short)-23103, boolean.class);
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
	public Object getFieldValue(short fieldId, ExtendedJssMessagePack instance)
	{
		// Cases are keyed by the same short ids registered in init; an id with no case falls to
		// default.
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
			case -14092:
				return instance.getBody();
			case 9208:
				return instance.getAccountLoginId();
			case 15729:
				return instance.getSourceNode();
			case 17261:
				return instance.getRequestId();
			case 28132:
				return instance.getSessionId();
			case -3049:
				return instance.getLoginName();
			case -23103:
				return instance.isResponseRequired();
			// Unknown ids return null rather than throwing, so a misspelled id looks like an unset
			// field.
			default:
				return null;
		}
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, ExtendedJssMessagePack instance)
	{
		// With no cases, every id returns null, meaning no field is sent compressed.
		switch(fieldId)
		{
			default:
				return null;
		}
	}
	
	@Override
	public void setFieldValue(short fieldId, Object value, ExtendedJssMessagePack instance)
	{
		// Each value is cast to the type registered in init; a value of another type throws
		// ClassCastException here.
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
			case -14092:
				instance.setBody((AbstractJSSMessage)value);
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
			case -3049:
				instance.setLoginName((String)value);
				break;
			case -23103:
				instance.setResponseRequired((Boolean)value);
				break;
			// Values for unknown ids are discarded without error.
			default:
			break;
		}
	}
	
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, ExtendedJssMessagePack instance)
	{
		// No field is compressed, so incoming compressed bytes are ignored for every id.
		switch(fieldId)
		{
			default:
			break;
		}
	}
	
	@Override
	public ExtendedJssMessagePack createNewInstance()
	{
		// Returns a fresh, empty message for the set methods to fill.
		return new ExtendedJssMessagePack();
	}
	
	/**
	 * For body, the still-encoded bytes are passed to the message as they are. Other ids are
	 * ignored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtendedJssMessagePack instance)
	{
		switch(fieldId)
		{
			case -14092:
				instance._encoded_body_set(value);
				break;
			default:
			break;
		}
	}
	
	/**
	 * This returns the encoded bytes held for body, and null for every other id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, ExtendedJssMessagePack instance)
	{
		switch(fieldId)
		{
			case -14092:
				return instance._encoded_body_get();
			default:
				return null;
		}
	}
	
}
