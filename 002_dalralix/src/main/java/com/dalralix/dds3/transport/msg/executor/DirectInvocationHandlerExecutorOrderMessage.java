/*
 * Lets each of the eighteen fields of ExecutorOrderMessage be read and written by a short id
 * instead of by name. init lists the name, id and type of every field through addField.
 * getFieldValue and setFieldValue switch on those ids to call the matching getter or setter, and
 * createNewInstance provides the blank order that setFieldValue populates. amount and price are
 * BigDecimal, and timeInForce and side use msg.types classes, so writes must pass exactly those
 * classes. An id that differs between init and either switch makes that field read as null and
 * ignore writes. The compressed and lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Provides direct access methods to the fields of ExecutorOrderMessage.<br>
 * ExecutorOrderMessage fields info:<br>
 * orderId : String<br>
 * rootOrderId : String<br>
 * timeInForce : TimeInForce<br>
 * side : OrderSide<br>
 * instrument : String<br>
 * amount : BigDecimal<br>
 * price : BigDecimal<br>
 * managerId : String<br>
 * partyId : String<br>
 * executor : String<br>
 * synchRequestId : Long<br>
 * userId : String<br>
 * requestId : String<br>
 * accountLoginId : String<br>
 * sourceNode : String<br>
 * sourceServiceType : String<br>
 * timestamp : Long<br>
 * counter : Long<br>
 * <br>
 **/
public class DirectInvocationHandlerExecutorOrderMessage extends DirectInvocationHandler<ExecutorOrderMessage> {
    /**
     * Java serialization uses this value to match stream and class; a change makes earlier streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998470425704L;

    /**
     * orderId reuses -12183 from the ExecutionResultMessage handler, so an order and its execution
     * result carry the order id under the same number. The eight fields from synchRequestId to
     * counter have the same names, ids and types as in the ExecutionResult, ExecutorInfo,
     * ExecutorOnline and ExecutorState handlers.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("orderId", (short) -12183, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("rootOrderId", (short) 14977, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timeInForce", (short) -15770, com.dalralix.dds3.transport.msg.types.TimeInForce.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("side", (short) -7924, com.dalralix.dds3.transport.msg.types.OrderSide.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) 12424, java.lang.String.class);
        addField(fieldInfo);
        // amount and price are registered as BigDecimal. A Double or Long sent for them fails the
        // cast in setFieldValue rather than being converted.
        fieldInfo = new FieldInfo<>("amount", (short) -5158, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("price", (short) 4726, java.math.BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("managerId", (short) 9521, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("partyId", (short) 9835, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("executor", (short) -27731, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Dispatches over eighteen cases in ascending id order from -31160 to 17261; for example, id
     * 4726 returns getPrice() and id -5158 returns getAmount(). An id from another message, such
     * as 14401 from the ExecutorInfo handler, has no case here and returns null.
     */
    @Override
    public java.lang.Object getFieldValue(short fieldId, ExecutorOrderMessage instance) {
        switch (fieldId) {
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -27731:
                return instance.getExecutor();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -15770:
                return instance.getTimeInForce();
            case -12183:
                return instance.getOrderId();
            case -7924:
                return instance.getSide();
            case -5158:
                return instance.getAmount();
            case 4726:
                return instance.getPrice();
            case 9208:
                return instance.getAccountLoginId();
            case 9521:
                return instance.getManagerId();
            case 9835:
                return instance.getPartyId();
            case 12424:
                return instance.getInstrument();
            case 14977:
                return instance.getRootOrderId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            default:
                return null;
        }
    }

    /**
     * With only a default branch, every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutorOrderMessage instance) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes one field per call after casting to its registered type. For example, (12424, "ABC")
     * calls setInstrument("ABC"), while (4726, 1.5) throws ClassCastException because a Double is
     * not a BigDecimal. A null value passes any of these casts and reaches the setter. An unknown
     * id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, java.lang.Object value, ExecutorOrderMessage instance) {
        switch (fieldId) {
            case -31160:
                instance.setUserId((java.lang.String)value);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long)value);
                break;
            case -27731:
                instance.setExecutor((java.lang.String)value);
                break;
            case -23568:
                instance.setCounter((java.lang.Long)value);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String)value);
                break;
            // The cast is to the dds3 msg.types classes, so a same-named type from another package
            // fails here with ClassCastException.
            case -15770:
                instance.setTimeInForce((com.dalralix.dds3.transport.msg.types.TimeInForce)value);
                break;
            case -12183:
                instance.setOrderId((java.lang.String)value);
                break;
            case -7924:
                instance.setSide((com.dalralix.dds3.transport.msg.types.OrderSide)value);
                break;
            case -5158:
                instance.setAmount((java.math.BigDecimal)value);
                break;
            case 4726:
                instance.setPrice((java.math.BigDecimal)value);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String)value);
                break;
            case 9521:
                instance.setManagerId((java.lang.String)value);
                break;
            case 9835:
                instance.setPartyId((java.lang.String)value);
                break;
            case 12424:
                instance.setInstrument((java.lang.String)value);
                break;
            case 14977:
                instance.setRootOrderId((java.lang.String)value);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                instance.setRequestId((java.lang.String)value);
                break;
            default:
                break;
        }
    }

    /**
     * No id has a case, so the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutorOrderMessage instance) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns a new order on each call, so fields set on one instance stay on that instance.
     */
    @Override
    public ExecutorOrderMessage createNewInstance() {
        return new ExecutorOrderMessage();
    }

    /**
     * Every id falls to default, so the bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutorOrderMessage instance) {
        switch(fieldId) {
            default: break;
        }
    }

    /**
     * The switch only breaks, so the method always returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorOrderMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

}
