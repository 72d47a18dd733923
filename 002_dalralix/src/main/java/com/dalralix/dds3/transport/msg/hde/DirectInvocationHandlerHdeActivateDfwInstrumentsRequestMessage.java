/*
 * Binds an HdeActivateDfwInstrumentsRequestMessage to field IDs for the DirectInvocationHandler
 * base class. init registers eleven descriptors (name, short ID, type), starting with destination
 * and instance ahead of the instrument set and the common request fields. getFieldValue and
 * setFieldValue dispatch on the same IDs to the message's getters and setters. createNewInstance
 * gives a blank message to populate. The compressed and lazy-decoding methods handle no field, so
 * they yield null or do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateDfwInstrumentsRequestMessage extends DirectInvocationHandler<HdeActivateDfwInstrumentsRequestMessage> {
    /**
     * Serialization version constant; a serialized handler whose stored value differs from this
     * one fails to deserialize.
     */
    private static final long serialVersionUID = 221999999050145861L;

    @Override
    public void init() {
        // Holder reused for each descriptor; only the addField registrations outlive the method.
        FieldInfo<?> f = null;

        // HdeDestination is registered as the declared type here, and setFieldValue casts to that
        // same type, so the two must stay in step.
        f = new FieldInfo<>("destination", (short) 11847, com.dalralix.dds3.transport.msg.hde.HdeDestination.class);
        addField(f);

        // The instance field's ID matches the one used for instance in the response handler, so
        // both directions name it identically.
        f = new FieldInfo<>("instance", (short) -21484, java.lang.String.class);
        addField(f);

        // Raw Set: element types are neither declared nor checked here.
        f = new FieldInfo<>("instrumentIds", (short) -8946, Set.class);
        addField(f);

        // These trailing IDs recur unchanged across the sibling handlers, so a change to one of
        // them would have to be made in all of them to keep shared fields aligned.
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
    public Object getFieldValue(short fieldID, HdeActivateDfwInstrumentsRequestMessage message) {
        // Returns the getter's result for a registered ID. Any other ID gives null, which cannot
        // be told apart from an unset field.
        switch(fieldID) {
            case (short) 11847:
                return message.getDestination();
            case (short) -21484:
                return message.getInstance();
            case (short) -8946:
                return message.getInstrumentIds();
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
    public byte[] getCompressedFieldValue(short fieldID, HdeActivateDfwInstrumentsRequestMessage message) {
        // This message has no compressed fields, so null comes back whatever the ID.
        switch(fieldID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldID, Object value, HdeActivateDfwInstrumentsRequestMessage message) {
        // The cast in each branch must match the type given in init. A mismatched value throws
        // ClassCastException before the setter runs, a null value reaches the setter as null, and
        // an unregistered ID is skipped without error.
        switch(fieldID) {
            case (short) 11847:
                message.setDestination((com.dalralix.dds3.transport.msg.hde.HdeDestination) value);
                 return;
            case (short) -21484:
                message.setInstance((java.lang.String) value);
                 return;
            case (short) -8946:
                message.setInstrumentIds((Set) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, HdeActivateDfwInstrumentsRequestMessage message) {
        // No compressed field exists here, so the bytes are discarded.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public HdeActivateDfwInstrumentsRequestMessage createNewInstance() {
        return new HdeActivateDfwInstrumentsRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, HdeActivateDfwInstrumentsRequestMessage message) {
        // No lazily decoded field exists, so any input is ignored.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, HdeActivateDfwInstrumentsRequestMessage message) {
        // Null for every ID, since there are no lazy fields.
        switch(fieldID) {
            default:
                return null;
        }
    }
}
