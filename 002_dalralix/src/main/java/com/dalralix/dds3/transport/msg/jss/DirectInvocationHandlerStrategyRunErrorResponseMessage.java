/*
 * Links the eleven fields of a StrategyRunErrorResponseMessage to short ids for the binary
 * DirectInvocationHandler base. init declares each field's name, id and class with addField.
 * getFieldValue reads a field by id and setFieldValue writes one, both through switches over the
 * same ids, and createNewInstance gives the empty message to write into. Apart from errorCode and
 * reason, every id here matches the one used for the same field name in the response and
 * chunk-request handlers.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyRunErrorResponseMessage extends DirectInvocationHandler<StrategyRunErrorResponseMessage>
{
	private static final long serialVersionUID = 221999998193401327L;

	public  DirectInvocationHandlerStrategyRunErrorResponseMessage()
	{
		super();
	}

    @Override
	public void init()
	{
		FieldInfo<?> info;

		// errorCode is registered with primitive int.class, and setFieldValue casts the incoming
		// value to Integer for id 13642.
		info = new FieldInfo<Integer>("errorCode", (short) 13642, int.class);
		addField(info);

		info = new FieldInfo<String>("reason", (short) -19257, String.class);
		addField(info);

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
	public Object getFieldValue(short id, StrategyRunErrorResponseMessage message)
	{
		// With the short widened to int, id -19257 selects case -19257 and returns getReason();
		// any id not listed returns null.
		switch ((int)id)
		{
			case  13642:
				return message.getErrorCode();
			case  -19257:
				return message.getReason();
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
	public byte[] getCompressedFieldValue(short id, StrategyRunErrorResponseMessage message)
	{


		// The switch has no cases, so every id returns null.
		switch ((int)id)
		{
		}
		return null;
	}

	
    @Override
	public void setFieldValue(short id, Object value, StrategyRunErrorResponseMessage message)
	{
		// Each cast follows the class registered for the id in init, for example a String for
		// -19257 or a Long for -23568. Any other type throws ClassCastException, and an unknown id
		// is ignored.
		switch ((int)id)
		{
			case  13642:
				message.setErrorCode((Integer)value);
				break;
			case  -19257:
				message.setReason((String)value);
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
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunErrorResponseMessage message)
	{

		 

		// The switch has no cases, so compressed bytes are ignored for every id.
		switch ((int)id)
		{
		}

	}

	/**
	 * Builds a new, empty StrategyRunErrorResponseMessage on each call.
	 */
	public StrategyRunErrorResponseMessage createNewInstance()
	{
		return new StrategyRunErrorResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, StrategyRunErrorResponseMessage message) {
		switch ((int)id)
		{
		}
	}

    @Override
    public byte[] getLazyDecodingFieldValue(short id, StrategyRunErrorResponseMessage message) {
        // With no cases, every id returns null.
        switch ((int)id)
        {
        }
        return null;
    }
}
