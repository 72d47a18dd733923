/*
 * Maps the fields of an NsexSettingsContainer to short ids for the binary protocol layer. It works
 * like the two settings handlers here, with init registering fields and the get and set switches
 * dispatching on the same ids. The difference is that two fields hold structured values: a nested
 * NsexSettingsMessage and a List of NsexInstrumentSettingsMessage objects.
 */
package com.dalralix.msg.router.settings;

/**
 * The type argument binds each targetObject to NsexSettingsContainer.
 */
public class DirectInvocationHandlerNsexSettingsContainer extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.msg.router.settings.NsexSettingsContainer> {
    private static final long serialVersionUID = 221999997907550786L;
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> info;
        // The nsexSettings field is registered with a message class as its type rather than a
        // scalar, so its value is a whole NsexSettingsMessage.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("nsexSettings", (short)25304, com.dalralix.msg.router.settings.NsexSettingsMessage.class);
        addField(info);
        // Registered as the raw java.util.List class, so this registration does not record the
        // element type.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrumentSettings", (short)10725, java.util.List.class);
        addField(info);
        // These eight shared ids, synchRequestId through counter, match the two settings handlers
        // exactly.
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short)-31160, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short)17261, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short)15729, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Returns the getter result for a known id, such as the list itself for 10725, and null for
     * any other id.
     */
    @java.lang.Override
    public java.lang.Object getFieldValue(short id, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (id) {
            case -31160: return targetObject.getUserId();
            case -29489: return targetObject.getSynchRequestId();
            case -28332: return targetObject.getTimestamp();
            case -23568: return targetObject.getCounter();
            case -23478: return targetObject.getSourceServiceType();
            case 9208: return targetObject.getAccountLoginId();
            case 10725: return targetObject.getInstrumentSettings();
            case 15729: return targetObject.getSourceNode();
            case 17261: return targetObject.getRequestId();
            case 25304: return targetObject.getNsexSettings();
            default: return null;
        }
    }

    /**
     * Returns null for every id, since no compressed fields exist here.
     */
    @java.lang.Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts value to each field's type before calling its setter; the wrong type throws
     * ClassCastException.
     */
    @java.lang.Override
    public void setFieldValue(short id, java.lang.Object value, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (id) {
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 10725:
                // The cast to List<NsexInstrumentSettingsMessage> is unchecked: only List is
                // verified at runtime, so wrong element types surface later when elements are
                // read.
                targetObject.setInstrumentSettings((java.util.List<com.dalralix.msg.router.settings.NsexInstrumentSettingsMessage>) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 25304:
                targetObject.setNsexSettings((com.dalralix.msg.router.settings.NsexSettingsMessage) value);
                break;
            default: break;
        }
    }

    /**
     * Every id is ignored here.
     */
    @java.lang.Override
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Each call returns a new empty container.
     */
    @java.lang.Override
    public com.dalralix.msg.router.settings.NsexSettingsContainer createNewInstance() {
        return new com.dalralix.msg.router.settings.NsexSettingsContainer();
    }

    /**
     * Nothing is decoded lazily; every id is ignored.
     */
    @java.lang.Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Always returns null.
     */
    @java.lang.Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.msg.router.settings.NsexSettingsContainer targetObject) {
        switch (fieldId) {
            default: return null;
        }
    }
}
