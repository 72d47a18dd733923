/*
 * Maps the short field ids of an AfMergeWrittenMessage onto its accessors for the
 * DirectInvocationHandler framework. init describes eleven fields by name, id and Java type.
 * getFieldValue returns a field's value and setFieldValue stores one, and each picks the accessor
 * by the id registered in init. Because the ids appear in three places, any new or renumbered
 * field must be edited in all of them. The compressed and lazy-decoding hooks return null or do
 * nothing, and createNewInstance provides a blank message.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAfMergeWrittenMessage extends DirectInvocationHandler<AfMergeWrittenMessage> {

    private static final long serialVersionUID = 222000000062024817L;

    /**
     * addField receives one FieldInfo per field. The ids must be unique and identical to the case
     * labels in getFieldValue and setFieldValue.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        info = new FieldInfo("context", (short)-17928, String.class);
        addField(info);

        // Uses the primitive long.class where the other numeric fields use Long.class.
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
     * Returns the getter's value for a known id and null for any other id. As a result, an
     * unregistered id cannot be told apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, AfMergeWrittenMessage message) {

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
     * The default is the only branch, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AfMergeWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the field's type and stores it through the setter. A wrong type raises
     * ClassCastException, and an unmatched id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AfMergeWrittenMessage message) {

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
     * No compressed field exists, so this does nothing.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AfMergeWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh AfMergeWrittenMessage with default values, ready for setFieldValue.
     */
    @Override
    public AfMergeWrittenMessage createNewInstance() {
        return new AfMergeWrittenMessage();
    }

    /**
     * With no cases, the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AfMergeWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Null for every id, as no field is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AfMergeWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
