/*
 * Lets the DirectInvocationHandler base read and write an HdeAddInstrumentsMessage through short
 * field IDs. init registers nine descriptors: the instruments set plus the common request fields.
 * getFieldValue and setFieldValue switch on those IDs to call the matching accessor.
 * createNewInstance provides the blank message being filled. The compressed and lazy-decoding
 * methods recognize no ID.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeAddInstrumentsMessage extends DirectInvocationHandler<HdeAddInstrumentsMessage> {
    /**
     * Serialization version; a stream holding any other value fails to deserialize into this
     * class.
     */
    private static final long serialVersionUID = 221999997898993785L;

    @Override
    public void init() {
        // Reused for each descriptor; the registrations live only through addField.
        FieldInfo<?> f = null;

        // instruments has its own ID, separate from the instrumentIds ID used in the activate
        // handlers, so the two sets are never confused. The raw Set type leaves its elements
        // unchecked.
        f = new FieldInfo<>("instruments", (short) -10266, Set.class);
        addField(f);

        // These IDs match the common fields of the sibling handlers, so they should not be changed
        // here alone.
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
    public Object getFieldValue(short fieldID, HdeAddInstrumentsMessage message) {
        // Nine cases, one per descriptor. Any other ID returns null, which looks the same as an
        // unset field.
        switch(fieldID) {
            case (short) -10266:
                return message.getInstruments();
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
    public byte[] getCompressedFieldValue(short fieldID, HdeAddInstrumentsMessage message) {
        // No compressed field, so every ID yields null.
        switch(fieldID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldID, Object value, HdeAddInstrumentsMessage message) {
        // Casts follow the types registered in init. For example, ID 17261 with a String calls
        // setRequestId, while a Long there throws ClassCastException. Null values reach the setter
        // unchanged, and unknown IDs do nothing.
        switch(fieldID) {
            case (short) -10266:
                message.setInstruments((Set) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, HdeAddInstrumentsMessage message) {
        // Compressed input is dropped for all IDs.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public HdeAddInstrumentsMessage createNewInstance() {
        return new HdeAddInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, HdeAddInstrumentsMessage message) {
        // No lazy fields; input is ignored.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, HdeAddInstrumentsMessage message) {
        // Always null, since no field is lazily decoded.
        switch(fieldID) {
            default:
                return null;
        }
    }
}
