/*
 * Binds the fields of DeviceRegistrationResponseMessage to short ids for the binary protocol. init
 * registers the status enum, the status text and the nine session fields, and getFieldValue and
 * setFieldValue translate each id into the matching getter or setter. createNewInstance provides
 * the blank message that decoding fills. Ids 20514 and 8523 appear only in this handler, while the
 * session ids repeat those of the other two handlers. The compressed and lazy-decoding hooks are
 * empty, so they never return data or change the message.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeviceRegistrationResponseMessage extends
        DirectInvocationHandler<DeviceRegistrationResponseMessage> {
    
    private static final long serialVersionUID = 221999999117261889L;

    /**
     * Registers the message's own fields before the inherited ones, in the same order that
     * toString prints them. The id and Class in each entry must match the case and the cast for
     * that id below.
     */
    public void init() {
        FieldInfo<?> field;
        // status is registered as a DeviceRegistrationStatus, whose integer codes are defined in
        // that enum.
        field = new FieldInfo("status", (short) 20514,
            DeviceRegistrationStatus.class);
        addField(field);
        field = new FieldInfo("statusText", (short) 8523,
            java.lang.String.class);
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
    public Object getFieldValue(short id, DeviceRegistrationResponseMessage object) {
        switch (id) {
        case (short) 20514:
                return object.getStatus();
            case (short) 8523:
                return object.getStatusText();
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
                                          DeviceRegistrationResponseMessage object) {
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,
                              DeviceRegistrationResponseMessage object) {
        switch (id) {
        case (short) 20514:
                object.setStatus((DeviceRegistrationStatus) value);
                break;
            case (short) 8523:
                object.setStatusText((String) value);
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
                                        DeviceRegistrationResponseMessage object) {
        switch (id) {
        }
    }

    @Override
    public DeviceRegistrationResponseMessage createNewInstance() {
        return new DeviceRegistrationResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,
                                          DeviceRegistrationResponseMessage object) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id,
                                            DeviceRegistrationResponseMessage object) {
        switch (id) {
        }
        return null;
    }
}
