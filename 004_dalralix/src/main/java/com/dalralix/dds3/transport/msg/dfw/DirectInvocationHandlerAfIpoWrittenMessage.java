/*
 * Lets the DirectInvocationHandler base class read and write the fields of an AfIpoWrittenMessage
 * by short id instead of by name. The FieldInfo entries built in init pair each name with an id
 * and a Java type. getFieldValue and setFieldValue turn the same ids into getter and setter calls,
 * so the three lists must change together. No field uses the compressed or lazy-decoding paths,
 * and createNewInstance yields the blank message that setFieldValue writes into.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAfIpoWrittenMessage extends DirectInvocationHandler<AfIpoWrittenMessage> {

    private static final long serialVersionUID = 222000002130866849L;

    /**
     * Each of the eleven FieldInfo entries is handed to the inherited addField. If an id is
     * changed here without changing both switches, that field can no longer be read or written
     * through this handler.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        info = new FieldInfo("context", (short)-17928, String.class);
        addField(info);

        // The only field registered with a primitive type, long.class; the other numeric fields
        // use Long.class.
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
     * Dispatches on the id to the matching getter. Labels are sorted by numeric value, and any
     * other id falls to the default and returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, AfIpoWrittenMessage message) {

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
     * Always null, since none of the message's fields is stored compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AfIpoWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each case casts to the registered type before calling the setter, so a mistyped value fails
     * with ClassCastException. An id with no case is silently skipped.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AfIpoWrittenMessage message) {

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
     * Has no cases, so compressed input never changes the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AfIpoWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Builds an empty AfIpoWrittenMessage for setFieldValue to fill.
     */
    @Override
    public AfIpoWrittenMessage createNewInstance() {
        return new AfIpoWrittenMessage();
    }

    /**
     * No case exists, so lazily decoded bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AfIpoWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Has only a default branch, so the result is null for any id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AfIpoWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
