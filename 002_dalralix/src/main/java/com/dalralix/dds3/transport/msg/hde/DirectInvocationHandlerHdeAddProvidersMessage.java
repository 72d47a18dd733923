/*
 * Maps the fields of an HdeAddProvidersMessage to short IDs for the DirectInvocationHandler base
 * class. init registers nine descriptors: the providers set and the common request fields.
 * getFieldValue and setFieldValue switch on those IDs to call the message's getters and setters.
 * createNewInstance supplies the empty message. The compressed and lazy-decoding hooks match no
 * ID.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeAddProvidersMessage extends DirectInvocationHandler<HdeAddProvidersMessage> {
    /**
     * Serialization version constant; a mismatched stored value makes deserialization fail.
     */
    private static final long serialVersionUID = 221999999541047299L;

    @Override
    public void init() {
        // Single holder reused across the descriptors below.
        FieldInfo<?> f = null;

        // providers gets an ID of its own, distinct from the instrument-set IDs in the sibling
        // handlers. As a raw Set, its elements are not type-checked here.
        f = new FieldInfo<>("providers", (short) -10381, Set.class);
        addField(f);

        // These shared IDs are the same as in the other handlers, so a common field keeps one ID
        // across message types.
        f = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(f);

        f = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(f);

        f = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(f);

        f = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(f);

        f = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(f);

        f = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(f);

        f = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(f);

        f = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(f);

    }

    @Override
    public Object getFieldValue(short fieldID, HdeAddProvidersMessage message) {
        // Returns the getter's value for the nine registered IDs and null for anything else,
        // including IDs valid only in sibling handlers.
        switch(fieldID) {
            case (short) -10381:
                return message.getProviders();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, HdeAddProvidersMessage message) {
        // No compressed field is declared, so the result is always null.
        switch(fieldID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldID, Object value, HdeAddProvidersMessage message) {
        // Each cast must agree with the type in init. A Long passed for ID -10381 would throw
        // ClassCastException, null is forwarded to the setter, and unregistered IDs are skipped.
        switch(fieldID) {
            case (short) -10381:
                message.setProviders((Set) value);
                 return;
            case (short) -29489:
                message.setSynchRequestId((java.lang.Long) value);
                 return;
            case (short) -31160:
                message.setUserId((java.lang.String) value);
                 return;
            case (short) 17261:
                message.setRequestId((java.lang.String) value);
                 return;
            case (short) 9208:
                message.setAccountLoginId((java.lang.String) value);
                 return;
            case (short) 15729:
                message.setSourceNode((java.lang.String) value);
                 return;
            case (short) -23478:
                message.setSourceServiceType((java.lang.String) value);
                 return;
            case (short) -28332:
                message.setTimestamp((java.lang.Long) value);
                 return;
            case (short) -23568:
                message.setCounter((java.lang.Long) value);
                 return;
            default:
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldID, byte[] value, HdeAddProvidersMessage message) {
        // Ignores compressed bytes for every ID.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public HdeAddProvidersMessage createNewInstance() {
        return new HdeAddProvidersMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, HdeAddProvidersMessage message) {
        // No lazily decoded field exists, so nothing is stored.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, HdeAddProvidersMessage message) {
        // Null for every ID, matching the empty lazy setter.
        switch(fieldID) {
            default:
                return null;
        }
    }
}
