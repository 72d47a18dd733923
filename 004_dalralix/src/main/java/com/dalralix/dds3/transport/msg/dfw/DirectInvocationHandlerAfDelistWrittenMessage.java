/*
 * Gives generic DirectInvocationHandler code field-level access to an AfDelistWrittenMessage by
 * short numeric id. init registers each field's name, id and Java type. getFieldValue and
 * setFieldValue dispatch on those same ids to the message's getters and setters, so a field added
 * to init needs a matching case in both switches. The compressed and lazy-decoding hooks carry no
 * field cases, and createNewInstance supplies the empty message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAfDelistWrittenMessage extends DirectInvocationHandler<AfDelistWrittenMessage> {

    private static final long serialVersionUID = 221999997914923878L;

    /**
     * Registers eleven fields. Every id here must match its case label in both switches below and
     * stay distinct within the message.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        info = new FieldInfo("context", (short)-17928, String.class);
        addField(info);

        // Registered as the primitive long.class, unlike the boxed Long.class of the other numeric
        // fields.
        info = new FieldInfo("sequenceNumber", (short)22665, long.class);
        addField(info);

        info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(info);

        info = new FieldInfo("userId", (short)-31160, String.class);
        addField(info);

        info = new FieldInfo("requestId", (short)17261, String.class);
        addField(info);

        info = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(info);

        info = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(info);

        info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(info);

        info = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(info);

        info = new FieldInfo("counter", (short)-23568, Long.class);
        addField(info);

    }

    /**
     * Reads the field through its getter. Cases run in ascending id order, and an id not
     * registered in init returns null rather than failing.
     */
    @Override
    public Object getFieldValue(short fieldId, AfDelistWrittenMessage message) {

        switch (fieldId) {
            case (short)-31160:
                return message.getUserId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-17928:
                return message.getContext();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            case (short)21355:
                return message.getDestination();
            case (short)22665:
                return message.getSequenceNumber();
            default:
                return null;
        }
    }

    /**
     * No field here has a compressed form, so every id takes the default and yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AfDelistWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type the field was registered with. A value of another type throws
     * ClassCastException, and an unknown id matches no case and leaves the message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AfDelistWrittenMessage message) {

        switch (fieldId) {
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-17928:
                message.setContext((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)21355:
                message.setDestination((String)value);
                break;
            case (short)22665:
                message.setSequenceNumber((Long)value);
                break;
        }
    }

    /**
     * Empty switch: compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AfDelistWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Returns a message with default values as the target for setFieldValue.
     */
    @Override
    public AfDelistWrittenMessage createNewInstance() {
        return new AfDelistWrittenMessage();
    }

    /**
     * No field decodes lazily, so the bytes passed in are dropped whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AfDelistWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, consistent with the empty setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AfDelistWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
