/*
 * Maps a DFWCandleFilterMessage to and from numeric field ids for the binary protocol layer. init
 * registers nine descriptors: a providers list plus the eight common fields whose names and ids
 * recur in the other handlers of this package. getFieldValue and setFieldValue switch on those
 * same ids to call the message's getters and setters, and createNewInstance gives a fresh message
 * to write into. A field renumbered in init must also be renumbered in both switches. The
 * compressed and lazy-decoding hooks have no cases, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFWCandleFilterMessage extends DirectInvocationHandler<DFWCandleFilterMessage> {

    /**
     * Java serialization checks this value on read; changing it rejects copies serialized earlier.
     */
    private static final long serialVersionUID = 221999999247975199L;

    @Override
    public void init() {
        // providers is registered as a raw List, so no element type is recorded, and setFieldValue
        // checks only that the value is a List, not what it contains.
        FieldInfo<?> fieldInfo = new FieldInfo<List>("providers", (short) 18223, List.class);
        addField(fieldInfo);
        // The common fields keep the ids used in the other handlers here, such as synchRequestId
        // at -29489.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads the field with the given id through the message getter; an unknown id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, DFWCandleFilterMessage message) {
        // Sign extension on the (int) cast keeps negative ids equal to their negative case labels.
        switch ((int) fieldId) {
            case 18223:
                return message.getProviders();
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
        }
        return null;
    }

    /**
     * No cases, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFWCandleFilterMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }

    /**
     * Casts and stores the value through the matching setter. A wrong type throws
     * ClassCastException, and an unknown id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFWCandleFilterMessage message) {
        switch ((int) fieldId) {
            case 18223:
                message.setProviders((List) fieldValue);
                break;
            case -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                message.setUserId((String) fieldValue);
                break;
            case 17261:
                message.setRequestId((String) fieldValue);
                break;
            case 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                message.setCounter((Long) fieldValue);
                break;
        }
    }

    /**
     * No cases; compressed bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, DFWCandleFilterMessage message) {
        switch ((int) fieldId) {
        }
    }

    /**
     * Built with the no-argument constructor so setFieldValue can fill it field by field.
     */
    @Override
    public DFWCandleFilterMessage createNewInstance() {
        return new DFWCandleFilterMessage();
    }

    /**
     * Empty switch: nothing is stored for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, DFWCandleFilterMessage message) {
        switch ((int) fieldId) {
        }

    }

    /**
     * Empty switch: returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFWCandleFilterMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }
}
