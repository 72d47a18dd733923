/*
 * Binds the twelve properties of CreatePendingResponseMessage to short field numbers and value
 * classes, and gets or sets them by number. init registers the descriptors through addField, and
 * getFieldValue and setFieldValue dispatch on the same numbers to the getters and setters.
 * createNewInstance supplies an empty message. The compressed and lazy-decoding methods handle no
 * number, so all twelve properties use plain get and set. The layout matches the
 * ConfirmPartialCloseResponseMessage handler field for field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreatePendingResponseMessage extends DirectInvocationHandler<CreatePendingResponseMessage> {
    /**
     * Compared by Java serialization against the stream value if an instance is serialized;
     * changing it breaks reading older serialized forms.
     */
    private static final long serialVersionUID = 222000000116969973L;

    /**
     * Registers ticket, status and message, followed by the nine properties whose numbers are
     * shared across the handlers shown.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("ticket", (short) 17184, java.lang.Long.class);
        addField(info);
        // status is registered as Status under 12873, the same class that setFieldValue casts to.
        info = new FieldInfo<>("status", (short) 12873, Status.class);
        addField(info);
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
     * Calls the getter for fieldNumber; for example, (short) -28332 returns getTimestamp(). An
     * unregistered number returns null.
     */
    public Object getFieldValue(short fieldNumber, CreatePendingResponseMessage valueObject) {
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
            // Unknown numbers drop through to the null return without raising an error.
            default: {
            }
        }
        return null;
    }

    /**
     * Returns null for every field number.
     */
    public byte[] getCompressedFieldValue(short fieldNumber, CreatePendingResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * Casts fieldValue to the registered class, then calls the setter. (short) -23568 with a Long
     * 7 calls setCounter(7L), whereas a String there throws ClassCastException.
     */
    public void setFieldValue(short fieldNumber, Object fieldValue, CreatePendingResponseMessage valueObject) {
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
            // An unknown number leaves valueObject untouched.
            default: {
            }
        }
    }

    /**
     * Ignores compressed bytes for every field number.
     */
    public void setCompressedFieldValue(short fieldNumber, byte[] compressedFieldValue, CreatePendingResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
    }

    /**
     * Creates a fresh, empty response on each call.
     */
    public CreatePendingResponseMessage createNewInstance() {
        return new CreatePendingResponseMessage();
    }

    /**
     * Always null; no number is matched.
     */
    public byte[] getLazyDecodingFieldValue(short fieldNumber, CreatePendingResponseMessage brokeApiRequestMessage) {
        switch (fieldNumber) {
            default: {
            }
        }
        return null;
    }

    /**
     * No effect for any field number.
     */
    public void setLazyDecodingFieldValue(short fieldNumber, byte[] fieldValue, CreatePendingResponseMessage valueObject) {
        switch (fieldNumber) {
            default: {
            }
        }
    }
}
