/*
 * Maps each field of a ConfirmFullCloseResponseMessage to a short numeric id so the binary
 * transport layer can access it field by field. It registers the same thirteen ids, names and
 * classes as the cancel-pending response handler: ticket, responseResult, message and the shared
 * header fields. getFieldValue and setFieldValue route an id to the matching getter or setter, and
 * createNewInstance gives decoding an empty message to fill. The compressed and lazy hooks match
 * no id, so only the accessor switches carry data. Keep each id identical across init and both
 * switches.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument binds every override to ConfirmFullCloseResponseMessage.
 */
public class DirectInvocationHandlerConfirmFullCloseResponseMessage extends DirectInvocationHandler<ConfirmFullCloseResponseMessage> {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 221999997982671699L;

    /**
     * Registers the field table. Every id here also appears in the cancel-pending response handler
     * with the same name and class.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        addField(fieldInfo);
        // responseResult (14062) and message (18888) are the two fields beyond those this handler
        // shares with the request handlers.
        fieldInfo = new FieldInfo("responseResult", (short)14062, ResponseResult.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("message", (short)18888, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // mode is declared with primitive byte.class, while the other twelve fields use reference
        // types.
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
     * @param msg ConfirmFullCloseResponseMessage
     * @return Object
     */
    public Object getFieldValue(short fieldId, ConfirmFullCloseResponseMessage msg) {
        // Dispatches in ascending id order. For example, 14062 returns msg.getResponseResult() and
        // 17184 returns msg.getTicket().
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
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)14062:
                return msg.getResponseResult();
            case (short)15729:
                return msg.getSourceNode();
            case (short)17184:
                return msg.getTicket();
            case (short)17261:
                return msg.getRequestId();
            case (short)18888:
                return msg.getMessage();
        }
        // Any id with no case returns null, for example profitLoss's 8181, which only the
        // full-close request handler maps.
        return null;
    }


    /**
     * Get field value in compressed form.
     *
     * @param fieldId short
     * @param msg     ConfirmFullCloseResponseMessage
     * @return byte[]
     */
    public byte[] getCompressedFieldValue(short fieldId, ConfirmFullCloseResponseMessage msg) {
        // With no cases, every id returns null and nothing is offered in compressed form.
        switch(fieldId) {
        }
        return null;
    }
    

    /**
     * Set field value.
     * 
     * @param fieldId short
     * @param value Object
     * @param msg ConfirmFullCloseResponseMessage
     */
    public void setFieldValue(short fieldId, Object value, ConfirmFullCloseResponseMessage msg) {
        // Casts value to each field's type before calling the setter, so a mismatched type throws
        // ClassCastException. An unknown id leaves the message unchanged.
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
            // The value for mode must arrive as a boxed Byte because of this cast.
            case (short)-13763:
                msg.setMode((Byte)value);
                break;
            case (short)9208:
                msg.setAccountLoginId((String)value);
                break;
            // responseResult accepts only a ResponseResult instance; any other object fails the
            // cast.
            case (short)14062:
                msg.setResponseResult((ResponseResult)value);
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
            case (short)18888:
                msg.setMessage((String)value);
                break;
        }
    }

    /**
     *
     * Set field value in compressed form.
     *
     * @param fieldId        short
     * @param compressedData byte[]
     * @param msg            ConfirmFullCloseResponseMessage
     */
    public void setCompressedFieldValue(short fieldId, byte[] compressedData, ConfirmFullCloseResponseMessage msg) {
        // The switch is empty, so compressed data is ignored for every id.
        switch(fieldId) {
        }
    }
    /**
     * Create new instance of protocol message.
     * 
     * @return ConfirmFullCloseResponseMessage
     */
    public ConfirmFullCloseResponseMessage createNewInstance() {
        // Each call yields a new message for setFieldValue to populate.
        return new ConfirmFullCloseResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedData, ConfirmFullCloseResponseMessage message) {
        // no lazy decoding
    }

    /**
     * Returns null for every id, in line with the no-op setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ConfirmFullCloseResponseMessage message) {
        // no lazy decoding
        return null;
    }
}
