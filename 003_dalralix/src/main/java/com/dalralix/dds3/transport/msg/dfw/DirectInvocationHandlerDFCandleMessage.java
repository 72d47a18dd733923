/*
 * Gives each field of DFCandleMessage a short numeric id and reads or writes that field by id.
 * init registers sixteen descriptors: nine candle fields first, then the seven base-message
 * fields, numbered upward from -32768 to -32753. getFieldValue and setFieldValue switch on the
 * same ids, and createNewInstance supplies the empty message to fill. No field has a compressed
 * form.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFCandleMessage extends DirectInvocationHandler<DFCandleMessage> {

    /**
     * Changing this value makes Java serialization reject streams written with the previous value.
     */
    private static final long serialVersionUID = 221999999459952902L;

    public DirectInvocationHandlerDFCandleMessage() {
        super();
    }

    /**
     * Each id is -32768 plus the field's position counted from zero. For example, synchRequestId
     * is the tenth field, so it gets -32768 + 9 = -32759, and timestamp, the sixteenth, gets
     * -32753. The cases in both switches must use the same numbers.
     */
    public void init() {
        FieldInfo<?> info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Integer>("instrumentId",
                (short) - 32768, int.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("period", (short) - 32767,
                long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("time", (short) - 32766,
                long.class);
        addField(info);
        // bid is the only boolean field and is registered with the primitive boolean.class.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("bid", (short) - 32765,
                boolean.class);
        addField(info);
        // open, high, low, close and volume are registered as primitive doubles with the
        // consecutive ids -32764 to -32760.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Double>("open", (short) - 32764,
                double.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Double>("high", (short) - 32763,
                double.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Double>("low", (short) - 32762,
                double.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Double>("close", (short) - 32761,
                double.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Double>("volume", (short) - 32760,
                double.class);
        addField(info);
        // The base fields keep the same order as in the group message handler, but their ids start
        // after the candle fields. The same field therefore has a different id per message type:
        // synchRequestId is -32759 here but -32765 for DFCandleGroupMessage.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId",
                (short) - 32759, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) - 32758,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) - 32757,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId",
                (short) - 32756, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) - 32755,
                String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType",
                (short) - 32754, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) - 32753,
                Long.class);
        addField(info);
    }

    /**
     * Returns the field for the given id, with primitives boxed, so instrumentId comes back as an
     * Integer. An unregistered id returns null.
     */
    public Object getFieldValue(short id, DFCandleMessage instance) {
        switch (id) {
            case -32768:
                return instance.getInstrumentId();
            case -32767:
                return instance.getPeriod();
            case -32766:
                return instance.getTime();
            case -32765:
                // bid is read through isBid and boxed to a Boolean.
                return instance.isBid();
            case -32764:
                return instance.getOpen();
            case -32763:
                return instance.getHigh();
            case -32762:
                return instance.getLow();
            case -32761:
                return instance.getClose();
            case -32760:
                return instance.getVolume();
            case -32759:
                return instance.getSynchRequestId();
            case -32758:
                return instance.getUserId();
            case -32757:
                return instance.getRequestId();
            case -32756:
                return instance.getAccountLoginId();
            case -32755:
                return instance.getSourceNode();
            case -32754:
                return instance.getSourceServiceType();
            case -32753:
                return instance.getTimestamp();
            default:
                return null;
        }
    }

    /**
     * Always returns null, because no id has a compressed form.
     */
    public byte[] getCompressedFieldValue(short id, DFCandleMessage instance) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the boxed type the id was registered with, such as Double for the price
     * fields, so a value of another type throws ClassCastException. An unknown id is ignored
     * without error.
     */
    public void setFieldValue(short id, Object value, DFCandleMessage instance) {
        switch (id) {
            case -32768:
                instance.setInstrumentId((Integer)value);
                break;
            case -32767:
                instance.setPeriod((Long)value);
                break;
            case -32766:
                instance.setTime((Long)value);
                break;
            case -32765:
                instance.setBid((Boolean)value);
                break;
            case -32764:
                instance.setOpen((Double)value);
                break;
            case -32763:
                instance.setHigh((Double)value);
                break;
            case -32762:
                instance.setLow((Double)value);
                break;
            case -32761:
                instance.setClose((Double)value);
                break;
            case -32760:
                instance.setVolume((Double)value);
                break;
            case -32759:
                instance.setSynchRequestId((Long)value);
                break;
            case -32758:
                instance.setUserId((String)value);
                break;
            case -32757:
                instance.setRequestId((String)value);
                break;
            case -32756:
                instance.setAccountLoginId((String)value);
                break;
            case -32755:
                instance.setSourceNode((String)value);
                break;
            case -32754:
                instance.setSourceServiceType((String)value);
                break;
            case -32753:
                instance.setTimestamp((Long)value);
                break;
        }
    }

    /**
     * The switch has no cases because there are no compressed fields, so a call leaves the
     * instance unchanged.
     */
    public void setCompressedFieldValue(short id, byte[] value, DFCandleMessage instance) {
        switch (id) {
        }
    }

    /**
     * Returns a fresh empty candle for setFieldValue to fill one field at a time.
     */
    public DFCandleMessage createNewInstance() {
        return new DFCandleMessage();
    }
}
