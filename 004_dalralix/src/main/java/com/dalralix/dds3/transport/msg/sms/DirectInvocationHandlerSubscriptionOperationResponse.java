/*
 * Lets the binary transport read and write a SubscriptionOperationResponse field by field. init
 * declares twelve fields, each with a short id and a Java type. getFieldValue maps an id to the
 * matching getter, and setFieldValue casts a value and hands it to the matching setter. Besides
 * the shared identity fields, the response carries an error flag, a status message and a data
 * list. No id is handled by the compressed or lazy-decoding accessors.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSubscriptionOperationResponse extends DirectInvocationHandler<SubscriptionOperationResponse> {

    /**
     * Fixed so the serialized form of the handler keeps a stable version id.
     */
    private static final long serialVersionUID = 222000001694206485L;

    /**
     * The shared fields reuse the ids seen in the other handlers, e.g. requestId at 17261 and
     * synchRequestId at -29489. If an id is changed here without changing the switch cases below,
     * that field reads as null and ignores writes.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("error", (short) 19368, Boolean.class);
        addField(info);
        info = new FieldInfo("statusMessage", (short) -11531, String.class);
        addField(info);
        info = new FieldInfo("data", (short) 17911, List.class);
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
     * For id 19368, the error flag is returned boxed, as the getter gives it. Any id not
     * registered in init returns null, which looks the same as a field that was never set.
     */
    public Object getFieldValue(short fieldId, SubscriptionOperationResponse message) {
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

            case -11531:
                return message.getStatusMessage();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case 17261:
                return message.getRequestId();

            case 17911:
                return message.getData();

            case 19368:
                return message.getError();

            case 28132:
                return message.getSessionId();

            default:
                return null;

        }
    }


    /**
     * Returns null for every id, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubscriptionOperationResponse message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


    /**
     * Id 17911 casts to raw List, so only the list itself is type-checked, not its elements, while
     * id 19368 requires a Boolean. A mismatched type throws ClassCastException, null passes
     * through to the setter, and unregistered ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, SubscriptionOperationResponse message) {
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

            case -11531:
                message.setStatusMessage(((String) value));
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

            case 17911:
                message.setData(((List) value));
                break;

            case 19368:
                message.setError(((Boolean) value));
                break;

            case 28132:
                message.setSessionId(((String) value));
                break;

            default:
                break;

        }
    }


    /**
     * Ignores the bytes for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriptionOperationResponse message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns a newly constructed, empty response on each call.
     */
    public SubscriptionOperationResponse createNewInstance() {
        return new SubscriptionOperationResponse();
    }


    /**
     * No field is lazily decoded, so nothing is stored for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubscriptionOperationResponse message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriptionOperationResponse message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


}
