/*
 * Maps the fields of LastTickRequestMessage to short ids for reading and writing by id. init
 * registers eleven FieldInfo entries through addField: instruments first, then userName, sessionId
 * and the String and Long fields that other handlers in this package also use. getFieldValue and
 * setFieldValue dispatch on the same ids to the message's accessors. createNewInstance provides
 * the empty message to populate. Unlike the two response handlers with userName and sessionId,
 * there is no serverVersion entry here.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickRequestMessage extends DirectInvocationHandler<LastTickRequestMessage> {

    /**
     * Java serialization checks this constant against a serialized handler, and changing it makes
     * previously written forms unreadable.
     */
    private static final long serialVersionUID = 221999998421844953L;

    /**
     * Each id and class registered here must have the same id as a case label and the same class
     * in the cast in setFieldValue. A mismatch makes the field read as null and ignores writes to
     * it.
     */
    public void init() {
        // instruments is registered with java.lang.String, so it travels as a single string value
        // rather than as a collection. The cast in setFieldValue enforces this.
        FieldInfo<?> f0 = new FieldInfo("instruments", (short)-770, java.lang.String.class);
        addField(f0);
        FieldInfo<?> f1 = new FieldInfo("userName", (short)14530, java.lang.String.class);
        addField(f1);
        FieldInfo<?> f2 = new FieldInfo("sessionId", (short)28132, java.lang.String.class);
        addField(f2);
        FieldInfo<?> f3 = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(f3);
        FieldInfo<?> f4 = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(f4);
        FieldInfo<?> f5 = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(f5);
        FieldInfo<?> f6 = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(f6);
        FieldInfo<?> f7 = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(f7);
        FieldInfo<?> f8 = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(f8);
        FieldInfo<?> f9 = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(f9);
        FieldInfo<?> f10 = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(f10);
    }

    @Override
    public Object getFieldValue(short fieldId, LastTickRequestMessage message) {
        // For example, fieldId -770 returns message.getInstruments(). Id -7648 (serverVersion in
        // the response handlers) and any other id without a case give null.
        switch (fieldId) {
            case -770:
                return message.getInstruments();
            case 14530:
                return message.getUserName();
            case 28132:
                return message.getSessionId();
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
    public byte[] getCompressedFieldValue(final short fieldId, final LastTickRequestMessage message) {
        // Every id falls through to null because the switch has no cases.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LastTickRequestMessage message) {
        // Each value is cast to the class registered in init. A Set passed for -770 throws
        // ClassCastException, null is forwarded to the setter, and an id with no case returns
        // without touching the message.
        switch (fieldId) {
            case -770:
                message.setInstruments((java.lang.String)fieldValue);
                return;
            case 14530:
                message.setUserName((java.lang.String)fieldValue);
                return;
            case 28132:
                message.setSessionId((java.lang.String)fieldValue);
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
    public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final LastTickRequestMessage message) {
        // The byte array is ignored for every id, since no case is declared.
        switch (fieldId) {
        }
    }

    @Override
    public LastTickRequestMessage createNewInstance() {
        // Returns a request message with all fields unset, ready for setFieldValue.
        return new LastTickRequestMessage();
    }

    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, final LastTickRequestMessage message) {
        // The switch has no cases, so lazily decoded bytes are never applied to any field.
        switch (fieldId) {
        }
    }

    @Override public byte[] getLazyDecodingFieldValue(final short fieldId, final LastTickRequestMessage message) {
        // Any id returns null.
        switch (fieldId) {
        }
        return null;
    }

}
