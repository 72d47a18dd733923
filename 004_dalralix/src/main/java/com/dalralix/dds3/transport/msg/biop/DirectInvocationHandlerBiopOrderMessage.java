/*
 * Maps the 32 fields of a BiopOrderMessage to short ids so the binary transport can read and write
 * them. init records each field's name, id and type through addField. getFieldValue and
 * setFieldValue each hold one case per registered id, so every registered field can be read and
 * written. createNewInstance provides the empty order that setFieldValue fills. The values mix
 * Long, Integer, String, BigDecimal and the order-specific types, and each cast in setFieldValue
 * matches the class given in init. The last eight fields reuse the ids that the request handlers
 * in this package use. No field is compressed.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerBiopOrderMessage
extends DirectInvocationHandler<BiopOrderMessage> {

    /**
     * Serialization version of this handler; a different value makes copies serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 222000000720557074L;

    /**
     * Registers every order field first, then the eight shared fields. A new field needs an entry
     * here and a case in both switches.
     */
    public void init() {
        // orderId uses id -13304; that exact short has to appear, unchanged, as a case in both
        // switches.
        FieldInfo<?> field = new FieldInfo<>("orderId", (short)-13304, Long.class);
        addField(field);
        // optionType, direction, orderState and condDirection use the types from the msg.types
        // package, so setFieldValue casts straight to those classes instead of converting from a
        // number or String.
        field = new FieldInfo<>("optionType", (short)-4446, OptionType.class);
        addField(field);
        field = new FieldInfo<>("direction", (short)-24423, OptionDirection.class);
        addField(field);
        field = new FieldInfo<>("instrument", (short)12424, String.class);
        addField(field);
        // Amount, price and percent fields are BigDecimal, which keeps decimal values exact
        // instead of passing them through double as the candle handler does for its prices.
        field = new FieldInfo<>("amount", (short)-5158, BigDecimal.class);
        addField(field);
        // maturity is the only field registered as Integer.class, so a Long sent for it fails the
        // cast in setFieldValue.
        field = new FieldInfo<>("maturity", (short)-13513, Integer.class);
        addField(field);
        field = new FieldInfo<>("orderState", (short)-19353, OrderState.class);
        addField(field);
        field = new FieldInfo<>("refundPercent", (short)-10295, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("creationTime", (short)-28612, Long.class);
        addField(field);
        field = new FieldInfo<>("startTime", (short)-28971, Long.class);
        addField(field);
        field = new FieldInfo<>("condPrice", (short)24580, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("condDirection", (short)4786, StopDirection.class);
        addField(field);
        field = new FieldInfo<>("minPayoutPercent", (short)-1859, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("expirationTime", (short)32079, Long.class);
        addField(field);
        field = new FieldInfo<>("lastChangeTime", (short)-30808, Long.class);
        addField(field);
        field = new FieldInfo<>("payoutPercent", (short)-18685, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("strikePrice", (short)-31164, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("expirationPrice", (short)8520, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("ccy", (short)-32227, String.class);
        addField(field);
        field = new FieldInfo<>("amountPl", (short)27726, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("dmaCcyAmount", (short)13817, BigDecimal.class);
        addField(field);
        field = new FieldInfo<>("fundAccId", (short)-11423, String.class);
        addField(field);
        // RejectReason is used without an import, so it is resolved in this package, and values
        // for this id are cast to that class on write.
        field = new FieldInfo<>("rejectReason", (short)-12469, RejectReason.class);
        addField(field);
        field = new FieldInfo<>("text", (short)22015, String.class);
        addField(field);
        // From platformInfo down, the ids match the same fields in the client, init and order
        // status request handlers.
        field = new FieldInfo<>("platformInfo", (short)20444, BiopPlatformInfo.class);
        addField(field);
        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(field);
    }

    /**
     * Dispatches on the id to the matching getter. The 32 cases cover exactly the ids registered
     * in init, so each registered field finds its getter here.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopOrderMessage obj) {
        Object value;
        switch (fieldId) {
            case (short)-13304: value = obj.getOrderId(); break;
            case (short)-4446: value = obj.getOptionType(); break;
            case (short)-24423: value = obj.getDirection(); break;
            case (short)12424: value = obj.getInstrument(); break;
            case (short)-5158: value = obj.getAmount(); break;
            case (short)-13513: value = obj.getMaturity(); break;
            case (short)-19353: value = obj.getOrderState(); break;
            case (short)-10295: value = obj.getRefundPercent(); break;
            case (short)-28612: value = obj.getCreationTime(); break;
            case (short)-28971: value = obj.getStartTime(); break;
            case (short)24580: value = obj.getCondPrice(); break;
            case (short)4786: value = obj.getCondDirection(); break;
            case (short)-1859: value = obj.getMinPayoutPercent(); break;
            case (short)32079: value = obj.getExpirationTime(); break;
            case (short)-30808: value = obj.getLastChangeTime(); break;
            case (short)-18685: value = obj.getPayoutPercent(); break;
            case (short)-31164: value = obj.getStrikePrice(); break;
            case (short)8520: value = obj.getExpirationPrice(); break;
            case (short)-32227: value = obj.getCcy(); break;
            case (short)27726: value = obj.getAmountPl(); break;
            case (short)13817: value = obj.getDmaCcyAmount(); break;
            case (short)-11423: value = obj.getFundAccId(); break;
            case (short)-12469: value = obj.getRejectReason(); break;
            case (short)22015: value = obj.getText(); break;
            case (short)20444: value = obj.getPlatformInfo(); break;
            case (short)-29489: value = obj.getSynchRequestId(); break;
            case (short)-31160: value = obj.getUserId(); break;
            case (short)17261: value = obj.getRequestId(); break;
            case (short)9208: value = obj.getAccountLoginId(); break;
            case (short)15729: value = obj.getSourceNode(); break;
            case (short)-23478: value = obj.getSourceServiceType(); break;
            case (short)-28332: value = obj.getTimestamp(); break;
            // Unknown ids give null, the same result as a known field whose getter returns null.
            default:
                value = null;
        }

        return value;
    }

    /**
     * No field here has a compressed form, so every id falls to the default and null is returned.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopOrderMessage obj) {
        byte[] value;
        switch (fieldId) {
            default:
                value = null;
        }

        return value;
    }

    /**
     * Writes one decoded value. The cases match init's ids one to one, and each cast is the type
     * that init registered, so a value of the wrong class throws ClassCastException before the
     * setter is called.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopOrderMessage obj) {
        switch (fieldId) {
            case (short)-13304:
                obj.setOrderId((Long)value);
                break;
            case (short)-4446:
                // Worked example: for id -4446 the value must be an OptionType; an
                // OptionDirection, which belongs to id -24423, would fail this cast.
                obj.setOptionType((OptionType)value);
                break;
            case (short)-24423:
                obj.setDirection((OptionDirection)value);
                break;
            case (short)12424:
                obj.setInstrument((String)value);
                break;
            case (short)-5158:
                // The BigDecimal goes to setAmount as given; no scaling or rounding happens here.
                obj.setAmount((BigDecimal)value);
                break;
            case (short)-13513:
                obj.setMaturity((Integer)value);
                break;
            case (short)-19353:
                obj.setOrderState((OrderState)value);
                break;
            case (short)-10295:
                obj.setRefundPercent((BigDecimal)value);
                break;
            case (short)-28612:
                obj.setCreationTime((Long)value);
                break;
            case (short)-28971:
                obj.setStartTime((Long)value);
                break;
            case (short)24580:
                obj.setCondPrice((BigDecimal)value);
                break;
            case (short)4786:
                obj.setCondDirection((StopDirection)value);
                break;
            case (short)-1859:
                obj.setMinPayoutPercent((BigDecimal)value);
                break;
            case (short)32079:
                // expirationTime is registered as Long.class, so the value for id 32079 must be a
                // Long, not an Integer.
                obj.setExpirationTime((Long)value);
                break;
            case (short)-30808:
                obj.setLastChangeTime((Long)value);
                break;
            case (short)-18685:
                obj.setPayoutPercent((BigDecimal)value);
                break;
            case (short)-31164:
                obj.setStrikePrice((BigDecimal)value);
                break;
            case (short)8520:
                obj.setExpirationPrice((BigDecimal)value);
                break;
            case (short)-32227:
                obj.setCcy((String)value);
                break;
            case (short)27726:
                obj.setAmountPl((BigDecimal)value);
                break;
            case (short)13817:
                obj.setDmaCcyAmount((BigDecimal)value);
                break;
            case (short)-11423:
                obj.setFundAccId((String)value);
                break;
            case (short)-12469:
                // A value for id -12469 must be a RejectReason instance; anything else throws
                // before setRejectReason runs.
                obj.setRejectReason((RejectReason)value);
                break;
            case (short)22015:
                obj.setText((String)value);
                break;
            case (short)20444:
                obj.setPlatformInfo((BiopPlatformInfo)value);
                break;
            case (short)-29489:
                obj.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                obj.setUserId((String)value);
                break;
            case (short)17261:
                obj.setRequestId((String)value);
                break;
            case (short)9208:
                obj.setAccountLoginId((String)value);
                break;
            case (short)15729:
                obj.setSourceNode((String)value);
                break;
            case (short)-23478:
                obj.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                obj.setTimestamp((Long)value);
                break;
            // Unknown ids are ignored without error, so obj keeps its previous values.
            default:
                ;
        }

    }

    /**
     * With no compressed fields, every id reaches the empty default and obj is left untouched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopOrderMessage obj) {
        switch (fieldId) {
            default:
                ;
        }
    }

    /**
     * Supplies a new, empty BiopOrderMessage for setFieldValue to fill.
     */
    @Override
    public BiopOrderMessage createNewInstance() {
        return new BiopOrderMessage();
    }
}
