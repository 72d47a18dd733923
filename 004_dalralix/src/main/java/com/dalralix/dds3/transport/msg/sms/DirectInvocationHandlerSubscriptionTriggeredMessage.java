/*
 * Exposes the fields of a SubscriptionTriggeredMessage to the binary transport by short id. init
 * declares twelve fields, each with a name, an id and a Java type, and the get and set switches
 * route each id to the matching accessor on the message. The payload is a SubscriptionType, a
 * message text and a language, alongside the shared session and identity fields. The compressed
 * and lazy-decoding accessors cover no fields.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriptionTriggeredMessage extends DirectInvocationHandler<SubscriptionTriggeredMessage> {

    /**
     * Set explicitly so serialization of the handler does not rely on a computed default.
     */
    private static final long serialVersionUID = 221999999368549059L;

    /**
     * The field named message (id 18888) is a property of the object and is distinct from the
     * method parameter that is also called message. It is reached through getMessage and
     * setMessage.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("type", (short) 2538, SubscriptionType.class);
        addField(info);
        info = new FieldInfo("message", (short) 18888, String.class);
        addField(info);
        info = new FieldInfo("language", (short) 3135, String.class);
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
     * Returns the getter's value for the matched id; for example, 2538 gives getType() and 3135
     * gives getLanguage(). Unregistered ids return null, the same as an unset field.
     */
    public Object getFieldValue(short fieldId, SubscriptionTriggeredMessage message) {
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

            case 2538:
                return message.getType();

            case 3135:
                return message.getLanguage();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case 17261:
                return message.getRequestId();

            case 18888:
                return message.getMessage();

            case 28132:
                return message.getSessionId();

            default:
                return null;

        }
    }


    /**
     * Returns null for every id, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubscriptionTriggeredMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


    /**
     * Id 2538 requires a SubscriptionType, and the text fields require String. Any other type
     * throws ClassCastException before the setter is called, null is passed on unchanged, and
     * unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value, SubscriptionTriggeredMessage message) {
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

            case 2538:
                message.setType(((SubscriptionType) value));
                break;

            case 3135:
                message.setLanguage(((String) value));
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

            case 18888:
                message.setMessage(((String) value));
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
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriptionTriggeredMessage message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Creates a new, empty message on each call.
     */
    public SubscriptionTriggeredMessage createNewInstance() {
        return new SubscriptionTriggeredMessage();
    }


    /**
     * No field is lazily decoded, so nothing is stored for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubscriptionTriggeredMessage message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriptionTriggeredMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


}
