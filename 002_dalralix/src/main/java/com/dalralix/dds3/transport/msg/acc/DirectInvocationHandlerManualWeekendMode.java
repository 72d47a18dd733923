/*
 * Binds the fields of ManualWeekendMode to short ids for the binary protocol base class: an on
 * flag, an event timestamp and the common request fields. init registers ten fields, and
 * getFieldValue and setFieldValue switch over exactly those ids, delegating to the message's
 * accessors. An id must appear in all three places to be read or written. createNewInstance
 * provides the empty message, and the compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerManualWeekendMode extends DirectInvocationHandler< ManualWeekendMode > {

    /**
     * Serialization version identifier; keep it fixed so that serialized handlers remain readable.
     */
    private static final long serialVersionUID = 222000001308446406L;

    @Override
	public void init(){
		FieldInfo< ? > field = null;
		// Unlike the other fields in these handlers, on is registered with the primitive
		// boolean.class while its FieldInfo type parameter is Boolean. getFieldValue returns
		// isOn() as an Object, and setFieldValue casts the incoming value to Boolean.
		field = new FieldInfo< Boolean >( "on", ( short ) 9505, boolean.class );
		addField( field );
		// eventTimestamp, id 26764, is a separate field from the common timestamp, id -28332. Both
		// are Long, so mixing up their ids would write one into the other without error.
		field = new FieldInfo< Long >( "eventTimestamp", ( short ) 26764, Long.class );
		addField( field );
		field = new FieldInfo< Long >( "synchRequestId", ( short ) -29489, Long.class );
		addField( field );
		field = new FieldInfo< String >( "userId", ( short ) -31160, String.class );
		addField( field );
		field = new FieldInfo< String >( "requestId", ( short ) 17261, String.class );
		addField( field );
		field = new FieldInfo< String >( "accountLoginId", ( short ) 9208, String.class );
		addField( field );
		field = new FieldInfo< String >( "sourceNode", ( short ) 15729, String.class );
		addField( field );
		field = new FieldInfo< String >( "sourceServiceType", ( short ) -23478, String.class );
		addField( field );
		field = new FieldInfo< Long >( "timestamp", ( short ) -28332, Long.class );
		addField( field );
		field = new FieldInfo< Long >( "counter", ( short ) -23568, Long.class );
		addField( field );
    }

    @Override
	public Object getFieldValue( short fieldId, ManualWeekendMode message ){
		// Example: 9505 returns isOn() and 26764 returns getEventTimestamp(). Unregistered ids
		// return null, the same result as a null field.
		switch( fieldId ){
		case -31160:
			return message.getUserId();
		case -29489:
			return message.getSynchRequestId();
		case -28332:
			return message.getTimestamp();
		case -23568:
			return message.getCounter();
		case -23478:
			return message.getSourceServiceType();
		case 9208:
			return message.getAccountLoginId();
		case 9505:
			return message.isOn();
		case 15729:
			return message.getSourceNode();
		case 17261:
			return message.getRequestId();
		case 26764:
			return message.getEventTimestamp();
		default:
			return null;
		}
    }

    @Override
	public byte[] getCompressedFieldValue( short fieldId, ManualWeekendMode message ){
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, ManualWeekendMode message ){
		// A value whose class differs from the cast type throws ClassCastException, and unknown
		// ids are ignored.
		switch( fieldId ){
		case -31160:
			message.setUserId( (String)fieldValue );
			break;
		case -29489:
			message.setSynchRequestId( (Long)fieldValue );
			break;
		case -28332:
			message.setTimestamp( (Long)fieldValue );
			break;
		case -23568:
			message.setCounter( (Long)fieldValue );
			break;
		case -23478:
			message.setSourceServiceType( (String)fieldValue );
			break;
		case 9208:
			message.setAccountLoginId( (String)fieldValue );
			break;
		case 9505:
			// The value is cast to the wrapper Boolean; what a null value does then depends on the
			// parameter type of setOn.
			message.setOn( (Boolean)fieldValue );
			break;
		case 15729:
			message.setSourceNode( (String)fieldValue );
			break;
		case 17261:
			message.setRequestId( (String)fieldValue );
			break;
		case 26764:
			message.setEventTimestamp( (Long)fieldValue );
			break;
		default:
			break;
		}
    }

    @Override
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, ManualWeekendMode message ){
		// No id is handled, so compressed bytes are discarded.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public ManualWeekendMode createNewInstance(){
		// Returns a message with nothing set by this handler; setFieldValue fills it.
		return new ManualWeekendMode();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, ManualWeekendMode message ){
		// Every id reaches default, so lazy-decoding input is dropped.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, ManualWeekendMode message ){

		// Always returns null, because no field is lazily decoded.
		switch( fieldId ){
		default:
			return null;
		}
    }

}
