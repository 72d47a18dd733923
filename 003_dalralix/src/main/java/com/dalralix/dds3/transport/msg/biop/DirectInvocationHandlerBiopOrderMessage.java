/*
 * Maps each property of a BiopOrderMessage to a short numeric field id, so that the binary
 * protocol classes can read and write the message through plain getter and setter calls. init
 * registers 32 FieldInfo entries, one per property, with ids running from -32768 up to -32737 in
 * declaration order. getFieldValue and setFieldValue switch on those same ids to reach the
 * matching accessor. No field has a compressed form, so the compressed accessors return null or do
 * nothing. createNewInstance supplies the empty object that setFieldValue then fills one field at
 * a time.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Typed to BiopOrderMessage, so every accessor receives the concrete message and needs no cast on
 * the target object.
 */
public class DirectInvocationHandlerBiopOrderMessage extends DirectInvocationHandler<BiopOrderMessage> {


    /**
     * Fixes the Java serialization version of the handler, so a serialized handler stays readable
     * only while this number is unchanged.
     */
    private static final long serialVersionUID = 222000000720557074L;

    @Override
    public void init() {
        // Ids start at Short.MIN_VALUE and go up by one per field, so the field at zero-based
        // position n gets -32768 + n; for example, amount at position 4 gets -32764. The same
        // literal must appear in both switches below, or the field will be registered but never
        // read or written.
        FieldInfo<?> fieldOrderId = new FieldInfo<Long>("orderId", (short)-32768, Long.class);
        this.addField(fieldOrderId);
        // The variable is reused for every field; only the FieldInfo passed to addField matters,
        // not the variable name.
        fieldOrderId = new FieldInfo<OptionType>("optionType", (short)-32767, OptionType.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<OptionDirection>("direction", (short)-32766, OptionDirection.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("instrument", (short)-32765, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("amount", (short)-32764, BigDecimal.class);
        this.addField(fieldOrderId);
        // maturity is declared as Integer, unlike the Long time fields, so setFieldValue casts it
        // to Integer and a Long value there would fail the cast.
        fieldOrderId = new FieldInfo<Integer>("maturity", (short)-32763, Integer.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<OrderState>("orderState", (short)-32762, OrderState.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("refundPercent", (short)-32761, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<Long>("creationTime", (short)-32760, Long.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<Long>("startTime", (short)-32759, Long.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("condPrice", (short)-32758, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<StopDirection>("condDirection", (short)-32757, StopDirection.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("minPayoutPercent", (short)-32756, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<Long>("expirationTime", (short)-32755, Long.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<Long>("lastChangeTime", (short)-32754, Long.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("payoutPercent", (short)-32753, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("strikePrice", (short)-32752, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("expirationPrice", (short)-32751, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("ccy", (short)-32750, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("amountPl", (short)-32749, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<BigDecimal>("dmaCcyAmount", (short)-32748, BigDecimal.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("fundAccId", (short)-32747, String.class);
        this.addField(fieldOrderId);
        // rejectReason and platformInfo use types from this package, so they need no import.
        fieldOrderId = new FieldInfo<RejectReason>("rejectReason", (short)-32746, RejectReason.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("text", (short)-32745, String.class);
        this.addField(fieldOrderId);
        // platformInfo holds a whole BiopPlatformInfo object, which has its own handler with its
        // own id range starting again at -32768; this handler passes that object along unchanged.
        fieldOrderId = new FieldInfo<BiopPlatformInfo>("platformInfo", (short)-32744, BiopPlatformInfo.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<Long>("synchRequestId", (short)-32743, Long.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("userId", (short)-32742, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("requestId", (short)-32741, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("accountLoginId", (short)-32740, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("sourceNode", (short)-32739, String.class);
        this.addField(fieldOrderId);
        fieldOrderId = new FieldInfo<String>("sourceServiceType", (short)-32738, String.class);
        this.addField(fieldOrderId);
        // timestamp takes the last id, -32737; a new field appended here would take -32736 and
        // needs matching cases in both switches.
        fieldOrderId = new FieldInfo<Long>("timestamp", (short)-32737, Long.class);
        this.addField(fieldOrderId);
    }

    /**
     * Returns the property value for a registered id, boxed as Object, so primitives arrive as
     * Long, Integer and so on, and enums and nested messages come back as they are.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopOrderMessage targetObject) {
        // result is only written in the default branch; every known id returns straight from its
        // case.
        Object result;
        switch(fieldId) {
            case -32768:
                return targetObject.getOrderId();
            case -32767:
                return targetObject.getOptionType();
            case -32766:
                return targetObject.getDirection();
            case -32765:
                return targetObject.getInstrument();
            case -32764:
                return targetObject.getAmount();
            case -32763:
                return targetObject.getMaturity();
            case -32762:
                return targetObject.getOrderState();
            case -32761:
                return targetObject.getRefundPercent();
            case -32760:
                return targetObject.getCreationTime();
            case -32759:
                return targetObject.getStartTime();
            case -32758:
                return targetObject.getCondPrice();
            case -32757:
                return targetObject.getCondDirection();
            case -32756:
                return targetObject.getMinPayoutPercent();
            case -32755:
                return targetObject.getExpirationTime();
            case -32754:
                return targetObject.getLastChangeTime();
            case -32753:
                return targetObject.getPayoutPercent();
            case -32752:
                return targetObject.getStrikePrice();
            case -32751:
                return targetObject.getExpirationPrice();
            case -32750:
                return targetObject.getCcy();
            case -32749:
                return targetObject.getAmountPl();
            case -32748:
                return targetObject.getDmaCcyAmount();
            case -32747:
                return targetObject.getFundAccId();
            case -32746:
                return targetObject.getRejectReason();
            case -32745:
                return targetObject.getText();
            case -32744:
                return targetObject.getPlatformInfo();
            case -32743:
                return targetObject.getSynchRequestId();
            case -32742:
                return targetObject.getUserId();
            case -32741:
                return targetObject.getRequestId();
            case -32740:
                return targetObject.getAccountLoginId();
            case -32739:
                return targetObject.getSourceNode();
            case -32738:
                return targetObject.getSourceServiceType();
            case -32737:
                return targetObject.getTimestamp();
            // An id that init never registered yields null, the same as a property that is unset,
            // so a caller cannot tell the two apart from the return value.
            default:
                result = null;
                return result;
        }
    }

    /**
     * No field here has a compressed form, so null is returned for every id, known or not.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopOrderMessage targetObject) {

        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes a decoded value into the target; each case casts value to the type that was
     * registered for that id in init, so a value of any other type throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopOrderMessage targetObject) {
        // An unknown id matches no case and is ignored silently, leaving the target unchanged.
        switch(fieldId) {
            case -32768:
                targetObject.setOrderId((Long)value);
                break;
            case -32767:
                targetObject.setOptionType((OptionType)value);
                break;
            case -32766:
                targetObject.setDirection((OptionDirection)value);
                break;
            case -32765:
                targetObject.setInstrument((String)value);
                break;
            case -32764:
                targetObject.setAmount((BigDecimal)value);
                break;
            case -32763:
                targetObject.setMaturity((Integer)value);
                break;
            case -32762:
                targetObject.setOrderState((OrderState)value);
                break;
            case -32761:
                targetObject.setRefundPercent((BigDecimal)value);
                break;
            case -32760:
                targetObject.setCreationTime((Long)value);
                break;
            case -32759:
                targetObject.setStartTime((Long)value);
                break;
            case -32758:
                targetObject.setCondPrice((BigDecimal)value);
                break;
            case -32757:
                targetObject.setCondDirection((StopDirection)value);
                break;
            case -32756:
                targetObject.setMinPayoutPercent((BigDecimal)value);
                break;
            case -32755:
                targetObject.setExpirationTime((Long)value);
                break;
            case -32754:
                targetObject.setLastChangeTime((Long)value);
                break;
            case -32753:
                targetObject.setPayoutPercent((BigDecimal)value);
                break;
            case -32752:
                targetObject.setStrikePrice((BigDecimal)value);
                break;
            case -32751:
                targetObject.setExpirationPrice((BigDecimal)value);
                break;
            case -32750:
                targetObject.setCcy((String)value);
                break;
            case -32749:
                targetObject.setAmountPl((BigDecimal)value);
                break;
            case -32748:
                targetObject.setDmaCcyAmount((BigDecimal)value);
                break;
            case -32747:
                targetObject.setFundAccId((String)value);
                break;
            case -32746:
                targetObject.setRejectReason((RejectReason)value);
                break;
            case -32745:
                targetObject.setText((String)value);
                break;
            case -32744:
                targetObject.setPlatformInfo((BiopPlatformInfo)value);
                break;
            case -32743:
                targetObject.setSynchRequestId((Long)value);
                break;
            case -32742:
                targetObject.setUserId((String)value);
                break;
            case -32741:
                targetObject.setRequestId((String)value);
                break;
            case -32740:
                targetObject.setAccountLoginId((String)value);
                break;
            case -32739:
                targetObject.setSourceNode((String)value);
                break;
            case -32738:
                targetObject.setSourceServiceType((String)value);
                break;
            // The last case has no break because control leaves the switch anyway; a case added
            // after it would need a break here to stop fall-through.
            case -32737:
                targetObject.setTimestamp((Long)value);
        }

    }

    /**
     * The switch has no cases, so compressed values are dropped for every id and the target stays
     * unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopOrderMessage targetObject) {
        switch(fieldId) {
        }

    }

    /**
     * Returns a fresh BiopOrderMessage that this handler has not touched, ready to be filled
     * through setFieldValue.
     */
    @Override
    public BiopOrderMessage createNewInstance() {
        return new BiopOrderMessage();
    }
}
