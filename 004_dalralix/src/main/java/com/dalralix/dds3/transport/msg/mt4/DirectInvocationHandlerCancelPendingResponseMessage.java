/*
 * Maps each field of a CancelPendingResponseMessage to a short numeric id, so the binary transport
 * layer can read and write it field by field. init registers thirteen fields: the ticket, a
 * ResponseResult and a message string, plus the header fields also used by the request handlers in
 * this package. getFieldValue and setFieldValue dispatch on those ids to the message's accessors.
 * createNewInstance provides the empty target for decoding. Neither compressed nor lazy decoding
 * is used for any field, so the accessor switches are the only path. An id must agree between init
 * and both switches, or the field silently reads as null and is skipped on write.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument fixes the handled message type to CancelPendingResponseMessage for every
 * override below.
 */
public class DirectInvocationHandlerCancelPendingResponseMessage extends DirectInvocationHandler<CancelPendingResponseMessage> {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 221999998202678515L;

    /**
     * Registers the fields in a fixed order. responseResult (14062) and message (18888) appear in
     * both response handlers shown here, and the remaining ids repeat those in the request
     * handlers.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        
        fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        addField(fieldInfo);
        // ResponseResult is a reference type, so setFieldValue casts the incoming Object straight
        // to it.
        fieldInfo = new FieldInfo("responseResult", (short)14062, ResponseResult.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("message", (short)18888, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // mode alone is declared with the primitive byte.class, unlike the wrapper classes used
        // for the other fields.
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
     * @param msg CancelPendingResponseMessage
     * @return Object
     */
    public Object getFieldValue(short fieldId, CancelPendingResponseMessage msg) {
        // The cases run in ascending id order. For example, 18888 matches the last case and
        // returns msg.getMessage().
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
        // Any id without a case, including ids registered only by other handlers such as
        // platform's -29522, ends here with null.
        return null;
    }


    /**
     * Get field value in compressed form.
     *
     * @param fieldId short
     * @param msg     CancelPendingResponseMessage
     * @return byte[]
     */
    public byte[] getCompressedFieldValue(short fieldId, CancelPendingResponseMessage msg) {
        // An empty switch means every id returns null, so no field of this message is sent in
        // compressed form.
        switch(fieldId) {
        }
        return null;
    }
    

    /**
     * Set field value.
     * 
     * @param fieldId short
     * @param value Object
     * @param msg CancelPendingResponseMessage
     */
    public void setFieldValue(short fieldId, Object value, CancelPendingResponseMessage msg) {
        // Casts value to each field's type before calling the setter, so a value of the wrong type
        // throws ClassCastException. An unmatched id changes nothing.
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
            // The Byte cast means the caller must pass a boxed Byte for mode, although init
            // registers byte.class.
            case (short)-13763:
                msg.setMode((Byte)value);
                break;
            case (short)9208:
                msg.setAccountLoginId((String)value);
                break;
            // Only the two response handlers shown here carry responseResult among their cases.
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
     * @param msg            CancelPendingResponseMessage
     */
    public void setCompressedFieldValue(short fieldId, byte[] compressedData, CancelPendingResponseMessage msg) {
        // No case exists, so compressed data is ignored for every id.
        switch(fieldId) {
        }
    }

    /**
     * Create new instance of protocol message.
     * 
     * @return CancelPendingResponseMessage
     */
    public CancelPendingResponseMessage createNewInstance() {
        // Returns a new, unpopulated message on each call; setFieldValue fills it afterwards.
        return new CancelPendingResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedData, CancelPendingResponseMessage message) {
        // no lazy decoding
    }

    /**
     * Always returns null, matching the setter that leaves the message unchanged.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CancelPendingResponseMessage message) {
        // no lazy decoding
        return null;
    }
}
