/*
 * Exposes the fields of LastBioCandleResponseMessage by short id. init registers nine FieldInfo
 * entries: the candles map followed by eight String and Long fields shared with other handlers.
 * getFieldValue and setFieldValue switch on those ids and call the message's getters and setters.
 * createNewInstance yields the blank message that those setters fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastBioCandleResponseMessage extends DirectInvocationHandler<LastBioCandleResponseMessage> {

    /**
     * Java serialization compares this fixed value when reading a serialized handler, so it must
     * stay unchanged for existing serialized forms to load.
     */
    private static final long serialVersionUID = 222000000299533557L;

    /**
     * Every id here must have a matching case in both switch methods, with a cast to the same
     * class. Otherwise the field comes back as null and writes to it are dropped.
     */
    public void init() {
        // The class is the raw java.util.Map, so neither the key type nor the value type of
        // candles is recorded or checked.
        FieldInfo<?> f0 = new FieldInfo("candles", (short)-5789, java.util.Map.class);
        addField(f0);
        FieldInfo<?> f1 = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(f1);
        FieldInfo<?> f2 = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(f2);
        FieldInfo<?> f3 = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(f3);
        FieldInfo<?> f4 = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(f4);
        FieldInfo<?> f5 = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(f5);
        FieldInfo<?> f6 = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(f6);
        FieldInfo<?> f7 = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(f7);
        FieldInfo<?> f8 = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(f8);
    }

    @Override
    public Object getFieldValue(short fieldId, LastBioCandleResponseMessage message) {
        // For example, fieldId -5789 returns message.getCandles(). This handler has no userName,
        // sessionId or serverVersion case, so those ids and any unknown id return null.
        switch (fieldId) {
            case -5789:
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

    @Override
    public byte[] getCompressedFieldValue(final short fieldId, final LastBioCandleResponseMessage message) {
        // No case labels exist, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LastBioCandleResponseMessage message) {
        // (java.util.Map) is a raw cast that verifies only that the value is a Map, not its
        // contents. Any other type throws ClassCastException, null reaches setCandles unchanged,
        // and an unmatched id leaves the message as it was.
        switch (fieldId) {
            case -5789:
                message.setCandles((java.util.Map)fieldValue);
                return;
            case -29489:
                message.setSynchRequestId((java.lang.Long)fieldValue);
                return;
            case -31160:
                message.setUserId((java.lang.String)fieldValue);
                return;
            case 17261:
                message.setRequestId((java.lang.String)fieldValue);
                return;
            case 9208:
                message.setAccountLoginId((java.lang.String)fieldValue);
                return;
            case 15729:
                message.setSourceNode((java.lang.String)fieldValue);
                return;
            case -23478:
                message.setSourceServiceType((java.lang.String)fieldValue);
                return;
            case -28332:
                message.setTimestamp((java.lang.Long)fieldValue);
                return;
            case -23568:
                message.setCounter((java.lang.Long)fieldValue);
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final LastBioCandleResponseMessage message) {
        // The byte array is ignored for every id, since the switch has no cases.
        switch (fieldId) {
        }
    }

    @Override
    public LastBioCandleResponseMessage createNewInstance() {
        // Returns a response message with no fields set.
        return new LastBioCandleResponseMessage();
    }

    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, final LastBioCandleResponseMessage message) {
        // The empty switch drops the bytes whatever the id.
        switch (fieldId) {
        }
    }

    @Override public byte[] getLazyDecodingFieldValue(final short fieldId, final LastBioCandleResponseMessage message) {
        // Every id returns null here.
        switch (fieldId) {
        }
        return null;
    }

}
