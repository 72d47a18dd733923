/*
 * Maps a DFCandleGroupMessage to and from numeric field ids for the binary protocol layer. init
 * registers eleven descriptors. getFieldValue and setFieldValue switch on the same ids to call the
 * message's getters and setters, and createNewInstance gives a fresh message to write into.
 * Besides the common fields it shares with the other handlers, the message carries a time, a
 * provider string and an array of DFCandleMessage, a type that has its own handler in this
 * package. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFCandleGroupMessage extends DirectInvocationHandler<DFCandleGroupMessage> {

    /**
     * Java serialization checks this value on read; changing it rejects copies serialized earlier.
     */
    private static final long serialVersionUID = 221999999763768041L;

    /**
     * Ids registered here must equal the case labels in getFieldValue and setFieldValue. An id
     * present only here reads as null and cannot be written.
     */
    @Override
    public void init() {
        // time is registered with the primitive long.class although the generic parameter is Long.
        // getFieldValue returns the value boxed as an Object, and setFieldValue casts it to Long.
        // It uses the same id, 28401, as the time field in the DFCandleMessage handler.
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("time", (short) 28401, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("candleGroupProvider", (short) 17969, String.class);
        addField(fieldInfo);
        // The array class DFCandleMessage[].class is registered directly, so setFieldValue expects
        // exactly that array type; an Object[] that holds candles would fail the cast.
        fieldInfo = new FieldInfo<DFCandleMessage[]>("candles", (short) 1676, DFCandleMessage[].class);
        addField(fieldInfo);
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
     * Reads the field with the given id through the message getter; an unknown id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, DFCandleGroupMessage message) {
        // Sign extension keeps negative ids such as -23478 equal to their case labels.
        switch ((int) fieldId) {
            case 28401:
                return message.getTime();
            case 17969:
                return message.getCandleGroupProvider();
            case 1676:
                return message.getCandles();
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
    public byte[] getCompressedFieldValue(short fieldId, DFCandleGroupMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }

    /**
     * Casts the value and stores it. A wrong type throws ClassCastException, and an unknown id is
     * ignored, leaving the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DFCandleGroupMessage message) {
        switch ((int) fieldId) {
            case 28401:
                message.setTime((Long) fieldValue);
                break;
            case 17969:
                message.setCandleGroupProvider((String) fieldValue);
                break;
            case 1676:
                message.setCandles((DFCandleMessage[]) fieldValue);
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
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, DFCandleGroupMessage message) {
        switch ((int) fieldId) {
        }
    }

    /**
     * Built with the no-argument constructor so setFieldValue can fill it one id at a time.
     */
    @Override
    public DFCandleGroupMessage createNewInstance() {
        return new DFCandleGroupMessage();
    }

    /**
     * Empty switch: nothing is stored for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, DFCandleGroupMessage message) {
        switch ((int) fieldId) {
        }

    }

    /**
     * Empty switch: returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFCandleGroupMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }
}
