/*
 * Describes PositionData to the binary protocol layer one field at a time. init registers fifteen
 * FieldInfo entries, each pairing a property name, a short id and a value class. getFieldValue and
 * setFieldValue switch on the same ids to reach the matching getter or setter, so the ids must
 * agree across all three methods. The compressed and lazy-decoding accessors have no field cases,
 * and createNewInstance supplies the empty object that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionSide;

import java.math.BigDecimal;

public class DirectInvocationHandlerPositionData extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<PositionData> {
    /**
     * Fixes the Java serialization identity of the handler; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 222000001327904595L;

    /**
     * Builds the field table. One builder variable is reused because each FieldInfo is passed to
     * addField straight after it is created, and nothing else keeps a reference to it.
     */
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> builder;

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<PositionType>("positionType", (short)-29902, PositionType.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("positionId", (short)24683, String.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<PositionSide>("side", (short)-25925, PositionSide.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("instrument", (short)12424, String.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("openPrice", (short)-16492, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("currentPrice", (short)30549, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("closePrice", (short)-22768, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("profitLoss", (short)2261, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("swaps", (short)-21997, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("grossProfitLoss", (short)26242, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("commission", (short)24777, BigDecimal.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("commissionCurrency", (short)-10888, String.class);
        addField(builder);

        // The two date fields are declared with the primitive long class while the generic type is
        // Long; setFieldValue casts their incoming values to Long.
        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("openDate", (short)12450, long.class);
        addField(builder);

        builder = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("closeDate", (short)19654, long.class);
        addField(builder);
    }

    /**
     * Returns the field's current value as an Object, so openDate and closeDate come back boxed.
     * An id that is not registered in init falls to the default branch and yields null rather than
     * an error.
     */
    @Override
    public Object getFieldValue(short fieldId, PositionData message) {
        switch(fieldId) {
        case -29902:
            return message.getPositionType();
        case 24683:
            return message.getPositionId();
        case -25925:
            return message.getSide();
        case 12424:
            return message.getInstrument();
        case -5158:
            return message.getAmount();
        case -16492:
            return message.getOpenPrice();
        case 30549:
            return message.getCurrentPrice();
        case -22768:
            return message.getClosePrice();
        case 2261:
            return message.getProfitLoss();
        case -21997:
            return message.getSwaps();
        case 26242:
            return message.getGrossProfitLoss();
        case 24777:
            return message.getCommission();
        case -10888:
            return message.getCommissionCurrency();
        case 12450:
            return message.getOpenDate();
        case 19654:
            return message.getCloseDate();
        default:
            return null;
        }
    }

    /**
     * No field has a compressed form, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, PositionData message) {
        switch(fieldId) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the type registered in init for that id, so a value of another type throws
     * ClassCastException. An unknown id matches no case and leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, PositionData message) {
        switch(fieldId) {
        case -29902:
            message.setPositionType((PositionType)value);
            break;
        case 24683:
            message.setPositionId((String)value);
            break;
        case -25925:
            message.setSide((PositionSide)value);
            break;
        case 12424:
            message.setInstrument((String)value);
            break;
        case -5158:
            message.setAmount((BigDecimal)value);
            break;
        case -16492:
            message.setOpenPrice((BigDecimal)value);
            break;
        case 30549:
            message.setCurrentPrice((BigDecimal)value);
            break;
        case -22768:
            message.setClosePrice((BigDecimal)value);
            break;
        case 2261:
            message.setProfitLoss((BigDecimal)value);
            break;
        case -21997:
            message.setSwaps((BigDecimal)value);
            break;
        case 26242:
            message.setGrossProfitLoss((BigDecimal)value);
            break;
        case 24777:
            message.setCommission((BigDecimal)value);
            break;
        case -10888:
            message.setCommissionCurrency((String)value);
            break;
        case 12450:
            message.setOpenDate((Long)value);
            break;
        case 19654:
            message.setCloseDate((Long)value);
            break;
        }
    }

    /**
     * With no cases, a compressed payload is discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, PositionData message) {
        switch(fieldId) {
        default:
            break;
        }
    }

    /**
     * Gives the decoder a new PositionData for setFieldValue to populate.
     */
    @Override
    public PositionData createNewInstance() {
        return new PositionData();
    }

    /**
     * No field uses lazy decoding: the bytes are ignored here for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PositionData message) {
        switch(fieldId) {
        default:
            break;
        }
    }

    /**
     * Matches setLazyDecodingFieldValue: no field has a lazy form, so this returns null for every
     * id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PositionData message) {
        switch(fieldId) {
        default:
            return null;
        }
    }

}
