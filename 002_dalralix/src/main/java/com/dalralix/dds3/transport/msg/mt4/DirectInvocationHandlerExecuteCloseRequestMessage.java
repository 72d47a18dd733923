/*
 * Binds the thirteen properties of ExecuteCloseRequestMessage to short field numbers and value
 * classes, and reads or writes them by number. init hands each FieldInfo to addField.
 * getFieldValue and setFieldValue switch on the same numbers to call the message's getters and
 * setters, casting incoming values to the registered class, and createNewInstance produces an
 * empty message to fill. The compressed and lazy-decoding methods match no number, so every
 * property uses the plain get and set path. Each number in init needs a case in both switches.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecuteCloseRequestMessage extends DirectInvocationHandler<ExecuteCloseRequestMessage> {
    /**
     * Used by Java serialization to check compatibility if an instance is serialized; altering it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000000956956485L;

    /**
     * Registers four close-specific properties ahead of the nine shared ones. Each class here must
     * equal the cast class for the same number in setFieldValue.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("ticket", (short) 17184, java.lang.Long.class);
        addField(info);
        // priceRequested has its own number, 22458, distinct from the priceTrigger number used in
        // the CreatePendingRequestMessage handler.
        info = new FieldInfo<>("priceRequested", (short) 22458, java.lang.Double.class);
        addField(info);
        // 8908 is the same number and Double class that amountRequested has in the
        // CreatePendingRequestMessage handler.
        info = new FieldInfo<>("amountRequested", (short) 8908, java.lang.Double.class);
        addField(info);
        // closeMode is registered with class CloseMode, which setFieldValue uses in its cast for
        // -4464.
        info = new FieldInfo<>("closeMode", (short) -4464, CloseMode.class);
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
     * Returns the getter result for fieldNumber; for example, (short) -4464 returns
     * getCloseMode(). An unregistered number returns null.
     */
    public Object getFieldValue(short fieldNumber, ExecuteCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                return valueObject.getTicket();
            }
            case 22458 : {
                return valueObject.getPriceRequested();
            }
            case 8908 : {
                return valueObject.getAmountRequested();
            }
            case -4464 : {
                return valueObject.getCloseMode();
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
            // Unknown numbers leave the switch and reach the null return.
            default: {
            }
        }
        return null;
    }

    /**
     * Returns null for every field number because no case exists.
     */
    public byte[] getCompressedFieldValue(short fieldNumber, ExecuteCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Casts fieldValue to the registered class and calls the setter. (short) 22458 with a Double
     * 1.1 calls setPriceRequested(1.1), while a Float 1.1f there throws ClassCastException, since
     * the cast does not convert between number types.
     */
    public void setFieldValue(short fieldNumber, Object fieldValue, ExecuteCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                valueObject.setTicket(Long.class.cast(fieldValue));
                return;
            }
            case 22458 : {
                valueObject.setPriceRequested(Double.class.cast(fieldValue));
                return;
            }
            case 8908 : {
                valueObject.setAmountRequested(Double.class.cast(fieldValue));
                return;
            }
            case -4464 : {
                valueObject.setCloseMode(CloseMode.class.cast(fieldValue));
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
            // An unrecognised number is ignored, and valueObject stays unchanged.
            default: {
            }
        }
    }

    /**
     * Compressed bytes are ignored for every field number.
     */
    public void setCompressedFieldValue(short fieldNumber, byte[] compressedFieldValue, ExecuteCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
    }

    /**
     * Returns a new, empty request on each call for setFieldValue to fill.
     */
    public ExecuteCloseRequestMessage createNewInstance() {
        return new ExecuteCloseRequestMessage();
    }

    /**
     * Returns null for any field number.
     */
    public byte[] getLazyDecodingFieldValue(short fieldNumber, ExecuteCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Does nothing for any field number; the bytes are dropped.
     */
    public void setLazyDecodingFieldValue(short fieldNumber, byte[] fieldValue, ExecuteCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            default: {
            }
        }
    }
}
