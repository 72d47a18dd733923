/*
 * Binds the fields of OvexSettingsMessage to short ids and reads or writes them through direct
 * getter and setter calls. init records each field's name, id and type with the base class, and
 * getFieldValue and setFieldValue switch on those same ids. createNewInstance supplies a blank
 * message for setFieldValue to fill. accountId, marketPlaceName, locked and enabledExposureSharing
 * use the same ids as in the Nsex handler, while exposureSharingPriority has its own id here.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOvexSettingsMessage extends DirectInvocationHandler<OvexSettingsMessage> {

    /**
     * If this handler is serialized, this fixed value is checked by Java serialization when
     * reading it back.
     */
    private static final long serialVersionUID = 221999998708546086L;

    /**
     * Registers 13 fields, and each of these ids has a matching case in both switches below.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("accountId", (short) 16969, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("marketPlaceName", (short) -14757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("locked", (short) 8863, Boolean.TYPE);
        addField(fieldInfo);
        // Uses id -14662 and the primitive Integer.TYPE, whereas the Nsex handler registers
        // exposureSharingPriority as 27555 with Integer.class. A given id therefore does not reach
        // this field in both messages.
        fieldInfo = new FieldInfo("exposureSharingPriority", (short) -14662, Integer.TYPE);
        addField(fieldInfo);
        // boolean.class and Boolean.TYPE are the same Class object, so this is registered
        // identically to the boolean fields written with Boolean.TYPE.
        fieldInfo = new FieldInfo("enabledExposureSharing", (short) 29524, boolean.class);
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
     * Returns the getter's value for the id, autoboxing a primitive result. For example, id 8863
     * returns isLocked() and id -14662 returns getExposureSharingPriority(). An unlisted id
     * returns null through default.
     */
    @Override
    public Object getFieldValue(short fieldId, OvexSettingsMessage object) {
        switch (fieldId) {
            case 8863:
                return object.isLocked();
            case 16969:
                return object.getAccountId();
            case 17261:
                return object.getRequestId();
            case (short) -31160:
                return object.getUserId();
            case 29524:
                return object.isEnabledExposureSharing();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case 9208:
                return object.getAccountLoginId();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case 15729:
                return object.getSourceNode();
            case (short) -14757:
                return object.getMarketPlaceName();
            case (short) -14662:
                return object.getExposureSharingPriority();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, so no compressed form is produced for any field.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, OvexSettingsMessage contents) {
        return null;
    }

    /**
     * Casts the value to the field's wrapper type and calls the setter. A mistyped value throws
     * ClassCastException, and an unknown id is ignored since there is no default case. A null sent
     * for locked, enabledExposureSharing or exposureSharingPriority throws NullPointerException if
     * that setter takes a primitive.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, OvexSettingsMessage messageInstance) {
        switch (fieldId) {
            case 8863:
                messageInstance.setLocked((Boolean) fieldValue);
                break;
            case 16969:
                messageInstance.setAccountId((String) fieldValue);
                break;
            case 17261:
                messageInstance.setRequestId((String) fieldValue);
                break;
            case (short) -31160:
                messageInstance.setUserId((String) fieldValue);
                break;
            case 29524:
                messageInstance.setEnabledExposureSharing((Boolean) fieldValue);
                break;
            case (short) -29489:
                messageInstance.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                messageInstance.setTimestamp((Long) fieldValue);
                break;
            case 9208:
                messageInstance.setAccountLoginId((String) fieldValue);
                break;
            case (short) -23568:
                messageInstance.setCounter((Long) fieldValue);
                break;
            case (short) -23478:
                messageInstance.setSourceServiceType((String) fieldValue);
                break;
            case 15729:
                messageInstance.setSourceNode((String) fieldValue);
                break;
            case (short) -14757:
                messageInstance.setMarketPlaceName((String) fieldValue);
                break;
            // The Integer cast matches the primitive int type recorded for id -14662 in init.
            case (short) -14662:
                messageInstance.setExposureSharingPriority((Integer) fieldValue);
                break;
        }
    }

    /**
     * The empty body ignores compressed bytes for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] rawData,
            OvexSettingsMessage contents) {
    }

    /**
     * Each call returns a distinct new OvexSettingsMessage, so no decoded values carry over
     * between calls.
     */
    @Override
    public OvexSettingsMessage createNewInstance() {
        return new OvexSettingsMessage();
    }

    /**
     * The empty body keeps no lazily decoded bytes on the message.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] rawValue,
            OvexSettingsMessage messageInstance) {
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OvexSettingsMessage contents) {
        return null;
    }

}
