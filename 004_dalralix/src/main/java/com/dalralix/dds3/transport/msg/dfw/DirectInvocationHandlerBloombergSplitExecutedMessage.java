/*
 * Lets the base DirectInvocationHandler access ten fields of the split-executed message by short
 * id, with time (28401) taking the place of context and sequenceNumber. init registers name, id
 * and type for each field. The get and set switches route those ids to the message's accessors, so
 * all three places must list the same ids. createNewInstance hands out a fresh message to fill.
 * The compressed and lazy-decoding methods handle no id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBloombergSplitExecutedMessage extends DirectInvocationHandler<BloombergSplitExecutedMessage> {

    /**
     * Java serialization compares this value on read, so altering it rejects instances written
     * with the current value.
     */
    private static final long serialVersionUID = 222000000364591975L;


    /**
     * The ids declared here must match the case labels below; for example, sourceNode uses 15729
     * in all three places.
     */
    public void init() {
        FieldInfo info;

        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        // This is the only field declared with primitive long.class.
        info = new FieldInfo("time", (short)28401, long.class);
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
     * Returns the getter's value boxed as Object, or null for an id that is not listed.
     */
    @Override
    public Object getFieldValue(short fieldId, BloombergSplitExecutedMessage m) {
        Object v;

        switch (fieldId) {
            case (short)-31160: v = m.getUserId(); break;
            case (short)-29489: v = m.getSynchRequestId(); break;
            case (short)-28332: v = m.getTimestamp(); break;
            case (short)-23568: v = m.getCounter(); break;
            case (short)-23478: v = m.getSourceServiceType(); break;
            case (short)9208: v = m.getAccountLoginId(); break;
            case (short)15729: v = m.getSourceNode(); break;
            case (short)17261: v = m.getRequestId(); break;
            case (short)21355: v = m.getDestination(); break;
            case (short)28401: v = m.getTime(); break;
            // An id such as -17928, which is absent here, gives null rather than an error.
            default: v = null;
        }

        return v;
    }


    /**
     * No id is matched, so null is returned for every field.
     */
    @Override
     public byte[] getCompressedFieldValue(short fieldId, BloombergSplitExecutedMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }


    /**
     * Casts the value and calls the setter; for example, id -23478 with "S" calls
     * setSourceServiceType("S"), and a non-String throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BloombergSplitExecutedMessage m) {
        switch (fieldId) {
            case (short)-31160: m.setUserId((String)value); break;
            case (short)-29489: m.setSynchRequestId((Long)value); break;
            case (short)-28332: m.setTimestamp((Long)value); break;
            case (short)-23568: m.setCounter((Long)value); break;
            case (short)-23478: m.setSourceServiceType((String)value); break;
            case (short)9208: m.setAccountLoginId((String)value); break;
            case (short)15729: m.setSourceNode((String)value); break;
            case (short)17261: m.setRequestId((String)value); break;
            case (short)21355: m.setDestination((String)value); break;
            // The value is cast to Long despite the long.class registration, so callers must pass
            // a boxed value.
            case (short)28401: m.setTime((Long)value); break;
            // Other ids leave the message unchanged.
            default:
        }
    }


    /**
     * There are no cases here, so compressed values are never applied.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BloombergSplitExecutedMessage m) {
        switch (fieldId) {
            default:
        }
    }


    /**
     * Returns a new message for each call.
     */
    @Override
    public BloombergSplitExecutedMessage createNewInstance() {
        return new BloombergSplitExecutedMessage();
    }


    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BloombergSplitExecutedMessage m) {
        switch (fieldId) {
            default:
        }
    }


    /**
     * Every id falls to default, so null is returned.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BloombergSplitExecutedMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }
}
