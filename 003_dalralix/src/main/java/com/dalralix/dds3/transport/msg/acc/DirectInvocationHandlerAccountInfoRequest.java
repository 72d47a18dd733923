/*
 * Maps the nine fields of an AccountInfoRequest to the short ids -32768 through -32760, so the
 * binary protocol can get and set them by id through direct getter and setter calls. init
 * registers the fields, and the two switches route ids to accessors; all three must list the same
 * ids. No field of this message has a compressed form.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerAccountInfoRequest extends DirectInvocationHandler<AccountInfoRequest>
{

	private static final long serialVersionUID = 222000000583376402L;

	public void init()
	{
		FieldInfo<?> fieldInfo;
		// properties uses the raw Map type, so the setFieldValue cast checks only that value is a
		// Map, not its key or value types.
		fieldInfo = new FieldInfo<Map>("properties", (short)-32768, Map.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("action", (short)-32767, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32766, Long.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("userId", (short)-32765, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("requestId", (short)-32764, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32763, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("sourceNode", (short)-32762, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32761, String.class);
		addField(fieldInfo);fieldInfo = new FieldInfo<Long>("timestamp", (short)-32760, Long.class);
		addField(fieldInfo);
	}

	/**
	 * Any id outside -32768 to -32760 returns null, just as a field holding null does.
	 */
	public Object getFieldValue(short fieldId, AccountInfoRequest message)
	{
		switch (fieldId)
		{
			case (short) -32768:
				return message.getProperties();

			case (short) -32767:
				return message.getAction();

			case (short) -32766:
				return message.getSynchRequestId();

			case (short) -32765:
				return message.getUserId();

			case (short) -32764:
				return message.getRequestId();

			case (short) -32763:
				return message.getAccountLoginId();

			case (short) -32762:
				return message.getSourceNode();

			case (short) -32761:
				return message.getSourceServiceType();

			case (short) -32760:
				return message.getTimestamp();

		}
		return null;
	}

	/**
	 * The switch is empty, so this returns null for every id.
	 */
	public byte[] getCompressedFieldValue(short fieldId, AccountInfoRequest message)
	{
		switch (fieldId)
		{
		}
		return null;
	}

	/**
	 * A value of the wrong class, such as a Long passed for action (-32767), throws
	 * ClassCastException at the cast. Ids outside -32768 to -32760 are ignored.
	 */
	public void setFieldValue(short fieldId, Object value, AccountInfoRequest message)
	{
		switch (fieldId)
		{
			case (short) -32768:
				message.setProperties((java.util.Map)value);
			break;
			case (short) -32767:
				message.setAction((java.lang.String)value);
			break;
			case (short) -32766:
				message.setSynchRequestId((java.lang.Long)value);
			break;
			case (short) -32765:
				message.setUserId((java.lang.String)value);
			break;
			case (short) -32764:
				message.setRequestId((java.lang.String)value);
			break;
			case (short) -32763:
				message.setAccountLoginId((java.lang.String)value);
			break;
			case (short) -32762:
				message.setSourceNode((java.lang.String)value);
			break;
			case (short) -32761:
				message.setSourceServiceType((java.lang.String)value);
			break;
			case (short) -32760:
				message.setTimestamp((java.lang.Long)value);
			break;

		}
	}

	/**
	 * A no-op for every id; the bytes are never read.
	 */
	public void setCompressedFieldValue(short fieldId, byte in[], AccountInfoRequest message)
	{
		switch (fieldId)
		{
		}
	}

	/**
	 * Creates instance of message
	 * @return instance of message
	 */
	@Override
	public AccountInfoRequest createNewInstance() {
		// Returns a separate new request on every call.
		return new AccountInfoRequest();
	}

}
