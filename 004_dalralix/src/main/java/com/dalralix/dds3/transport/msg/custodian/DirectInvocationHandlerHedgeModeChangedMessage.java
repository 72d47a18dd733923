/*
 * Maps the eight fields of a HedgeModeChangedMessage to short ids for the binary protocol layer.
 * The message class declares no fields of its own, so every entry is one inherited from
 * ProtocolMessage, read and written through inherited getters and setters. init registers names,
 * ids and classes, and the two switches must list the same ids. Those ids match the ones used for
 * these names in the custodian cluster node handlers, so the shared fields line up across all
 * three message types.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHedgeModeChangedMessage extends DirectInvocationHandler<HedgeModeChangedMessage> {

    private static final long serialVersionUID = 221999999025418992L;

    /**
     * Registers only the common fields. A field added to HedgeModeChangedMessage would need an
     * entry here and a case in both switches.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short)-31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short)17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Returns the boxed value for a known id. For an id outside the eight registered ones it
     * returns null, which looks the same as an unset field.
     */
    public Object getFieldValue(short fieldId, HedgeModeChangedMessage message) {
        switch (fieldId) {
            case (short)-31160:
                return message.getUserId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * Every id falls to the default and yields null, since nothing is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, HedgeModeChangedMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts to the registered class before setting. A null passes through, a wrong class throws
     * ClassCastException, and an unrecognised id is silently ignored.
     */
    public void setFieldValue(short fieldId, Object value, HedgeModeChangedMessage message) {
        switch (fieldId) {
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
        }
    }

    /**
     * No cases, so this is a no-op for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, HedgeModeChangedMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Creates the empty message that setFieldValue calls can then populate.
     */
    public HedgeModeChangedMessage createNewInstance() {
        return new HedgeModeChangedMessage();
    }

    /**
     * Ignores every id, since no field is decoded lazily.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, HedgeModeChangedMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, HedgeModeChangedMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
