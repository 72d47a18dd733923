/*
 * Maps the eleven fields of a BioOrderAmountSetting to short field IDs: the min, increment and max
 * amounts, plus the eight fields that every handler in this package shares. init registers each
 * name, ID and type with addField. getFieldValue and setFieldValue dispatch on those IDs to the
 * message's getters and setters. createNewInstance gives a fresh object for setFieldValue to fill.
 * Objects of this type are carried as the amount field of BioTraderAccountSetting, and the
 * compressed and lazy-decoding methods handle no ID.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("unchecked")
public class DirectInvocationHandlerBioOrderAmountSetting extends DirectInvocationHandler<BioOrderAmountSetting> {

    /**
     * Java serialization checks this value when it reads a stored instance, so changing it breaks
     * reading instances written with the old value.
     */
    private static final long serialVersionUID = 222000000030230366L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // BioOrderDurationSetting registers its min and max under the same two IDs, so one ID pair
        // names min and max in both setting types.
        fieldInfo = new FieldInfo<>("min", (short) -10359, BigDecimal.class);
        addField(fieldInfo);

        // increment has no counterpart in the duration setting, so -611 appears only in this
        // handler.
        fieldInfo = new FieldInfo<>("increment", (short) -611, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("max", (short) 15289, BigDecimal.class);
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
    public BioOrderAmountSetting createNewInstance() {
        return new BioOrderAmountSetting();
    }

    @Override
    public Object getFieldValue(short fieldID, BioOrderAmountSetting msg) {
        switch (fieldID) {
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23568:
                return msg.getCounter();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) -611:
                return msg.getIncrement();
            case (short) -10359:
                return msg.getMin();
            case (short) 15289:
                return msg.getMax();
            case (short) 17261:
                return msg.getRequestId();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -31160:
                return msg.getUserId();
        }
        // Reached for any ID without a case, which gives the same result as a field that holds
        // null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, BioOrderAmountSetting msg) {
        switch (fieldID) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldID, Object value, BioOrderAmountSetting msg) {
        // An unknown ID matches no case, and the call returns without changing msg.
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
            case (short) -23568:
                msg.setCounter((Long) value);
                return;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                return;
            case (short) -611:
                msg.setIncrement((BigDecimal) value);
                return;
            case (short) -10359:
                msg.setMin((BigDecimal) value);
                return;
            case (short) 15289:
                msg.setMax((BigDecimal) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, BioOrderAmountSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, BioOrderAmountSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, BioOrderAmountSetting msg) {
        switch (fieldID) {
        }
        return null;
    }
}
