/*
 * Maps the fields of a SubscriberQuitMessage to short numeric ids so the binary transport can read
 * and write the message one field at a time, by calling its getters and setters directly. init
 * registers nine fields, each with a name, an id and a Java type. getFieldValue and setFieldValue
 * then dispatch on those same ids. The compressed and lazy-decoding hooks carry no fields here:
 * their getters return null and their setters do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriberQuitMessage extends DirectInvocationHandler<SubscriberQuitMessage> {

    /**
     * Set explicitly so that Java serialization of the handler does not fall back to a default
     * value computed from the class shape, which would change whenever members change.
     */
    private static final long serialVersionUID = 222000001618416154L;

    /**
     * Each id given here must match a case label in getFieldValue and setFieldValue. A field
     * registered with no matching case reads as null and ignores writes. The same name-to-id pairs
     * recur across the handlers in this package, for example userId at -31160.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("sessionId", (short) 28132, String.class);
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
     * Switches on the registered id and returns the getter's boxed result; for example, fieldId
     * -28332 returns getTimestamp(). Any id outside the nine returns null, which is the same
     * result as a field whose value is null, so callers cannot tell the two apart from the return
     * value.
     */
    public Object getFieldValue(short fieldId, SubscriberQuitMessage message) {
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

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case 17261:
                return message.getRequestId();

            case 28132:
                return message.getSessionId();

            default:
                return null;

        }
    }


    /**
     * No field of this message uses a compressed form, so every id falls to default and yields
     * null.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubscriberQuitMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


    /**
     * Casts value to the type registered in init before calling the setter. A value of another
     * type throws ClassCastException, while null passes through the cast and reaches the setter
     * unchanged. Unknown ids are ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, SubscriberQuitMessage message) {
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

            case 9208:
                message.setAccountLoginId(((String) value));
                break;

            case 15729:
                message.setSourceNode(((String) value));
                break;

            case 17261:
                message.setRequestId(((String) value));
                break;

            case 28132:
                message.setSessionId(((String) value));
                break;

            default:
                break;

        }
    }


    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberQuitMessage message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Builds a new, empty message on each call; the handler keeps no reference to it.
     */
    public SubscriberQuitMessage createNewInstance() {
        return new SubscriberQuitMessage();
    }


    /**
     * As with the compressed hooks, no field is decoded lazily, so the bytes are discarded for
     * every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubscriberQuitMessage message) {
        switch (fieldId) {
            default:
                break;

        }
    }


    /**
     * Returns null for every id, matching the setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberQuitMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }


}
