/*
 * Maps short numeric field ids onto the getters and setters of TradeReportMessage for the binary
 * protocol handler base class. init registers each field's name, id and Java type with the base
 * handler; getFieldValue and setFieldValue then switch on those same ids. An id added in init
 * therefore needs a matching case in both switches before that field can be read or written. The
 * compressed and lazy-decoding hooks have no cases, so every field goes through the plain value
 * path, and createNewInstance supplies the empty message that setFieldValue fills in.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Bound to TradeReportMessage through the base class type parameter; its field table and its
 * dispatch switches must describe the same fields, matched by id.
 */
public class DirectInvocationHandlerTradeReportMessage extends DirectInvocationHandler<TradeReportMessage> {

    /**
     * Fixed Java serialization version for this handler; changing it makes instances serialized
     * under the old value unreadable.
     */
    private static final long serialVersionUID = 221999999226445643L;

    /**
     * Builds the field table with one FieldInfo per message field, pairing each name with its
     * short id and with the class that setFieldValue casts incoming values to. The ids are used as
     * given, positive and negative alike; each must be distinct and must equal a case label in
     * getFieldValue and setFieldValue.
     */
    @Override
    public void init() {
        // A single variable is reused for every entry, since addField receives the reference right
        // after it is constructed.
        FieldInfo<?> field;
        // Every id is cast to short and so must fit the signed 16-bit range of -32768 to 32767;
        // -32206 sits near the low end.
        field = new FieldInfo<>("tradeType", (short) -32206, java.lang.Integer.class);
        addField(field);
        field = new FieldInfo<>("comments", (short) 3213, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("tradeId", (short) 16033, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("orderId", (short) -12183, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("rootOrderId", (short) 14977, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("extOrderId", (short) -28095, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("executorId", (short) -3861, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("brokerId", (short) 20394, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("primeBrokerId", (short) -8268, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("counterparty", (short) -31269, java.lang.String.class);
        addField(field);
        // side is declared with the project type OrderSide, and setFieldValue casts to this same
        // class, so the two must change together.
        field = new FieldInfo<>("side", (short) -7924, com.dalralix.dds3.transport.msg.types.OrderSide.class);
        addField(field);
        field = new FieldInfo<>("instrument", (short) 12424, java.lang.String.class);
        addField(field);
        // The three amount fields are BigDecimal, so decimal values keep their exact scale on the
        // way through getFieldValue and setFieldValue.
        field = new FieldInfo<>("executionPrice", (short) -21767, java.math.BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("executedAmount", (short) -19638, java.math.BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("secondaryAmount", (short) -25009, java.math.BigDecimal.class);
        addField(field);
        // The three date fields use java.util.Date, which is mutable; getFieldValue returns
        // whatever reference the message's getter gives.
        field = new FieldInfo<>("valueDate", (short) -157, java.util.Date.class);
        addField(field);
        field = new FieldInfo<>("tradeDate", (short) 15232, java.util.Date.class);
        addField(field);
        field = new FieldInfo<>("transactionTime", (short) 7953, java.util.Date.class);
        addField(field);
        field = new FieldInfo<>("managerId", (short) 9521, java.lang.String.class);
        addField(field);
        // synchRequestId, timestamp and counter are Long objects, so an unset value is null rather
        // than zero.
        field = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(field);
        field = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(field);
    }

    /**
     * Returns the current value of the field with the given id by calling the matching getter. The
     * case order differs from init, which does not matter because dispatch is by id. An id with no
     * case yields null, the same result as a field whose getter returns null, so this return alone
     * cannot tell the two apart.
     */
    @Override
    public Object getFieldValue(short fieldId, TradeReportMessage object) {

        // object must be non-null for any known id, because every matched case dereferences it; an
        // unknown id returns before touching it.
        switch (fieldId) {
            case -32206:
                return object.getTradeType();
            case -31160:
                return object.getUserId();
            case 17261:
                return object.getRequestId();
            case 3213:
                return object.getComments();
            case -29489:
                return object.getSynchRequestId();
            case 16033:
                return object.getTradeId();
            case -12183:
                return object.getOrderId();
            case 14977:
                return object.getRootOrderId();
            case -28095:
                return object.getExtOrderId();
            case -3861:
                return object.getExecutorId();
            case 9208:
                return object.getAccountLoginId();
            case 20394:
                return object.getBrokerId();
            case 9521:
                return object.getManagerId();
            case 7953:
                return object.getTransactionTime();
            case -25009:
                return object.getSecondaryAmount();
            case -23568:
                return object.getCounter();
            case -31269:
                return object.getCounterparty();
            case -21767:
                return object.getExecutionPrice();
            case -19638:
                return object.getExecutedAmount();
            case -7924:
                return object.getSide();
            case -157:
                return object.getValueDate();
            case 15232:
                return object.getTradeDate();
            case 15729:
                return object.getSourceNode();
            case -23478:
                return object.getSourceServiceType();
            case -28332:
                return object.getTimestamp();
            case -8268:
                return object.getPrimeBrokerId();
            case 12424:
                return object.getInstrument();
            default:
                return null;
        }

    }

    /**
     * No field is registered for compressed encoding, so the switch has only a default and returns
     * null for every id.
     */
    @Override
    public byte [] getCompressedFieldValue(short fieldId, TradeReportMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes value into the field with the given id after casting it to the class that init
     * declared for that id. A null value passes every cast and clears the field. A value of
     * another type throws ClassCastException before the setter runs, leaving the message
     * unchanged. Unknown ids are ignored without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, TradeReportMessage object) {

        switch (fieldId) {
            // tradeType is declared Integer, so a Long 5 here throws ClassCastException while an
            // Integer 5 is stored.
            case -32206:
                object.setTradeType((java.lang.Integer) value);
                return;
            case -31160:
                object.setUserId((java.lang.String) value);
                return;
            case 17261:
                object.setRequestId((java.lang.String) value);
                return;
            case 3213:
                object.setComments((java.lang.String) value);
                return;
            case -29489:
                object.setSynchRequestId((java.lang.Long) value);
                return;
            case 16033:
                object.setTradeId((java.lang.String) value);
                return;
            case -12183:
                object.setOrderId((java.lang.String) value);
                return;
            case 14977:
                object.setRootOrderId((java.lang.String) value);
                return;
            case -28095:
                object.setExtOrderId((java.lang.String) value);
                return;
            case -3861:
                object.setExecutorId((java.lang.String) value);
                return;
            case 9208:
                object.setAccountLoginId((java.lang.String) value);
                return;
            case 20394:
                object.setBrokerId((java.lang.String) value);
                return;
            case 9521:
                object.setManagerId((java.lang.String) value);
                return;
            case 7953:
                object.setTransactionTime((java.util.Date) value);
                return;
            case -25009:
                object.setSecondaryAmount((java.math.BigDecimal) value);
                return;
            case -23568:
                object.setCounter((java.lang.Long) value);
                return;
            case -31269:
                object.setCounterparty((java.lang.String) value);
                return;
            case -21767:
                object.setExecutionPrice((java.math.BigDecimal) value);
                return;
            case -19638:
                object.setExecutedAmount((java.math.BigDecimal) value);
                return;
            case -7924:
                object.setSide((com.dalralix.dds3.transport.msg.types.OrderSide) value);
                return;
            case -157:
                object.setValueDate((java.util.Date) value);
                return;
            case 15232:
                object.setTradeDate((java.util.Date) value);
                return;
            case 15729:
                object.setSourceNode((java.lang.String) value);
                return;
            case -23478:
                object.setSourceServiceType((java.lang.String) value);
                return;
            case -28332:
                object.setTimestamp((java.lang.Long) value);
                return;
            case -8268:
                object.setPrimeBrokerId((java.lang.String) value);
                return;
            case 12424:
                object.setInstrument((java.lang.String) value);
                return;
            default:
                return;
        }

    }

    /**
     * Counterpart of getCompressedFieldValue: with no compressed fields, it ignores every id and
     * leaves the message untouched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, TradeReportMessage object) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Gives the codec a fresh message, with every field at its constructor default, for
     * setFieldValue calls to fill; each call returns a new instance.
     */
    @Override
    public TradeReportMessage createNewInstance() {
        return new TradeReportMessage();
    }

    /**
     * No field takes the lazy-decoding path: every id falls to the default and the byte array is
     * ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte [] value, TradeReportMessage object) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, matching the empty setter above, so no field of this message
     * yields raw bytes.
     */
    @Override
    public byte [] getLazyDecodingFieldValue(short fieldId, TradeReportMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
