/*
 * Binds the fields of an Mt4AddAccountsMessage to short ids for a DirectInvocationHandler. The
 * only payload is accounts, registered as a Set; the rest are the header fields shared with the
 * other handlers in this package. init registers the FieldInfo entries, and the two switches route
 * each id to the matching getter or setter. The compressed and lazy-decoding hooks hold no data.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4AddAccountsMessage extends DirectInvocationHandler<Mt4AddAccountsMessage>
{
	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 222000000581941251L;

	public void init()
	{
		FieldInfo<?> fieldInfo;

		// The type is the raw Set class, so the registration carries no element type.
		fieldInfo = new FieldInfo("accounts", (short) 1330, Set.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fieldInfo);

	}

	/**
	 * For example, id 1330 returns whatever Set msg.getAccounts() holds. An unknown id returns
	 * null.
	 */
	@Override
	public Object getFieldValue(short fieldId, Mt4AddAccountsMessage msg)
	{
		switch(fieldId)
		{
			case (short) -31160:
				return msg.getUserId();
			case (short) -29489:
				return msg.getSynchRequestId();
			case (short) -28332:
				return msg.getTimestamp();
			case (short) -23568:
				return msg.getCounter();
			case (short) -23478:
				return msg.getSourceServiceType();
			case (short) 1330:
				return msg.getAccounts();
			case (short) 9208:
				return msg.getAccountLoginId();
			case (short) 15729:
				return msg.getSourceNode();
			case (short) 17261:
				return msg.getRequestId();
		}

		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Mt4AddAccountsMessage msg)
	{
		return null;
	}

	/**
	 * An unknown id is ignored. A mismatched type throws ClassCastException from the cast.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, Mt4AddAccountsMessage msg)
	{
		switch(fieldId)
		{
			case (short) -31160:
				msg.setUserId((String)value);
				return;
			case (short) -29489:
				msg.setSynchRequestId((Long)value);
				return;
			case (short) -28332:
				msg.setTimestamp((Long)value);
				return;
			case (short) -23568:
				msg.setCounter((Long)value);
				return;
			case (short) -23478:
				msg.setSourceServiceType((String)value);
				return;
			case (short) 1330:
				// The raw Set cast checks only that value is a Set. Its elements are not checked
				// here, so a wrong element type surfaces only when the set is read.
				msg.setAccounts((Set)value);
				return;
			case (short) 9208:
				msg.setAccountLoginId((String)value);
				return;
			case (short) 15729:
				msg.setSourceNode((String)value);
				return;
			case (short) 17261:
				msg.setRequestId((String)value);
				return;
		}
	}

	/**
	 * The bytes are ignored; the accounts set is never stored in compressed form.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Mt4AddAccountsMessage msg)
	{
	}

	/**
	 * Supplies the empty message that setFieldValue fills, including the accounts set.
	 */
	@Override
	public Mt4AddAccountsMessage createNewInstance()
	{
		return new Mt4AddAccountsMessage();
	}
	
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4AddAccountsMessage msg)
	{
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Mt4AddAccountsMessage msg)
	{
		return null;
	}

}
