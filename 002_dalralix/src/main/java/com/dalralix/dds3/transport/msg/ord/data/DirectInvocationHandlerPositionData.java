/*
 * Gives field-by-id access to the fifteen fields of a PositionData message. init binds each field
 * name to a fixed short id and a type, and getFieldValue and setFieldValue switch on those ids to
 * call the matching getter or setter. createNewInstance provides the empty PositionData to fill.
 * Ids 12424 for instrument and -5158 for amount are the same as in the OrderData handler. No field
 * here uses the compressed or lazy-decoding methods, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerPositionData extends DirectInvocationHandler<PositionData> {

    private static final long serialVersionUID = 222000001327904595L;

    @Override
    public void init() {
        // positionType and side are registered with their own types, PositionType and
        // PositionSide. The side field here has id -25925, while the OrderData side has id -7924
        // and type OrderSide.
        FieldInfo<?> fieldInfo = new FieldInfo<>("positionType", (short) -29902, PositionType.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("positionId", (short) 24683, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("side", (short) -25925, PositionSide.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("amount", (short) -5158, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("openPrice", (short) -16492, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("currentPrice", (short) 30549, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("closePrice", (short) -22768, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("profitLoss", (short) 2261, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("swaps", (short) -21997, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("grossProfitLoss", (short) 26242, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("commission", (short) 24777, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("commissionCurrency", (short) -10888, String.class);
        this.addField(fieldInfo);
        // Only openDate and closeDate pass a fourth argument, Long.MIN_VALUE, to FieldInfo. Every
        // other field, including the Long dates of the OrderData handler, uses the three-argument
        // form.
        fieldInfo = new FieldInfo<>("openDate", (short) 12450, Long.TYPE, Long.valueOf(Long.MIN_VALUE));
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("closeDate", (short) 19654, Long.TYPE, Long.valueOf(Long.MIN_VALUE));
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, PositionData message) {
        // Ids are listed in ascending order, from -29902 up to 30549. The two dates come back
        // boxed as Long, and an unregistered id returns null.
        switch (fieldId) {
            case -29902:
                return message.getPositionType();
            case -25925:
                return message.getSide();
            case -22768:
                return message.getClosePrice();
            case -21997:
                return message.getSwaps();
            case -16492:
                return message.getOpenPrice();
            case -10888:
                return message.getCommissionCurrency();
            case -5158:
                return message.getAmount();
            case 2261:
                return message.getProfitLoss();
            case 12424:
                return message.getInstrument();
            case 12450:
                return message.getOpenDate();
            case 19654:
                return message.getCloseDate();
            case 24683:
                return message.getPositionId();
            case 24777:
                return message.getCommission();
            case 26242:
                return message.getGrossProfitLoss();
            case 30549:
                return message.getCurrentPrice();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, PositionData message) {
        // The switch has no cases, so every id, registered or not, yields null.
        switch (fieldId) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, PositionData message) {
        // Each cast must match the type given in init, so a mismatch such as a Double for 2261
        // throws ClassCastException before the setter runs. The enum-typed positionType and side
        // come last, which has no effect on dispatch. Unmatched ids change nothing.
        switch (fieldId) {
            case -22768:
                message.setClosePrice((BigDecimal) fieldValue);
                break;
            case -21997:
                message.setSwaps((BigDecimal) fieldValue);
                break;
            case -16492:
                message.setOpenPrice((BigDecimal) fieldValue);
                break;
            case -10888:
                message.setCommissionCurrency((String) fieldValue);
                break;
            case -5158:
                message.setAmount((BigDecimal) fieldValue);
                break;
            case 2261:
                message.setProfitLoss((BigDecimal) fieldValue);
                break;
            case 12424:
                message.setInstrument((String) fieldValue);
                break;
            case 12450:
                // The Long cast accepts only a boxed Long, so an Integer, even a small one like 5,
                // fails the cast.
                message.setOpenDate((Long) fieldValue);
                break;
            case 19654:
                message.setCloseDate((Long) fieldValue);
                break;
            case 24683:
                message.setPositionId((String) fieldValue);
                break;
            case 24777:
                message.setCommission((BigDecimal) fieldValue);
                break;
            case 26242:
                message.setGrossProfitLoss((BigDecimal) fieldValue);
                break;
            case 30549:
                message.setCurrentPrice((BigDecimal) fieldValue);
                break;
            case -29902:
                message.setPositionType((PositionType) fieldValue);
                break;
            case -25925:
                message.setSide((PositionSide) fieldValue);
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, PositionData message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a new PositionData for callers to fill through setFieldValue.
     */
    @Override
    public PositionData createNewInstance() {
        return new PositionData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, PositionData message) {
        // No field is lazily decoded, so the bytes passed in are not used for any id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PositionData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

}
