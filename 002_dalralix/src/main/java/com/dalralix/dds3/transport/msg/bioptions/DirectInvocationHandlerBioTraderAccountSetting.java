/*
 * Maps the twelve fields of a BioTraderAccountSetting to short field IDs: a payout-refund map,
 * nested amount and duration settings, a strike-distance map, and the eight fields that every
 * handler in this package shares. init registers each name, ID and type with addField.
 * getFieldValue and setFieldValue switch on those IDs to reach the matching accessor, and
 * createNewInstance supplies the object to fill. The amount and duration fields hold
 * BioOrderAmountSetting and BioOrderDurationSetting objects, whose own fields are mapped by their
 * handlers in this package.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

/**
 * Suppresses unchecked-conversion warnings class-wide, which covers the raw Map values passed to
 * setters.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerBioTraderAccountSetting extends DirectInvocationHandler<BioTraderAccountSetting> {

    /**
     * Java serialization compares this value when reading, so changing it breaks instances stored
     * with the old value.
     */
    private static final long serialVersionUID = 222000000925370053L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // Uses the same ID as payoutRefundTable in the BioPayoutRate handler.
        fieldInfo = new FieldInfo<>("payoutRefundTable", (short) 26449, Map.class);
        addField(fieldInfo);

        // The type registered here is another message class, not a scalar, and it must match the
        // cast in setFieldValue.
        fieldInfo = new FieldInfo<>("amount", (short) -12295, BioOrderAmountSetting.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("duration", (short) 2568, BioOrderDurationSetting.class);
        addField(fieldInfo);

        // Registered as a raw Map, so no key or value types are recorded for strike distances.
        fieldInfo = new FieldInfo<>("strikeDistance", (short) 2610, Map.class);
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
    public BioTraderAccountSetting createNewInstance() {
        return new BioTraderAccountSetting();
    }

    @Override
    public Object getFieldValue(short fieldID, BioTraderAccountSetting msg) {
        switch (fieldID) {
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23568:
                return msg.getCounter();
            case (short) 2568:
                return msg.getDuration();
            case (short) 2610:
                return msg.getStrikeDistance();
            case (short) -12295:
                return msg.getAmount();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 26449:
                return msg.getPayoutRefundTable();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -31160:
                return msg.getUserId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, BioTraderAccountSetting msg) {
        switch (fieldID) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldID, Object value, BioTraderAccountSetting msg) {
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
            case (short) 2568:
                msg.setDuration((BioOrderDurationSetting) value);
                return;
            case (short) 2610:
                // The raw Map cast does not check the entries, so entries of the wrong type show
                // up only when they are read.
                msg.setStrikeDistance((Map) value);
                return;
            case (short) -12295:
                msg.setAmount((BioOrderAmountSetting) value);
                return;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                return;
            case (short) 17261:
                msg.setRequestId((String) value);
                return;
            case (short) 26449:
                msg.setPayoutRefundTable((Map) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, BioTraderAccountSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, BioTraderAccountSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, BioTraderAccountSetting msg) {
        switch (fieldID) {
        }
        return null;
    }
}
