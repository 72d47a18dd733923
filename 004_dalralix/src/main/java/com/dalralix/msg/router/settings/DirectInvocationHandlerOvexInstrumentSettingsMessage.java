/*
 * Binds the fields of OvexInstrumentSettingsMessage to short ids and reads or writes them through
 * direct getter and setter calls, following the same pattern as the other handlers in this
 * package. init records each field's name, id and type. getFieldValue and setFieldValue switch on
 * the same ids, and createNewInstance provides the blank object that setFieldValue populates.
 * Apart from instrument, lotAmount and exposureResetEnabled, each registered field reuses the id
 * and type the other handlers give the same name.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerOvexInstrumentSettingsMessage
        extends DirectInvocationHandler<OvexInstrumentSettingsMessage> {

    /**
     * If this handler is serialized, this fixed value is what Java serialization checks on reading
     * it back.
     */
    private static final long serialVersionUID = 222000002057951423L;

    /**
     * Registers 11 fields. The ids 12424, 29512 and -12220 appear only in this handler; the
     * remaining eight are the shared metadata ids.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // lotAmount is a BigDecimal, passed through unchanged in both directions.
        fieldInfo = new FieldInfo("lotAmount", (short) 29512, java.math.BigDecimal.class);
        addField(fieldInfo);
        // Boolean.TYPE marks this flag as a primitive boolean in the field description.
        fieldInfo = new FieldInfo("exposureResetEnabled", (short) -12220, Boolean.TYPE);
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
     * Returns the value for one id, with an autoboxed Boolean for exposureResetEnabled if its
     * getter returns a primitive. For example, id 29512 returns getLotAmount(). Any other id
     * returns null through default.
     */
    @Override
    public Object getFieldValue(short fieldId, OvexInstrumentSettingsMessage object) {
        // Each label fits the short range, and duplicate labels would not compile, so the ids
        // within this handler are kept distinct.
        switch (fieldId) {
            case 12424:
                return object.getInstrument();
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
            case 29512:
                return object.getLotAmount();
            case (short) -12220:
                return object.isExposureResetEnabled();
            default:
                return null;
        }
    }

    /**
     * Returns null for any id; no field here has a compressed byte form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, OvexInstrumentSettingsMessage contents) {
        return null;
    }

    /**
     * Casts the value to the field's wrapper type before calling the setter, so a wrongly typed
     * value throws ClassCastException. A null written to exposureResetEnabled throws
     * NullPointerException if that setter takes a primitive boolean. Ids with no case are ignored
     * without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, OvexInstrumentSettingsMessage messageInstance) {
        switch (fieldId) {
            case 12424:
                messageInstance.setInstrument((String) fieldValue);
                break;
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
            case 29512:
                messageInstance.setLotAmount((BigDecimal) fieldValue);
                break;
            case (short) -12220:
                messageInstance.setExposureResetEnabled((Boolean) fieldValue);
                break;
        }
    }

    /**
     * The empty body ignores compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] rawData,
            OvexInstrumentSettingsMessage contents) {
    }

    /**
     * Returns a fresh message object on every call, ready to be filled through setFieldValue.
     */
    @Override
    public OvexInstrumentSettingsMessage createNewInstance() {
        return new OvexInstrumentSettingsMessage();
    }

    /**
     * The empty body keeps no lazily decoded bytes on the message.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] rawValue,
            OvexInstrumentSettingsMessage messageInstance) {
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OvexInstrumentSettingsMessage contents) {
        return null;
    }

}
