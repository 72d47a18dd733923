/*
 * Maps each field of a ConfirmFullCloseRequestMessage to a short numeric id for the binary
 * transport layer. init registers fourteen fields with addField: the ticket, three Double amounts
 * (profitLoss, profitLossPrice, swap) and the header fields shared with the other handlers in this
 * package. getFieldValue reads a field by id through the message's getter, and setFieldValue casts
 * the value and writes it through the setter. createNewInstance supplies the empty message that
 * decoding populates. The compressed and lazy hooks match no id, so all fields use the plain
 * accessor path. Each id must stay the same in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument ties all overrides of the base handler to ConfirmFullCloseRequestMessage.
 */
public class DirectInvocationHandlerConfirmFullCloseRequestMessage extends DirectInvocationHandler<ConfirmFullCloseRequestMessage> {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 221999998845242891L;

    /**
     * Registers the field table; the first four entries are specific to this message and the rest
     * reuse the ids used by the other handlers.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        addField(fieldInfo);
        // The three amount fields are registered as Double.class, which matches the (Double) casts
        // in setFieldValue.
        fieldInfo = new FieldInfo("profitLoss", (short)8181, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("profitLossPrice", (short)19278, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("swap", (short)7025, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // mode is the only entry registered with a primitive class, byte.class.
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
     * @param msg ConfirmFullCloseRequestMessage
     * @return Object
     */
    public Object getFieldValue(short fieldId, ConfirmFullCloseRequestMessage msg) {
        // The cases run in ascending id order. For example, 7025 returns msg.getSwap() and 19278,
        // the highest id, returns msg.getProfitLossPrice().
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
            case (short)7025:
                return msg.getSwap();
            case (short)8181:
                return msg.getProfitLoss();
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)15729:
                return msg.getSourceNode();
            case (short)17184:
                return msg.getTicket();
            case (short)17261:
                return msg.getRequestId();
            case (short)19278:
                return msg.getProfitLossPrice();
        }
        // This line is reached for any id with no case and returns null, which looks the same as a
        // field that holds null.
        return null;
    }


    /**
     * Get field value in compressed form.
     *
     * @param fieldId short
     * @param msg     ConfirmFullCloseRequestMessage
     * @return byte[]
     */
    public byte[] getCompressedFieldValue(short fieldId, ConfirmFullCloseRequestMessage msg) {
        // The switch is empty, so this returns null for every id and no field is compressed.
        switch(fieldId) {
        }
        return null;
    }
    

    /**
     * Set field value.
     * 
     * @param fieldId short
     * @param value Object
     * @param msg ConfirmFullCloseRequestMessage
     */
    public void setFieldValue(short fieldId, Object value, ConfirmFullCloseRequestMessage msg) {
        // Each branch casts value to its field's registered type. For example, for id 8181 the
        // value must be a Double, or ClassCastException is thrown before setProfitLoss runs.
        // Unknown ids are ignored.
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
            // mode is cast to Byte rather than byte, so the caller passes it boxed.
            case (short)-13763:
                msg.setMode((Byte)value);
                break;
            // The Double casts here and below accept only Double values; another Number subtype
            // such as Float fails the cast.
            case (short)7025:
                msg.setSwap((Double)value);
                break;
            case (short)8181:
                msg.setProfitLoss((Double)value);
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
            case (short)19278:
                msg.setProfitLossPrice((Double)value);
                break;
        }
    }

    /**
     *
     * Set field value in compressed form.
     *
     * @param fieldId        short
     * @param compressedData byte[]
     * @param msg            ConfirmFullCloseRequestMessage
     */
    public void setCompressedFieldValue(short fieldId, byte[] compressedData, ConfirmFullCloseRequestMessage msg) {
        // No cases, so compressedData is ignored for every field.
        switch(fieldId) {
        }
    }
    /**
     * Create new instance of protocol message.
     * 
     * @return ConfirmFullCloseRequestMessage
     */
    public ConfirmFullCloseRequestMessage createNewInstance() {
        // Creates a new, empty message on each call for the decoder to populate via setFieldValue.
        return new ConfirmFullCloseRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedData, ConfirmFullCloseRequestMessage message) {
        // no lazy decoding
    }

    /**
     * Returns null for every id, just as setLazyDecodingFieldValue leaves every field untouched.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ConfirmFullCloseRequestMessage message) {
        // no lazy decoding
        return null;
    }
}
