/*
 * Maps the eight request metadata fields of a SubmitInitRequest to short numeric ids, so a binary
 * codec can read and write the message through direct getter and setter calls. This message
 * carries nothing beyond those shared fields, whose ids and types match the trailing entries of
 * the other handlers in this package. init registers each field, and getFieldValue and
 * setFieldValue switch on the same ids. createNewInstance supplies the object to fill.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubmitInitRequest extends DirectInvocationHandler<SubmitInitRequest> {

    /**
     * Explicit serialization version for this handler class.
     */
    private static final long serialVersionUID = 221999999741880389L;

    /**
     * synchRequestId, timestamp and counter are registered as Long, and the other five as String.
     * setFieldValue's casts follow these types.
     */
    public void init() {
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
     * For example, -28332 returns getTimestamp(). An id belonging only to other requests, such as
     * 4726, returns null.
     */
    public Object getFieldValue(short fieldID, SubmitInitRequest message) {
        switch (fieldID) {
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

	public byte[] getCompressedFieldValue(short field_id, SubmitInitRequest message) {
		switch (field_id) {
			default: return null;
		}
	}

    /**
     * A value whose runtime type differs from the cast throws ClassCastException. An unknown id
     * leaves the message unchanged.
     */
    public void setFieldValue(short fieldID, Object value, SubmitInitRequest message) {
        switch (fieldID) {
            case -29489: message.setSynchRequestId((Long) value);break;
            case -31160: message.setUserId((String) value);break;
            case 17261: message.setRequestId((String) value);break;
            case 9208: message.setAccountLoginId((String) value);break;
            case 15729: message.setSourceNode((String) value);break;
            case -23478: message.setSourceServiceType((String) value);break;
            case -28332: message.setTimestamp((Long) value);break;
            // The last case has no break, so control reaches the end of the switch and the method
            // returns, just as a break would.
            case -23568: message.setCounter((Long) value);
        }
    }

	/**
	 * Ignores every id and value.
	 */
	public void setCompressedFieldValue(short field_id, byte[] value, SubmitInitRequest message) {
		switch (field_id) {
			default: break;		}
	}

    /**
     * Supplies the object that setFieldValue fills during decoding.
     */
    public SubmitInitRequest createNewInstance() {
        return new SubmitInitRequest();
    }

 	/**
 	 * Ignores every id and value.
 	 */
 	public void setLazyDecodingFieldValue(short field_id, byte[] value, SubmitInitRequest instance) {
		switch (field_id) {
			default: break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short field_id, SubmitInitRequest instance) {
		switch (field_id) {
			default: return null;
		}
	}

	
}
