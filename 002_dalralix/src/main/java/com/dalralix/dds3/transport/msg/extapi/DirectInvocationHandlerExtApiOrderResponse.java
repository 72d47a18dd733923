/*
 * Converts an order response to and from numbered, typed fields for the binary transport by
 * calling the message's getters and setters directly. The init method declares thirty fields by
 * name, short id and class. getFieldValue reads a field by id and setFieldValue writes one,
 * casting the value to the declared class. Fields that share a name with other extapi messages,
 * such as orderId, positionId, label and the request metadata from synchRequestId to counter, use
 * the same ids as those messages, so the ids describe the field and not the message type. The
 * compressed and lazy-decoding entry points handle no id, and createNewInstance provides the empty
 * target for decoding.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerExtApiOrderResponse extends DirectInvocationHandler<ExtApiOrderResponse> {
    /**
     * Serialization version of the handler itself; a different value makes handler instances
     * serialized under the old one unreadable.
     */
    private static final long serialVersionUID = 221999999042669204L;

    /**
     * Builds the field table through addField; every id listed here has a matching case in both
     * switch statements below, and that pairing must be kept when a field is added, removed or
     * renumbered.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("orderId", (short) -12183, String.class);
        addField(info);
        info = new FieldInfo<>("instrument", (short) 12424, String.class);
        addField(info);
        info = new FieldInfo<>("createdDate", (short) -27660, String.class);
        addField(info);
        info = new FieldInfo<>("parentOrderId", (short) 27532, String.class);
        addField(info);
        info = new FieldInfo<>("positionId", (short) 24683, String.class);
        addField(info);
        // Price-like and quantity fields are carried as BigDecimal, which keeps decimal scale
        // exactly instead of rounding through a binary floating-point type.
        info = new FieldInfo<>("price", (short) 4726, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("priceStop", (short) -30914, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("priceLimit", (short) 8993, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("amount", (short) -5158, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("slippage", (short) 22597, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("side", (short) 6236, String.class);
        addField(info);
        info = new FieldInfo<>("state", (short) -6389, String.class);
        addField(info);
        info = new FieldInfo<>("direction", (short) 5312, String.class);
        addField(info);
        info = new FieldInfo<>("stopDirection", (short) -19375, String.class);
        addField(info);
        info = new FieldInfo<>("notes", (short) -20818, String.class);
        addField(info);
        info = new FieldInfo<>("label", (short) -14442, String.class);
        addField(info);
        info = new FieldInfo<>("orderType", (short) 3793, String.class);
        addField(info);
        info = new FieldInfo<>("commission", (short) 24777, BigDecimal.class);
        addField(info);
        // The two flags are declared as Boolean, so setFieldValue accepts null for them as well as
        // true or false.
        info = new FieldInfo<>("isMCOrder", (short) 12354, Boolean.class);
        addField(info);
        info = new FieldInfo<>("isOCO", (short) 17387, Boolean.class);
        addField(info);
        info = new FieldInfo<>("expirationDate", (short) 27441, String.class);
        addField(info);
        info = new FieldInfo<>("comments", (short) 3213, String.class);
        addField(info);
        // The fields from synchRequestId to counter use the same names, ids and classes as the
        // other extapi handlers, so they are encoded the same way for every message type.
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Maps each registered id to its getter, for example id 4726 returns message.getPrice() and id
     * 12354 returns message.getIsMCOrder(); any other id returns null, so a caller iterating the
     * ids from init always gets a value or null and never an exception from this method.
     */
    @Override
    public Object getFieldValue(short fieldId, ExtApiOrderResponse message) {
        switch(fieldId) {
            case (short) -12183:
                return message.getOrderId();
            case (short) 12424:
                return message.getInstrument();
            case (short) -27660:
                return message.getCreatedDate();
            case (short) 27532:
                return message.getParentOrderId();
            case (short) 24683:
                return message.getPositionId();
            case (short) 4726:
                return message.getPrice();
            case (short) -30914:
                return message.getPriceStop();
            case (short) 8993:
                return message.getPriceLimit();
            case (short) -5158:
                return message.getAmount();
            case (short) 22597:
                return message.getSlippage();
            case (short) 6236:
                return message.getSide();
            case (short) -6389:
                return message.getState();
            case (short) 5312:
                return message.getDirection();
            case (short) -19375:
                return message.getStopDirection();
            case (short) -20818:
                return message.getNotes();
            case (short) -14442:
                return message.getLabel();
            case (short) 3793:
                return message.getOrderType();
            case (short) 24777:
                return message.getCommission();
            case (short) 12354:
                return message.getIsMCOrder();
            case (short) 17387:
                return message.getIsOCO();
            case (short) 27441:
                return message.getExpirationDate();
            case (short) 3213:
                return message.getComments();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * No id is handled, so null comes back for every field and none of them is encoded in
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiOrderResponse message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

    /**
     * Each case casts value to the class registered for that id and passes it to the setter. For
     * example, id -5158 with a BigDecimal sets the amount, and the same id with a Double throws
     * ClassCastException. A null value passes every cast, so it reaches the setter as null. An id
     * without a case is skipped silently, leaving the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiOrderResponse message) {
        switch (fieldId) {
            case (short) -12183:
                message.setOrderId((String) value);
                break;
            case (short) 12424:
                message.setInstrument((String) value);
                break;
            case (short) -27660:
                message.setCreatedDate((String) value);
                break;
            case (short) 27532:
                message.setParentOrderId((String) value);
                break;
            case (short) 24683:
                message.setPositionId((String) value);
                break;
            case (short) 4726:
                message.setPrice((BigDecimal) value);
                break;
            case (short) -30914:
                message.setPriceStop((BigDecimal) value);
                break;
            case (short) 8993:
                message.setPriceLimit((BigDecimal) value);
                break;
            case (short) -5158:
                message.setAmount((BigDecimal) value);
                break;
            case (short) 22597:
                message.setSlippage((BigDecimal) value);
                break;
            case (short) 6236:
                message.setSide((String) value);
                break;
            case (short) -6389:
                message.setState((String) value);
                break;
            case (short) 5312:
                message.setDirection((String) value);
                break;
            case (short) -19375:
                message.setStopDirection((String) value);
                break;
            case (short) -20818:
                message.setNotes((String) value);
                break;
            case (short) -14442:
                message.setLabel((String) value);
                break;
            case (short) 3793:
                message.setOrderType((String) value);
                break;
            case (short) 24777:
                // Commission is registered as BigDecimal, so it is cast the same way as the price
                // fields above.
                message.setCommission((BigDecimal) value);
                break;
            case (short) 12354:
                message.setIsMCOrder((Boolean) value);
                break;
            case (short) 17387:
                message.setIsOCO((Boolean) value);
                break;
            case (short) 27441:
                message.setExpirationDate((String) value);
                break;
            case (short) 3213:
                message.setComments((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * The switch has no cases, so compressed bytes for any id are dropped without touching the
     * message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiOrderResponse message) {
        switch(fieldId) {

        }
    }

    /**
     * Supplies the blank response that decoding fills field by field via setFieldValue.
     */
    @Override
    public ExtApiOrderResponse createNewInstance() {
        return new ExtApiOrderResponse();
    }

    /**
     * Has no cases, so lazily decoded bytes are not applied to any field of the response.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiOrderResponse message) {
        switch(fieldId) {

        }
    }

    /**
     * Every id falls through to the default branch, so no field is offered for lazy decoding.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiOrderResponse message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

}
