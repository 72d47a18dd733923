/*
 * Maps each field of a CancelPendingRequestMessage to a short numeric id, so the binary transport
 * layer can read and write the message one field at a time. init registers twelve name, id and
 * value-class entries with the base handler. getFieldValue and setFieldValue then dispatch on the
 * same ids to the message's getters and setters. createNewInstance supplies the empty message that
 * decoding fills in. The compressed and lazy-decoding hooks handle no field, so every field goes
 * through the plain getter and setter path. The id a field gets in init must match its case in
 * both switches.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument binds every hook of the base handler to CancelPendingRequestMessage, so the
 * message parameter is used below without casts.
 */
public class DirectInvocationHandlerCancelPendingRequestMessage extends DirectInvocationHandler<CancelPendingRequestMessage> {

    /**
     * serialVersionUID long
     */
    private static final long serialVersionUID = 222000000930549867L;

    /**
     * Builds the field table by passing each FieldInfo to addField. The ids are shared with the
     * other handlers in this package for fields of the same name: ticket is 17184 and userId is
     * -31160 in each of them. Change an id in all of them together.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // FieldInfo is built as a raw type, which is why the local is declared FieldInfo<?>. The
        // class literal records the value type that setFieldValue casts to.
        fieldInfo = new FieldInfo("ticket", (short)17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short)-29522, PlatformType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        addField(fieldInfo);
        // mode is registered with the primitive byte.class, while every other field uses a wrapper
        // or reference class.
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
     * @param msg CancelPendingRequestMessage
     * @return Object
     */
    public Object getFieldValue(short fieldId, CancelPendingRequestMessage msg) {
        // The cases are in ascending numeric order, not registration order. For example, fieldId
        // 17184 matches the ticket case and returns msg.getTicket().
        switch(fieldId) {
            case (short)-31160:
                return msg.getUserId();
            case (short)-29522:
                return msg.getPlatform();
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
            case (short)15729:
                return msg.getSourceNode();
            case (short)17184:
                return msg.getTicket();
            case (short)17261:
                return msg.getRequestId();
        }
        // This line is reached only for an id with no case, and callers cannot tell that result
        // apart from a field whose value is null.
        return null;
    }


    /**
     * Get field value in compressed form.
     *
     * @param fieldId short
     * @param msg     CancelPendingRequestMessage
     * @return byte[]
     */
    public byte[] getCompressedFieldValue(short fieldId, CancelPendingRequestMessage msg) {
        // The switch has no cases, so every id falls through to null. No field of this message has
        // a compressed form.
        switch(fieldId) {
        }
        return null;
    }
    

    /**
     * Set field value.
     * 
     * @param fieldId short
     * @param value Object
     * @param msg CancelPendingRequestMessage
     */
    public void setFieldValue(short fieldId, Object value, CancelPendingRequestMessage msg) {
        // Each case casts value to its field's type, so a value of any other type throws
        // ClassCastException before the setter runs. An id with no case is ignored and the message
        // is left as it was.
        switch(fieldId) {
            case (short)-31160:
                msg.setUserId((String)value);
                break;
            case (short)-29522:
                msg.setPlatform((PlatformType)value);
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
            // The value is cast to the Byte wrapper even though init registers byte.class, so the
            // caller must pass a boxed Byte here.
            case (short)-13763:
                msg.setMode((Byte)value);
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
        }
    }

    /**
     *
     * Set field value in compressed form.
     *
     * @param fieldId        short
     * @param compressedData byte[]
     * @param msg            CancelPendingRequestMessage
     */
    public void setCompressedFieldValue(short fieldId, byte[] compressedData, CancelPendingRequestMessage msg) {
        // With no cases, compressedData is ignored for every id. This matches
        // getCompressedFieldValue returning null for every id.
        switch(fieldId) {
        }
    }
    /**
     * Create new instance of protocol message.
     * 
     * @return CancelPendingRequestMessage
     */
    public CancelPendingRequestMessage createNewInstance() {
        // Each call returns a new message, which a decoder can populate field by field through
        // setFieldValue.
        return new CancelPendingRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedData, CancelPendingRequestMessage message) {
        // no lazy decoding
    }

    /**
     * Returns null for every id, in step with setLazyDecodingFieldValue leaving the message
     * untouched.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CancelPendingRequestMessage message) {
        // no lazy decoding
        return null;
    }
}
