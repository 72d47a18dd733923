/*
 * Binds the ten fields of a StrategyProcessDescriptor to short ids for the binary
 * DirectInvocationHandler base. init records each field's name, id and class with addField, and
 * getFieldValue and setFieldValue dispatch on the same ids to the message's getters and setters.
 * createNewInstance gives the empty target that setFieldValue fills. Several ids, such as 17261
 * for requestId and 9208 for accountLoginId, are reused by the other handlers in this package for
 * fields of the same name.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyProcessDescriptor extends DirectInvocationHandler<StrategyProcessDescriptor>
{
	private static final long serialVersionUID = 221999999383869732L;

	public  DirectInvocationHandlerStrategyProcessDescriptor()
	{
		super();
	}

    @Override
	public void init()
	{
		FieldInfo<?> info;

		info = new FieldInfo<String>("pid", (short) -8695, String.class);
		addField(info);

		info = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(info);

		info = new FieldInfo<Long>("fileId", (short) 20403, Long.class);
		addField(info);

		info = new FieldInfo<String>("fileName", (short) -32610, String.class);
		addField(info);

		// strategyState is registered with its own StrategyState class, so setFieldValue expects a
		// StrategyState object for id -6448.
		info = new FieldInfo<StrategyState>("strategyState", (short) -6448, StrategyState.class);
		addField(info);

		info = new FieldInfo<Long>("startTime", (short) -28971, Long.class);
		addField(info);

		info = new FieldInfo<Long>("contentVersionId", (short) 4620, Long.class);
		addField(info);

		info = new FieldInfo<Long>("vfStrategyId", (short) -570, Long.class);
		addField(info);

		// parameters is registered with the raw Set class, and setFieldValue casts whatever Set it
		// receives to Set<StrategyParameter>.
		info = new FieldInfo<Set>("parameters", (short) -21656, Set.class);
		addField(info);

		info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short id, StrategyProcessDescriptor message)
	{
		// Widening keeps the sign, so id -570 reaches case -570 and returns getVfStrategyId();
		// unregistered ids return null.
		switch ((int)id)
		{
			case  -8695:
				return message.getPid();
			case  17261:
				return message.getRequestId();
			case  20403:
				return message.getFileId();
			case  -32610:
				return message.getFileName();
			case  -6448:
				return message.getStrategyState();
			case  -28971:
				return message.getStartTime();
			case  4620:
				return message.getContentVersionId();
			case  -570:
				return message.getVfStrategyId();
			case  -21656:
				return message.getParameters();
			case  9208:
				return message.getAccountLoginId();
		}
		return null;
	}

	
    @Override
	public byte[] getCompressedFieldValue(short id, StrategyProcessDescriptor message)
	{


		switch ((int)id)
		{
		}
		return null;
	}

	
    @Override
	public void setFieldValue(short id, Object value, StrategyProcessDescriptor message)
	{
		// Each value is cast to the class registered in init for that id, so a mismatched value
		// throws ClassCastException; an id with no case is ignored.
		switch ((int)id)
		{
			case  -8695:
				message.setPid((String)value);
				break;
			case  17261:
				message.setRequestId((String)value);
				break;
			case  20403:
				message.setFileId((Long)value);
				break;
			case  -32610:
				message.setFileName((String)value);
				break;
			case  -6448:
				message.setStrategyState((StrategyState)value);
				break;
			case  -28971:
				message.setStartTime((Long)value);
				break;
			case  4620:
				message.setContentVersionId((Long)value);
				break;
			case  -570:
				message.setVfStrategyId((Long)value);
				break;
			case  -21656:
				message.setParameters((Set<StrategyParameter>)value);
				break;
			case  9208:
				message.setAccountLoginId((String)value);
				break;
		}
	}
	 
    @Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyProcessDescriptor message)
	{

		 

		// No case exists, so a compressed value is ignored for every id.
		switch ((int)id)
		{
		}

	}

	public StrategyProcessDescriptor createNewInstance()
	{
		return new StrategyProcessDescriptor();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, StrategyProcessDescriptor message) {
		switch ((int)id)
		{
		}
	}

    @Override
    public byte[] getLazyDecodingFieldValue(short id, StrategyProcessDescriptor message) {
        switch ((int)id)
        {
        }
        return null;
    }
}
