/*
 * Binds the fields of FundRatioChangeGroupMessage to short ids for the binary protocol base class:
 * a list of FundRatioChangeMessage entries plus the common request fields. init registers nine
 * fields, and getFieldValue and setFieldValue switch over exactly those ids, so all three must
 * stay in step when a field is added. createNewInstance gives the empty object that the setters
 * fill, and the compressed and lazy-decoding hooks accept no ids.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerFundRatioChangeGroupMessage extends DirectInvocationHandler< FundRatioChangeGroupMessage > {

    /**
     * Serialization version identifier; it must stay unchanged for previously serialized handlers
     * to load.
     */
    private static final long serialVersionUID = 221999998651682944L;

    @Override
	public void init(){
		FieldInfo< ? > field = null;
		// The field is registered with the raw List class, so the registration records only that
		// the value is a list. The element type FundRatioChangeMessage appears only in the
		// setter's cast.
		field = new FieldInfo< List >( "messages", ( short ) 5205, List.class );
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
	public Object getFieldValue( short fieldId, FundRatioChangeGroupMessage message ){
		// The ids match the other handlers in this package, for example -31160 for userId. Only
		// 5205 is specific to this message, and any unregistered id yields null.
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
		case 5205:
			return message.getMessages();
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
	public byte[] getCompressedFieldValue( short fieldId, FundRatioChangeGroupMessage message ){
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, FundRatioChangeGroupMessage message ){
		// Each cast must match the class registered in init, or ClassCastException is thrown.
		// Unlisted ids fall to default and change nothing.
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
		case 5205:
			// Because generics are erased, this cast checks only that the value is a List. A list
			// holding other element types is accepted here and fails only when an element is later
			// read as FundRatioChangeMessage.
			message.setMessages( (List< com.dalralix.dds3.transport.msg.acc.FundRatioChangeMessage >)fieldValue );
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
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, FundRatioChangeGroupMessage message ){
		// No id is handled, so compressed bytes for any field are discarded.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public FundRatioChangeGroupMessage createNewInstance(){
		// Returns an unpopulated group message; the list stays whatever the constructor leaves
		// until setFieldValue assigns id 5205.
		return new FundRatioChangeGroupMessage();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, FundRatioChangeGroupMessage message ){
		// Every id reaches default, so lazy-decoding input is ignored, and the matching getter
		// below returns null for all ids.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, FundRatioChangeGroupMessage message ){

		switch( fieldId ){
		default:
			return null;
		}
    }

}
