/*
 * Links the fields of a TickCacheStateResponseMessage to short identifiers so they can be read and
 * written by number through the message's getters and setters. init registers ten fields with
 * addField: two specific to this message, routerOk and firstCachedTickTime, plus the eight shared
 * fields that every handler in this package uses. getFieldValue and setFieldValue switch on the
 * same numbers and must be kept in step with init. The compressed and lazy-decoding methods have
 * only a default branch.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheStateResponseMessage extends DirectInvocationHandler<TickCacheStateResponseMessage> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 222000001703246024L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerTickCacheStateResponseMessage() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {

        // One variable is overwritten for each registration once addField has received the
        // previous FieldInfo.
        FieldInfo<?> identifieringField;

        // Registered with the primitive boolean class, Boolean.TYPE.
        identifieringField = new FieldInfo("routerOk", (short) -11835, Boolean.TYPE);
        addField(identifieringField);

        // Declared with primitive Long.TYPE, whereas the shared timestamp and counter further down
        // use boxed Long.class.
        identifieringField = new FieldInfo("firstCachedTickTime", (short) -14581, Long.TYPE);
        addField(identifieringField);

        // The shared fields start here with the same identifiers as in the other handlers, for
        // example 17261 for requestId.
        identifieringField = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("userId", (short) -31160, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("requestId", (short) 17261, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("counter", (short) -23568, Long.class);
        addField(identifieringField);
    }

    @Override
    public Object getFieldValue(short identifier, TickCacheStateResponseMessage message) {

        // routerOk is read through isRouterOk(), not a get-prefixed method. The result is returned
        // as an Object, boxed if it is primitive.
        switch (identifier) {

            case -11835:
                return message.isRouterOk();

            case -14581:
                return message.getFirstCachedTickTime();

            case -29489:
                return message.getSynchRequestId();

            case -31160:
                return message.getUserId();

            case 17261:
                return message.getRequestId();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case -23478:
                return message.getSourceServiceType();

            case -28332:
                return message.getTimestamp();

            case -23568:
                return message.getCounter();

            // Unregistered identifiers give null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short identifier, TickCacheStateResponseMessage message) {

        // Returns null for every identifier, because no field is compressed.
        switch (identifier) {

            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short identifier, Object value, TickCacheStateResponseMessage message) {

        // Each value is cast to its boxed type before the setter is called. For example, -11835
        // expects a Boolean, and anything else throws ClassCastException.
        switch (identifier) {

            case -11835:
                message.setRouterOk((Boolean) value);
                break;

            case -14581:
                // Casts to Long for the field that init declared with Long.TYPE.
                message.setFirstCachedTickTime((Long) value);
                break;

            case -29489:
                message.setSynchRequestId((Long) value);
                break;

            case -31160:
                message.setUserId((String) value);
                break;

            case 17261:
                message.setRequestId((String) value);
                break;

            case 9208:
                message.setAccountLoginId((String) value);
                break;

            case 15729:
                message.setSourceNode((String) value);
                break;

            case -23478:
                message.setSourceServiceType((String) value);
                break;

            case -28332:
                message.setTimestamp((Long) value);
                break;

            case -23568:
                message.setCounter((Long) value);
                break;

            // An unknown identifier leaves the message as it was.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short identifier, byte[] value, TickCacheStateResponseMessage message) {

        // Every identifier reaches the default, so the message is never changed.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public TickCacheStateResponseMessage createNewInstance() {

        // Returns a new message with its constructor defaults on every call.
        return new TickCacheStateResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] value, TickCacheStateResponseMessage message) {

        // The lazy-decoding bytes are discarded for every identifier.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, TickCacheStateResponseMessage message) {

        // Returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }
}
