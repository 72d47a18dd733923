/*
 * Maps the fields of OvexSettingsContainer to short ids and reads or writes them through direct
 * getters and setters. The container nests one OvexSettingsMessage object and a list of instrument
 * settings, alongside the metadata fields shared with the other handlers in this package. init
 * registers names, ids and types, getFieldValue and setFieldValue switch on the same ids, and
 * createNewInstance gives the empty container that setFieldValue fills.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOvexSettingsContainer extends DirectInvocationHandler<OvexSettingsContainer> {

    /**
     * If this handler is serialized, Java serialization checks this fixed value when reading it
     * back.
     */
    private static final long serialVersionUID = 222000001187396320L;

    /**
     * Registers 10 fields: two container fields with ids 3925 and 10725, then the eight metadata
     * fields under the same ids the other handlers here use.
     */
    public void init() {
        // The field type is the OvexSettingsMessage class itself, so this value is a whole nested
        // message object rather than a scalar.
        FieldInfo<?> fieldInfo = new FieldInfo("ovexSettings", (short) 3925, OvexSettingsMessage.class);
        addField(fieldInfo);
        // Only the raw java.util.List type is recorded, so the FieldInfo carries no element type
        // for the list.
        fieldInfo = new FieldInfo("instrumentSettings", (short) 10725,
                java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the value for an id; for 3925 and 10725 this is the nested message object and the
     * list object exactly as the getters return them. An unlisted id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, OvexSettingsContainer object) {
        switch (fieldId) {
            case 17261:
                return object.getRequestId();
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case 9208:
                return object.getAccountLoginId();
            case (short) -23478:
                return object.getSourceServiceType();
            case 15729:
                return object.getSourceNode();
            case 3925:
                return object.getOvexSettings();
            case 10725:
                return object.getInstrumentSettings();
            // Ids that belong only to another message's handler, such as 16969, end here as null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OvexSettingsContainer contents) {
        return null;
    }

    /**
     * Casts the incoming value and passes it to the matching setter; an unknown id is ignored
     * because there is no default case. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, OvexSettingsContainer messageInstance) {
        switch (fieldId) {
            case 17261:
                messageInstance.setRequestId((String) fieldValue);
                break;
            case (short) -31160:
                messageInstance.setUserId((String) fieldValue);
                break;
            case (short) -29489:
                messageInstance.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                messageInstance.setTimestamp((Long) fieldValue);
                break;
            case (short) -23568:
                messageInstance.setCounter((Long) fieldValue);
                break;
            case 9208:
                messageInstance.setAccountLoginId((String) fieldValue);
                break;
            case (short) -23478:
                messageInstance.setSourceServiceType((String) fieldValue);
                break;
            case 15729:
                messageInstance.setSourceNode((String) fieldValue);
                break;
            case 3925:
                // Only the object's type is checked here. The nested message is handed to the
                // setter as it is, and its fields are not inspected.
                messageInstance.setOvexSettings((com.dalralix.msg.router.settings.OvexSettingsMessage) fieldValue);
                break;
            case 10725:
                // The raw List cast checks only that the value is a List, never the type of its
                // elements, so a mismatched element only fails later, where it is read as the
                // expected type.
                messageInstance.setInstrumentSettings((java.util.List) fieldValue);
                break;
        }
    }

    /**
     * The empty body discards compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] rawData,
            OvexSettingsContainer contents) {
    }

    /**
     * Returns a new empty container on each call, for setFieldValue to populate.
     */
    @Override
    public OvexSettingsContainer createNewInstance() {
        return new OvexSettingsContainer();
    }

    /**
     * The empty body stores no lazily decoded bytes.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] rawValue,
            OvexSettingsContainer messageInstance) {
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OvexSettingsContainer contents) {
        return null;
    }

}
