/*
 * Binds each field of an AfStockDividendWrittenMessage to a short id so the base
 * DirectInvocationHandler can move values in and out of the message by id. The eleven fields
 * registered in init use the same ids that getFieldValue and setFieldValue switch on, and those
 * methods call the matching getter or setter directly. createNewInstance supplies a fresh target
 * for setFieldValue. The compressed and lazy-decoding methods match no id, so they either do
 * nothing or return null.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAfStockDividendWrittenMessage extends DirectInvocationHandler<AfStockDividendWrittenMessage> {

    /**
     * Java serialization checks this value when an instance is read back; a different value
     * rejects data written with this one.
     */
    private static final long serialVersionUID = 221999998358266270L;


    /**
     * Adding a field takes a new FieldInfo here plus a case with the same id in both getFieldValue
     * and setFieldValue. If a case is left out, that field always reads as null and writes to it
     * are ignored.
     */
    public void init() {
        FieldInfo info;

        info = new FieldInfo("destination", (short)21355, String.class);
        addField(info);

        info = new FieldInfo("context", (short)-17928, String.class);
        addField(info);

        // Registered as primitive long.class, unlike synchRequestId, timestamp and counter, which
        // are registered as Long.class.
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
     * Returns the getter's result boxed as Object; ids not in the switch return null.
     */
    @Override
    public Object getFieldValue(short fieldId, AfStockDividendWrittenMessage m) {
        Object v;

        // The labels appear in ascending numeric order, which does not affect dispatch; each id
        // may appear only once or the class will not compile.
        switch (fieldId) {
            case (short)-31160: v = m.getUserId(); break;
            case (short)-29489: v = m.getSynchRequestId(); break;
            case (short)-28332: v = m.getTimestamp(); break;
            case (short)-23568: v = m.getCounter(); break;
            case (short)-23478: v = m.getSourceServiceType(); break;
            case (short)-17928: v = m.getContext(); break;
            case (short)9208: v = m.getAccountLoginId(); break;
            case (short)15729: v = m.getSourceNode(); break;
            case (short)17261: v = m.getRequestId(); break;
            case (short)21355: v = m.getDestination(); break;
            case (short)22665: v = m.getSequenceNumber(); break;
            default: v = null;
        }

        return v;
    }


    @Override
     public byte[] getCompressedFieldValue(short fieldId, AfStockDividendWrittenMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }


    /**
     * Each case casts to the registered type, so a value of the wrong class throws
     * ClassCastException; null passes the cast and reaches the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AfStockDividendWrittenMessage m) {
        switch (fieldId) {
            case (short)-31160: m.setUserId((String)value); break;
            case (short)-29489: m.setSynchRequestId((Long)value); break;
            case (short)-28332: m.setTimestamp((Long)value); break;
            case (short)-23568: m.setCounter((Long)value); break;
            case (short)-23478: m.setSourceServiceType((String)value); break;
            case (short)-17928: m.setContext((String)value); break;
            case (short)9208: m.setAccountLoginId((String)value); break;
            case (short)15729: m.setSourceNode((String)value); break;
            case (short)17261: m.setRequestId((String)value); break;
            case (short)21355: m.setDestination((String)value); break;
            case (short)22665: m.setSequenceNumber((Long)value); break;
            default:
        }
    }


    /**
     * There is no case here, so every call leaves the message unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AfStockDividendWrittenMessage m) {
        switch (fieldId) {
            default:
        }
    }


    /**
     * Returns a separate new message on each call.
     */
    @Override
    public AfStockDividendWrittenMessage createNewInstance() {
        return new AfStockDividendWrittenMessage();
    }


    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AfStockDividendWrittenMessage m) {
        switch (fieldId) {
            default:
        }
    }


    /**
     * Matches no id, so null is returned for every field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AfStockDividendWrittenMessage m) {
        byte[] v;

        switch (fieldId) {
            default: v = null; 
        }

        return v;
    }
}
