/*
 * Binds the twelve properties of ConfirmPartialCloseResponseMessage to short field numbers and
 * value classes, and gets or sets them by number. init registers the descriptors through addField,
 * and getFieldValue and setFieldValue dispatch on the same numbers to the message's getters and
 * setters. createNewInstance gives an empty message to populate. The compressed and lazy-decoding
 * methods handle no number, so all twelve properties use plain get and set. The numbers and
 * classes used here are identical to those in the CreatePendingResponseMessage handler, field for
 * field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmPartialCloseResponseMessage extends DirectInvocationHandler<ConfirmPartialCloseResponseMessage> {
    /**
     * Used by Java serialization to check stream compatibility if an instance is serialized;
     * changing it breaks reading earlier serialized forms.
     */
    private static final long serialVersionUID = 222000000455003161L;

    /**
     * Registers the twelve descriptors. Each class must agree with the cast used for the same
     * number in setFieldValue, as with Status for status.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("ticket", (short) 17184, java.lang.Long.class);
        addField(info);
        // Status is the value class for number 12873, and setFieldValue casts to the same class.
        info = new FieldInfo<>("status", (short) 12873, Status.class);
        addField(info);
        // message is a String under 18888; it is distinct from notes, which keeps its shared
        // number -20818.
        info = new FieldInfo<>("message", (short) 18888, java.lang.String.class);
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
     * Calls the getter for the property registered under fieldNumber; for example, (short) 18888
     * returns getMessage(). Any other number yields null.
     */
    public Object getFieldValue(short fieldNumber, ConfirmPartialCloseResponseMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                return valueObject.getTicket();
            }
            case 12873 : {
                return valueObject.getStatus();
            }
            case 18888 : {
                return valueObject.getMessage();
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
            // No exception for unknown numbers; control drops to the null return.
            default: {
            }
        }
        return null;
    }

    /**
     * Returns null for every field number because no case exists.
     */
    public byte[] getCompressedFieldValue(short fieldNumber, ConfirmPartialCloseResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Casts fieldValue to the registered class and calls the setter. Passing (short) 12873 with a
     * String instead of a Status throws ClassCastException before setStatus runs; passing null
     * reaches setStatus as null.
     */
    public void setFieldValue(short fieldNumber, Object fieldValue, ConfirmPartialCloseResponseMessage valueObject) {
        switch (fieldNumber) {
            case 17184 : {
                valueObject.setTicket(Long.class.cast(fieldValue));
                return;
            }
            case 12873 : {
                valueObject.setStatus(Status.class.cast(fieldValue));
                return;
            }
            case 18888 : {
                valueObject.setMessage(String.class.cast(fieldValue));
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
            // An unrecognised number is ignored, and valueObject is left as it was.
            default: {
            }
        }
    }

    /**
     * Ignores compressed bytes for every field number.
     */
    public void setCompressedFieldValue(short fieldNumber, byte[] compressedFieldValue, ConfirmPartialCloseResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
    }

    /**
     * Creates a fresh, empty response on each call for setFieldValue to fill.
     */
    public ConfirmPartialCloseResponseMessage createNewInstance() {
        return new ConfirmPartialCloseResponseMessage();
    }

    /**
     * Always returns null, since no field number is matched.
     */
    public byte[] getLazyDecodingFieldValue(short fieldNumber, ConfirmPartialCloseResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Does nothing for any field number.
     */
    public void setLazyDecodingFieldValue(short fieldNumber, byte[] fieldValue, ConfirmPartialCloseResponseMessage valueObject) {
        switch (fieldNumber) {
            default: {
            }
        }
    }
}
