/*
 * Binds the twenty-three fields of an Mt4AccountMessage to short ids for a
 * DirectInvocationHandler. These are account identity, funding, commission and status values plus
 * the shared header fields. init registers each FieldInfo (name, id, value type) through addField.
 * getFieldValue and setFieldValue switch on the same ids to the message's getters and setters,
 * casting each incoming value to its registered type. The numeric fields mix Long, Integer and
 * BigDecimal, so the type passed for a given id must match exactly. The compressed and
 * lazy-decoding hooks hold no data.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerMt4AccountMessage extends DirectInvocationHandler<Mt4AccountMessage>
{
	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 222000002063277117L;

	/**
	 * Registration order here differs from the switch order below. Only the id matters for lookup,
	 * so each id must be unique and mirrored in both switches.
	 */
	public void init()
	{
		FieldInfo<?> fieldInfo;

		// id and loginId are Long, while fundAccountId, fundRatio, wlFundAccountId, statusId and
		// wlPartnerId are Integer. A Long sent for an Integer field fails the cast in
		// setFieldValue.
		fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("loginId", (short) 5980, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("accountNumber", (short) -23786, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("commClientGroupId", (short) 19953, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("fundAccountId", (short) -3109, Integer.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("fundRatio", (short) 16705, Integer.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("wlFundAccountId", (short) 28710, Integer.class);
		addField(fieldInfo);

		// allowSdex is registered as Integer, not Boolean. Only locked uses Boolean.
		fieldInfo = new FieldInfo("allowSdex", (short) -11574, Integer.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("statusId", (short) 18638, Integer.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("currency", (short) -14690, String.class);
		addField(fieldInfo);

		// The commission values use BigDecimal, so exact decimal values pass through unchanged
		// instead of going through double rounding.
		fieldInfo = new FieldInfo("commissionRate", (short) 20231, BigDecimal.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("commissionMarkup", (short) -12492, BigDecimal.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("wlPartnerId", (short) 30384, Integer.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("locked", (short) 12228, Boolean.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("sequenceId", (short) -19299, Long.class);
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
	 * Cases run in ascending id order from -31160 up to 30384. For example, id -1307 returns
	 * msg.getId() and id 20231 returns msg.getCommissionRate(). An unknown id returns null, which
	 * looks the same as a field whose value is null.
	 */
	@Override
	public Object getFieldValue(short fieldId, Mt4AccountMessage msg)
	{
		switch(fieldId)
		{
			case (short) -31160:
				return msg.getUserId();
			case (short) -29489:
				return msg.getSynchRequestId();
			case (short) -28332:
				return msg.getTimestamp();
			case (short) -23786:
				return msg.getAccountNumber();
			case (short) -23568:
				return msg.getCounter();
			case (short) -23478:
				return msg.getSourceServiceType();
			case (short) -19299:
				return msg.getSequenceId();
			case (short) -14690:
				return msg.getCurrency();
			case (short) -12492:
				return msg.getCommissionMarkup();
			case (short) -11574:
				return msg.getAllowSdex();
			case (short) -3109:
				return msg.getFundAccountId();
			case (short) -1307:
				return msg.getId();
			case (short) 5980:
				return msg.getLoginId();
			case (short) 9208:
				return msg.getAccountLoginId();
			case (short) 12228:
				return msg.getLocked();
			case (short) 15729:
				return msg.getSourceNode();
			case (short) 16705:
				return msg.getFundRatio();
			case (short) 17261:
				return msg.getRequestId();
			case (short) 18638:
				return msg.getStatusId();
			case (short) 19953:
				return msg.getCommClientGroupId();
			case (short) 20231:
				return msg.getCommissionRate();
			case (short) 28710:
				return msg.getWlFundAccountId();
			case (short) 30384:
				return msg.getWlPartnerId();
		}

		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Mt4AccountMessage msg)
	{
		return null;
	}

	/**
	 * Each branch casts to the boxed type registered in init. For example, id 12228 needs a
	 * Boolean, and id 16705 needs an Integer, so the Long 5L throws ClassCastException. Ids not
	 * listed leave msg untouched.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, Mt4AccountMessage msg)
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
			case (short) -23786:
				msg.setAccountNumber((String)value);
				return;
			case (short) -23568:
				msg.setCounter((Long)value);
				return;
			case (short) -23478:
				msg.setSourceServiceType((String)value);
				return;
			case (short) -19299:
				msg.setSequenceId((Long)value);
				return;
			case (short) -14690:
				msg.setCurrency((String)value);
				return;
			case (short) -12492:
				// BigDecimal is cast as is, so a Double for commissionMarkup throws
				// ClassCastException rather than being converted.
				msg.setCommissionMarkup((BigDecimal)value);
				return;
			case (short) -11574:
				msg.setAllowSdex((Integer)value);
				return;
			case (short) -3109:
				msg.setFundAccountId((Integer)value);
				return;
			case (short) -1307:
				msg.setId((Long)value);
				return;
			case (short) 5980:
				msg.setLoginId((Long)value);
				return;
			case (short) 9208:
				msg.setAccountLoginId((String)value);
				return;
			case (short) 12228:
				msg.setLocked((Boolean)value);
				return;
			case (short) 15729:
				msg.setSourceNode((String)value);
				return;
			case (short) 16705:
				msg.setFundRatio((Integer)value);
				return;
			case (short) 17261:
				msg.setRequestId((String)value);
				return;
			case (short) 18638:
				msg.setStatusId((Integer)value);
				return;
			case (short) 19953:
				msg.setCommClientGroupId((Long)value);
				return;
			case (short) 20231:
				msg.setCommissionRate((BigDecimal)value);
				return;
			case (short) 28710:
				msg.setWlFundAccountId((Integer)value);
				return;
			case (short) 30384:
				msg.setWlPartnerId((Integer)value);
				return;
		}
	}

	/**
	 * The bytes are ignored; no field of this message has a compressed form.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Mt4AccountMessage msg)
	{
	}

	/**
	 * Gives the blank account message that setFieldValue then fills.
	 */
	@Override
	public Mt4AccountMessage createNewInstance()
	{
		return new Mt4AccountMessage();
	}
	
	/**
	 * The bytes are dropped, and getLazyDecodingFieldValue returns null, so every field is decoded
	 * eagerly through setFieldValue.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4AccountMessage msg)
	{
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Mt4AccountMessage msg)
	{
		return null;
	}

}
