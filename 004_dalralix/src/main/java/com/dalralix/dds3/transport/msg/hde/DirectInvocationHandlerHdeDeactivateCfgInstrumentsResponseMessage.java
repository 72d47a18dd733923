/*
 * Routes field ids of an HdeDeactivateCfgInstrumentsResponseMessage to its getters and setters. It
 * extends the cfg request's fields with a status and a message text. init registers each field's
 * name, short id and type, and the getFieldValue and setFieldValue switches use the same ids, so
 * the three must stay in step. No id has a compressed or lazy-decoding case. createNewInstance
 * provides the object that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeDeactivateCfgInstrumentsResponseMessage> {

    private static final long serialVersionUID = 221999999160769703L;

    /**
     * Registers eleven fields: status at 12873, message at 18888, the instrument id set at -8946,
     * then eight ids shared with the other handlers in this package.
     */
    public void init() {
        FieldInfo<?> field;
        // Status is unqualified and not imported, so it resolves to this package's type; the same
        // type is the cast target in setFieldValue.
        field = new FieldInfo<>("status", (short)12873, Status.class);
        addField(field);
        field = new FieldInfo<>("message", (short)18888, String.class);
        addField(field);
        field = new FieldInfo<>("instrumentIds", (short)-8946, Set.class);
        addField(field);
        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
            case -31160:
                return msg.getUserId();
            case -29489:
                return msg.getSynchRequestId();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            case -23478:
                return msg.getSourceServiceType();
            case -8946:
                return msg.getInstrumentIds();
            case 9208:
                return msg.getAccountLoginId();
            case 12873:
                return msg.getStatus();
            case 15729:
                return msg.getSourceNode();
            case 17261:
                return msg.getRequestId();
            case 18888:
                return msg.getMessage();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
            case -31160:
                msg.setUserId((String)value);
                break;
            case -29489:
                msg.setSynchRequestId((Long)value);
                break;
            case -28332:
                msg.setTimestamp((Long)value);
                break;
            case -23568:
                msg.setCounter((Long)value);
                break;
            case -23478:
                msg.setSourceServiceType((String)value);
                break;
            case -8946:
                // Only the Set type is checked by this raw cast; the elements are not.
                msg.setInstrumentIds((Set)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
                break;
            case 12873:
                msg.setStatus((Status)value);
                break;
            case 15729:
                msg.setSourceNode((String)value);
                break;
            case 17261:
                msg.setRequestId((String)value);
                break;
            case 18888:
                msg.setMessage((String)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public HdeDeactivateCfgInstrumentsResponseMessage createNewInstance() {
        return new HdeDeactivateCfgInstrumentsResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateCfgInstrumentsResponseMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
