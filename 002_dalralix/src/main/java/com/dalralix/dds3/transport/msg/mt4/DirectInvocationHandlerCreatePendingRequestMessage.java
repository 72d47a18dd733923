/*
 * Binds the eighteen properties of CreatePendingRequestMessage to short field numbers and value
 * classes, and reads or writes them by number. init passes one FieldInfo per property to addField.
 * getFieldValue and setFieldValue then switch on the same numbers to call the message's getters
 * and setters, casting incoming values to the registered class, and createNewInstance yields an
 * empty message to fill. The compressed and lazy-decoding methods match no number, so every
 * property travels through plain get and set. Adding a property means adding a matching descriptor
 * and a case in both switches, using a number not yet present in this handler.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreatePendingRequestMessage extends DirectInvocationHandler<CreatePendingRequestMessage> {
    /**
     * Checked by Java serialization against the value in a stream if an instance is serialized;
     * altering it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000001685037865L;

    /**
     * Registers the eighteen descriptors. Nine carry message-specific data, and the last nine,
     * from notes to counter, reuse the names, numbers and classes of the other handlers shown.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("ticket", (short) 17184, java.lang.Long.class);
        addField(info);
        // side and type use the classes Side and PendingType, and setFieldValue casts to exactly
        // these classes for -22594 and -26440.
        info = new FieldInfo<>("side", (short) -22594, Side.class);
        addField(info);
        info = new FieldInfo<>("type", (short) -26440, PendingType.class);
        addField(info);
        info = new FieldInfo<>("instrument", (short) 12424, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("priceTrigger", (short) 13500, java.lang.Double.class);
        addField(info);
        // amountRequested uses 8908, the same number and Double class as in the
        // ExecuteCloseRequestMessage handler.
        info = new FieldInfo<>("amountRequested", (short) 8908, java.lang.Double.class);
        addField(info);
        info = new FieldInfo<>("stopLoss", (short) -5879, java.lang.Double.class);
        addField(info);
        info = new FieldInfo<>("takeProfit", (short) 24446, java.lang.Double.class);
        addField(info);
        // expirationDate is the only property here with class java.util.Date; its cast in
        // setFieldValue uses the same class.
        info = new FieldInfo<>("expirationDate", (short) 9962, java.util.Date.class);
        addField(info);
        info = new FieldInfo<>("notes", (short) -20818, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(info);
    }

    /**
     * Calls the getter that belongs to fieldNumber; for example, (short) 24446 returns
     * getTakeProfit(). An unregistered number returns null, the same as a property whose getter
     * yields null.
     */
    public Object getFieldValue(short fieldNumber, CreatePendingRequestMessage valueObject) {
        switch (fieldNumber) {
            // Case labels must be distinct constants within the short range of -32768 to 32767, or
            // this switch does not compile. This keeps each number unique inside the handler.
            case 17184 : {
                return valueObject.getTicket();
            }
            case -22594 : {
                return valueObject.getSide();
            }
            case -26440 : {
                return valueObject.getType();
            }
            case 12424 : {
                return valueObject.getInstrument();
            }
            case 13500 : {
                return valueObject.getPriceTrigger();
            }
            case 8908 : {
                return valueObject.getAmountRequested();
            }
            case -5879 : {
                return valueObject.getStopLoss();
            }
            case 24446 : {
                return valueObject.getTakeProfit();
            }
            case 9962 : {
                return valueObject.getExpirationDate();
            }
            case -20818 : {
                return valueObject.getNotes();
            }
            case -29489 : {
                return valueObject.getSynchRequestId();
            }
            case -31160 : {
                return valueObject.getUserId();
            }
            case 17261 : {
                return valueObject.getRequestId();
            }
            case 9208 : {
                return valueObject.getAccountLoginId();
            }
            case 15729 : {
                return valueObject.getSourceNode();
            }
            case -23478 : {
                return valueObject.getSourceServiceType();
            }
            case -28332 : {
                return valueObject.getTimestamp();
            }
            case -23568 : {
                return valueObject.getCounter();
            }
            // Unknown numbers fall out of the switch to the null return.
            default: {
            }
        }
        return null;
    }

    /**
     * Returns null for every field number; there are no cases.
     */
    public byte[] getCompressedFieldValue(short fieldNumber, CreatePendingRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Casts fieldValue to the class registered for fieldNumber and calls the setter. For example,
     * (short) 13500 with a Double 1.25 calls setPriceTrigger(1.25), and a Long there would throw
     * ClassCastException. A null value passes any cast.
     */
    public void setFieldValue(short fieldNumber, Object fieldValue, CreatePendingRequestMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                valueObject.setTicket(Long.class.cast(fieldValue));
                return;
            }
            case -22594 : {
                valueObject.setSide(Side.class.cast(fieldValue));
                return;
            }
            case -26440 : {
                valueObject.setType(PendingType.class.cast(fieldValue));
                return;
            }
            case 12424 : {
                valueObject.setInstrument(String.class.cast(fieldValue));
                return;
            }
            case 13500 : {
                valueObject.setPriceTrigger(Double.class.cast(fieldValue));
                return;
            }
            case 8908 : {
                valueObject.setAmountRequested(Double.class.cast(fieldValue));
                return;
            }
            case -5879 : {
                valueObject.setStopLoss(Double.class.cast(fieldValue));
                return;
            }
            case 24446 : {
                valueObject.setTakeProfit(Double.class.cast(fieldValue));
                return;
            }
            // Class.cast accepts subclasses, so a java.sql.Timestamp, which extends
            // java.util.Date, is also accepted here.
            case 9962 : {
                valueObject.setExpirationDate(java.util.Date.class.cast(fieldValue));
                return;
            }
            case -20818 : {
                valueObject.setNotes(String.class.cast(fieldValue));
                return;
            }
            case -29489 : {
                valueObject.setSynchRequestId(Long.class.cast(fieldValue));
                return;
            }
            case -31160 : {
                valueObject.setUserId(String.class.cast(fieldValue));
                return;
            }
            case 17261 : {
                valueObject.setRequestId(String.class.cast(fieldValue));
                return;
            }
            case 9208 : {
                valueObject.setAccountLoginId(String.class.cast(fieldValue));
                return;
            }
            case 15729 : {
                valueObject.setSourceNode(String.class.cast(fieldValue));
                return;
            }
            case -23478 : {
                valueObject.setSourceServiceType(String.class.cast(fieldValue));
                return;
            }
            case -28332 : {
                valueObject.setTimestamp(Long.class.cast(fieldValue));
                return;
            }
            case -23568 : {
                valueObject.setCounter(Long.class.cast(fieldValue));
                return;
            }
            // An unknown number is ignored without error, and no property changes.
            default: {
            }
        }
    }

    /**
     * Compressed bytes are ignored for every field number.
     */
    public void setCompressedFieldValue(short fieldNumber, byte[] compressedFieldValue, CreatePendingRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
    }

    /**
     * Returns a new, empty request on each call for setFieldValue to populate.
     */
    public CreatePendingRequestMessage createNewInstance() {
        return new CreatePendingRequestMessage();
    }

    /**
     * Returns null for any field number.
     */
    public byte[] getLazyDecodingFieldValue(short fieldNumber, CreatePendingRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Takes no action for any field number.
     */
    public void setLazyDecodingFieldValue(short fieldNumber, byte[] fieldValue, CreatePendingRequestMessage valueObject) {
        switch (fieldNumber) {
            default: {
            }
        }
    }
}
