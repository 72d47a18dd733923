/*
 * Maps the short wire ids of an instrument message onto direct calls to its getters and setters.
 * init registers each field's name, id and Java type with the base handler. getFieldValue and
 * setFieldValue dispatch on the same ids, so an id must carry the same value and type in all three
 * places. createNewInstance supplies the empty message that setFieldValue fills. The compressed
 * and lazy-decoding hooks have no cases, so every field goes through the plain get/set path.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerMt4InstrumentMessage extends DirectInvocationHandler<Mt4InstrumentMessage> {

    /**
     * Fixed serialization version for this handler. Changing it makes instances that were
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 221999998728007709L;

    /**
     * Builds the field table with one addField call per field. Each entry pairs a name, a wire id
     * and a value type. The ids registered here are the same labels the switch statements below
     * dispatch on.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // Hex ids are cast to short. Values up to 0x7FFF stay positive: 0x1c56 is 7254, the case
        // label used for id below.
        fieldInfo = new FieldInfo("id", (short)0x1c56 /* 7254 */, Integer.class);
        this.addField(fieldInfo);

        // Ids above 0x7FFF wrap to negative when cast to short. For example, 0xa110 is 41232, and
        // 41232 minus 65536 gives -24304, which is why the switches use negative labels.
        fieldInfo = new FieldInfo("name", (short)0xa110 /* -24304 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("onePipValue", (short)0x15a8 /* 5544 */, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("commissionMultiplier", (short)0x1d3e /* 7486 */, BigDecimal.class);
        this.addField(fieldInfo);

        // 0x3f5d is 16221, the instrumentType label in both switches. It is below 0x8000, so it
        // stays positive.
        fieldInfo = new FieldInfo("instrumentType", (short)0x3f5d, String.class);
        this.addField(fieldInfo);

        // Registered as Long. setFieldValue casts to Long, so an Integer passed for this id would
        // throw ClassCastException.
        fieldInfo = new FieldInfo("sequenceId", (short)0xb49d /* -19299 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("minTradeAmount", (short)0xa57a /* -23174 */, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("tradeAmountIncrement", (short)0x6fde /* 28638 */, BigDecimal.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("commoditiesPerContract", (short)0x37b9 /* 14265 */, BigDecimal.class);
        this.addField(fieldInfo);

        // From synchRequestId down to counter, the same names, ids and types are registered in
        // every other handler in this package, so these shared fields are read and written alike
        // across message types.
        fieldInfo = new FieldInfo("synchRequestId", (short)0x8ccf /* -29489 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)0x8648 /* -31160 */, String.class);
        this.addField(fieldInfo);

        // 0x436d is 17261, the requestId label below.
        fieldInfo = new FieldInfo("requestId", (short)0x436d, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)0x23f8 /* 9208 */, String.class);
        this.addField(fieldInfo);

        // 0x3d71 is 15729, the sourceNode label below.
        fieldInfo = new FieldInfo("sourceNode", (short)0x3d71, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)0xa44a /* -23478 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short)0x9154 /* -28332 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)0xa3f0 /* -23568 */, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4InstrumentMessage mt4InstrumentMessage) {
        // Returns one field's current value, boxed as Object. Labels are matched exactly, so the
        // order of the cases has no effect.
        switch (fieldId) {
        case -31160:
            return mt4InstrumentMessage.getUserId();
        case -29489:
            return mt4InstrumentMessage.getSynchRequestId();
        case -28332:
            return mt4InstrumentMessage.getTimestamp();
        case -23568:
            return mt4InstrumentMessage.getCounter();
        case -24304:
            return mt4InstrumentMessage.getName();
        case -23174:
            return mt4InstrumentMessage.getMinTradeAmount();
        case -19299:
            return mt4InstrumentMessage.getSequenceId();
        case 7254:
            return mt4InstrumentMessage.getId();
        case 7486:
            return mt4InstrumentMessage.getCommissionMultiplier();
        case 9208:
            return mt4InstrumentMessage.getAccountLoginId();
        case 15729:
            return mt4InstrumentMessage.getSourceNode();
        case 16221:
            return mt4InstrumentMessage.getInstrumentType();
        case -23478:
            return mt4InstrumentMessage.getSourceServiceType();
        case 17261:
            return mt4InstrumentMessage.getRequestId();
        case 28638:
            return mt4InstrumentMessage.getTradeAmountIncrement();
        case 5544:
            return mt4InstrumentMessage.getOnePipValue();
        case 14265:
            return mt4InstrumentMessage.getCommoditiesPerContract();
        }
        // An id with no case, including any id not registered in init, yields null. The caller
        // cannot tell this apart from a field whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4InstrumentMessage mt4InstrumentMessage) {
        // The switch has no cases, so every id returns null and no field has a compressed form.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4InstrumentMessage mt4InstrumentMessage) {
        // Casts value to the type registered in init before calling the setter. A null value
        // passes through the cast unchanged. An id with no case is ignored without error.
        switch (fieldId) {
        case -31160:
            mt4InstrumentMessage.setUserId((String)value);
            break;
        case -29489:
            mt4InstrumentMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4InstrumentMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4InstrumentMessage.setCounter((Long)value);
            break;
        case -24304:
            mt4InstrumentMessage.setName((String)value);
            break;
        case -23174:
            mt4InstrumentMessage.setMinTradeAmount((BigDecimal)value);
            break;
        case -19299:
            mt4InstrumentMessage.setSequenceId((Long)value);
            break;
        case 7254:
            // The id field is registered as Integer, so a Long value here throws
            // ClassCastException.
            mt4InstrumentMessage.setId((Integer)value);
            break;
        case 7486:
            mt4InstrumentMessage.setCommissionMultiplier((BigDecimal)value);
            break;
        case 9208:
            mt4InstrumentMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4InstrumentMessage.setSourceNode((String)value);
            break;
        case 16221:
            mt4InstrumentMessage.setInstrumentType((String)value);
            break;
        case -23478:
            mt4InstrumentMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4InstrumentMessage.setRequestId((String)value);
            break;
        case 28638:
            mt4InstrumentMessage.setTradeAmountIncrement((BigDecimal)value);
            break;
        case 5544:
            mt4InstrumentMessage.setOnePipValue((BigDecimal)value);
            break;
        case 14265:
            mt4InstrumentMessage.setCommoditiesPerContract((BigDecimal)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4InstrumentMessage mt4InstrumentMessage) {
        // No cases, so compressed bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4InstrumentMessage createNewInstance() {
        // A fresh message whose fields start at whatever the message's constructor leaves, to be
        // filled through setFieldValue.
        return new Mt4InstrumentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4InstrumentMessage mt4InstrumentMessage) {
        // No cases, so lazily decoded bytes are dropped for every id. This matches the getter
        // below, which returns null for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4InstrumentMessage mt4InstrumentMessage) {
        // Every id returns null, so no field is offered for lazy decoding.
        switch (fieldId) {
        }
        return null;
    }
}
