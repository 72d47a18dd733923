/*
 * Assigns short ids to the nineteen fields of a StrategyRunChunkRequestMessage for the binary
 * DirectInvocationHandler base. init registers name, id and class per field through addField, and
 * getFieldValue and setFieldValue translate the same ids into getter and setter calls on one
 * message. createNewInstance yields the blank message that decoding fills. The last nine
 * registered fields, sessionId through counter, use the same ids as in the response and
 * error-response handlers of this package. The compressed and lazy-decoding hooks contain no
 * cases.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyRunChunkRequestMessage extends DirectInvocationHandler<StrategyRunChunkRequestMessage>
{
	private static final long serialVersionUID = 221999998156131220L;

	public  DirectInvocationHandlerStrategyRunChunkRequestMessage()
	{
		super();
	}

    @Override
	public void init()
	{
		FieldInfo<?> info;

		// fileId, fileName and parameters reuse the ids 20403, -32610 and -21656 that the
		// StrategyProcessDescriptor handler gives to its fields of the same names.
		info = new FieldInfo<Long>("fileId", (short) 20403, Long.class);
		addField(info);

		info = new FieldInfo<String>("fileName", (short) -32610, String.class);
		addField(info);

		// fileContent is carried as a plain byte[] field through getFieldValue and setFieldValue,
		// not through the compressed hooks, which have no case for 30948.
		info = new FieldInfo<byte[]>("fileContent", (short) 30948, byte[].class);
		addField(info);

		info = new FieldInfo<Set>("parameters", (short) -21656, Set.class);
		addField(info);

		info = new FieldInfo<Integer>("messageOrder", (short) -18886, Integer.class);
		addField(info);

		// finished is registered with the wrapper Boolean.class, whereas stopOnError and
		// responseRequired use primitive boolean.class, and only stopOnError is given a fourth
		// argument, true.
		info = new FieldInfo<Boolean>("finished", (short) -28801, Boolean.class);
		addField(info);

		info = new FieldInfo<Boolean>("stopOnError", (short) 5366, boolean.class, true);
		addField(info);

		info = new FieldInfo<String>("loginName", (short) -3049, String.class);
		addField(info);

		info = new FieldInfo<Boolean>("responseRequired", (short) -23103, boolean.class);
		addField(info);

		info = new FieldInfo<String>("clientPlatformName", (short) -17365, String.class);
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
	public Object getFieldValue(short id, StrategyRunChunkRequestMessage message)
	{
		// The cast to int keeps the sign, so id -18886 matches case -18886 and returns
		// getMessageOrder(); ids outside the nineteen cases return null.
		switch ((int)id)
		{
			case  20403:
				return message.getFileId();
			case  -32610:
				return message.getFileName();
			case  30948:
				return message.getFileContent();
			case  -21656:
				return message.getParameters();
			case  -18886:
				return message.getMessageOrder();
			case  -28801:
				return message.getFinished();
			case  5366:
				return message.isStopOnError();
			case  -3049:
				return message.getLoginName();
			case  -23103:
				return message.isResponseRequired();
			case  -17365:
				return message.getClientPlatformName();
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
	public byte[] getCompressedFieldValue(short id, StrategyRunChunkRequestMessage message)
	{


		switch ((int)id)
		{
		}
		return null;
	}

	
    @Override
	public void setFieldValue(short id, Object value, StrategyRunChunkRequestMessage message)
	{
		// The value passed must be an instance of the class init registered for the id, such as
		// Integer for -18886 or byte[] for 30948, else the cast throws ClassCastException;
		// unmatched ids change nothing.
		switch ((int)id)
		{
			case  20403:
				message.setFileId((Long)value);
				break;
			case  -32610:
				message.setFileName((String)value);
				break;
			case  30948:
				message.setFileContent((byte[])value);
				break;
			case  -21656:
				message.setParameters((Set<StrategyParameter>)value);
				break;
			case  -18886:
				message.setMessageOrder((Integer)value);
				break;
			case  -28801:
				message.setFinished((Boolean)value);
				break;
			case  5366:
				message.setStopOnError((Boolean)value);
				break;
			case  -3049:
				message.setLoginName((String)value);
				break;
			case  -23103:
				message.setResponseRequired((Boolean)value);
				break;
			case  -17365:
				message.setClientPlatformName((String)value);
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
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunChunkRequestMessage message)
	{

		 

		switch ((int)id)
		{
		}

	}

	/**
	 * Returns a fresh StrategyRunChunkRequestMessage on each call, with no field set by this
	 * handler.
	 */
	public StrategyRunChunkRequestMessage createNewInstance()
	{
		return new StrategyRunChunkRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, StrategyRunChunkRequestMessage message) {
		// No case exists, so lazily decoded bytes are dropped for every id.
		switch ((int)id)
		{
		}
	}

    @Override
    public byte[] getLazyDecodingFieldValue(short id, StrategyRunChunkRequestMessage message) {
        switch ((int)id)
        {
        }
        return null;
    }
}
