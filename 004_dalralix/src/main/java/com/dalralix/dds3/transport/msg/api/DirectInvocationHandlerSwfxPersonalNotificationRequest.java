/*
 * Registers sixteen fields of SwfxPersonalNotificationRequest under short ids so the binary
 * protocol can read and write them through plain getter and setter calls. init names each field
 * with its id and class. getFieldValue and setFieldValue turn an id into the matching accessor
 * call, and createNewInstance yields the empty object to decode into. The message body is a byte[]
 * that travels through the ordinary get and set path, because the compressed and lazy-decoding
 * hooks handle no id. Ids must stay identical across init and both switches.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * The type parameter fixes SwfxPersonalNotificationRequest as the object every hook handles.
 */
public class DirectInvocationHandlerSwfxPersonalNotificationRequest extends DirectInvocationHandler<SwfxPersonalNotificationRequest> {
    private static final long serialVersionUID = 222000000209251127L;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(){
        FieldInfo fieldInfo = new FieldInfo("messageId", (short)20250, String.class);
        addField(fieldInfo);
        // level uses NotificationLevel from the types package, which is why that import is needed.
        // type uses SwfxPersonalNotificationType from this same package, so it needs none.
        fieldInfo = new FieldInfo("level", (short)-32491, NotificationLevel.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("type", (short)-11060, SwfxPersonalNotificationType.class);
        addField(fieldInfo);
        // ttl is registered with the primitive long.class, and setFieldValue casts its value to
        // Long before calling setTtl.
        fieldInfo = new FieldInfo("ttl", (short)30209, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("login", (short)1669, String.class);
        addField(fieldInfo);
        // wlParnerId is a boxed Long, so a null value passes through the cast unchanged.
        fieldInfo = new FieldInfo("wlParnerId", (short)-12899, Long.class);
        addField(fieldInfo);
        // platforms is registered as Set.class only, so the element type of the set is not
        // recorded.
        fieldInfo = new FieldInfo("platforms", (short)-30543, Set.class);
        addField(fieldInfo);
        // message is stored as raw bytes with byte[].class, and setFieldValue casts the incoming
        // value back to byte[].
        fieldInfo = new FieldInfo("message", (short)-8414, byte[].class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter result for the id. For example, -8414 returns the byte[] from
     * getMessage() and 30209 returns the ttl boxed as an Object. Ids without a case return null.
     */
    public Object getFieldValue(short fieldId, SwfxPersonalNotificationRequest object){
        switch (fieldId){
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case 15729: return object.getSourceNode();
            case -31160: return object.getUserId();
            case 1669: return object.getLogin();
            case 9208: return object.getAccountLoginId();
            case 30209: return object.getTtl();
            case 17261: return object.getRequestId();
            case -28332: return object.getTimestamp();
            case 20250: return object.getMessageId();
            case -8414: return object.getMessage();
            case -29489: return object.getSynchRequestId();
            case -32491: return object.getLevel();
            case -30543: return object.getPlatforms();
            case -12899: return object.getWlParnerId();
            case -11060: return object.getType();
        }
        return null;
    }

    /**
     * Although message is a byte[], it is not routed through this hook, which returns null for
     * every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, SwfxPersonalNotificationRequest object){
        switch (fieldId){
        }
        return null;
    }

    /**
     * Casts value to the class registered in init and calls the setter. A value of another class
     * throws ClassCastException, and an unregistered id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, SwfxPersonalNotificationRequest object){
        switch (fieldId){
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case -31160: object.setUserId((String) value); break;
            case 1669: object.setLogin((String) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 30209: object.setTtl((Long) value); break;
            case 17261: object.setRequestId((String) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case 20250: object.setMessageId((String) value); break;
            case -8414: object.setMessage((byte[]) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
            case -32491: object.setLevel((NotificationLevel) value); break;
            // The raw Set cast checks only that value is a Set, not what it contains.
            case -30543: object.setPlatforms((Set) value); break;
            case -12899: object.setWlParnerId((Long) value); break;
            case -11060: object.setType((SwfxPersonalNotificationType) value); break;
        }
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SwfxPersonalNotificationRequest object){
        switch (fieldId){
        }
    }

    /**
     * Each call returns a new SwfxPersonalNotificationRequest for setFieldValue to fill.
     */
    public SwfxPersonalNotificationRequest createNewInstance(){
        return new SwfxPersonalNotificationRequest();
    }

    /**
     * Neither lazy-decoding hook handles any id: this setter does nothing, and the getter below
     * returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value , SwfxPersonalNotificationRequest object){
        switch (fieldId){
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, SwfxPersonalNotificationRequest object) {
        switch (fieldId){
        }
        return null;
    }

}
