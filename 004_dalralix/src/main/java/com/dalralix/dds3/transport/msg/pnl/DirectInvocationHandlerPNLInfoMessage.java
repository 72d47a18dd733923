/*
 * Maps each property of a PNLInfoMessage to a short numeric field id so that a binary protocol
 * layer can read and write the message through direct getter and setter calls. init registers
 * every property's name, id and Java type as a FieldInfo, and getFieldValue and setFieldValue
 * switch on those same ids to reach the matching accessor. The id is the only link between the
 * registration and the two switches, so a property's id must agree in all three places, and the
 * cast in setFieldValue must match the registered type. The compressed and lazy-decoding hooks
 * have no cases, so no field of this message goes through them.
 */
package com.dalralix.dds3.transport.msg.pnl;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerPNLInfoMessage extends DirectInvocationHandler<PNLInfoMessage> {

    /**
     * Fixed so that Java serialization of this handler does not fall back to a computed class
     * hash; changing it makes forms serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 221999998720682966L;

    /**
     * Registers twenty fields, one per braced block, and each block's scope lets the variable name
     * fi be reused. For example, orderUserId is registered with id 2768 and String.class,
     * getFieldValue answers 2768 with getOrderUserId(), and setFieldValue casts to String before
     * calling setOrderUserId.
     */
    public void init() {
        {
            FieldInfo<String> fi = new FieldInfo("orderUserId", (short)2768, String.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("instrument", (short)12424, String.class);
            addField(fi);
        }
        {
            // Monetary and price values are registered as BigDecimal, and the matching
            // setFieldValue cases cast to java.math.BigDecimal.
            FieldInfo<BigDecimal> fi = new FieldInfo("rateToUSD", (short)-10511, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("spreadPriceOnExecutionStart", (short)-13989, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("spreadPriceAfter1s", (short)-8449, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("spreadPriceAfter1sAfterFill", (short)-647, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("amount", (short)-5158, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("executionPriceSpreadPNL", (short)-18048, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("spreadSpreadAfter1secPNL", (short)-4018, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("internalAmount", (short)-10798, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("internalExecutionPriceSpreadPNL", (short)-25546, BigDecimal.class);
            addField(fi);
        }
        {
            FieldInfo<BigDecimal> fi = new FieldInfo("internalSpreadSpreadAfter1secPNL", (short)5317, BigDecimal.class);
            addField(fi);
        }
        {
            // Registered as Long.class, so setFieldValue casts to java.lang.Long, and a boxed
            // Integer passed for this id would throw ClassCastException.
            FieldInfo<Long> fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("userId", (short)-31160, String.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("requestId", (short)17261, String.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("accountLoginId", (short)9208, String.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("sourceNode", (short)15729, String.class);
            addField(fi);
        }
        {
            FieldInfo<String> fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
            addField(fi);
        }
        {
            FieldInfo<Long> fi = new FieldInfo("timestamp", (short)-28332, Long.class);
            addField(fi);
        }
        {
            FieldInfo<Long> fi = new FieldInfo("counter", (short)-23568, Long.class);
            addField(fi);
        }
    }

    @Override
    public Object getFieldValue(short fieldId, PNLInfoMessage message) {
        // Dispatches on the id registered in init and returns the property's current value, with
        // Long values boxed.
        switch (fieldId) {
        case (short)2768:
            return message.getOrderUserId();
        case (short)12424:
            return message.getInstrument();
        case (short)-10511:
            return message.getRateToUSD();
        case (short)-13989:
            return message.getSpreadPriceOnExecutionStart();
        case (short)-8449:
            return message.getSpreadPriceAfter1s();
        case (short)-647:
            return message.getSpreadPriceAfter1sAfterFill();
        case (short)-5158:
            return message.getAmount();
        case (short)-18048:
            return message.getExecutionPriceSpreadPNL();
        case (short)-4018:
            return message.getSpreadSpreadAfter1secPNL();
        case (short)-10798:
            return message.getInternalAmount();
        case (short)-25546:
            return message.getInternalExecutionPriceSpreadPNL();
        case (short)5317:
            return message.getInternalSpreadSpreadAfter1secPNL();
        case (short)-29489:
            return message.getSynchRequestId();
        case (short)-31160:
            return message.getUserId();
        case (short)17261:
            return message.getRequestId();
        case (short)9208:
            return message.getAccountLoginId();
        case (short)15729:
            return message.getSourceNode();
        case (short)-23478:
            return message.getSourceServiceType();
        case (short)-28332:
            return message.getTimestamp();
        case (short)-23568:
            return message.getCounter();
        // An unregistered id gives null, the same result as a registered field whose value is
        // null, so a caller cannot tell the two cases apart from the return value alone.
        default:
            return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, PNLInfoMessage message) {
        // No case is listed, so every id yields null and no field is served in compressed form.
        switch (fieldId) {
        default:
            return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, PNLInfoMessage message) {
        // Casts the untyped value to the type registered for the id before calling the setter. A
        // null value passes through every cast unchanged, while a value of the wrong class throws
        // ClassCastException before the message is touched.
        switch (fieldId) {
        case (short)2768:
            message.setOrderUserId((java.lang.String) value);
            break;
        case (short)12424:
            message.setInstrument((java.lang.String) value);
            break;
        case (short)-10511:
            message.setRateToUSD((java.math.BigDecimal) value);
            break;
        case (short)-13989:
            message.setSpreadPriceOnExecutionStart((java.math.BigDecimal) value);
            break;
        case (short)-8449:
            message.setSpreadPriceAfter1s((java.math.BigDecimal) value);
            break;
        case (short)-647:
            message.setSpreadPriceAfter1sAfterFill((java.math.BigDecimal) value);
            break;
        case (short)-5158:
            message.setAmount((java.math.BigDecimal) value);
            break;
        case (short)-18048:
            message.setExecutionPriceSpreadPNL((java.math.BigDecimal) value);
            break;
        case (short)-4018:
            message.setSpreadSpreadAfter1secPNL((java.math.BigDecimal) value);
            break;
        case (short)-10798:
            message.setInternalAmount((java.math.BigDecimal) value);
            break;
        case (short)-25546:
            message.setInternalExecutionPriceSpreadPNL((java.math.BigDecimal) value);
            break;
        case (short)5317:
            message.setInternalSpreadSpreadAfter1secPNL((java.math.BigDecimal) value);
            break;
        case (short)-29489:
            message.setSynchRequestId((java.lang.Long) value);
            break;
        case (short)-31160:
            message.setUserId((java.lang.String) value);
            break;
        case (short)17261:
            message.setRequestId((java.lang.String) value);
            break;
        case (short)9208:
            message.setAccountLoginId((java.lang.String) value);
            break;
        case (short)15729:
            message.setSourceNode((java.lang.String) value);
            break;
        case (short)-23478:
            message.setSourceServiceType((java.lang.String) value);
            break;
        case (short)-28332:
            message.setTimestamp((java.lang.Long) value);
            break;
        case (short)-23568:
            message.setCounter((java.lang.Long) value);
            break;
        // An unknown id is ignored without error and leaves the message unchanged.
        default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, PNLInfoMessage message) {
        // No case is listed, so compressed input is discarded for every id.
        switch (fieldId) {
        default:
        }
    }

    @Override
    public PNLInfoMessage createNewInstance() {
        // Builds a fresh message on each call, and the handler keeps no reference to it, so the
        // caller owns the result.
        return new PNLInfoMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PNLInfoMessage message) {
        // No field is lazily decoded, so any bytes given here are dropped.
        switch (fieldId) {
        default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PNLInfoMessage message) {
        // Always returns null, because no id has a lazy-decoding case.
        switch (fieldId) {
        default:
            return null;
        }
    }

}
