/*
 * Binds the seventeen fields of FundRatioChangeMessage to short ids for the binary protocol base
 * class. The fields are a map of exposures, integer and BigDecimal ratio pairs, account ids, a
 * reason, a status enum and the common request fields. init registers each field with its class,
 * getFieldValue returns the matching getter's value for an id, and setFieldValue casts an incoming
 * value to the registered class and passes it to the setter. The three must use identical ids.
 * createNewInstance supplies the empty message to fill, and the compressed and lazy-decoding hooks
 * handle no ids.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerFundRatioChangeMessage extends DirectInvocationHandler< FundRatioChangeMessage > {

    /**
     * Serialization version identifier for this handler class; altering it breaks reading of
     * earlier serialized instances.
     */
    private static final long serialVersionUID = 221999999356320015L;

    @Override
	public void init(){
		FieldInfo< ? > field = null;
		// The field is registered with the raw Map class. The key and value types, String to
		// BigDecimal, are stated only in the setter's cast and are not checked at runtime.
		field = new FieldInfo< Map >( "exposures", ( short ) -30539, Map.class );
		addField( field );
		// oldRatio and newRatio are Integer while lpOldRatio and lpNewRatio are BigDecimal.
		// setFieldValue casts each accordingly, so a value must arrive as exactly that class; a
		// BigDecimal sent for oldRatio throws ClassCastException.
		field = new FieldInfo< Integer >( "oldRatio", ( short ) 1568, Integer.class );
		addField( field );
		field = new FieldInfo< Integer >( "newRatio", ( short ) -26277, Integer.class );
		addField( field );
		field = new FieldInfo< String >( "fundAccountId", ( short ) 2046, String.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "lpOldRatio", ( short ) -29207, BigDecimal.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "lpNewRatio", ( short ) 12556, BigDecimal.class );
		addField( field );
		field = new FieldInfo< String >( "lpAccountId", ( short ) 14376, String.class );
		addField( field );
		field = new FieldInfo< String >( "reason", ( short ) -19257, String.class );
		addField( field );
		// status is registered with the FundRatioChangeStatus class itself, and setFieldValue
		// casts straight to that type, so the value is passed as the enum type rather than as a
		// string or number.
		field = new FieldInfo< FundRatioChangeStatus >( "status", ( short ) 8595, FundRatioChangeStatus.class );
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
	public Object getFieldValue( short fieldId, FundRatioChangeMessage message ){
		// The cases are in ascending id order and cover the same seventeen ids that init
		// registers. For example, -29207 returns getLpOldRatio() and 1568 returns getOldRatio();
		// any other id returns null.
		switch( fieldId ){
		case -31160:
			return message.getUserId();
		// The map is returned as the message holds it. Whether it is copied depends on
		// getExposures.
		case -30539:
			return message.getExposures();
		case -29489:
			return message.getSynchRequestId();
		case -29207:
			return message.getLpOldRatio();
		case -28332:
			return message.getTimestamp();
		case -26277:
			return message.getNewRatio();
		case -23568:
			return message.getCounter();
		case -23478:
			return message.getSourceServiceType();
		case -19257:
			return message.getReason();
		case 1568:
			return message.getOldRatio();
		case 2046:
			return message.getFundAccountId();
		case 8595:
			return message.getStatus();
		case 9208:
			return message.getAccountLoginId();
		case 12556:
			return message.getLpNewRatio();
		case 14376:
			return message.getLpAccountId();
		case 15729:
			return message.getSourceNode();
		case 17261:
			return message.getRequestId();
		default:
			return null;
		}
    }

    @Override
	public byte[] getCompressedFieldValue( short fieldId, FundRatioChangeMessage message ){
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, FundRatioChangeMessage message ){
		// Each case mirrors a case in getFieldValue, so a value read under one id and written back
		// under the same id reaches the matching setter. An unlisted id is ignored.
		switch( fieldId ){
		case -31160:
			message.setUserId( (String)fieldValue );
			break;
		case -30539:
			// Erasure means only the Map type is verified here. Wrong key or value types surface
			// later, when an entry is read as String or BigDecimal.
			message.setExposures( (Map< java.lang.String, java.math.BigDecimal >)fieldValue );
			break;
		case -29489:
			message.setSynchRequestId( (Long)fieldValue );
			break;
		case -29207:
			message.setLpOldRatio( (BigDecimal)fieldValue );
			break;
		case -28332:
			message.setTimestamp( (Long)fieldValue );
			break;
		case -26277:
			message.setNewRatio( (Integer)fieldValue );
			break;
		case -23568:
			message.setCounter( (Long)fieldValue );
			break;
		case -23478:
			message.setSourceServiceType( (String)fieldValue );
			break;
		case -19257:
			message.setReason( (String)fieldValue );
			break;
		case 1568:
			message.setOldRatio( (Integer)fieldValue );
			break;
		case 2046:
			message.setFundAccountId( (String)fieldValue );
			break;
		case 8595:
			// A value of any class other than FundRatioChangeStatus throws ClassCastException
			// here; null passes through to the setter.
			message.setStatus( (FundRatioChangeStatus)fieldValue );
			break;
		case 9208:
			message.setAccountLoginId( (String)fieldValue );
			break;
		case 12556:
			message.setLpNewRatio( (BigDecimal)fieldValue );
			break;
		case 14376:
			message.setLpAccountId( (String)fieldValue );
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
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, FundRatioChangeMessage message ){
		// No case exists, so compressed input for every id is discarded.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public FundRatioChangeMessage createNewInstance(){
		// Returns a blank message; setFieldValue populates it.
		return new FundRatioChangeMessage();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, FundRatioChangeMessage message ){
		// Every id falls to default, so lazy-decoding bytes are ignored for this message.
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, FundRatioChangeMessage message ){

		// Always returns null, because no field of this message is handled lazily.
		switch( fieldId ){
		default:
			return null;
		}
    }

}
