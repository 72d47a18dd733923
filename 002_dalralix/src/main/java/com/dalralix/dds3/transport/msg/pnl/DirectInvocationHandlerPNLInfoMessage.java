/*
 * Maps each PNLInfoMessage property to a fixed short id and a Java type, then reads or writes that
 * property by id, so the inherited binary protocol code can encode and rebuild the message field
 * by field. init registers twenty descriptors, and getFieldValue and setFieldValue switch on the
 * same ids to call the matching getter or setter. createNewInstance gives an empty message for
 * decoding to fill. The compressed and lazy-decoding hooks match no id here, so every field
 * travels through the plain value path. An id registered in init but spelled differently in a
 * switch would read as null and be silently dropped on set.
 */
package com.dalralix.dds3.transport.msg.pnl;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerPNLInfoMessage extends DirectInvocationHandler<PNLInfoMessage> {
    /**
     * Fixes the Java serialization identity of this handler, so changing it makes previously
     * serialized handler instances unreadable.
     */
    private static final long serialVersionUID = 221999998720682966L;
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<>("orderUserId", (short) 2768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // The rate, price, amount and PNL values are registered as BigDecimal, matching the
        // (BigDecimal) casts used when setting them.
        fieldInfo = new FieldInfo<>("rateToUSD", (short) -10511, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("spreadPriceOnExecutionStart", (short) -13989, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("spreadPriceAfter1s", (short) -8449, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("spreadPriceAfter1sAfterFill", (short) -647, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("executionPriceSpreadPNL", (short) -18048, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("spreadSpreadAfter1secPNL", (short) -4018, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("internalAmount", (short) -10798, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("internalExecutionPriceSpreadPNL", (short) -25546, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("internalSpreadSpreadAfter1secPNL", (short) 5317, BigDecimal.class);
        addField(fieldInfo);
        // Registered as boxed Long rather than primitive long, in line with the (Long) cast in
        // setFieldValue, so a null value can pass through the handler.
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }
    @Override
    public Object getFieldValue(short fieldId, PNLInfoMessage message) {
        // Ids are signed shorts from -32768 to 32767, so negative ids such as -10511 are ordinary
        // keys. Each case must repeat exactly the id given to that field in init.
        switch (fieldId) {
            case 2768:
                return message.getOrderUserId();
            case 12424:
                return message.getInstrument();
            case -10511:
                return message.getRateToUSD();
            case -13989:
                return message.getSpreadPriceOnExecutionStart();
            case -8449:
                return message.getSpreadPriceAfter1s();
            case -647:
                return message.getSpreadPriceAfter1sAfterFill();
            case -5158:
                return message.getAmount();
            case -18048:
                return message.getExecutionPriceSpreadPNL();
            case -4018:
                return message.getSpreadSpreadAfter1secPNL();
            case -10798:
                return message.getInternalAmount();
            case -25546:
                return message.getInternalExecutionPriceSpreadPNL();
            case 5317:
                return message.getInternalSpreadSpreadAfter1secPNL();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            // An unknown id returns null, which is indistinguishable from a known field whose
            // value is null.
            default:
                return null;
        }
    }
    @Override
    public byte[] getCompressedFieldValue(short fieldId, PNLInfoMessage message) {
        // No case exists, so this returns null for every id: no field of this message has a
        // compressed form.
        switch (fieldId) {
            default:
                return null;
        }
    }
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, PNLInfoMessage message) {
        // A value of the wrong type throws ClassCastException at the cast, while null passes every
        // cast and is handed straight to the setter.
        switch (fieldId) {
            case 2768:
                message.setOrderUserId((String) fieldValue);
                break;
            case 12424:
                message.setInstrument((String) fieldValue);
                break;
            case -10511:
                message.setRateToUSD((BigDecimal) fieldValue);
                break;
            case -13989:
                message.setSpreadPriceOnExecutionStart((BigDecimal) fieldValue);
                break;
            case -8449:
                message.setSpreadPriceAfter1s((BigDecimal) fieldValue);
                break;
            case -647:
                message.setSpreadPriceAfter1sAfterFill((BigDecimal) fieldValue);
                break;
            case -5158:
                message.setAmount((BigDecimal) fieldValue);
                break;
            case -18048:
                message.setExecutionPriceSpreadPNL((BigDecimal) fieldValue);
                break;
            case -4018:
                message.setSpreadSpreadAfter1secPNL((BigDecimal) fieldValue);
                break;
            case -10798:
                message.setInternalAmount((BigDecimal) fieldValue);
                break;
            case -25546:
                message.setInternalExecutionPriceSpreadPNL((BigDecimal) fieldValue);
                break;
            case 5317:
                message.setInternalSpreadSpreadAfter1secPNL((BigDecimal) fieldValue);
                break;
            case -29489:
                // Example: a Long value 7 under id -29489 reaches setSynchRequestId. An Integer 7
                // under the same id fails the cast.
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                message.setUserId((String) fieldValue);
                break;
            case 17261:
                message.setRequestId((String) fieldValue);
                break;
            case 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                message.setCounter((Long) fieldValue);
                break;
            // Ids this handler does not know are ignored instead of raising an error, so
            // unrecognised fields in the input leave the message unchanged.
            default:
                // Do nothing
                break;
        }
    }
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, PNLInfoMessage message) {
        // Every id falls to the default, so any compressed bytes passed here are discarded without
        // touching the message.
        switch (fieldId) {
            default:
                // Do nothing
                break;
        }
    }
    @Override
    public PNLInfoMessage createNewInstance() {
        // Returns a fresh message with whatever defaults its constructor sets. Decoding then fills
        // it through setFieldValue.
        return new PNLInfoMessage();
    }
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, PNLInfoMessage message) {
        // No field is set from lazily decoded bytes. Whatever is passed for any id is ignored.
        switch (fieldId) {
            default:
                // Do nothing
                break;
        }
    }
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PNLInfoMessage message) {
        // Returns null for every id, consistent with setLazyDecodingFieldValue storing nothing.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
