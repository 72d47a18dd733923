/*
 * Maps the eighteen fields of ExecutorOrderMessage to short identifiers and Java types for the
 * binary protocol, and reads or writes each one through the message's accessors. init registers
 * the fields through addField. getFieldValue and setFieldValue key on those identifiers, so a
 * field's identifier must match in all three methods. createNewInstance provides the blank message
 * that setFieldValue populates one field at a time. The compressed and lazy-decoding hooks handle
 * no field: getters return null and setters ignore their input.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TimeInForce;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerExecutorOrderMessage extends DirectInvocationHandler<ExecutorOrderMessage> {
    private static final long serialVersionUID = 221999998470425704L;

    /**
     * Ten order-specific fields come first. The eight shared fields from synchRequestId onward
     * carry the same identifiers as in the other executor handlers, and orderId reuses -12183 from
     * ExecutionResultMessage.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("orderId", (short) -12183, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rootOrderId", (short) 14977, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timeInForce", (short) -15770, TimeInForce.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("side", (short) -7924, OrderSide.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // amount and price are carried as BigDecimal, so setFieldValue expects BigDecimal objects
        // for them, not Double or String.
        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerId", (short) 9521, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("partyId", (short) 9835, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("executor", (short) -27731, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Each call builds a separate message, so values from one decoded order never carry into the
     * next.
     */
    @Override
    public ExecutorOrderMessage createNewInstance() {
        return new ExecutorOrderMessage();
    }

    /**
     * Returns the getter's result for one identifier; for example, -7924 returns getSide() as an
     * OrderSide, and 4726 returns getPrice() as a BigDecimal.
     */
    @Override
    public Object getFieldValue(short valueIndex, ExecutorOrderMessage object) {
        switch (valueIndex) {
        case -12183:
            return object.getOrderId();
        case 14977:
            return object.getRootOrderId();
        case -15770:
            return object.getTimeInForce();
        case -7924:
            return object.getSide();
        case 12424:
            return object.getInstrument();
        case -5158:
            return object.getAmount();
        case 4726:
            return object.getPrice();
        case 9521:
            return object.getManagerId();
        case 9835:
            return object.getPartyId();
        case -27731:
            return object.getExecutor();
        case -29489:
            return object.getSynchRequestId();
        case -31160:
            return object.getUserId();
        case 17261:
            return object.getRequestId();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case -23478:
            return object.getSourceServiceType();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        // Unregistered identifiers give null, which callers cannot tell apart from a registered
        // field that is null.
        default:
            return null;
        }
    }
    
    /**
     * No field is sent compressed, so null comes back for every index.
     */
    @Override
    public byte[] getCompressedFieldValue(short valueIndex, ExecutorOrderMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }

    /**
     * Writes one field by identifier, casting value to the type registered in init. A mismatched
     * value, such as a Double under -5158, throws ClassCastException before the setter runs.
     */
    @Override
    public void setFieldValue(short valueIndex, Object value, ExecutorOrderMessage object) {
        switch (valueIndex) {
        case -12183:
            object.setOrderId((String)value);
            break;
        case 14977:
            object.setRootOrderId((String)value);
            break;
        case -15770:
            object.setTimeInForce((TimeInForce)value);
            break;
        case -7924:
            object.setSide((OrderSide)value);
            break;
        case 12424:
            object.setInstrument((String)value);
            break;
        // (BigDecimal) only checks the type; scale and precision pass through to setAmount exactly
        // as received.
        case -5158:
            object.setAmount((BigDecimal)value);
            break;
        case 4726:
            object.setPrice((BigDecimal)value);
            break;
        case 9521:
            object.setManagerId((String)value);
            break;
        case 9835:
            object.setPartyId((String)value);
            break;
        case -27731:
            object.setExecutor((String)value);
            break;
        case -29489:
            object.setSynchRequestId((Long)value);
            break;
        case -31160:
            object.setUserId((String)value);
            break;
        case 17261:
            object.setRequestId((String)value);
            break;
        case 9208:
            object.setAccountLoginId((String)value);
            break;
        case 15729:
            object.setSourceNode((String)value);
            break;
        case -23478:
            object.setSourceServiceType((String)value);
            break;
        case -28332:
            object.setTimestamp((Long)value);
            break;
        case -23568:
            object.setCounter((Long)value);
            break;
        // Any other identifier is skipped, so fields added to the message but not to this switch
        // are silently left unset.
        default:
            break;
        }
    }

    /**
     * Compressed input is ignored for every index; fields change only through setFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short valueIndex, byte[] value, ExecutorOrderMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Lazy-decoding bytes are discarded for every index.
     */
    @Override
    public void setLazyDecodingFieldValue(short valueIndex, byte[] value, ExecutorOrderMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    /**
     * Returns null for every index, since setLazyDecodingFieldValue keeps no bytes.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short valueIndex, ExecutorOrderMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }
}
