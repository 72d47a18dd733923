/*
 * Exposes the common request fields of an AbstractStorageRequestMessage by a short ordinal. The
 * fields are schema name, environment key, client version and user name, followed by the request
 * context fields from sessionId through timestamp. init registers 12 FieldInfo entries with
 * ordinals running upward from -32768 in registration order. getFieldValue and setFieldValue map
 * the same ordinals to getters and setters, and createNewInstance creates the empty object to
 * fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAbstractStorageRequestMessage extends DirectInvocationHandler<AbstractStorageRequestMessage> {

    /**
     * Serialization version identifier that a serialized handler must match in order to
     * deserialize.
     */
    private static final long serialVersionUID = 222000000966588899L;
    /**
     * Registers the fields so that the n-th entry gets ordinal -32768 + n - 1. For example,
     * clientVersion is third and gets -32766, the label both switches use for it.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<String>("schemaName", (short) -32768, String.class);
            addField(info);
        info = new FieldInfo<String>("wlEnvironmentKey", (short) -32767, String.class);
            addField(info);
        info = new FieldInfo<Long>("clientVersion", (short) -32766, Long.class);
            addField(info);
        info = new FieldInfo<String>("userName", (short) -32765, String.class);
            addField(info);
        info = new FieldInfo<String>("sessionId", (short) -32764, String.class);
            addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32763, Long.class);
            addField(info);
        info = new FieldInfo<String>("userId", (short) -32762, String.class);
            addField(info);
        info = new FieldInfo<String>("requestId", (short) -32761, String.class);
            addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32760, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32759, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32758, String.class);
            addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -32757, Long.class);
            addField(info);
    }

    /**
     * Calls the getter registered under the ordinal and returns its value.
     */
    @Override
    public Object getFieldValue(short ordinal, AbstractStorageRequestMessage object) {
        switch (ordinal) {
            case (short) -32768: return object.getSchemaName();
            case (short) -32767: return object.getWlEnvironmentKey();
            case (short) -32766: return object.getClientVersion();
            case (short) -32765: return object.getUserName();
            case (short) -32764: return object.getSessionId();
            case (short) -32763: return object.getSynchRequestId();
            case (short) -32762: return object.getUserId();
            case (short) -32761: return object.getRequestId();
            case (short) -32760: return object.getAccountLoginId();
            case (short) -32759: return object.getSourceNode();
            case (short) -32758: return object.getSourceServiceType();
            case (short) -32757: return object.getTimestamp();
            // Ordinals outside -32768..-32757 match no field and return null.
            default: return null;
        }
    }

    /**
     * Has only a default branch, so every ordinal returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short ordinal, AbstractStorageRequestMessage object) {
        switch (ordinal) {
            default: return null;
        }
    }

    /**
     * Casts value to the type registered for the ordinal and hands it to the setter. A wrong type
     * throws ClassCastException, and an unknown ordinal matches no case and changes nothing.
     */
    @Override
    public void setFieldValue(short ordinal, Object value, AbstractStorageRequestMessage object) {
        switch (ordinal) {
            case (short) -32768: object.setSchemaName((String) value); return;
            case (short) -32767: object.setWlEnvironmentKey((String) value); return;
            case (short) -32766: object.setClientVersion((Long) value); return;
            case (short) -32765: object.setUserName((String) value); return;
            case (short) -32764: object.setSessionId((String) value); return;
            case (short) -32763: object.setSynchRequestId((Long) value); return;
            case (short) -32762: object.setUserId((String) value); return;
            case (short) -32761: object.setRequestId((String) value); return;
            case (short) -32760: object.setAccountLoginId((String) value); return;
            case (short) -32759: object.setSourceNode((String) value); return;
            case (short) -32758: object.setSourceServiceType((String) value); return;
            case (short) -32757: object.setTimestamp((Long) value); return;
        }    }

    /**
     * An empty switch, so compressed values are discarded for every ordinal.
     */
    @Override
    public void setCompressedFieldValue(short ordinal, byte[] compressedValue, AbstractStorageRequestMessage object) {
        switch (ordinal) {
        }    }

    /**
     * Each call creates a new AbstractStorageRequestMessage with the no-argument constructor.
     */
    @Override
    public AbstractStorageRequestMessage createNewInstance() {
        return new AbstractStorageRequestMessage();
    }
}
