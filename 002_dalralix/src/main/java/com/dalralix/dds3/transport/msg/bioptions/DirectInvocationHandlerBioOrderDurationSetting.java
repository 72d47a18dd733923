/*
 * Maps the ten fields of a BioOrderDurationSetting to short field IDs: min and max bounds, plus
 * the eight fields that every handler in this package shares. init registers each field's name, ID
 * and type through addField. getFieldValue and setFieldValue switch on those IDs to reach the
 * matching getter or setter, and createNewInstance provides the object to fill. The layout matches
 * BioOrderAmountSetting without increment, and objects of this type are carried as the duration
 * field of BioTraderAccountSetting.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("unchecked")
public class DirectInvocationHandlerBioOrderDurationSetting extends DirectInvocationHandler<BioOrderDurationSetting> {

    /**
     * Java serialization compares this value on reading, so changing it makes stored instances
     * with the old value unreadable.
     */
    private static final long serialVersionUID = 222000000062137634L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // The bounds are typed as BigDecimal, and no unit for them is recorded here. These IDs are
        // the same ones used for min and max in the amount setting.
        fieldInfo = new FieldInfo<>("min", (short) -10359, BigDecimal.class);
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
    public BioOrderDurationSetting createNewInstance() {
        return new BioOrderDurationSetting();
    }

    @Override
    public Object getFieldValue(short fieldID, BioOrderDurationSetting msg) {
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
            case (short) 15289:
                return msg.getMax();
            case (short) -10359:
                return msg.getMin();
            case (short) 17261:
                return msg.getRequestId();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -31160:
                return msg.getUserId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldID, BioOrderDurationSetting msg) {
        switch (fieldID) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldID, Object value, BioOrderDurationSetting msg) {
        // IDs without a case leave msg as it was.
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
            case (short) 15289:
                msg.setMax((BigDecimal) value);
                return;
            case (short) -10359:
                msg.setMin((BigDecimal) value);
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
    public void setCompressedFieldValue(short fieldID, byte[] value, BioOrderDurationSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldID, byte[] value, BioOrderDurationSetting msg) {
        switch (fieldID) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldID, BioOrderDurationSetting msg) {
        switch (fieldID) {
        }
        return null;
    }
}
