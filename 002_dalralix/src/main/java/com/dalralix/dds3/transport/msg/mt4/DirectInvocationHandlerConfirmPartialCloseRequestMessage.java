/*
 * Binds each of the thirteen properties of ConfirmPartialCloseRequestMessage to a short field
 * number and a value class, then reads and writes those properties by number. init hands one
 * FieldInfo per property to addField. getFieldValue and setFieldValue switch on the same numbers
 * and call the matching getter or setter, and createNewInstance supplies an empty message for them
 * to fill. The compressed and lazy-decoding methods match no field number, so every property goes
 * through the plain get and set path. A number registered in init must also appear as a case in
 * both switches, or that property is read as null and never written.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmPartialCloseRequestMessage extends DirectInvocationHandler<ConfirmPartialCloseRequestMessage> {
    /**
     * If an instance is serialized, Java compares this value with the one stored in the stream, so
     * changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000001280300165L;

    /**
     * Registers the thirteen descriptors, each as name, field number and value class. The class
     * given here must match the class that setFieldValue casts to for the same number; for
     * example, ticket is Long in both places.
     */
    public void init() {
        // Field number 17184 stands for ticket in every handler shown, so a ticket keeps the same
        // number across request and response types.
        FieldInfo<?> info = new FieldInfo<>("ticket", (short) 17184, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("newTicket", (short) -28060, java.lang.Long.class);
        addField(info);
        info = new FieldInfo<>("profitLoss", (short) 8181, java.lang.Double.class);
        addField(info);
        info = new FieldInfo<>("profitLossPrice", (short) 19278, java.lang.Double.class);
        addField(info);
        // From notes down to counter, the names, numbers and classes are identical in all five
        // handlers shown. Changing one of them here alone would give the same property different
        // numbers in different message types.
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
     * Returns the property registered under fieldNumber by calling its getter; for example,
     * (short) 8181 returns getProfitLoss(). An unregistered number also returns null, so a null
     * result cannot be told apart from a getter that returned null.
     */
    public Object getFieldValue(short fieldNumber, ConfirmPartialCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                return valueObject.getTicket();
            }
            case -28060 : {
                return valueObject.getNewTicket();
            }
            case 8181 : {
                return valueObject.getProfitLoss();
            }
            case 19278 : {
                return valueObject.getProfitLossPrice();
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
            // Unknown numbers fall through to the null return below instead of throwing.
            default: {
            }
        }
        return null;
    }

    /**
     * No case is defined, so this returns null for every field number.
     */
    public byte[] getCompressedFieldValue(short fieldNumber, ConfirmPartialCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Casts fieldValue to the property's class and passes it to the setter. For example, (short)
     * 17184 with a Long 42 calls setTicket(42L). An Integer 42 would fail the Long cast with
     * ClassCastException, while null passes the cast unchanged.
     */
    public void setFieldValue(short fieldNumber, Object fieldValue, ConfirmPartialCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                valueObject.setTicket(Long.class.cast(fieldValue));
                return;
            }
            case -28060 : {
                valueObject.setNewTicket(Long.class.cast(fieldValue));
                return;
            }
            case 8181 : {
                valueObject.setProfitLoss(Double.class.cast(fieldValue));
                return;
            }
            case 19278 : {
                valueObject.setProfitLossPrice(Double.class.cast(fieldValue));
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
            // An unknown number leaves valueObject unchanged and raises no error.
            default: {
            }
        }
    }

    /**
     * Matches no field number, so compressed bytes are ignored for every field.
     */
    public void setCompressedFieldValue(short fieldNumber, byte[] compressedFieldValue, ConfirmPartialCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
    }

    /**
     * Returns a new, empty message on each call, ready to be filled through setFieldValue.
     */
    public ConfirmPartialCloseRequestMessage createNewInstance() {
        return new ConfirmPartialCloseRequestMessage();
    }

    /**
     * Returns null for every field number.
     */
    public byte[] getLazyDecodingFieldValue(short fieldNumber, ConfirmPartialCloseRequestMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Ignores the bytes for every field number, leaving valueObject unchanged.
     */
    public void setLazyDecodingFieldValue(short fieldNumber, byte[] fieldValue, ConfirmPartialCloseRequestMessage valueObject) {
        switch (fieldNumber) {
            default: {
            }
        }
    }
}
