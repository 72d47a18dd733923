/*
 * Lets generic transport code read and write each property of ExecutorTradeMessage by a short
 * numeric id rather than by calling its accessors directly. init registers a name, an id and a
 * Java type for every property through addField. getFieldValue and setFieldValue dispatch on the
 * same id to the matching getter or setter. createNewInstance supplies an empty message for
 * setFieldValue to fill. The id is the only link between the registration and the two switches, so
 * every id must be identical in all three places; the compressed and lazy-decoding hooks have no
 * cases at all.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The type argument fixes the target class for every callback below, so each method receives an
 * ExecutorTradeMessage and needs no cast of its own.
 */
public class DirectInvocationHandlerExecutorTradeMessage extends DirectInvocationHandler<ExecutorTradeMessage> {
    /**
     * Java serialization reads this value and rejects a stream written under a different one, so
     * changing it breaks any handler instance already serialized with the old value.
     */
    private static final long serialVersionUID = 222000000331136402L;

    /**
     * Registers 25 fields, one per brace block. The braces give each block its own local named
     * fieldInfo, which is why the same variable name can repeat. The third constructor argument
     * should be the class that setFieldValue casts to for that id. For example, side is registered
     * as OrderSide here and cast to OrderSide below, and a mismatch would only show up at run
     * time.
     */
    @Override
    public void init() {
        {
            // Ids are signed shorts, so negative values such as -12183 for orderId are valid keys
            // alongside positive ones like 16033.
            FieldInfo<?> fieldInfo = new FieldInfo<>("tradeId", (short) 16033, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("orderId", (short) -12183, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("rootOrderId", (short) 14977, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("extOrderId", (short) -28095, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("executorId", (short) -3861, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("brokerId", (short) 20394, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("primeBrokerId", (short) -8268, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("counterparty", (short) -31269, String.class);
            addField(fieldInfo);
        }
        {
            // side is the only field of type OrderSide; the value handed to setFieldValue for id
            // -7924 must already be an OrderSide.
            FieldInfo<?> fieldInfo = new FieldInfo<>("side", (short) -7924, OrderSide.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
            addField(fieldInfo);
        }
        {
            // The three amount fields are BigDecimal, so a Double arriving for executionPrice
            // fails the cast in setFieldValue instead of being converted.
            FieldInfo<?> fieldInfo = new FieldInfo<>("executionPrice", (short) -21767, BigDecimal.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("executedAmount", (short) -19638, BigDecimal.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("secondaryAmount", (short) -25009, BigDecimal.class);
            addField(fieldInfo);
        }
        {
            // valueDate, tradeDate and transactionTime are all java.util.Date and are read and
            // written as the same Date object that the accessors return or accept.
            FieldInfo<?> fieldInfo = new FieldInfo<>("valueDate", (short) -157, Date.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("tradeDate", (short) 15232, Date.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("transactionTime", (short) 7953, Date.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("managerId", (short) 9521, String.class);
            addField(fieldInfo);
        }
        {
            // From synchRequestId through counter, the names, ids and types are the same in every
            // handler of this package; for example, timestamp is -28332 as Long in all four.
            // Keeping them equal means one id denotes the same property whichever of these
            // messages carries it. instrument (12424) is shared the same way with the
            // InstrumentState handler.
            FieldInfo<?> fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
            addField(fieldInfo);
        }
        {
            FieldInfo<?> fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
            addField(fieldInfo);
        }
    }

    /**
     * Returns the property selected by the id. For example, (short) -7924 returns
     * target.getSide(), and an unregistered id such as 1 returns null. Because a registered
     * property that is itself null also yields null, a caller cannot tell an unknown id from an
     * empty field.
     */
    @Override
    public Object getFieldValue(short fieldStaticId, ExecutorTradeMessage target) {
        // The switch compares the short against int case labels. Each label lies within the short
        // range of -32768 to 32767, which is what lets values like -31269 compile as constants
        // here.
        switch (fieldStaticId) {
            case 16033: {
                return target.getTradeId();
            }
            case -12183: {
                return target.getOrderId();
            }
            case 14977: {
                return target.getRootOrderId();
            }
            case -28095: {
                return target.getExtOrderId();
            }
            case -3861: {
                return target.getExecutorId();
            }
            case 20394: {
                return target.getBrokerId();
            }
            case -8268: {
                return target.getPrimeBrokerId();
            }
            case -31269: {
                return target.getCounterparty();
            }
            case -7924: {
                return target.getSide();
            }
            case 12424: {
                return target.getInstrument();
            }
            case -21767: {
                return target.getExecutionPrice();
            }
            case -19638: {
                return target.getExecutedAmount();
            }
            case -25009: {
                return target.getSecondaryAmount();
            }
            case -157: {
                return target.getValueDate();
            }
            case 15232: {
                return target.getTradeDate();
            }
            case 7953: {
                return target.getTransactionTime();
            }
            case 9521: {
                return target.getManagerId();
            }
            case -29489: {
                return target.getSynchRequestId();
            }
            case -31160: {
                return target.getUserId();
            }
            case 17261: {
                return target.getRequestId();
            }
            case 9208: {
                return target.getAccountLoginId();
            }
            case 15729: {
                return target.getSourceNode();
            }
            case -23478: {
                return target.getSourceServiceType();
            }
            case -28332: {
                return target.getTimestamp();
            }
            case -23568: {
                return target.getCounter();
            }
        }
        // Reached only when no case matched, since every case returns directly.
        return null;
    }

    /**
     * No id has a case, so this returns null for every id, the 25 registered ones included.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldStaticId, ExecutorTradeMessage target) {
        switch (fieldStaticId) {
        }
        return null;
    }

    /**
     * Casts the untyped value to the field's class and hands it to the setter. A null passes
     * through any cast unchanged and reaches the setter as null. A value of the wrong class throws
     * ClassCastException before the setter runs, leaving target unchanged. An unknown id matches
     * no case and is ignored without error.
     */
    @Override
    public void setFieldValue(short fieldStaticId, Object fieldValue, ExecutorTradeMessage target) {
        switch (fieldStaticId) {
            case 16033: {
                target.setTradeId((String) fieldValue);
                break;
            }
            case -12183: {
                target.setOrderId((String) fieldValue);
                break;
            }
            case 14977: {
                target.setRootOrderId((String) fieldValue);
                break;
            }
            case -28095: {
                target.setExtOrderId((String) fieldValue);
                break;
            }
            case -3861: {
                target.setExecutorId((String) fieldValue);
                break;
            }
            case 20394: {
                target.setBrokerId((String) fieldValue);
                break;
            }
            case -8268: {
                target.setPrimeBrokerId((String) fieldValue);
                break;
            }
            case -31269: {
                target.setCounterparty((String) fieldValue);
                break;
            }
            case -7924: {
                target.setSide((OrderSide) fieldValue);
                break;
            }
            case 12424: {
                target.setInstrument((String) fieldValue);
                break;
            }
            case -21767: {
                target.setExecutionPrice((BigDecimal) fieldValue);
                break;
            }
            case -19638: {
                target.setExecutedAmount((BigDecimal) fieldValue);
                break;
            }
            case -25009: {
                target.setSecondaryAmount((BigDecimal) fieldValue);
                break;
            }
            case -157: {
                target.setValueDate((Date) fieldValue);
                break;
            }
            case 15232: {
                target.setTradeDate((Date) fieldValue);
                break;
            }
            case 7953: {
                target.setTransactionTime((Date) fieldValue);
                break;
            }
            case 9521: {
                target.setManagerId((String) fieldValue);
                break;
            }
            case -29489: {
                // synchRequestId, timestamp and counter all cast to Long. A boxed Integer such as
                // 5 therefore throws ClassCastException, even though the number would fit in a
                // long.
                target.setSynchRequestId((Long) fieldValue);
                break;
            }
            case -31160: {
                target.setUserId((String) fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((String) fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String) fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((String) fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String) fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((Long) fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((Long) fieldValue);
                break;
            }
        }
    }

    /**
     * The switch has no cases, so the byte array is discarded and target is never modified,
     * whatever the id.
     */
    @Override
    public void setCompressedFieldValue(short fieldStaticId, byte[] fieldValue, ExecutorTradeMessage target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * Each call returns a new message with nothing set by this handler; its properties change only
     * through later setFieldValue calls.
     */
    @Override
    public ExecutorTradeMessage createNewInstance() {
        return new ExecutorTradeMessage();
    }

    /**
     * Like the compressed setter, this has no cases, so every id leaves target untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldStaticId, byte[] fieldValue, ExecutorTradeMessage target) {
        switch (fieldStaticId) {
        }
    }

    /**
     * No case exists, so null comes back for every id, matching getCompressedFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldStaticId, ExecutorTradeMessage target) {
        switch (fieldStaticId) {
        }
        return null;
    }
}
