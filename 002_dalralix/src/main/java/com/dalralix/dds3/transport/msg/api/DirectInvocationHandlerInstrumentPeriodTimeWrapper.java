/*
 * Maps the twelve fields of InstrumentPeriodTimeWrapper to short ids and value classes, and routes
 * field reads and writes by id to the wrapper's getters and setters. init lists the fields.
 * getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance provides the
 * object that setters fill. Only instrument, period and time are specific to this type; the other
 * nine fields use the ids shared with the sibling handlers. None of the compressed or lazy byte
 * methods handles any field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentPeriodTimeWrapper extends DirectInvocationHandler<InstrumentPeriodTimeWrapper> {

    /**
     * Serialization version number. Streams written with a different value fail to deserialize.
     */
    private static final long serialVersionUID = 221999998817814119L;

    @Override
    public void init() {
        FieldInfo fi;
        fi = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fi);
        // period is the only field in this table declared with the primitive long.class. Every
        // other numeric field uses the boxed Long, yet setFieldValue still casts the period value
        // to Long.
        fi = new FieldInfo("period", (short) 25934, long.class);
        addField(fi);
        fi = new FieldInfo("time", (short) -9533, Long.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                return message.getSourceServiceType();
            case (short) -29489:// synchRequestId
                return message.getSynchRequestId();
            case (short) 15729:// sourceNode
                return message.getSourceNode();
            case (short) 12424:// instrument
                return message.getInstrument();
            case (short) -31160:// userId
                return message.getUserId();
            case (short) -28332:// timestamp
                return message.getTimestamp();
            case (short) 25934:// period
                return message.getPeriod();
            case (short) 9208:// accountLoginId
                return message.getAccountLoginId();
            case (short) -9533:// time
                return message.getTime();
            case (short) 17261:// requestId
                return message.getRequestId();
            case (short) -23568:// counter
                return message.getCounter();
            case (short) 28132:// sessionId
                return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                message.setSourceServiceType((String) value);
                break;
            case (short) -29489:// synchRequestId
                message.setSynchRequestId((Long) value);
                break;
            case (short) 15729:// sourceNode
                message.setSourceNode((String) value);
                break;
            case (short) 12424:// instrument
                message.setInstrument((String) value);
                break;
            case (short) -31160:// userId
                message.setUserId((String) value);
                break;
            case (short) -28332:// timestamp
                message.setTimestamp((Long) value);
                break;
            case (short) 25934:// period
                message.setPeriod((Long) value);
                break;
            case (short) 9208:// accountLoginId
                message.setAccountLoginId((String) value);
                break;
            case (short) -9533:// time
                message.setTime((Long) value);
                break;
            case (short) 17261:// requestId
                message.setRequestId((String) value);
                break;
            case (short) -23568:// counter
                message.setCounter((Long) value);
                break;
            case (short) 28132:// sessionId
                message.setSessionId((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
        }
    }

    @Override
    public InstrumentPeriodTimeWrapper createNewInstance() {
        return new InstrumentPeriodTimeWrapper();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedValue, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentPeriodTimeWrapper message) {
        switch (fieldId) {
        }
// Always null, because the switch has no cases.
return null;
    }
}
