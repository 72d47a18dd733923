/*
 * Gives the binary protocol field-level access to an ExecuteMarketOpenRequestMessage. init lists
 * sixteen fields, each with a short id and value class. getFieldValue and setFieldValue dispatch
 * on that id to the message's getter or setter, and createNewInstance yields the empty message
 * that the setters populate. Each id ties one init entry to one case in each switch, so adding,
 * removing or renumbering a field means editing all three places. Fields shared with the response
 * handlers in this package, such as notes at -20818, use the same numbers there.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecuteMarketOpenRequestMessage extends DirectInvocationHandler<ExecuteMarketOpenRequestMessage> {

    /**
     * Serialization checks this value against the stream; changing it breaks reading of handlers
     * serialized earlier.
     */
    private static final long serialVersionUID = 221999999676404009L;

    /**
     * Fields are added in declaration order: the trade parameters from transactionId to takeProfit
     * come first, then notes and the eight fields from synchRequestId to counter. The close and
     * open response handlers register those last nine under the same ids.
     */
    @Override
    public void init()  {
        FieldInfo fieldInfo = new FieldInfo("transactionId", (short) 25772, Long.class);
        addField(fieldInfo);
        // side is declared as Side.class and cast to Side at case -22594, so the value handed in
        // must be a Side instance.
        fieldInfo = new FieldInfo("side", (short) -22594, Side.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceRequested", (short) 22458, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amountRequested", (short) 8908, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("stopLoss", (short) -5879, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfit", (short) 24446, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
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
     * Each id is compared as a short. For example, -5879 returns getStopLoss(). An id that is not
     * listed, such as 17184, which other handlers use for ticket, returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecuteMarketOpenRequestMessage instance) {
        switch (fieldId) {
        case -31160:
            return instance.getUserId();
        case -29489:
            return instance.getSynchRequestId();
        case -28332:
            return instance.getTimestamp();
        case -23568:
            return instance.getCounter();
        case -23478:
            return instance.getSourceServiceType();
        case -22594:
            return instance.getSide();
        case -20818:
            return instance.getNotes();
        case -5879:
            return instance.getStopLoss();
        case 8908:
            return instance.getAmountRequested();
        case 9208:
            return instance.getAccountLoginId();
        case 12424:
            return instance.getInstrument();
        case 15729:
            return instance.getSourceNode();
        case 17261:
            return instance.getRequestId();
        case 22458:
            return instance.getPriceRequested();
        case 24446:
            return instance.getTakeProfit();
        case 25772:
            return instance.getTransactionId();
        }
        return null;
    }

    /**
     * Lists no case, so it returns null for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecuteMarketOpenRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the class the field was registered with before calling its setter. A null
     * value passes every cast and reaches the setter as null. An unrecognised id falls out of the
     * switch with no effect.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExecuteMarketOpenRequestMessage instance)  {
        switch (fieldId) {
        case -31160:
            instance.setUserId((String) value);
            break;
        case -29489:
            instance.setSynchRequestId((Long) value);
            break;
        case -28332:
            instance.setTimestamp((Long) value);
            break;
        case -23568:
            instance.setCounter((Long) value);
            break;
        case -23478:
            instance.setSourceServiceType((String) value);
            break;
        case -22594:
            instance.setSide((Side) value);
            break;
        case -20818:
            instance.setNotes((String) value);
            break;
        case -5879:
            instance.setStopLoss((Double) value);
            break;
        case 8908:
            instance.setAmountRequested((Double) value);
            break;
        case 9208:
            instance.setAccountLoginId((String) value);
            break;
        case 12424:
            instance.setInstrument((String) value);
            break;
        case 15729:
            instance.setSourceNode((String) value);
            break;
        case 17261:
            instance.setRequestId((String) value);
            break;
        // priceRequested (22458) and amountRequested (8908) are both cast to Double, so an Integer
        // or Long value for either throws ClassCastException.
        case 22458:
            instance.setPriceRequested((Double) value);
            break;
        case 24446:
            instance.setTakeProfit((Double) value);
            break;
        case 25772:
            instance.setTransactionId((Long) value);
            break;
        }
    }

    /**
     * No id is matched, so the byte array is never applied.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecuteMarketOpenRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh message on each call, holding the defaults its no-argument constructor sets.
     */
    @Override
    public ExecuteMarketOpenRequestMessage createNewInstance() {
        return new ExecuteMarketOpenRequestMessage();
    }

    /**
     * Matches no id and leaves the instance as it is.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, ExecuteMarketOpenRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecuteMarketOpenRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }
}
