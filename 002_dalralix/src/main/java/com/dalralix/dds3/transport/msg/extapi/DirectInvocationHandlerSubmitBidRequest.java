/*
 * Maps each field of a SubmitBidRequest to a short numeric id, so a binary codec can move values
 * in and out through direct getter and setter calls. The fields are instrument, label, comments,
 * amount, price and good-till time, followed by the request metadata fields. Reading and writing
 * must use the table built in init, which pairs each name with an id and a Java type. Reads go
 * through getFieldValue, writes go into a message from createNewInstance through setFieldValue,
 * and both dispatch on those ids. The compressed and lazy-decoding hooks contain only a default
 * branch and pass nothing through.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitBidRequest extends DirectInvocationHandler<SubmitBidRequest> {

    /**
     * Explicit serialization version for this handler class.
     */
    private static final long serialVersionUID = 221999999779970348L;

    /**
     * Ids for shared names match the other handlers in this package; for example, price is 4726
     * and amount is -5158 wherever they appear. goodTillTime is carried as a String rather than a
     * numeric or time type, so setFieldValue casts it to String.
     */
    public void init() {
        addField(new FieldInfo("instrument", (short) 12424, String.class));
        addField(new FieldInfo("label", (short) -14442, String.class));
        addField(new FieldInfo("comments", (short) 3213, String.class));
        addField(new FieldInfo("amount", (short) -5158, BigDecimal.class));
        addField(new FieldInfo("price", (short) 4726, BigDecimal.class));
        addField(new FieldInfo("goodTillTime", (short) -15959, String.class));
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
     * A switch on a short promotes it to int, so negative labels such as -14442 match the value
     * registered with (short) -14442. An id without a case, for example 6236 (side, registered
     * only for conditional orders), returns null.
     */
    public Object getFieldValue(short fieldID, SubmitBidRequest message) {
        switch (fieldID) {
            case 12424: return message.getInstrument();
            case -14442: return message.getLabel();
            case 3213: return message.getComments();
            case -5158: return message.getAmount();
            case 4726: return message.getPrice();
            case -15959: return message.getGoodTillTime();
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
	public byte[] getCompressedFieldValue(short field_id, SubmitBidRequest message) {
		switch (field_id) {
			default: return null;
		}
	}

    /**
     * Each value is cast to the class registered in init. Passing, say, a Double for -5158
     * (amount) throws ClassCastException, because the case expects BigDecimal. Unknown ids fall
     * through the switch and change nothing.
     */
    public void setFieldValue(short fieldID, Object value, SubmitBidRequest message) {
        switch (fieldID) {
            case 12424: message.setInstrument((String) value);break;
            case -14442: message.setLabel((String) value);break;
            case 3213: message.setComments((String) value);break;
            case -5158: message.setAmount((BigDecimal) value);break;
            case 4726: message.setPrice((BigDecimal) value);break;
            case -15959: message.setGoodTillTime((String) value);break;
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
	public void setCompressedFieldValue(short field_id, byte[] value, SubmitBidRequest message) {
		switch (field_id) {
			default: break;		}
	}

    /**
     * Supplies the target object that setFieldValue fills in while decoding.
     */
    public SubmitBidRequest createNewInstance() {
        return new SubmitBidRequest();
    }

 	/**
 	 * Ignores every id and value.
 	 */
 	public void setLazyDecodingFieldValue(short field_id, byte[] value, SubmitBidRequest instance) {
		switch (field_id) {
			default: break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short field_id, SubmitBidRequest instance) {
		switch (field_id) {
			default: return null;
		}
	}

	
}
