/*
 * Maps the fields of a DeviceRegistrationMessage to short numeric ids for the binary protocol
 * code. init registers each field's name, id and value type, and getFieldValue and setFieldValue
 * switch on the same ids. An id added in one of these three places must therefore be added in all
 * three. createNewInstance supplies the empty message that decoding fills through setFieldValue.
 * The compressed and lazy-decoding hooks have no cases, so none of these fields pass through them.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeviceRegistrationMessage extends
        DirectInvocationHandler<DeviceRegistrationMessage> {
    
    private static final long serialVersionUID = 221999999932104386L;

    /**
     * Registers the five device fields first, then the nine inherited session fields. The session
     * ids and types match those in the DeviceRegistrationResponseMessage and EmailMessage
     * handlers, so the shared fields use the same ids in every message type.
     */
    public void init() {
        FieldInfo<?> field;
        // FieldInfo is used raw here, so its type argument is unchecked. The Class passed for each
        // id matches the cast that setFieldValue applies to that id.
        field = new FieldInfo("deviceToken", (short) -8437,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("deviceId", (short) 25419,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("deviceVendor", (short) 15016,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("deviceModel", (short) -30154,
            java.lang.String.class);
        addField(field);
        // deviceType is the only enum-typed field in this handler. Its integer codes are the ones
        // defined in DeviceType.
        field = new FieldInfo("deviceType", (short) -11043,
                                      DeviceType.class);
        addField(field);
        field = new FieldInfo("sessionId", (short) 28132,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489,
            java.lang.Long.class);
        addField(field);
        field = new FieldInfo("userId", (short) -31160,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("requestId", (short) 17261,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short) 15729,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short) -28332,
            java.lang.Long.class);
        addField(field);
        field = new FieldInfo("counter", (short) -23568,
            java.lang.Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, DeviceRegistrationMessage object) {
        switch (id) {
        case (short) -8437:
            return object.getDeviceToken();
        case (short) 25419:
            return object.getDeviceId();
        case (short) 15016:
                return object.getDeviceVendor();
            case (short) -30154:
                return object.getDeviceModel();
            case (short) -11043:
                return object.getDeviceType();
            case (short) 28132:
            return object.getSessionId();
        case (short) -29489:
            return object.getSynchRequestId();
        case (short) -31160:
            return object.getUserId();
        case (short) 17261:
            return object.getRequestId();
        case (short) 9208:
            return object.getAccountLoginId();
        case (short) 15729:
            return object.getSourceNode();
        case (short) -23478:
            return object.getSourceServiceType();
        case (short) -28332:
            return object.getTimestamp();
        case (short) -23568:
            return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id,
                                          DeviceRegistrationMessage object) {
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,
                              DeviceRegistrationMessage object) {
        switch (id) {
        case (short) -8437:
            object.setDeviceToken((String) value);
            break;
        case (short) 25419:
                object.setDeviceId((String) value);
                break;
            case (short) 15016:
                object.setDeviceVendor((String) value);
                break;
            case (short) -30154:
                object.setDeviceModel((String) value);
                break;
            case (short) -11043:
                object.setDeviceType((DeviceType) value);
                break;
            case (short) 28132:
            object.setSessionId((String) value);
            break;
        case (short) -29489:
            object.setSynchRequestId((Long) value);
            break;
        case (short) -31160:
            object.setUserId((String) value);
            break;
        case (short) 17261:
            object.setRequestId((String) value);
            break;
        case (short) 9208:
            object.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            object.setSourceNode((String) value);
            break;
        case (short) -23478:
            object.setSourceServiceType((String) value);
            break;
        case (short) -28332:
            object.setTimestamp((Long) value);
            break;
        case (short) -23568:
            object.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,
                                        DeviceRegistrationMessage object) {
        switch (id) {
        }
    }

    @Override
    public DeviceRegistrationMessage createNewInstance() {
        return new DeviceRegistrationMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,
                                          DeviceRegistrationMessage object) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id,
                                            DeviceRegistrationMessage object) {
        switch (id) {
        }
        return null;
    }
}
