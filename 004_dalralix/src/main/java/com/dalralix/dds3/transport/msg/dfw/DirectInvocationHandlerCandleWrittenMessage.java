/*
 * Maps each of the ten fields of a CandleWrittenMessage to a short id, so code that holds only an
 * id can read or write that field. init registers every field's name, id and Java type through
 * addField. getFieldValue and setFieldValue switch on the same ids to call the matching getter or
 * setter, and createNewInstance supplies an empty message. A field's id in init must equal its
 * case label in both switches, or lookups by id reach the wrong field or none.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleWrittenMessage extends DirectInvocationHandler<CandleWrittenMessage> {

    private static final long serialVersionUID = 221999998904578575L;

    /**
     * Each FieldInfo pairs a field name with its id and type. The shared fields use the same ids
     * in every handler of this package, e.g. synchRequestId is -29489 and counter is -23568 in all
     * five. time is registered with primitive long.class, while synchRequestId, timestamp and
     * counter use boxed Long.class.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<String>("destination", (short) 21355, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("time", (short) 28401, long.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, CandleWrittenMessage obj) {
        switch (id) {
            case (short) 21355:
                return obj.getDestination();
            case (short) 28401:
                return obj.getTime();
            case (short) -29489:
                return obj.getSynchRequestId();
            case (short) -31160:
                return obj.getUserId();
            case (short) 17261:
                return obj.getRequestId();
            case (short) 9208:
                return obj.getAccountLoginId();
            case (short) 15729:
                return obj.getSourceNode();
            case (short) -23478:
                return obj.getSourceServiceType();
            case (short) -28332:
                return obj.getTimestamp();
            case (short) -23568:
                return obj.getCounter();
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, CandleWrittenMessage obj) {
        switch (id) {
            case (short) 21355:
                obj.setDestination((String) value);
                break;
            case (short) 28401:
                obj.setTime((Long) value);
                break;
            case (short) -29489:
                obj.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                obj.setUserId((String) value);
                break;
            case (short) 17261:
                obj.setRequestId((String) value);
                break;
            case (short) 9208:
                obj.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                obj.setSourceNode((String) value);
                break;
            case (short) -23478:
                obj.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                obj.setTimestamp((Long) value);
                break;
            case (short) -23568:
                obj.setCounter((Long) value);
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, CandleWrittenMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, CandleWrittenMessage obj) {
        switch (id) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, CandleWrittenMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, CandleWrittenMessage obj) {
        switch (id) {
        }
    }

    @Override
    public CandleWrittenMessage createNewInstance() {
        return new CandleWrittenMessage();
    }
}
