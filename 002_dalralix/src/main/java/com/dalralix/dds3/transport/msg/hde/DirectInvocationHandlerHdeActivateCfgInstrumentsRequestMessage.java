/*
 * Handles HdeActivateCfgInstrumentsRequestMessage for the binary protocol in the same shape as the
 * API-instruments request handler. It uses the same nine field names with the same ids, including
 * instrumentIds at -8946, so only the message class differs. init records each field's name, short
 * id and type. getFieldValue and setFieldValue dispatch those ids to direct getter and setter
 * calls, and createNewInstance yields the empty object that a decoder fills.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateCfgInstrumentsRequestMessage extends DirectInvocationHandler<HdeActivateCfgInstrumentsRequestMessage> {

    /**
     * The serialization identity of this handler; a changed value makes earlier serialized copies
     * fail to load.
     */
    private static final long serialVersionUID = 221999998808565494L;


    @SuppressWarnings("unchecked")
    public void init() {
        // Because instrumentIds uses the raw Set class, any Set passes registration and the later
        // cast, whatever its elements.
        FieldInfo<?> field = new FieldInfo<Set>("instrumentIds", (short) -8946, Set.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, HdeActivateCfgInstrumentsRequestMessage message) {
        // For example, id 17261 returns getRequestId(). Nothing in the switch converts types, so
        // the getter's value is handed back unchanged, and unknown ids give null.
        switch (id) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -8946:
                return message.getInstrumentIds();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            default:
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, HdeActivateCfgInstrumentsRequestMessage message) {
        switch (id) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object fieldValue, HdeActivateCfgInstrumentsRequestMessage message) {
        // Each value is cast to the type declared in init before the setter call. A null passes
        // the cast and reaches the setter, while an id that is not listed leaves the message
        // unchanged.
        switch (id) {
            case (short) -31160:
                message.setUserId((String) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((Long) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case (short) -8946:
                message.setInstrumentIds((Set) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((String) fieldValue);
                break;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] copmressedValue, HdeActivateCfgInstrumentsRequestMessage message) {
        // No field of this message is compressed, so the bytes are not applied for any id.
        switch (id) {
            default:
        }
    }

    @Override
    public HdeActivateCfgInstrumentsRequestMessage createNewInstance() {
        // Builds a separate empty message on each call.
        return new HdeActivateCfgInstrumentsRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short anId, byte[] aString, HdeActivateCfgInstrumentsRequestMessage aMes) {
        switch (anId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short anId, HdeActivateCfgInstrumentsRequestMessage aMes) {
        // No field is decoded lazily, so this returns null for every id.
        switch (anId) {
            default:
        }
        return null;
    }
}
