/*
 * Reads and writes each field of a CancelOrderChainMessage by a short field id, calling its getter
 * or setter directly from a switch. init registers orderId together with the header fields that
 * share their ids with the other handlers in this package. getFieldValue and setFieldValue switch
 * over those same nine ids. A field added in one place needs the same id in the other two. The
 * compressed and lazy-decoding methods have no cases, so every field goes through the plain object
 * path.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCancelOrderChainMessage extends DirectInvocationHandler<CancelOrderChainMessage> {
    /**
     * A fixed value keeps earlier serialized handlers readable after a recompile.
     */
    private static final long serialVersionUID = 221999999140131878L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // orderId is the only field here registered with a primitive type, yet setFieldValue casts
        // its value to Long, so the value arriving for this id must be a boxed Long.
        fieldInfo = new FieldInfo<>("orderId", (short) 16441, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, CancelOrderChainMessage message) {
        // An id with no case reaches the return null below, the same result as a getter that
        // returned null.
        switch (fieldId) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 16441:
                return message.getOrderId();
            case (short) 17261:
                return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, CancelOrderChainMessage message) {
        // There are no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, CancelOrderChainMessage message) {
        // A value of the wrong class for its id throws ClassCastException, and an id with no case
        // leaves the message unchanged.
        switch (fieldId) {
            case (short) -31160:
                message.setUserId((java.lang.String)(value));
                break;
            case (short) -29489:
                message.setSynchRequestId((java.lang.Long)(value));
                break;
            case (short) -28332:
                message.setTimestamp((java.lang.Long)(value));
                break;
            case (short) -23568:
                message.setCounter((java.lang.Long)(value));
                break;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String)(value));
                break;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String)(value));
                break;
            case (short) 15729:
                message.setSourceNode((java.lang.String)(value));
                break;
            case (short) 16441:
                // A cast does not widen, so an Integer such as 42 passed here throws
                // ClassCastException; the value must already be a Long.
                message.setOrderId((java.lang.Long)(value));
                break;
            case (short) 17261:
                message.setRequestId((java.lang.String)(value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CancelOrderChainMessage message) {
        // No case can match, so the byte array is ignored.
        switch (fieldId) {
        }
    }

    @Override
    public CancelOrderChainMessage createNewInstance() {
        // Built with the no-arg constructor; no field is set here.
        return new CancelOrderChainMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CancelOrderChainMessage message) {
        // No case can match, so nothing is stored.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CancelOrderChainMessage message) {
        // No case can match, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
}
