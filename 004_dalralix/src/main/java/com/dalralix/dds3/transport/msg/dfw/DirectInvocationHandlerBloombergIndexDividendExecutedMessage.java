/*
 * Maps ten fields of the index-dividend-executed message to short ids so the base
 * DirectInvocationHandler can get and set them by id. init records each field's name, id and type.
 * getFieldValue and setFieldValue switch on the same ids and call the message's getters and
 * setters directly. createNewInstance creates the target for set calls. The compressed and
 * lazy-decoding accessors match nothing, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBloombergIndexDividendExecutedMessage extends DirectInvocationHandler<BloombergIndexDividendExecutedMessage> {

    /**
     * Java serialization checks this value when an instance is read back, and a change makes older
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 221999999842094016L;


    /**
     * The short ids registered here are what the switches below match; if they disagree, the field
     * reads as null and its writes are ignored.
     */
    public void init() {
        FieldInfo info;

        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        // Registered as primitive long.class, while the other numeric fields here use Long.class.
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
     * Dispatches on the id to a getter; for example, -28332 returns getTimestamp().
     */
    @Override
    public Object getFieldValue(short fieldId, BloombergIndexDividendExecutedMessage m) {
        Object v;

        // Case order is ascending by id and has no effect on dispatch, but a repeated id would not
        // compile.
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
            // Unknown ids give null, the same result as an unset field.
            default: v = null;
        }

        return v;
    }


    /**
     * With no cases, this returns null for every field.
     */
    @Override
     public byte[] getCompressedFieldValue(short fieldId, BloombergIndexDividendExecutedMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }


    /**
     * Each case casts the value to the field's type; passing a String for id -29489 throws
     * ClassCastException, while null passes the cast and reaches setSynchRequestId.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BloombergIndexDividendExecutedMessage m) {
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
            // time is cast to Long, so a boxed value is required even though init declares
            // long.class.
            case (short)28401: m.setTime((Long)value); break;
            // Unknown ids are ignored.
            default:
        }
    }


    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BloombergIndexDividendExecutedMessage m) {
        switch (fieldId) {
            default:
        }
    }


    /**
     * Each call returns a distinct new message.
     */
    @Override
    public BloombergIndexDividendExecutedMessage createNewInstance() {
        return new BloombergIndexDividendExecutedMessage();
    }


    /**
     * No case exists, so every call leaves the message unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BloombergIndexDividendExecutedMessage m) {
        switch (fieldId) {
            default:
        }
    }


    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BloombergIndexDividendExecutedMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }
}
