/*
 * Exposes each property of an AbstractStorageFile by a short ordinal. The properties are id,
 * creation and last-modified values, description and name, followed by the request context fields
 * from sessionId onward; this handler has no schemaName, wlEnvironmentKey, clientVersion or
 * userName fields. init registers 13 FieldInfo entries with ordinals running upward from -32768 in
 * registration order. getFieldValue and setFieldValue reuse those ordinals to reach the matching
 * accessor, and createNewInstance provides the empty target object.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAbstractStorageFile extends DirectInvocationHandler<AbstractStorageFile> {

    /**
     * Serialization version identifier that a serialized handler must match in order to
     * deserialize.
     */
    private static final long serialVersionUID = 221999998853034663L;
    /**
     * Registers the fields so that the n-th entry gets ordinal -32768 + n - 1. For example, name
     * is fifth and gets -32764, and that is the label both switches use for getName and setName.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<Long>("id", (short) -32768, Long.class);
            addField(info);
        info = new FieldInfo<Long>("created", (short) -32767, Long.class);
            addField(info);
        info = new FieldInfo<Long>("lastModified", (short) -32766, Long.class);
            addField(info);
        info = new FieldInfo<String>("description", (short) -32765, String.class);
            addField(info);
        info = new FieldInfo<String>("name", (short) -32764, String.class);
            addField(info);
        info = new FieldInfo<String>("sessionId", (short) -32763, String.class);
            addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
            addField(info);
        info = new FieldInfo<String>("userId", (short) -32761, String.class);
            addField(info);
        info = new FieldInfo<String>("requestId", (short) -32760, String.class);
            addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
            addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
            addField(info);
    }

    /**
     * Calls the getter registered under the ordinal and returns its value as Object.
     */
    @Override
    public Object getFieldValue(short ordinal, AbstractStorageFile object) {
        switch (ordinal) {
            case (short) -32768: return object.getId();
            case (short) -32767: return object.getCreated();
            case (short) -32766: return object.getLastModified();
            case (short) -32765: return object.getDescription();
            case (short) -32764: return object.getName();
            case (short) -32763: return object.getSessionId();
            case (short) -32762: return object.getSynchRequestId();
            case (short) -32761: return object.getUserId();
            case (short) -32760: return object.getRequestId();
            case (short) -32759: return object.getAccountLoginId();
            case (short) -32758: return object.getSourceNode();
            case (short) -32757: return object.getSourceServiceType();
            case (short) -32756: return object.getTimestamp();
            // Ordinals outside -32768..-32756 match no property and return null.
            default: return null;
        }
    }

    /**
     * Only a default exists, so every ordinal returns null and no field is served in compressed
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short ordinal, AbstractStorageFile object) {
        switch (ordinal) {
            default: return null;
        }
    }

    /**
     * Casts value to the registered type for the ordinal before calling the setter, so a value of
     * another type throws ClassCastException.
     */
    @Override
    public void setFieldValue(short ordinal, Object value, AbstractStorageFile object) {
        // No default case: an unknown ordinal leaves the file object unchanged.
        switch (ordinal) {
            case (short) -32768: object.setId((Long) value); return;
            case (short) -32767: object.setCreated((Long) value); return;
            case (short) -32766: object.setLastModified((Long) value); return;
            case (short) -32765: object.setDescription((String) value); return;
            case (short) -32764: object.setName((String) value); return;
            case (short) -32763: object.setSessionId((String) value); return;
            case (short) -32762: object.setSynchRequestId((Long) value); return;
            case (short) -32761: object.setUserId((String) value); return;
            case (short) -32760: object.setRequestId((String) value); return;
            case (short) -32759: object.setAccountLoginId((String) value); return;
            case (short) -32758: object.setSourceNode((String) value); return;
            case (short) -32757: object.setSourceServiceType((String) value); return;
            case (short) -32756: object.setTimestamp((Long) value); return;
        }    }

    /**
     * With no cases, this ignores compressedValue for every ordinal.
     */
    @Override
    public void setCompressedFieldValue(short ordinal, byte[] compressedValue, AbstractStorageFile object) {
        switch (ordinal) {
        }    }

    /**
     * Returns a new AbstractStorageFile from its no-argument constructor on each call.
     */
    @Override
    public AbstractStorageFile createNewInstance() {
        return new AbstractStorageFile();
    }
}
