/*
 * Gives id-based access to the nine fields of a ProtocolMessagePack: a body typed as
 * ProtocolMessage, plus the common fields from synchRequestId to counter. Unlike the other
 * handlers here, it has no sessionId entry. getFieldValue and setFieldValue reach body through
 * getBody and setBody, while the lazy-decoding pair reaches the same id through the message's
 * encoded-body accessors, passing byte arrays in and out. Compressed access has no cases, and
 * createNewInstance returns a new pack.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerProtocolMessagePack extends DirectInvocationHandler<ProtocolMessagePack> {

    /**
     * Serialization version identifier for this handler class.
     */
    private static final long serialVersionUID = 221999998419264785L;

	/**
	 * Registers body first, using a FieldInfo constructor that takes an extra boolean, then the
	 * eight common fields.
	 */
	@Override
    public void init() {
        // -11388 is the only id that also appears in setLazyDecodingFieldValue and
        // getLazyDecodingFieldValue, so changing it here requires the same change in all four
        // switches.
        FieldInfo<?> fi = new FieldInfo<Object>("body", (short) -11388, true, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
        addField(fi);
        // sessionId is not registered for this message, so its usual id 28132 has no case in
        // either switch: it reads as null and is ignored on write.
        fi = new FieldInfo<Object>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * For body this calls getBody, whereas getLazyDecodingFieldValue reads the same field's bytes
     * through _encoded_body_get.
     */
    @Override
    public Object getFieldValue(short id, ProtocolMessagePack message) {
        Object value = null;
        switch (id) {
            case (short) -23568:  value = message.getCounter();
                            break;
            case (short) -28332:  value = message.getTimestamp();
                            break;
            case (short) 17261:  value = message.getRequestId();
                            break;
            case (short) -29489:  value = message.getSynchRequestId();
                            break;
            case (short) -31160:  value = message.getUserId();
                            break;
            case (short) 9208:  value = message.getAccountLoginId();
                            break;
            case (short) 15729:  value = message.getSourceNode();
                            break;
            case (short) -23478:  value = message.getSourceServiceType();
                            break;
            case (short) -11388:  value = message.getBody();
                            break;
        }
        return value;
    }

    /**
     * Always null, since nothing in this pack is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, ProtocolMessagePack message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

    /**
     * Casts to the class registered for each id. body must be a ProtocolMessage or the cast throws
     * ClassCastException, and null clears the field.
     */
    @Override
    public void setFieldValue(short id, Object value, ProtocolMessagePack message) {
        switch (id) {
            case (short) -23568:  message.setCounter((java.lang.Long) value);
                               break;
            case (short) -28332:  message.setTimestamp((java.lang.Long) value);
                               break;
            case (short) 17261:  message.setRequestId((java.lang.String) value);
                               break;
            case (short) -29489:  message.setSynchRequestId((java.lang.Long) value);
                               break;
            case (short) -31160:  message.setUserId((java.lang.String) value);
                               break;
            case (short) 9208:  message.setAccountLoginId((java.lang.String) value);
                               break;
            case (short) 15729:  message.setSourceNode((java.lang.String) value);
                               break;
            case (short) -23478:  message.setSourceServiceType((java.lang.String) value);
                               break;
            case (short) -11388:  message.setBody((com.dalralix.dds4.transport.msg.system.ProtocolMessage) value);
                               break;
        }

    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, ProtocolMessagePack message) {
        switch (id) {
        }
    }

    /**
     * Returns a new ProtocolMessagePack per call.
     */
    @Override
    public ProtocolMessagePack createNewInstance() {
        return new ProtocolMessagePack();
    }

    /**
     * Only body (id -11388) accepts bytes here, and they are handed as is to _encoded_body_set;
     * bytes for any other id are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, ProtocolMessagePack message) {
        switch (id) {
            case (short) -11388:  message._encoded_body_set(value);
                               break;
        }
    }

    /**
     * Returns the byte array from _encoded_body_get for body, and null for every other id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, ProtocolMessagePack message) {
        byte[] value = null;
        switch (id) {
            case (short) -11388:  value = message._encoded_body_get();
                               break;
        }
        return value;
    }

}
