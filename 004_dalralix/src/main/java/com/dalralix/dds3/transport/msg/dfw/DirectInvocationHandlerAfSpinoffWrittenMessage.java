/*
 * Supplies the per-field access that the DirectInvocationHandler base needs for an
 * AfSpinoffWrittenMessage. init builds a FieldInfo for each of eleven fields with its name, short
 * id and Java type. getFieldValue and setFieldValue route those ids to the message's getters and
 * setters. The ids must stay the same across init and both switches, or a field drops out of reads
 * and writes. No field uses compressed or lazy-decoding access, and createNewInstance hands out an
 * empty message to write into.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAfSpinoffWrittenMessage extends DirectInvocationHandler<AfSpinoffWrittenMessage> {

    private static final long serialVersionUID = 222000001767814950L;

    /**
     * The addField calls come in a different order from the switch cases below. The id alone is
     * what links each entry to its cases.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        info = new FieldInfo("context", (short)-17928, String.class);
        addField(info);

        // Registered as the primitive long.class; all other numeric fields here are Long.class.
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
     * Switches on the id to the right getter. An id outside the eleven returns null, just as a
     * registered field holding null does.
     */
    @Override
    public Object getFieldValue(short fieldId, AfSpinoffWrittenMessage message) {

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
     * Every id reaches the default branch and returns null, since nothing is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AfSpinoffWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each branch casts value to the registered type and calls the setter. A mismatched type
     * throws ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AfSpinoffWrittenMessage message) {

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
     * Empty switch, so compressed values for any id are dropped.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AfSpinoffWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Returns an empty AfSpinoffWrittenMessage that setFieldValue can populate.
     */
    @Override
    public AfSpinoffWrittenMessage createNewInstance() {
        return new AfSpinoffWrittenMessage();
    }

    /**
     * Lazily decoded bytes are ignored for every id, as no case exists.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AfSpinoffWrittenMessage message) {

        switch (fieldId) {
        }
    }

    /**
     * Returns null whatever the id, matching the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AfSpinoffWrittenMessage message) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
