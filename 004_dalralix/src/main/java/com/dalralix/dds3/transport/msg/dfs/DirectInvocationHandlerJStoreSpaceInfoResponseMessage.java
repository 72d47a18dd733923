/*
 * Binds each field of JStoreSpaceInfoResponseMessage to a short id so it can be read or written
 * without reflection. init records twelve FieldInfo entries, each holding a name, an id and a
 * value class. getFieldValue and setFieldValue switch on those ids to reach the message's own
 * getters and setters. createNewInstance provides the empty message that setFieldValue populates.
 * Apart from freeSpace, the fields and ids match those of the object-existence response handler in
 * this package.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoResponseMessage extends DirectInvocationHandler<JStoreSpaceInfoResponseMessage> {

    /**
     * Java serialization checks this fixed value against the one stored with a serialized handler,
     * and a mismatch makes the stored form unreadable.
     */
    private static final long serialVersionUID = 222000001861530615L;

    /**
     * The id and class given to each FieldInfo here must agree with the case labels and casts
     * below. A field whose id is missing from a switch reads as null and is ignored on write.
     */
    public void init() {
        // freeSpace (26753) is the only id here that the object-existence handler does not also
        // register. The other eleven ids are shared.
        FieldInfo<?> f0 = new FieldInfo("freeSpace", (short)26753, java.lang.Long.class);
        addField(f0);
        FieldInfo<?> f1 = new FieldInfo("serverVersion", (short)-7648, java.lang.Long.class);
        addField(f1);
        FieldInfo<?> f2 = new FieldInfo("userName", (short)14530, java.lang.String.class);
        addField(f2);
        FieldInfo<?> f3 = new FieldInfo("sessionId", (short)28132, java.lang.String.class);
        addField(f3);
        FieldInfo<?> f4 = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(f4);
        FieldInfo<?> f5 = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(f5);
        FieldInfo<?> f6 = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(f6);
        FieldInfo<?> f7 = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(f7);
        FieldInfo<?> f8 = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(f8);
        FieldInfo<?> f9 = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(f9);
        FieldInfo<?> f10 = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(f10);
        FieldInfo<?> f11 = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(f11);
    }

    @Override
    public Object getFieldValue(short fieldId, JStoreSpaceInfoResponseMessage message) {
        // For example, fieldId 26753 goes to message.getFreeSpace(). Any id without a case, such
        // as 29651, which belongs to the existence response, yields null rather than an error.
        switch (fieldId) {
            case 26753:
                return message.getFreeSpace();
            case -7648:
                return message.getServerVersion();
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
    public byte[] getCompressedFieldValue(final short fieldId, final JStoreSpaceInfoResponseMessage message) {
        // No cases exist, so every id returns null and no field has a compressed encoding.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, JStoreSpaceInfoResponseMessage message) {
        // Each branch casts to the class registered in init. A String sent for id 26753 throws
        // ClassCastException, a null value is passed through to the setter, and an id with no case
        // leaves the message unchanged.
        switch (fieldId) {
            case 26753:
                message.setFreeSpace((java.lang.Long)fieldValue);
                return;
            case -7648:
                message.setServerVersion((java.lang.Long)fieldValue);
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
    public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final JStoreSpaceInfoResponseMessage message) {
        // The byte array is ignored whatever the id, because the switch is empty.
        switch (fieldId) {
        }
    }

    @Override
    public JStoreSpaceInfoResponseMessage createNewInstance() {
        // Returns a fresh message with every field unset, for setFieldValue to fill.
        return new JStoreSpaceInfoResponseMessage();
    }

    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, final JStoreSpaceInfoResponseMessage message) {
        // Lazily decoded bytes are dropped for every id, since no case is declared.
        switch (fieldId) {
        }
    }

    @Override public byte[] getLazyDecodingFieldValue(final short fieldId, final JStoreSpaceInfoResponseMessage message) {
        // The empty switch means every id returns null.
        switch (fieldId) {
        }
        return null;
    }

}
