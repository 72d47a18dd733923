/*
 * Gives the DirectInvocationHandler base ID-based access to an
 * HdeActivateDfwInstrumentsResponseMessage. init registers thirteen descriptors: status and
 * message, then the request's destination, instance and instrument set, then the common fields.
 * getFieldValue and setFieldValue switch on the same short IDs to reach the getters and setters.
 * createNewInstance yields the empty target message. The compressed and lazy-decoding hooks have
 * only default branches, so they return null or leave the message untouched.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateDfwInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateDfwInstrumentsResponseMessage> {
    /**
     * Serialization version constant; Java refuses to deserialize a stream carrying a different
     * value.
     */
    private static final long serialVersionUID = 222000000039696473L;

    @Override
    public void init() {
        // Scratch reference, reassigned for every descriptor before each addField call.
        FieldInfo<?> f = null;

        // status and message use the same IDs as in the Cfg response handler, so both responses
        // share these two fields' IDs.
        f = new FieldInfo<>("status", (short) 12873, com.dalralix.dds3.transport.msg.hde.Status.class);
        addField(f);

        f = new FieldInfo<>("message", (short) 18888, java.lang.String.class);
        addField(f);

        // destination and instance reuse the request handler's IDs, so a value read from the
        // request can be written here under the same ID.
        f = new FieldInfo<>("destination", (short) 11847, com.dalralix.dds3.transport.msg.hde.HdeDestination.class);
        addField(f);

        f = new FieldInfo<>("instance", (short) -21484, java.lang.String.class);
        addField(f);

        // The raw Set carries no element type; this handler does not check set contents.
        f = new FieldInfo<>("instrumentIds", (short) -8946, Set.class);
        addField(f);

        // These common fields keep the IDs found in every sibling handler here.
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
    public Object getFieldValue(short fieldID, HdeActivateDfwInstrumentsResponseMessage message) {
        // Thirteen cases mirror the thirteen descriptors in init. Any ID outside them returns
        // null, just like an unset field.
        switch(fieldID) {
            case (short) 12873:
                return message.getStatus();
            case (short) 18888:
                return message.getMessage();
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
    public byte[] getCompressedFieldValue(short fieldID, HdeActivateDfwInstrumentsResponseMessage message) {
        // No compressed field is declared, so the result is null for every ID.
        switch(fieldID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldID, Object value, HdeActivateDfwInstrumentsResponseMessage message) {
        // Each branch casts to the type registered in init and returns right after its setter
        // runs. For example, ID 12873 with a Status value calls setStatus, and a String there
        // would throw ClassCastException. Null reaches the setter as null, and unknown IDs fall to
        // the silent default.
        switch(fieldID) {
            case (short) 12873:
                message.setStatus((com.dalralix.dds3.transport.msg.hde.Status) value);
                 return;
            case (short) 18888:
                message.setMessage((java.lang.String) value);
                 return;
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
    public void setCompressedFieldValue(short fieldID, byte[] value, HdeActivateDfwInstrumentsResponseMessage message) {
        // Every ID falls to default, so compressed bytes are never stored.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public HdeActivateDfwInstrumentsResponseMessage createNewInstance() {
        return new HdeActivateDfwInstrumentsResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, HdeActivateDfwInstrumentsResponseMessage message) {
        // No lazily decoded field exists, so this ignores all input.
        switch(fieldID) {
            default:
                return;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, HdeActivateDfwInstrumentsResponseMessage message) {
        // Null for any ID, consistent with the empty lazy setter.
        switch(fieldID) {
            default:
                return null;
        }
    }
}
