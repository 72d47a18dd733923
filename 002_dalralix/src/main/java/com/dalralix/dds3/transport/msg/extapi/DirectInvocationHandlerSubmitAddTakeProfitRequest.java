/*
 * Maps each field of a SubmitAddTakeProfitRequest to a short numeric id, so a binary codec can
 * read and write the message through direct getter and setter calls. The fields are a position id
 * and a price, plus eight request metadata fields. init registers each field's name, id and Java
 * type through addField. getFieldValue and setFieldValue then switch on the same ids.
 * createNewInstance supplies the empty message that setFieldValue fills while decoding. The
 * compressed and lazy-decoding hooks have no cases, so every field uses the plain value path.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitAddTakeProfitRequest extends DirectInvocationHandler<SubmitAddTakeProfitRequest> {

    /**
     * Fixed serialization version for this handler class, so it does not depend on a value
     * computed from the class's shape.
     */
    private static final long serialVersionUID = 222000001784828317L;

    /**
     * Each id here must match a case label in getFieldValue and setFieldValue, and its class must
     * match the cast there. For example, price is registered as 4726 with BigDecimal, so a value
     * read for 4726 is cast to BigDecimal and passed to setPrice.
     */
    public void init() {
        addField(new FieldInfo("positionId", (short) 24683, String.class));
        addField(new FieldInfo("price", (short) 4726, BigDecimal.class));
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
     * An id with no case returns null rather than failing; this includes an id that belongs only
     * to another message type. For example, 24683 returns getPositionId(), while 12424
     * (instrument, registered only for other requests) returns null.
     */
    public Object getFieldValue(short fieldID, SubmitAddTakeProfitRequest message) {
        switch (fieldID) {
            case 24683: return message.getPositionId();
            case 4726: return message.getPrice();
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
	 * With no cases, this returns null for every id.
	 */
	public byte[] getCompressedFieldValue(short field_id, SubmitAddTakeProfitRequest message) {
		switch (field_id) {
			default: return null;
		}
	}

    /**
     * An id with no case leaves the message unchanged. A value whose runtime type differs from the
     * cast throws ClassCastException before the setter runs.
     */
    public void setFieldValue(short fieldID, Object value, SubmitAddTakeProfitRequest message) {
        switch (fieldID) {
            case 24683: message.setPositionId((String) value);break;
            case 4726: message.setPrice((BigDecimal) value);break;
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
	public void setCompressedFieldValue(short field_id, byte[] value, SubmitAddTakeProfitRequest message) {
		switch (field_id) {
			default: break;		}
	}

    /**
     * Blank message for decoding. Its fields keep their constructor values until setFieldValue
     * sets each decoded id.
     */
    public SubmitAddTakeProfitRequest createNewInstance() {
        return new SubmitAddTakeProfitRequest();
    }

 	public void setLazyDecodingFieldValue(short field_id, byte[] value, SubmitAddTakeProfitRequest instance) {
		switch (field_id) {
			default: break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short field_id, SubmitAddTakeProfitRequest instance) {
		switch (field_id) {
			default: return null;
		}
	}

	
}
