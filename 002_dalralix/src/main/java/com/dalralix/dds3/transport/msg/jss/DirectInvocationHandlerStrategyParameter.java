/*
 * Maps the ten fields of a StrategyParameter to fixed short ids for the binary
 * DirectInvocationHandler base class. init registers each field's name, id and Java class through
 * addField. getFieldValue and setFieldValue then switch on those same ids to call the matching
 * getter or setter, and createNewInstance supplies the empty object that setFieldValue fills. The
 * compressed and lazy-decoding hooks have no cases, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyParameter extends DirectInvocationHandler<StrategyParameter>
{
	private static final long serialVersionUID = 221999998291395471L;

	public  DirectInvocationHandlerStrategyParameter()
	{
		super();
	}

    @Override
	public void init()
	{
		// One local is reused for each registration. The id given here must equal the case label
		// in getFieldValue and setFieldValue, or those switches will skip the field.
		FieldInfo<?> info;

		info = new FieldInfo<String>("name", (short) -24304, String.class);
		addField(info);

		info = new FieldInfo<String>("type", (short) -21288, String.class);
		addField(info);

		info = new FieldInfo<String>("value", (short) -4108, String.class);
		addField(info);

		info = new FieldInfo<String>("title", (short) 21080, String.class);
		addField(info);

		info = new FieldInfo<String>("description", (short) 30606, String.class);
		addField(info);

		// stepSize is the only field here built with a fourth argument, 1.0, and it is registered
		// with the primitive double.class.
		info = new FieldInfo<Double>("stepSize", (short) -22820, double.class, 1.0);
		addField(info);

		info = new FieldInfo<Boolean>("obligatory", (short) 21110, boolean.class);
		addField(info);

		info = new FieldInfo<Boolean>("readOnly", (short) 12812, boolean.class);
		addField(info);

		info = new FieldInfo<Boolean>("dateTimeAsLong", (short) 3138, boolean.class);
		addField(info);

		info = new FieldInfo<String[]>("options", (short) -6305, String[].class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short id, StrategyParameter message)
	{
		// The short id widens to int with its sign kept, so id (short) -24304 matches case -24304
		// and returns getName(); an id with no case returns null.
		switch ((int)id)
		{
			case  -24304:
				return message.getName();
			case  -21288:
				return message.getType();
			case  -4108:
				return message.getValue();
			case  21080:
				return message.getTitle();
			case  30606:
				return message.getDescription();
			case  -22820:
				return message.getStepSize();
			case  21110:
				return message.isObligatory();
			case  12812:
				return message.isReadOnly();
			case  3138:
				return message.isDateTimeAsLong();
			case  -6305:
				return message.getOptions();
		}
		return null;
	}

	
    @Override
	public byte[] getCompressedFieldValue(short id, StrategyParameter message)
	{


		switch ((int)id)
		{
		}
		return null;
	}

	
    @Override
	public void setFieldValue(short id, Object value, StrategyParameter message)
	{
		// value must be of the class registered for the id in init, otherwise the cast throws
		// ClassCastException; unknown ids leave the message unchanged.
		switch ((int)id)
		{
			case  -24304:
				message.setName((String)value);
				break;
			case  -21288:
				message.setType((String)value);
				break;
			case  -4108:
				message.setValue((String)value);
				break;
			case  21080:
				message.setTitle((String)value);
				break;
			case  30606:
				message.setDescription((String)value);
				break;
			case  -22820:
				message.setStepSize((Double)value);
				break;
			case  21110:
				message.setObligatory((Boolean)value);
				break;
			case  12812:
				message.setReadOnly((Boolean)value);
				break;
			case  3138:
				message.setDateTimeAsLong((Boolean)value);
				break;
			case  -6305:
				message.setOptions((String[])value);
				break;
		}
	}
	 
    @Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyParameter message)
	{

		 

		switch ((int)id)
		{
		}

	}

	public StrategyParameter createNewInstance()
	{
		return new StrategyParameter();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, StrategyParameter message) {
		switch ((int)id)
		{
		}
	}

    @Override
    public byte[] getLazyDecodingFieldValue(short id, StrategyParameter message) {
        switch ((int)id)
        {
        }
        return null;
    }
}
