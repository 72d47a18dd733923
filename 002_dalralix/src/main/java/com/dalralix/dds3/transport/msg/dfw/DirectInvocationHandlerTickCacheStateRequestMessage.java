/*
 * Binds the eight common fields of a TickCacheStateRequestMessage, from synchRequestId to counter,
 * to short identifiers and reads or writes them through the message's getters and setters. init
 * registers each name, identifier and type. The getFieldValue and setFieldValue switches use those
 * same numbers, which also match the shared fields of the other handlers in this package. The
 * compressed and lazy-decoding methods contain only a default branch, so they return null or do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheStateRequestMessage extends DirectInvocationHandler<TickCacheStateRequestMessage> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 221999999380903414L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerTickCacheStateRequestMessage() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {

        // Reused for all eight registrations, in the same order as the other handlers' shared
        // fields.
        FieldInfo<?> identifieringField;

        // Like synchRequestId, timestamp and counter are registered as boxed Long.class, not
        // Long.TYPE.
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
    public Object getFieldValue(short identifier, TickCacheStateRequestMessage message) {

        // Each case returns the result of one getter, so -28332 gives getTimestamp().
        switch (identifier) {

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

            // An identifier not registered in init produces null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short identifier, TickCacheStateRequestMessage message) {

        // No field has a compressed form, so every call returns null.
        switch (identifier) {

            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short identifier, Object value, TickCacheStateRequestMessage message) {

        // The value is cast to Long or String according to the identifier; a mismatched type
        // throws ClassCastException before the setter runs.
        switch (identifier) {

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

            // Identifiers not listed here leave the message unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short identifier, byte[] value, TickCacheStateRequestMessage message) {

        // The only branch is the default, so the message is never modified.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public TickCacheStateRequestMessage createNewInstance() {

        // Returns a new instance on every call, so no message is shared between callers.
        return new TickCacheStateRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] value, TickCacheStateRequestMessage message) {

        // The bytes are ignored for every identifier.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, TickCacheStateRequestMessage message) {

        // Returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }
}
