/*
 * Lets the inherited DirectInvocationHandler machinery read and write the fields of an
 * HdeActivateCfgInstrumentsResponseMessage by numeric ID. init registers eleven FieldInfo
 * descriptors, each pairing a field name, a short ID and a Java type. getFieldValue and
 * setFieldValue switch on those same IDs to call the matching getter or setter. createNewInstance
 * supplies an empty message for the setters to fill. The compressed and lazy-decoding accessors
 * have only a default branch, so for every ID they return null or change nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateCfgInstrumentsResponseMessage> {
    /**
     * Fixed serialization version; Java deserialization rejects a stream whose stored value
     * differs from this one.
     */
    private static final long serialVersionUID = 222000001140639688L;

    @Override
    public void init() {
        // One variable is reused for every descriptor; each descriptor is kept only through the
        // addField call that follows its creation.
        FieldInfo<?> f = null;

        // The ID given here must equal the case label in both getFieldValue and setFieldValue. If
        // they differed, the field would be registered but would read as null and ignore writes.
        f = new FieldInfo<>("status", (short) 12873, com.dalralix.dds3.transport.msg.hde.Status.class);
        addField(f);

        f = new FieldInfo<>("message", (short) 18888, java.lang.String.class);
        addField(f);

        // Set is the raw type, so the element type is not recorded, and nothing in this handler
        // checks what the set holds.
        f = new FieldInfo<>("instrumentIds", (short) -8946, Set.class);
        addField(f);

        // The IDs from synchRequestId through counter are the same in the sibling handlers here,
        // so each shared field keeps one ID across these message types.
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
    public Object getFieldValue(short fieldID, HdeActivateCfgInstrumentsResponseMessage message) {
        // An unregistered ID returns null, just as a field whose getter returns null does, so this
        // result alone cannot tell the two cases apart.
        switch(fieldID) {
            case (short) 12873:
                return message.getStatus();
            case (short) 18888:
                return message.getMessage();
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
    public byte[] getCompressedFieldValue(short fieldID, HdeActivateCfgInstrumentsResponseMessage message) {
        // No field of this message is handled in compressed form, so any ID reaches default and
        // yields null.
        switch(fieldID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldID, Object value, HdeActivateCfgInstrumentsResponseMessage message) {
        // Each value is cast to the type registered in init. For example, setFieldValue((short)
        // -28332, 5L, msg) casts to Long and calls msg.setTimestamp(5L). A value of another type
        // throws ClassCastException, null passes through to the setter, and unknown IDs are
        // ignored.
        switch(fieldID) {
            case (short) 12873:
                message.setStatus((com.dalralix.dds3.transport.msg.hde.Status) value);
                 return;
            case (short) 18888:
                message.setMessage((java.lang.String) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, HdeActivateCfgInstrumentsResponseMessage message) {
        // Compressed input is ignored for every ID, since no case exists.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public HdeActivateCfgInstrumentsResponseMessage createNewInstance() {
        return new HdeActivateCfgInstrumentsResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, HdeActivateCfgInstrumentsResponseMessage message) {
        // No field is decoded lazily; the bytes are dropped for any ID.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, HdeActivateCfgInstrumentsResponseMessage message) {
        // Always null, matching the empty lazy-decoding setter above.
        switch(fieldID) {
            default:
                return null;
        }
    }
}
