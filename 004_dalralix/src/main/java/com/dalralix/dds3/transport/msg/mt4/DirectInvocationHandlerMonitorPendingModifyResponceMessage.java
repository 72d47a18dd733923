/*
 * Binds the fields of a MonitorPendingModifyResponceMessage to short ids for a
 * DirectInvocationHandler. The field set and ids match the pending-create response handler:
 * ticket, responseResult, message and the shared header fields. init registers them through
 * addField, and the two switches map each id to the matching getter or setter. createNewInstance
 * provides the target object. The compressed and lazy-decoding hooks neither store nor return
 * data.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorPendingModifyResponceMessage extends DirectInvocationHandler<MonitorPendingModifyResponceMessage>
{
	/**
	 * Fixed serialization version for this handler class.
	 */
	private static final long serialVersionUID = 221999999365897813L;

	/**
	 * Thirteen fields are registered here. Each needs a case in getFieldValue and setFieldValue,
	 * or it reads as null and ignores writes.
	 */
	public void init()
	{
		FieldInfo<?> fieldInfo;

		fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
		addField(fieldInfo);

		// ResponseResult is passed as its own type, not as a number or string, so setFieldValue
		// expects that object.
		fieldInfo = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("message", (short) 18888, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo("mode", (short) -13763, byte.class);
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
	 * Lookup is by id only, with cases in ascending order. For example, id 14062 returns
	 * msg.getResponseResult() and id 18888 returns msg.getMessage(). An unknown id returns null,
	 * which a caller cannot tell apart from a null field.
	 */
	@Override
	public Object getFieldValue(short fieldId, MonitorPendingModifyResponceMessage msg)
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
			case (short) -20818:
				return msg.getNotes();
			case (short) -13763:
				return msg.getMode();
			case (short) 9208:
				return msg.getAccountLoginId();
			case (short) 14062:
				return msg.getResponseResult();
			case (short) 15729:
				return msg.getSourceNode();
			case (short) 17184:
				return msg.getTicket();
			case (short) 17261:
				return msg.getRequestId();
			case (short) 18888:
				return msg.getMessage();
		}

		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, MonitorPendingModifyResponceMessage msg)
	{
		return null;
	}

	/**
	 * The cast must match the registered type: a String passed for id 14062 throws
	 * ClassCastException. An unknown id is a silent no-op.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, MonitorPendingModifyResponceMessage msg)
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
			case (short) -20818:
				msg.setNotes((String)value);
				return;
			case (short) -13763:
				msg.setMode((Byte)value);
				return;
			case (short) 9208:
				msg.setAccountLoginId((String)value);
				return;
			case (short) 14062:
				msg.setResponseResult((ResponseResult)value);
				return;
			case (short) 15729:
				msg.setSourceNode((String)value);
				return;
			case (short) 17184:
				msg.setTicket((Long)value);
				return;
			case (short) 17261:
				msg.setRequestId((String)value);
				return;
			case (short) 18888:
				msg.setMessage((String)value);
				return;
		}
	}

	/**
	 * The bytes are ignored, since getCompressedFieldValue never returns any.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, MonitorPendingModifyResponceMessage msg)
	{
	}

	/**
	 * Returns the blank response that setFieldValue fills.
	 */
	@Override
	public MonitorPendingModifyResponceMessage createNewInstance()
	{
		return new MonitorPendingModifyResponceMessage();
	}
	
	/**
	 * No lazily decoded fields: the bytes are dropped and the getter below returns null.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, MonitorPendingModifyResponceMessage msg)
	{
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingModifyResponceMessage msg)
	{
		return null;
	}

}
