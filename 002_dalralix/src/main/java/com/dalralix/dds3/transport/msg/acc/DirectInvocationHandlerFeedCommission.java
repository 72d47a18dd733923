/*
 * Maps each FeedCommission field to a short numeric id and a value class for the binary protocol
 * base class, then reads and writes those fields by id. init registers thirteen fields through
 * addField, and getFieldValue and setFieldValue switch over exactly the same ids, calling the
 * message's getters and setters. A field added in one of the three places has to be added in the
 * other two, or it is silently skipped. createNewInstance supplies an empty message for
 * setFieldValue to fill, and the compressed and lazy-decoding hooks handle no ids at all.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerFeedCommission extends DirectInvocationHandler< FeedCommission > {

    /**
     * Version identifier that Java serialization checks when a serialized handler is read back;
     * changing it makes earlier serialized forms incompatible.
     */
    private static final long serialVersionUID = 221999998801004711L;

    @Override
	public void init(){
		// One variable is reused for every registration. Each FieldInfo pairs a field name, a
		// short id and the Java class, and that id is the key the switch statements below dispatch
		// on.
		FieldInfo< ? > field = null;
		field = new FieldInfo< Integer >( "mapId", ( short ) -21132, Integer.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "feedComAskPip", ( short ) -3714, BigDecimal.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "feedComBidPip", ( short ) -27819, BigDecimal.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "feedComDukas", ( short ) -2220, BigDecimal.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "feedComNonDukas", ( short ) -8779, BigDecimal.class );
		addField( field );
		// The seven fields from synchRequestId to counter carry the same ids in every handler in
		// this package except MoneyMessage, so these values use one id whatever the message type.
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
	public Object getFieldValue( short fieldId, FeedCommission message ){
		// Cases are listed in ascending id order, which has no effect on dispatch. For example, id
		// -3714 returns getFeedComAskPip(), while an id not registered in init, such as 5205,
		// falls to default and yields null, so a caller cannot tell an unknown id from a field
		// that is null.
		switch( fieldId ){
		case -31160:
			return message.getUserId();
		case -29489:
			return message.getSynchRequestId();
		case -28332:
			return message.getTimestamp();
		case -27819:
			return message.getFeedComBidPip();
		case -23568:
			return message.getCounter();
		case -23478:
			return message.getSourceServiceType();
		case -21132:
			return message.getMapId();
		case -8779:
			return message.getFeedComNonDukas();
		case -3714:
			return message.getFeedComAskPip();
		case -2220:
			return message.getFeedComDukas();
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
	public byte[] getCompressedFieldValue( short fieldId, FeedCommission message ){
		// Only the default branch exists, so null comes back for every id, and none of this
		// message's fields has a compressed form here.
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, FeedCommission message ){
		// Each case casts to the class registered in init for that id, and a value of another
		// class throws ClassCastException. A null value passes the cast and reaches the setter as
		// is, and ids that are not listed are ignored without error.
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
		case -27819:
			message.setFeedComBidPip( (BigDecimal)fieldValue );
			break;
		case -23568:
			message.setCounter( (Long)fieldValue );
			break;
		case -23478:
			message.setSourceServiceType( (String)fieldValue );
			break;
		case -21132:
			message.setMapId( (Integer)fieldValue );
			break;
		case -8779:
			message.setFeedComNonDukas( (BigDecimal)fieldValue );
			break;
		case -3714:
			message.setFeedComAskPip( (BigDecimal)fieldValue );
			break;
		case -2220:
			message.setFeedComDukas( (BigDecimal)fieldValue );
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
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, FeedCommission message ){
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public FeedCommission createNewInstance(){
		// Returns a message on which this handler has set nothing yet; setFieldValue fills it one
		// field at a time.
		return new FeedCommission();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, FeedCommission message ){
		// Every id reaches default, so bytes passed in for lazy decoding are dropped.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, FeedCommission message ){

		// Every id reaches default, so no field ever reports lazily decoded bytes.
		switch( fieldId ){
		default:
			return null;
		}
    }

}
