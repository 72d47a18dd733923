/*
 * Maps the nine fields of a DataResponseMessage to short ids: chunkIndex plus the eight header
 * fields the other handlers here also carry. init registers each name, id and type via addField.
 * getFieldValue and setFieldValue dispatch on the same ids to the getter or setter, and
 * createNewInstance returns an empty message. Each id has to match between init and both switches.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDataResponseMessage extends DirectInvocationHandler<DataResponseMessage> {

    private static final long serialVersionUID = 221999998010612362L;

    /**
     * chunkIndex, with id -13442, is registered as primitive int.class and appears only in this
     * handler. The other eight entries use the same ids and types as the matching names in the
     * other handlers.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<Integer>("chunkIndex", (short) -13442, int.class);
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
    public Object getFieldValue(short id, DataResponseMessage obj) {
        switch (id) {
            case (short) -13442:
                return obj.getChunkIndex();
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
    public void setFieldValue(short id, Object value, DataResponseMessage obj) {
        switch (id) {
            case (short) -13442:
                // value has to be an Integer for this cast; a Long holding the same number still
                // throws ClassCastException.
                obj.setChunkIndex((Integer) value);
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
    public byte[] getLazyDecodingFieldValue(short id, DataResponseMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DataResponseMessage obj) {
        switch (id) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, DataResponseMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, DataResponseMessage obj) {
        switch (id) {
        }
    }

    @Override
    public DataResponseMessage createNewInstance() {
        return new DataResponseMessage();
    }
}
