/*
 * Maps the fields of a SubmitConditionalPositionCloseRequest to short numeric ids, so a binary
 * codec can read and write the message through direct getter and setter calls. The fields are a
 * position id, an amount and a slippage, plus the request metadata fields. init registers name, id
 * and Java type through addField. getFieldValue and setFieldValue switch on those same ids to
 * reach the matching accessor. createNewInstance gives the codec an empty message to fill. None of
 * this message's fields go through the compressed or lazy-decoding hooks, which have only default
 * branches.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitConditionalPositionCloseRequest extends DirectInvocationHandler<SubmitConditionalPositionCloseRequest> {

    /**
     * Explicit serialization version for this handler class.
     */
    private static final long serialVersionUID = 221999998690784972L;

    /**
     * positionId (24683), amount (-5158) and slippage (22597) reuse the ids and types that other
     * handlers here give the same names. A codec can therefore read a shared id the same way
     * whichever of these messages it is handling.
     */
    public void init() {
        addField(new FieldInfo("positionId", (short) 24683, String.class));
        addField(new FieldInfo("amount", (short) -5158, BigDecimal.class));
        addField(new FieldInfo("slippage", (short) 22597, BigDecimal.class));
        addField(new FieldInfo("synchRequestId", (short) -29489, Long.class));
        addField(new FieldInfo("userId", (short) -31160, String.class));
        addField(new FieldInfo("requestId", (short) 17261, String.class));
        addField(new FieldInfo("accountLoginId", (short) 9208, String.class));
        addField(new FieldInfo("sourceNode", (short) 15729, String.class));
        addField(new FieldInfo("sourceServiceType", (short) -23478, String.class));
        addField(new FieldInfo("timestamp", (short) -28332, Long.class));
        addField(new FieldInfo("counter", (short) -23568, Long.class));
    }

    /**
     * For example, 22597 returns getSlippage(). An id without a case, such as 4726 (price, which
     * this message does not carry), returns null rather than raising an error.
     */
    public Object getFieldValue(short fieldID, SubmitConditionalPositionCloseRequest message) {
        switch (fieldID) {
            case 24683: return message.getPositionId();
            case -5158: return message.getAmount();
            case 22597: return message.getSlippage();
            case -29489: return message.getSynchRequestId();
            case -31160: return message.getUserId();
            case 17261: return message.getRequestId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case -23478: return message.getSourceServiceType();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            default: return null;
        }
    }

	/**
	 * Returns null for every id.
	 */
	public byte[] getCompressedFieldValue(short field_id, SubmitConditionalPositionCloseRequest message) {
		switch (field_id) {
			default: return null;
		}
	}

    /**
     * The cast to the type registered in init happens before the setter is called. A value of the
     * wrong class throws ClassCastException, and an unrecognised id changes nothing.
     */
    public void setFieldValue(short fieldID, Object value, SubmitConditionalPositionCloseRequest message) {
        switch (fieldID) {
            case 24683: message.setPositionId((String) value);break;
            case -5158: message.setAmount((BigDecimal) value);break;
            case 22597: message.setSlippage((BigDecimal) value);break;
            case -29489: message.setSynchRequestId((Long) value);break;
            case -31160: message.setUserId((String) value);break;
            case 17261: message.setRequestId((String) value);break;
            case 9208: message.setAccountLoginId((String) value);break;
            case 15729: message.setSourceNode((String) value);break;
            case -23478: message.setSourceServiceType((String) value);break;
            case -28332: message.setTimestamp((Long) value);break;
            case -23568: message.setCounter((Long) value);break;
        }
    }

	/**
	 * Ignores every id and value.
	 */
	public void setCompressedFieldValue(short field_id, byte[] value, SubmitConditionalPositionCloseRequest message) {
		switch (field_id) {
			default: break;		}
	}

    /**
     * Target that setFieldValue fills in during decoding.
     */
    public SubmitConditionalPositionCloseRequest createNewInstance() {
        return new SubmitConditionalPositionCloseRequest();
    }

 	/**
 	 * Ignores every id and value.
 	 */
 	public void setLazyDecodingFieldValue(short field_id, byte[] value, SubmitConditionalPositionCloseRequest instance) {
		switch (field_id) {
			default: break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short field_id, SubmitConditionalPositionCloseRequest instance) {
		switch (field_id) {
			default: return null;
		}
	}

	
}
