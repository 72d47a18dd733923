/*
 * Maps the nine fields of DataResponseMessage to short numeric ids and routes reads and writes by
 * id to its getters and setters. Apart from chunkIndex under -13442, the ids match those the other
 * handlers use for the shared fields, such as -29489 for synchRequestId and -23568 for counter.
 * init registers names, ids and classes with addField. getFieldValue and setFieldValue must list
 * the same ids with matching types. The compressed and lazy-decoding hooks handle no field, so
 * every value uses the plain getter and setter.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDataResponseMessage extends DirectInvocationHandler<DataResponseMessage> {

    /**
     * Fixed serialization version number for this handler class.
     */
    private static final long serialVersionUID = 221999998010612362L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // chunkIndex is registered with the primitive int.class and written back through an
        // Integer cast.
        field = new FieldInfo<Integer>("chunkIndex", (short) -13442, int.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, DataResponseMessage message) {
        // Cases run in ascending signed id order, with -31160 first and 17261 last; -13442 returns
        // getChunkIndex(), and unlisted ids return null.
        switch (id) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -13442:
                return message.getChunkIndex();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No compressed fields, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DataResponseMessage message) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * A value of the wrong type throws ClassCastException at the cast, null passes the cast, and
     * unknown ids change nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, DataResponseMessage message) {
        switch (id) {
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -13442:
                // An Integer is required here; a Long or Short given for chunkIndex fails the
                // cast.
                message.setChunkIndex((Integer) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DataResponseMessage message) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Each call builds a fresh empty message.
     */
    @Override
    public DataResponseMessage createNewInstance() {
        return new DataResponseMessage();
    }

    /**
     * No lazily decoded fields, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DataResponseMessage message) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DataResponseMessage message) {
        switch (id) {
            default:
                return null;
        }
    }
}
