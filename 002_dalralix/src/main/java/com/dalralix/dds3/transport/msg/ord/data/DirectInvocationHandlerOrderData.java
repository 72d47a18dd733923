/*
 * Gives field-by-id access to the eighteen fields of an OrderData message, each bound in init to a
 * name, a fixed short id and a type. getFieldValue and setFieldValue dispatch on those ids to the
 * matching getter or setter, and createNewInstance supplies the empty OrderData that setFieldValue
 * fills. Several ids recur with the same field name in other handlers of this package: 12424 for
 * instrument, 29772 for orderGroupId and -5158 for amount. No field here uses compressed or
 * lazy-decoding access, so those methods return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerOrderData extends DirectInvocationHandler<OrderData> {

    private static final long serialVersionUID = 222000000431622456L;

    @Override
    public void init() {
        // Ids are cast to short, so each must lie within -32768..32767, and negative values such
        // as -7503 are ordinary ids. Every id registered here needs a case with the same value in
        // getFieldValue and setFieldValue. Without one, reads of that field return null and writes
        // are dropped.
        FieldInfo<?> fieldInfo = new FieldInfo<>("rollOver", (short) -7503, Boolean.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderGroupId", (short) 29772, String.class);
        this.addField(fieldInfo);
        // The enum-typed fields orderDirection, orderState and side are registered with their enum
        // class, and setFieldValue casts to that same class.
        fieldInfo = new FieldInfo<>("orderDirection", (short) -28740, OrderDirection.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderState", (short) -19353, OrderState.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderId", (short) -12183, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("amount", (short) -5158, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastChanged", (short) 19134, Long.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("createdDate", (short) 8327, Long.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("priceClient", (short) 14767, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("side", (short) -7924, OrderSide.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("extSysId", (short) -27268, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("origGroupId", (short) -25415, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderCommission", (short) -10060, BigDecimal.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("priceStop", (short) -30914, BigDecimal.class);
        this.addField(fieldInfo);
        // stopDirection travels as a String, while orderDirection uses the OrderDirection enum.
        fieldInfo = new FieldInfo<>("stopDirection", (short) -19375, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("comment", (short) 7925, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("originalAmount", (short) 15740, BigDecimal.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderData message) {
        // Cases run in ascending id order, but a switch picks its case by value, so the order does
        // not matter. rollOver and the two Long dates are returned boxed, and an unregistered id
        // returns null.
        switch (fieldId) {
            case -30914:
                return message.getPriceStop();
            case -28740:
                return message.getOrderDirection();
            case -27268:
                return message.getExtSysId();
            case -25415:
                return message.getOrigGroupId();
            case -19375:
                return message.getStopDirection();
            case -19353:
                return message.getOrderState();
            case -12183:
                return message.getOrderId();
            case -10060:
                return message.getOrderCommission();
            case -7924:
                return message.getSide();
            case -7503:
                return message.isRollOver();
            case -5158:
                return message.getAmount();
            case 7925:
                return message.getComment();
            case 8327:
                return message.getCreatedDate();
            case 12424:
                return message.getInstrument();
            case 14767:
                return message.getPriceClient();
            case 15740:
                return message.getOriginalAmount();
            case 19134:
                return message.getLastChanged();
            case 29772:
                return message.getOrderGroupId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderData message) {
        // No field of OrderData has a compressed encoding. The switch holds only a default, so
        // every id yields null.
        switch (fieldId) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, OrderData message) {
        // Each value is cast to the type registered in init before the setter runs. A value of
        // another type, such as an Integer for 8327, throws ClassCastException and the message
        // keeps its old value. The three enum cases sit after the others, which does not change
        // dispatch, and an id with no case is ignored.
        switch (fieldId) {
            case -30914:
                message.setPriceStop((BigDecimal) fieldValue);
                break;
            case -27268:
                message.setExtSysId((String) fieldValue);
                break;
            case -25415:
                message.setOrigGroupId((String) fieldValue);
                break;
            case -19375:
                message.setStopDirection((String) fieldValue);
                break;
            case -12183:
                message.setOrderId((String) fieldValue);
                break;
            case -10060:
                message.setOrderCommission((BigDecimal) fieldValue);
                break;
            case -7503:
                // The cast is to Boolean, so a Boolean object is needed even though rollOver is
                // registered with the primitive boolean type.
                message.setRollOver((Boolean) fieldValue);
                break;
            case -5158:
                message.setAmount((BigDecimal) fieldValue);
                break;
            case 7925:
                message.setComment((String) fieldValue);
                break;
            case 8327:
                message.setCreatedDate((Long) fieldValue);
                break;
            case 12424:
                message.setInstrument((String) fieldValue);
                break;
            case 14767:
                message.setPriceClient((BigDecimal) fieldValue);
                break;
            case 15740:
                message.setOriginalAmount((BigDecimal) fieldValue);
                break;
            case 19134:
                message.setLastChanged((Long) fieldValue);
                break;
            case 29772:
                message.setOrderGroupId((String) fieldValue);
                break;
            case -28740:
                message.setOrderDirection((OrderDirection) fieldValue);
                break;
            case -19353:
                message.setOrderState((OrderState) fieldValue);
                break;
            case -7924:
                message.setSide((OrderSide) fieldValue);
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, OrderData message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a fresh OrderData that callers fill field by field through setFieldValue.
     */
    @Override
    public OrderData createNewInstance() {
        return new OrderData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, OrderData message) {
        // No field of OrderData is lazily decoded, so the raw bytes are dropped for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

}
