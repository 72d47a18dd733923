/*
 * Gives id-based access to the ten fields of a DFCandleGroupMessage: time, an array of candle
 * messages and eight shared header fields. init registers each name, id and type with addField.
 * getFieldValue and setFieldValue map the same ids to getters and setters, and createNewInstance
 * supplies an empty group. The candles field is the only one here with an array type.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFCandleGroupMessage extends DirectInvocationHandler<DFCandleGroupMessage> {

    private static final long serialVersionUID = 221999999763768041L;

    /**
     * The candles entry is registered with the array class DFCandleMessage[].class, and its id
     * 1676 appears only in this handler. time keeps id 28401 and primitive long.class, as in the
     * other handlers that have it.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<Long>("time", (short) 28401, long.class);
        addField(fi);
        fi = new FieldInfo<DFCandleMessage[]>("candles", (short) 1676, DFCandleMessage[].class);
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
    public Object getFieldValue(short id, DFCandleGroupMessage obj) {
        switch (id) {
            case (short) 28401:
                return obj.getTime();
            case (short) 1676:
                return obj.getCandles();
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
    public void setFieldValue(short id, Object value, DFCandleGroupMessage obj) {
        switch (id) {
            case (short) 28401:
                obj.setTime((Long) value);
                break;
            case (short) 1676:
                // Java checks the array's runtime class. An Object[] filled with candle messages
                // still fails this cast, so the array must have been created as a
                // DFCandleMessage[] (or a subtype array).
                obj.setCandles(((DFCandleMessage[]) value));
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
    public byte[] getLazyDecodingFieldValue(short id, DFCandleGroupMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DFCandleGroupMessage obj) {
        switch (id) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, DFCandleGroupMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DFCandleGroupMessage obj) {
        switch (id) {
        }
    }

    @Override
    public DFCandleGroupMessage createNewInstance() {
        return new DFCandleGroupMessage();
    }
}
