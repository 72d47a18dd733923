/*
 * Maps each of the thirteen fields of a BioAmount message to a short field ID, so that code
 * working from IDs can read and write the message. init registers each field's name, ID and Java
 * type through addField. getFieldValue and setFieldValue switch on those same IDs to call the
 * matching BioAmount getter or setter. createNewInstance supplies an empty BioAmount for
 * setFieldValue to fill. The compressed and lazy-decoding methods map no ID at all, so a new field
 * must be added to init and to both switches, or it reads as null and writes to it are dropped.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Suppresses unchecked-conversion warnings across the whole class, so it can hide such warnings
 * from any case added later.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerBioAmount extends DirectInvocationHandler<BioAmount> {

    /**
     * Java serialization compares this value when it reads a stored instance, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 222000000034311052L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<>("orderType", (short) 4316, OptionType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        addField(fieldInfo);

        // IDs take values across the whole signed short range, so negative values such as this one
        // are ordinary IDs.
        fieldInfo = new FieldInfo<>("minTradeAmount", (short) -23174, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("maxTradeAmount", (short) 5124, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("incrementAmount", (short) 20663, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    @Override
    public BioAmount createNewInstance() {
        return new BioAmount();
    }

    @Override
    public Object getFieldValue(short fieldID, BioAmount msg) {
        switch (fieldID) {
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) 12424:
                return msg.getInstrument();
            case (short) -23568:
                return msg.getCounter();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 5124:
                return msg.getMaxTradeAmount();
            case (short) -23174:
                return msg.getMinTradeAmount();
            case (short) 20663:
                return msg.getIncrementAmount();
            case (short) 4316:
                return msg.getOrderType();
            case (short) 17261:
                return msg.getRequestId();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -31160:
                return msg.getUserId();
        }
        // Reached for any ID not listed above, for example 1. A caller cannot tell this result
        // from a field whose getter returns null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, BioAmount msg) {
        switch (fieldID) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldID, Object value, BioAmount msg) {
        // An ID with no case falls out of the switch, and the value is silently ignored.
        switch (fieldID) {
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                return;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                return;
            case (short) 15729:
                msg.setSourceNode((String) value);
                return;
            case (short) 12424:
                msg.setInstrument((String) value);
                return;
            case (short) -23568:
                msg.setCounter((Long) value);
                return;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                return;
            case (short) 5124:
                msg.setMaxTradeAmount((BigDecimal) value);
                return;
            case (short) -23174:
                msg.setMinTradeAmount((BigDecimal) value);
                return;
            case (short) 20663:
                msg.setIncrementAmount((BigDecimal) value);
                return;
            case (short) 4316:
                msg.setOrderType((OptionType) value);
                return;
            case (short) 17261:
                msg.setRequestId((String) value);
                return;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                return;
            case (short) -31160:
                msg.setUserId((String) value);
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldID, byte[] value, BioAmount msg) {
        switch (fieldID) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, BioAmount msg) {
        switch (fieldID) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, BioAmount msg) {
        switch (fieldID) {
        }
        return null;
    }
}
