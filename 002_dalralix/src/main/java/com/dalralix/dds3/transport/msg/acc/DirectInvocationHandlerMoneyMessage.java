/*
 * Maps the two fields of MoneyMessage, currency as a String and value as a BigDecimal, to short
 * ids for the binary protocol base class. Unlike the other handlers here, it registers none of the
 * common request fields, so only ids -14690 and -27361 are read or written. Any other id returns
 * null or is ignored.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerMoneyMessage extends DirectInvocationHandler< MoneyMessage > {

    /**
     * Serialization version identifier; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000002127191589L;

    @Override
	public void init(){
		FieldInfo< ? > field = null;
		field = new FieldInfo< String >( "currency", ( short ) -14690, String.class );
		addField( field );
		field = new FieldInfo< BigDecimal >( "value", ( short ) -27361, BigDecimal.class );
		addField( field );
    }

    @Override
	public Object getFieldValue( short fieldId, MoneyMessage message ){
		// Example: id -27361 returns getValue(), while the common userId id -31160 used elsewhere
		// is not registered here and falls to default, yielding null.
		switch( fieldId ){
		case -27361:
			return message.getValue();
		case -14690:
			return message.getCurrency();
		default:
			return null;
		}
    }

    @Override
	public byte[] getCompressedFieldValue( short fieldId, MoneyMessage message ){
		switch( fieldId ){
		default:
			return null;
		}
    }

    @Override
	public void setFieldValue( short fieldId, Object fieldValue, MoneyMessage message ){
		// A value of the wrong class throws ClassCastException, and a null value reaches the
		// setter unchanged.
		switch( fieldId ){
		case -27361:
			message.setValue( (BigDecimal)fieldValue );
			break;
		case -14690:
			message.setCurrency( (String)fieldValue );
			break;
		default:
			break;
		}
    }

    @Override
	public void setCompressedFieldValue( short fieldId, byte[] fieldValue, MoneyMessage message ){
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
	public MoneyMessage createNewInstance(){
		// Returns an empty message that setFieldValue then fills.
		return new MoneyMessage();
    }

    @Override
	public void setLazyDecodingFieldValue( short fieldId, byte[] fieldValue, MoneyMessage message ){
		switch( fieldId ){
		default:
			break;
		}
    }

    @Override
    public byte[] getLazyDecodingFieldValue( short fieldId, MoneyMessage message ){

		switch( fieldId ){
		default:
			return null;
		}
    }

}
