/*
 * Binds the fields of ManyUsersWarningMessage to short ids for the binary protocol base class: a
 * list of user ids plus the common request fields. init registers nine fields, and getFieldValue
 * and setFieldValue switch over those same ids, calling the message's getters and setters, so a
 * new field needs all three updated together. createNewInstance supplies the empty message, and
 * the compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerManyUsersWarningMessage extends DirectInvocationHandler< ManyUsersWarningMessage > {

    /**
     * Serialization version identifier; changing it invalidates previously serialized handler
     * instances.
     */
    private static final long serialVersionUID = 221999999859634774L;

    @Override
	public void init(){
		FieldInfo< ? > field = null;
		// userIdList, id -8419, is registered with the raw List class. The registration does not
		// record the String element type, which appears only in the setter's cast.
		field = new FieldInfo< List >( "userIdList", ( short ) -8419, List.class );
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
	public Object getFieldValue( short fieldId, ManyUsersWarningMessage message ){
		// Example: -8419 returns getUserIdList(), while -31160 returns the single getUserId(). Any
		// id not registered in init yields null.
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
		case -8419:
			return message.getUserIdList();
		case 9208:
			return message.getAccountLoginId();
		case 15729:
			return message.getSourceNode();
		case 17261:
			return message.getRequestId();
		default:
			return null;
		}
    }

    @Override
	public byte[] getCompressedFieldValue( short fieldId, ManyUsersWarningMessage message ){
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, ManyUsersWarningMessage message ){
		// Casts must match the classes registered in init, or ClassCastException is thrown.
		// Unlisted ids fall to default and leave the message unchanged.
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
		case -8419:
			// Erasure makes this cast check only for a List. Non-String elements are accepted here
			// and fail only when later read as String.
			message.setUserIdList( (List< java.lang.String >)fieldValue );
			break;
		case 9208:
			message.setAccountLoginId( (String)fieldValue );
			break;
		case 15729:
			message.setSourceNode( (String)fieldValue );
			break;
		case 17261:
			message.setRequestId( (String)fieldValue );
			break;
		default:
			break;
		}
    }

    @Override
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, ManyUsersWarningMessage message ){
		// Every id reaches default, so compressed input is ignored.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public ManyUsersWarningMessage createNewInstance(){
		// Returns a fresh message with no fields assigned by this handler.
		return new ManyUsersWarningMessage();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, ManyUsersWarningMessage message ){
		// Every id reaches default, so lazy-decoding bytes are ignored.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, ManyUsersWarningMessage message ){

		// Always returns null, because no field is decoded lazily.
		switch( fieldId ){
		default:
			return null;
		}
    }

}
