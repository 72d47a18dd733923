/*
 * Maps the twelve fields of a BioPayoutRate to short field IDs: order type, instrument, payout
 * rate and a payout-refund map, plus the eight fields that every handler in this package shares.
 * init registers each name, ID and type with addField, and getFieldValue and setFieldValue switch
 * on the same IDs to call the message's accessors. createNewInstance supplies an empty message for
 * setFieldValue. orderType and instrument reuse the IDs from the BioAmount handler, and
 * payoutRefundTable reuses its ID in the BioTraderAccountSetting handler. The compressed and
 * lazy-decoding paths map no field.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Suppresses unchecked-conversion warnings across the class, which covers passing the raw Map from
 * setFieldValue on to the setter.
 */
@SuppressWarnings("unchecked")
public class DirectInvocationHandlerBioPayoutRate extends DirectInvocationHandler<BioPayoutRate> {

    /**
     * Java serialization reads this value back, so changing it breaks reading instances stored
     * under the old value.
     */
    private static final long serialVersionUID = 221999999691349210L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo<>("orderType", (short) 4316, OptionType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        addField(fieldInfo);

        // The payout rate is carried as a BigDecimal, like the amount fields in the other
        // handlers.
        fieldInfo = new FieldInfo<>("payoutRate", (short) 20800, BigDecimal.class);
        addField(fieldInfo);

        // Only the raw Map class is registered, so no key or value types are recorded for this
        // field.
        fieldInfo = new FieldInfo<>("payoutRefundTable", (short) 26449, Map.class);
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
    public BioPayoutRate createNewInstance() {
        return new BioPayoutRate();
    }

    @Override
    public Object getFieldValue(short fieldID, BioPayoutRate msg) {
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
            case (short) 26449:
                return msg.getPayoutRefundTable();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 20800:
                return msg.getPayoutRate();
            case (short) 4316:
                return msg.getOrderType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -31160:
                return msg.getUserId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, BioPayoutRate msg) {
        switch (fieldID) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldID, Object value, BioPayoutRate msg) {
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
            case (short) 26449:
                // The raw cast checks only that the value is a Map. Entries of the wrong type are
                // not caught here and fail later, when code reads them as the expected type.
                msg.setPayoutRefundTable((Map) value);
                return;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                return;
            case (short) 17261:
                msg.setRequestId((String) value);
                return;
            case (short) 20800:
                msg.setPayoutRate((BigDecimal) value);
                return;
            case (short) 4316:
                msg.setOrderType((OptionType) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, BioPayoutRate msg) {
        switch (fieldID) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, BioPayoutRate msg) {
        switch (fieldID) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, BioPayoutRate msg) {
        switch (fieldID) {
        }
        return null;
    }
}
