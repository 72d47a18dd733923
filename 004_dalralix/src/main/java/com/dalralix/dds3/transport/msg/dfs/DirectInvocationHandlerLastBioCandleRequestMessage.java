/*
 * Gives id-based access to the fields of LastBioCandleRequestMessage. init registers ten FieldInfo
 * entries through addField, and getFieldValue and setFieldValue switch on the same short ids to
 * call the message's accessors. Two entries carry java.util.Set values, and the rest are String or
 * Long. The registered fields leave out serverVersion, userName and sessionId, which some other
 * handlers in this package include.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastBioCandleRequestMessage extends DirectInvocationHandler<LastBioCandleRequestMessage> {

    /**
     * Java serialization checks this constant when reading a serialized handler, and altering it
     * breaks reading of forms written earlier.
     */
    private static final long serialVersionUID = 222000001829474345L;

    /**
     * Ids and classes registered here must match the case labels and casts in the two switch
     * methods. The ids shared with other handlers, such as synchRequestId at -29489, keep the same
     * value across all of them.
     */
    public void init() {
        // The class is the raw java.util.Set, so nothing records or checks the element type of
        // stockNames or marketNames.
        FieldInfo<?> f0 = new FieldInfo("stockNames", (short)-16878, java.util.Set.class);
        addField(f0);
        FieldInfo<?> f1 = new FieldInfo("marketNames", (short)-3831, java.util.Set.class);
        addField(f1);
        FieldInfo<?> f2 = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(f2);
        FieldInfo<?> f3 = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(f3);
        FieldInfo<?> f4 = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(f4);
        FieldInfo<?> f5 = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(f5);
        FieldInfo<?> f6 = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(f6);
        FieldInfo<?> f7 = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(f7);
        FieldInfo<?> f8 = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(f8);
        FieldInfo<?> f9 = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(f9);
    }

    @Override
    public Object getFieldValue(short fieldId, LastBioCandleRequestMessage message) {
        // For example, fieldId -3831 returns message.getMarketNames(). Ids 14530 (userName) and
        // 28132 (sessionId) have cases in other handlers but none here, so they fall through to
        // null.
        switch (fieldId) {
            case -16878:
                return message.getStockNames();
            case -3831:
                return message.getMarketNames();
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
    public byte[] getCompressedFieldValue(final short fieldId, final LastBioCandleRequestMessage message) {
        // With no case labels, every id reaches return null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LastBioCandleRequestMessage message) {
        // The casts to (java.util.Set) are raw and check only that the value is a Set, so a Set
        // holding unexpected element types is accepted here. A non-Set throws ClassCastException,
        // and an unmatched id returns without effect.
        switch (fieldId) {
            case -16878:
                message.setStockNames((java.util.Set)fieldValue);
                return;
            case -3831:
                message.setMarketNames((java.util.Set)fieldValue);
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
    public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final LastBioCandleRequestMessage message) {
        // The switch is empty, so the byte array is ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public LastBioCandleRequestMessage createNewInstance() {
        // Returns an empty request message, the instance setFieldValue fills field by field.
        return new LastBioCandleRequestMessage();
    }

    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, final LastBioCandleRequestMessage message) {
        // No field of this message takes lazily decoded bytes, so any id is ignored.
        switch (fieldId) {
        }
    }

    @Override public byte[] getLazyDecodingFieldValue(final short fieldId, final LastBioCandleRequestMessage message) {
        // Every id returns null because no case is declared.
        switch (fieldId) {
        }
        return null;
    }

}
