/*
 * Gives each field of DFCandleGroupMessage a short numeric id and reads or writes that field by
 * id. init registers ten field descriptors, numbered upward from -32768, and getFieldValue and
 * setFieldValue dispatch on the same ids. createNewInstance supplies the empty message that
 * setFieldValue fills. No field has a compressed form, so the compressed accessors return null or
 * do nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFCandleGroupMessage extends DirectInvocationHandler<DFCandleGroupMessage> {

    /**
     * Changing this value makes Java serialization reject streams written with the previous value.
     */
    private static final long serialVersionUID = 221999999763768041L;

    public DirectInvocationHandlerDFCandleGroupMessage() {
        super();
    }

    /**
     * Ids run in order from -32768, which is Short.MIN_VALUE, up to -32759. Each id must match a
     * case in getFieldValue and setFieldValue, so adding a field means a new id here and a new
     * case in both switches. time is registered with the primitive long.class, while the
     * base-message fields use boxed classes such as Long.class.
     */
    public void init() {
        FieldInfo<?> info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("time", (short)
                - 32768, long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("candleGroupProvider",
                (short) - 32767, String.class);
        addField(info);
        // candles holds an array of DFCandleMessage, a type with its own handler and its own
        // numbering, where -32766 names time rather than candles.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<DFCandleMessage[]>("candles", (short) - 32766,
                DFCandleMessage[].class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId",
                (short) - 32765, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) - 32764,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) - 32763,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId",
                (short) - 32762, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) - 32761,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType",
                (short) - 32760, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) - 32759,
                Long.class);
        addField(info);
    }

    /**
     * Returns the field for the given id, with primitives boxed, so time comes back as a Long. An
     * id not registered in init returns null, the same result as a field whose value is null.
     */
    public Object getFieldValue(short id, DFCandleGroupMessage instance) {
        switch (id) {
            case -32768:
                return instance.getTime();
            case -32767:
                return instance.getCandleGroupProvider();
            case -32766:
                return instance.getCandles();
            case -32765:
                return instance.getSynchRequestId();
            case -32764:
                return instance.getUserId();
            case -32763:
                return instance.getRequestId();
            case -32762:
                return instance.getAccountLoginId();
            case -32761:
                return instance.getSourceNode();
            case -32760:
                return instance.getSourceServiceType();
            case -32759:
                return instance.getTimestamp();
            default:
                return null;
        }
    }

    /**
     * Always returns null, because no id has a compressed form.
     */
    public byte[] getCompressedFieldValue(short id, DFCandleGroupMessage instance) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type the id was registered with, so a value of another type throws
     * ClassCastException. An unknown id is ignored without error.
     */
    public void setFieldValue(short id, Object value, DFCandleGroupMessage instance) {
        switch (id) {
            case -32768:
                instance.setTime((Long)value);
                break;
            case -32767:
                instance.setCandleGroupProvider((String)value);
                break;
            case -32766:
                instance.setCandles((DFCandleMessage[])value);
                break;
            case -32765:
                instance.setSynchRequestId((Long)value);
                break;
            case -32764:
                instance.setUserId((String)value);
                break;
            case -32763:
                instance.setRequestId((String)value);
                break;
            case -32762:
                instance.setAccountLoginId((String)value);
                break;
            case -32761:
                instance.setSourceNode((String)value);
                break;
            case -32760:
                instance.setSourceServiceType((String)value);
                break;
            case -32759:
                instance.setTimestamp((Long)value);
                break;
        }
    }

    /**
     * The switch has no cases because there are no compressed fields, so a call leaves the
     * instance unchanged.
     */
    public void setCompressedFieldValue(short id, byte[] value, DFCandleGroupMessage instance) {
        switch (id) {
        }
    }

    /**
     * Returns a fresh empty message for setFieldValue to fill one field at a time.
     */
    public DFCandleGroupMessage createNewInstance() {
        return new DFCandleGroupMessage();
    }
}
