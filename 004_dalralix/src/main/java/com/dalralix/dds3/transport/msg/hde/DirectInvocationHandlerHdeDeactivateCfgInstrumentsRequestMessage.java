/*
 * Connects the numeric field ids of an HdeDeactivateCfgInstrumentsRequestMessage to its getters
 * and setters. init records a name, short id and type for nine fields, and getFieldValue and
 * setFieldValue switch on the same ids, so a new field needs all three edits. Compressed and
 * lazy-decoding access covers no id. createNewInstance yields the object that setFieldValue writes
 * to.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateCfgInstrumentsRequestMessage extends DirectInvocationHandler<HdeDeactivateCfgInstrumentsRequestMessage> {

    private static final long serialVersionUID = 222000001654192695L;

    /**
     * Registers the instrument id set under -8946, followed by eight fields whose ids match those
     * used by the other handlers in this package.
     */
    public void init() {
        FieldInfo<?> field;
        // The field type is the raw Set class, so the element type is not recorded.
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
    public Object getFieldValue(short fieldId, HdeDeactivateCfgInstrumentsRequestMessage msg) {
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
            case 15729:
                return msg.getSourceNode();
            case 17261:
                return msg.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateCfgInstrumentsRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, HdeDeactivateCfgInstrumentsRequestMessage msg) {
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
                // This raw cast checks only the Set type; mismatched element types are not
                // detected here.
                msg.setInstrumentIds((Set)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
                break;
            case 15729:
                msg.setSourceNode((String)value);
                break;
            case 17261:
                msg.setRequestId((String)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, HdeDeactivateCfgInstrumentsRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public HdeDeactivateCfgInstrumentsRequestMessage createNewInstance() {
        return new HdeDeactivateCfgInstrumentsRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDeactivateCfgInstrumentsRequestMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateCfgInstrumentsRequestMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
