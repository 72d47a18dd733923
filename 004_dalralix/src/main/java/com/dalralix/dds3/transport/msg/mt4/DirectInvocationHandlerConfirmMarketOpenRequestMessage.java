/*
 * Maps each field of a ConfirmMarketOpenRequestMessage to a short numeric id for the binary
 * transport layer. init registers thirteen fields: transactionId, ticket, an Integer magicNumber,
 * and the header fields shared with the other handlers in this package. getFieldValue and
 * setFieldValue route an id to the message's getter or setter. createNewInstance provides the
 * empty message that decoding fills. The compressed and lazy-decoding hooks match no id, so every
 * field goes through the accessors. The id a field gets in init must also be its case label in
 * both switches.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument fixes ConfirmMarketOpenRequestMessage as the message type for every override.
 */
public class DirectInvocationHandlerConfirmMarketOpenRequestMessage extends DirectInvocationHandler<ConfirmMarketOpenRequestMessage> {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 222000001897385844L;

    /**
     * Registers the field table with addField, specific fields first and then the shared header
     * fields with their common ids.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        
        // transactionId (25772) and magicNumber (-1100) are mapped only by this handler among
        // those shown.
        fieldInfo = new FieldInfo("transactionId", (short)25772, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        addField(fieldInfo);
        // magicNumber is registered as Integer.class, so setFieldValue casts it to Integer, not
        // Long.
        fieldInfo = new FieldInfo("magicNumber", (short)-1100, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // mode is the single field declared with a primitive class, byte.class.
        fieldInfo = new FieldInfo("mode", (short)-13763, byte.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Get field value.
     * 
     * @param fieldId short
     * @param msg ConfirmMarketOpenRequestMessage
     * @return Object
     */
    public Object getFieldValue(short fieldId, ConfirmMarketOpenRequestMessage msg) {
        // The cases run in ascending id order. For example, -1100 returns msg.getMagicNumber() and
        // 25772, the highest id, returns msg.getTransactionId().
        switch(fieldId) {
            case (short)-31160:
                return msg.getUserId();
            case (short)-29489:
                return msg.getSynchRequestId();
            case (short)-28332:
                return msg.getTimestamp();
            case (short)-23568:
                return msg.getCounter();
            case (short)-23478:
                return msg.getSourceServiceType();
            case (short)-20818:
                return msg.getNotes();
            case (short)-13763:
                return msg.getMode();
            case (short)-1100:
                return msg.getMagicNumber();
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)15729:
                return msg.getSourceNode();
            case (short)17184:
                return msg.getTicket();
            case (short)17261:
                return msg.getRequestId();
            case (short)25772:
                return msg.getTransactionId();
        }
        // Returns null for any id with no case, which callers cannot tell apart from a field that
        // is null.
        return null;
    }


    /**
     * Get field value in compressed form.
     *
     * @param fieldId short
     * @param msg     ConfirmMarketOpenRequestMessage
     * @return byte[]
     */
    public byte[] getCompressedFieldValue(short fieldId, ConfirmMarketOpenRequestMessage msg) {
        // The empty switch returns null for every id, so no field has a compressed form.
        switch(fieldId) {
        }
        return null;
    }
    

    /**
     * Set field value.
     * 
     * @param fieldId short
     * @param value Object
     * @param msg ConfirmMarketOpenRequestMessage
     */
    public void setFieldValue(short fieldId, Object value, ConfirmMarketOpenRequestMessage msg) {
        // Each branch casts value to its field's type; a wrong type throws ClassCastException
        // before the setter runs, and an unmatched id is ignored.
        switch(fieldId) {
            case (short)-31160:
                msg.setUserId((String)value);
                break;
            case (short)-29489:
                msg.setSynchRequestId((Long)value);
                break;
            case (short)-28332:
                msg.setTimestamp((Long)value);
                break;
            case (short)-23568:
                msg.setCounter((Long)value);
                break;
            case (short)-23478:
                msg.setSourceServiceType((String)value);
                break;
            case (short)-20818:
                msg.setNotes((String)value);
                break;
            // Casts mode to the Byte wrapper even though init registers byte.class, so the caller
            // passes a boxed Byte.
            case (short)-13763:
                msg.setMode((Byte)value);
                break;
            // Only an Integer passes this cast; a Long or Short value for magicNumber throws.
            case (short)-1100:
                msg.setMagicNumber((Integer)value);
                break;
            case (short)9208:
                msg.setAccountLoginId((String)value);
                break;
            case (short)15729:
                msg.setSourceNode((String)value);
                break;
            case (short)17184:
                msg.setTicket((Long)value);
                break;
            case (short)17261:
                msg.setRequestId((String)value);
                break;
            case (short)25772:
                msg.setTransactionId((Long)value);
                break;
        }
    }

    /**
     *
     * Set field value in compressed form.
     *
     * @param fieldId        short
     * @param compressedData byte[]
     * @param msg            ConfirmMarketOpenRequestMessage
     */
    public void setCompressedFieldValue(short fieldId, byte[] compressedData, ConfirmMarketOpenRequestMessage msg) {
        // No cases exist, so compressedData is ignored for every id.
        switch(fieldId) {
        }
    }
    /**
     * Create new instance of protocol message.
     * 
     * @return ConfirmMarketOpenRequestMessage
     */
    public ConfirmMarketOpenRequestMessage createNewInstance() {
        // Creates a new, empty message on every call for decoding to fill through setFieldValue.
        return new ConfirmMarketOpenRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedData, ConfirmMarketOpenRequestMessage message) {
        // no lazy decoding
    }

    /**
     * Always returns null, consistent with the lazy setter above that does nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ConfirmMarketOpenRequestMessage message) {
        // no lazy decoding
        return null;
    }
}
