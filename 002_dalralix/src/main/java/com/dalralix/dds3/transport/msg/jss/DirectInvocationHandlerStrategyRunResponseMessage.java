/*
 * Associates the ten fields of a StrategyRunResponseMessage with short ids for the binary
 * DirectInvocationHandler base. init enters each field's name, id and class through addField.
 * getFieldValue and setFieldValue then switch over the same ids to reach the message's accessors,
 * and createNewInstance supplies the empty message that setFieldValue fills. The compressed and
 * lazy-decoding hooks have no cases, so they contribute nothing for any id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyRunResponseMessage extends DirectInvocationHandler<StrategyRunResponseMessage>
{
	private static final long serialVersionUID = 221999999283171669L;

	public  DirectInvocationHandlerStrategyRunResponseMessage()
	{
		super();
	}

    @Override
	public void init()
	{
		FieldInfo<?> info;

		// The nested StrategyProcessDescriptor is registered as a single field of its own class
		// under id 6936; its inner fields have their ids in the StrategyProcessDescriptor handler.
		info = new FieldInfo<StrategyProcessDescriptor>("strategyProcessDescriptor", (short) 6936, StrategyProcessDescriptor.class);
		addField(info);

		// From here on, every field and id matches the session and request fields in the
		// chunk-request and error-response handlers.
		info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
		addField(info);

		info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(info);

		info = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(info);

		info = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(info);

		info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(info);

		info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(info);

		info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(info);

		info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(info);

		info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short id, StrategyRunResponseMessage message)
	{
		// Widening the short keeps its sign, so id 6936 returns getStrategyProcessDescriptor() and
		// id -28332 returns getTimestamp(); others return null.
		switch ((int)id)
		{
			case  6936:
				return message.getStrategyProcessDescriptor();
			case  28132:
				return message.getSessionId();
			case  -29489:
				return message.getSynchRequestId();
			case  -31160:
				return message.getUserId();
			case  17261:
				return message.getRequestId();
			case  9208:
				return message.getAccountLoginId();
			case  15729:
				return message.getSourceNode();
			case  -23478:
				return message.getSourceServiceType();
			case  -28332:
				return message.getTimestamp();
			case  -23568:
				return message.getCounter();
		}
		return null;
	}

	
    @Override
	public byte[] getCompressedFieldValue(short id, StrategyRunResponseMessage message)
	{


		switch ((int)id)
		{
		}
		return null;
	}

	
    @Override
	public void setFieldValue(short id, Object value, StrategyRunResponseMessage message)
	{
		// value must match the registered class for its id, for instance a
		// StrategyProcessDescriptor for 6936, or the cast throws ClassCastException; ids without a
		// case are ignored.
		switch ((int)id)
		{
			case  6936:
				message.setStrategyProcessDescriptor((StrategyProcessDescriptor)value);
				break;
			case  28132:
				message.setSessionId((String)value);
				break;
			case  -29489:
				message.setSynchRequestId((Long)value);
				break;
			case  -31160:
				message.setUserId((String)value);
				break;
			case  17261:
				message.setRequestId((String)value);
				break;
			case  9208:
				message.setAccountLoginId((String)value);
				break;
			case  15729:
				message.setSourceNode((String)value);
				break;
			case  -23478:
				message.setSourceServiceType((String)value);
				break;
			case  -28332:
				message.setTimestamp((Long)value);
				break;
			case  -23568:
				message.setCounter((Long)value);
				break;
		}
	}
	 
    @Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunResponseMessage message)
	{

		 

		switch ((int)id)
		{
		}

	}

	public StrategyRunResponseMessage createNewInstance()
	{
		return new StrategyRunResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, StrategyRunResponseMessage message) {
		// No case is present, so lazily decoded bytes are ignored for every id.
		switch ((int)id)
		{
		}
	}

    @Override
    public byte[] getLazyDecodingFieldValue(short id, StrategyRunResponseMessage message) {
        switch ((int)id)
        {
        }
        return null;
    }
}
