/*
 * Maps a single DFCandleMessage to and from numeric field ids for the binary protocol layer. init
 * registers seventeen descriptors: the first nine use primitive classes (int, long, boolean and
 * double), and the common fields use wrapper classes. getFieldValue and setFieldValue switch on
 * the same ids to call the message's accessors, and createNewInstance supplies a fresh message to
 * fill. Values pass through getFieldValue and setFieldValue as boxed objects, whatever class is
 * registered. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFCandleMessage extends DirectInvocationHandler<DFCandleMessage> {

    /**
     * Java serialization checks this value on read; altering it rejects copies serialized before
     * the change.
     */
    private static final long serialVersionUID = 221999999459952902L;

    /**
     * Every id here must also appear as a case in both switches below. An id present only here
     * reads as null and is never written.
     */
    @Override
    public void init() {
        // instrumentId is registered as int.class, but setFieldValue casts it to Integer, so a
        // Long or Short value for this id throws ClassCastException instead of being converted.
        FieldInfo<?> fieldInfo = new FieldInfo<Integer>("instrumentId", (short) -21930, int.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("period", (short) 25934, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("time", (short) 28401, long.class);
        addField(fieldInfo);
        // bid is registered as boolean.class, and getFieldValue reads it through isBid rather than
        // a get-prefixed getter.
        fieldInfo = new FieldInfo<Boolean>("bid", (short) 9076, boolean.class);
        addField(fieldInfo);
        // open, high, low, close and volume all use double.class. setFieldValue casts each one to
        // Double, so an Integer 5 would fail the cast instead of becoming 5.0.
        fieldInfo = new FieldInfo<Double>("open", (short) 29471, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Double>("high", (short) 8179, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Double>("low", (short) -28837, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Double>("close", (short) -10043, double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Double>("volume", (short) -28528, double.class);
        addField(fieldInfo);
        // From here on the names and ids match the common fields of the other handlers in this
        // package, for example counter at -23568.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Reads the field with the given id; an unknown id returns null, which is indistinguishable
     * from a stored null.
     */
    @Override
    public Object getFieldValue(short fieldId, DFCandleMessage message) {
        // The (int) cast sign-extends, so (short) -21930 matches case -21930.
        switch ((int) fieldId) {
            case -21930:
                return message.getInstrumentId();
            case 25934:
                return message.getPeriod();
            case 28401:
                return message.getTime();
            case 9076:
                return message.isBid();
            case 29471:
                return message.getOpen();
            case 8179:
                return message.getHigh();
            case -28837:
                return message.getLow();
            case -10043:
                return message.getClose();
            case -28528:
                return message.getVolume();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    /**
     * No cases, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFCandleMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }

    /**
     * Casts each value to its wrapper type and stores it. A mismatched type throws
     * ClassCastException, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFCandleMessage message) {
        switch ((int) fieldId) {
            case -21930:
                message.setInstrumentId((Integer) fieldValue);
                break;
            case 25934:
                message.setPeriod((Long) fieldValue);
                break;
            case 28401:
                message.setTime((Long) fieldValue);
                break;
            case 9076:
                message.setBid((Boolean) fieldValue);
                break;
            case 29471:
                message.setOpen((Double) fieldValue);
                break;
            case 8179:
                message.setHigh((Double) fieldValue);
                break;
            case -28837:
                message.setLow((Double) fieldValue);
                break;
            case -10043:
                message.setClose((Double) fieldValue);
                break;
            case -28528:
                message.setVolume((Double) fieldValue);
                break;
            case -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                message.setUserId((String) fieldValue);
                break;
            case 17261:
                message.setRequestId((String) fieldValue);
                break;
            case 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                message.setCounter((Long) fieldValue);
                break;
        }
    }

    /**
     * No cases; compressed bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, DFCandleMessage message) {
        switch ((int) fieldId) {
        }
    }

    /**
     * Built with the no-argument constructor so setFieldValue can populate it one id at a time.
     */
    @Override
    public DFCandleMessage createNewInstance() {
        return new DFCandleMessage();
    }

    /**
     * Empty switch: nothing is stored for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, DFCandleMessage message) {
        switch ((int) fieldId) {
        }

    }

    /**
     * Empty switch: returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFCandleMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }
}
