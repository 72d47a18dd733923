/*
 * Gives the binary transport field-level access to a SubscriptionOperationRequest. Its payload is
 * two lists, toAdd and toRemove, plus the session and identity fields shared with the other
 * handlers here. init declares the eleven fields with their ids and types; getFieldValue reads one
 * field by id and setFieldValue writes one by id, and both switch on the same constants as init.
 * No field uses the compressed or lazy-decoding forms.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSubscriptionOperationRequest extends DirectInvocationHandler<SubscriptionOperationRequest> {

    /**
     * Explicit so serialization of the handler keeps a stable version id.
     */
    private static final long serialVersionUID = 222000001299870267L;

    /**
     * The two list fields are registered only as List.class, so these descriptors record no
     * element type.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("toAdd", (short) -6777, List.class);
        addField(info);
        info = new FieldInfo("toRemove", (short) 19436, List.class);
        addField(info);
        info = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);

    }


    /**
     * For ids -6777 and 19436 this returns whatever list the message's getter returns; the handler
     * itself makes no copy, so changes to the returned list may reach the message. Unknown ids
     * give null.
     */
    public Object getFieldValue(short fieldId, SubscriptionOperationRequest message) {
        switch (fieldId) {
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

            case -6777:
                return message.getToAdd();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case 17261:
                return message.getRequestId();

            case 19436:
                return message.getToRemove();

            case 28132:
                return message.getSessionId();

            default:
                return null;

        }
    }


    /**
     * Returns null for every id, since no field is sent compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubscriptionOperationRequest message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


    /**
     * The casts to raw List check only that value is a List, not the types of its elements, so
     * wrongly typed elements reach setToAdd or setToRemove and fail only when read later. String
     * and Long fields are cast likewise: other types throw ClassCastException, null passes
     * through, and unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, SubscriptionOperationRequest message) {
        switch (fieldId) {
            case -31160:
                message.setUserId(((String) value));
                break;

            case -29489:
                message.setSynchRequestId(((Long) value));
                break;

            case -28332:
                message.setTimestamp(((Long) value));
                break;

            case -23568:
                message.setCounter(((Long) value));
                break;

            case -23478:
                message.setSourceServiceType(((String) value));
                break;

            case -6777:
                message.setToAdd(((List) value));
                break;

            case 9208:
                message.setAccountLoginId(((String) value));
                break;

            case 15729:
                message.setSourceNode(((String) value));
                break;

            case 17261:
                message.setRequestId(((String) value));
                break;

            case 19436:
                message.setToRemove(((List) value));
                break;

            case 28132:
                message.setSessionId(((String) value));
                break;

            default:
                break;

        }
    }


    /**
     * Discards the bytes for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriptionOperationRequest message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Creates a new, empty request on each call.
     */
    public SubscriptionOperationRequest createNewInstance() {
        return new SubscriptionOperationRequest();
    }


    /**
     * Lazy decoding is used by no field here, so this does nothing for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubscriptionOperationRequest message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriptionOperationRequest message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


}
