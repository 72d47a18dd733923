/*
 * Defines how the twenty-one fields of a SubmitConditionalOrderRequest map to short ids and Java
 * types, and gets or sets each by id. init builds the table of names, ids and classes.
 * getFieldValue and setFieldValue are two switches over those same ids that must stay aligned with
 * it: an id added to init but missing from a switch reads as null and is never written.
 * createNewInstance gives an empty message for setFieldValue to fill. The compressed and
 * lazy-decoding methods have no cases, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitConditionalOrderRequest extends DirectInvocationHandler<SubmitConditionalOrderRequest> {

    /**
     * Any data written by Java serialization with another value fails to deserialize, so this
     * constant only changes if such data may be discarded.
     */
    private static final long serialVersionUID = 221999997896299757L;

    public void init() {

        // Order of registration here does not affect the switches, which match on id alone. The id
        // of each field must still fit a short and differ from every other id in this class,
        // because a repeated case label does not compile.
        FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // side is the only field here not found in the other request handlers nearby, and it is a
        // plain String with id 6236.
        fieldInfo = new FieldInfo("side", (short) 6236, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("label", (short) -14442, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("comments", (short) 3213, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);
        // slippage uses the same id (22597) and BigDecimal type as in the position-close handler.
        fieldInfo = new FieldInfo("slippage", (short) 22597, BigDecimal.class);
        addField(fieldInfo);
        // Unlike the prices, the direction fields (stopDirection, stopLossDirection,
        // takeProfitDirection) are Strings, so their setters receive text, not numbers.
        fieldInfo = new FieldInfo("stopDirection", (short) -19375, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("goodTillTime", (short) -15959, String.class);
        addField(fieldInfo);
        // Stop-loss and take-profit each come as a BigDecimal price with its own String direction.
        // The price and direction of a pair have unrelated ids: -9154 with 27268, and 24693 with
        // -20837.
        fieldInfo = new FieldInfo("stopLossPrice", (short) -9154, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("stopLossDirection", (short) 27268, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfitPrice", (short) 24693, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfitDirection", (short) -20837, String.class);
        addField(fieldInfo);
        // From here to counter, each name keeps the same id and type as in the other handlers, so
        // the same id decodes to the same field across these message types.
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
     * Each case returns one getter. For example, -9154 gives getStopLossPrice() and 24693 gives
     * getTakeProfitPrice(). Falling through every case, as for an id not listed in init, returns
     * null.
     */
    public Object getFieldValue(short fieldId, SubmitConditionalOrderRequest msg) {
        switch(fieldId) {
            case 12424:
                return msg.getInstrument();
            case 6236:
                return msg.getSide();
            case -14442:
                return msg.getLabel();
            case 3213:
                return msg.getComments();
            case -5158:
                return msg.getAmount();
            case 4726:
                return msg.getPrice();
            case 22597:
                return msg.getSlippage();
            case -19375:
                return msg.getStopDirection();
            case -15959:
                return msg.getGoodTillTime();
            case -9154:
                return msg.getStopLossPrice();
            case 27268:
                return msg.getStopLossDirection();
            case 24693:
                return msg.getTakeProfitPrice();
            case -20837:
                return msg.getTakeProfitDirection();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * Has no cases, so null is returned for all ids.
     */
    public byte[] getCompressedFieldValue(short fieldId, SubmitConditionalOrderRequest msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * The value is cast to the class that init recorded for the id. For example, 22597 needs a
     * BigDecimal and 27268 a String, and any other type throws ClassCastException before the
     * setter runs. A null value reaches the setter unchanged, and an unmatched id leaves the
     * message as it was.
     */
    public void setFieldValue(short fieldId, Object value, SubmitConditionalOrderRequest msg) {
        switch(fieldId) {
            case 12424:
                msg.setInstrument((String) value);
                break;
            case 6236:
                msg.setSide((String) value);
                break;
            case -14442:
                msg.setLabel((String) value);
                break;
            case 3213:
                msg.setComments((String) value);
                break;
            case -5158:
                msg.setAmount((BigDecimal) value);
                break;
            case 4726:
                msg.setPrice((BigDecimal) value);
                break;
            case 22597:
                msg.setSlippage((BigDecimal) value);
                break;
            case -19375:
                msg.setStopDirection((String) value);
                break;
            case -15959:
                msg.setGoodTillTime((String) value);
                break;
            case -9154:
                msg.setStopLossPrice((BigDecimal) value);
                break;
            case 27268:
                msg.setStopLossDirection((String) value);
                break;
            case 24693:
                msg.setTakeProfitPrice((BigDecimal) value);
                break;
            case -20837:
                msg.setTakeProfitDirection((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case exists, so compressed input is ignored for every field.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SubmitConditionalOrderRequest msg) {
        switch(fieldId) {
        }
    }

    /**
     * Creates the blank message that decoded values are written into through setFieldValue.
     */
    public SubmitConditionalOrderRequest createNewInstance() {
        return new SubmitConditionalOrderRequest();
    }

    /**
     * Nothing is stored for any id; the bytes are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SubmitConditionalOrderRequest message) {
        switch(fieldId) {
        }
    }

    /**
     * Always null: no field here has a lazily decoded form.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitConditionalOrderRequest message) {
        switch(fieldId) {
        }
        return null;
    }
}
