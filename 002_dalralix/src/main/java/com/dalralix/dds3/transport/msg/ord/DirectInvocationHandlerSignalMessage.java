/*
 * Binds each property of SignalMessage to a fixed short field id, so code in the binary protocol
 * layer can read and write the message through plain getter and setter calls. init registers
 * fifteen FieldInfo entries, each pairing a property name, its id and its Java type. getFieldValue
 * and setFieldValue then switch on the same ids to call the matching accessor, and
 * createNewInstance supplies the empty message that setFieldValue fills. The id list in init and
 * the case labels of both switches must stay identical, since nothing here checks them against
 * each other. The compressed and lazy-decoding hooks handle no ids at all.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Typed to SignalMessage, so every override below takes or returns that message type rather than
 * Object.
 */
public class DirectInvocationHandlerSignalMessage extends DirectInvocationHandler<SignalMessage> {

    private static final long serialVersionUID = 221999999264604833L;

    @Override
    public void init() {
        addField(new FieldInfo<String>("instrument", (short)12424, String.class));
        addField(new FieldInfo<String>("orderId", (short)-12183, String.class));
        addField(new FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class));
        addField(new FieldInfo<OrderSide>("side", (short)-7924, OrderSide.class));
        addField(new FieldInfo<BigDecimal>("priceStop", (short)-30914, BigDecimal.class));
        addField(new FieldInfo<StopDirection>("stopDirection", (short)19053, StopDirection.class));
        addField(new FieldInfo<BigDecimal>("priceTrailingLimit", (short)-3668, BigDecimal.class));
        addField(new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class));
        addField(new FieldInfo<String>("userId", (short)-31160, String.class));
        addField(new FieldInfo<String>("requestId", (short)17261, String.class));
        addField(new FieldInfo<String>("accountLoginId", (short)9208, String.class));
        addField(new FieldInfo<String>("sourceNode", (short)15729, String.class));
        addField(new FieldInfo<String>("sourceServiceType", (short)-23478, String.class));
        addField(new FieldInfo<Long>("timestamp", (short)-28332, Long.class));
        addField(new FieldInfo<Long>("counter", (short)-23568, Long.class));
    }

    @Override
    public Object getFieldValue(short fieldId, SignalMessage data) {
        switch (fieldId) {
            case (short)12424:
                return data.getInstrument();
            case (short)-12183:
                return data.getOrderId();
            case (short)-5158:
                return data.getAmount();
            case (short)-7924:
                return data.getSide();
            case (short)-30914:
                return data.getPriceStop();
            case (short)19053:
                return data.getStopDirection();
            case (short)-3668:
                return data.getPriceTrailingLimit();
            case (short)-29489:
                return data.getSynchRequestId();
            case (short)-31160:
                return data.getUserId();
            case (short)17261:
                return data.getRequestId();
            case (short)9208:
                return data.getAccountLoginId();
            case (short)15729:
                return data.getSourceNode();
            case (short)-23478:
                return data.getSourceServiceType();
            case (short)-28332:
                return data.getTimestamp();
            case (short)-23568:
                return data.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SignalMessage data) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SignalMessage data) {
        switch (fieldId) {
            case (short)12424:
                  data.setInstrument((String)value);
                  break;
            case (short)-12183:
                  data.setOrderId((String)value);
                  break;
            case (short)-5158:
                  data.setAmount((BigDecimal)value);
                  break;
            case (short)-7924:
                  data.setSide((OrderSide)value);
                  break;
            case (short)-30914:
                  data.setPriceStop((BigDecimal)value);
                  break;
            case (short)19053:
                  data.setStopDirection((StopDirection)value);
                  break;
            case (short)-3668:
                  data.setPriceTrailingLimit((BigDecimal)value);
                  break;
            case (short)-29489:
                  data.setSynchRequestId((Long)value);
                  break;
            case (short)-31160:
                  data.setUserId((String)value);
                  break;
            case (short)17261:
                  data.setRequestId((String)value);
                  break;
            case (short)9208:
                  data.setAccountLoginId((String)value);
                  break;
            case (short)15729:
                  data.setSourceNode((String)value);
                  break;
            case (short)-23478:
                  data.setSourceServiceType((String)value);
                  break;
            case (short)-28332:
                  data.setTimestamp((Long)value);
                  break;
            case (short)-23568:
                  data.setCounter((Long)value);
                  break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SignalMessage data) {
        switch (fieldId) {
        }
    }

    @Override
    public SignalMessage createNewInstance() {
        return new SignalMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SignalMessage data) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SignalMessage data) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
