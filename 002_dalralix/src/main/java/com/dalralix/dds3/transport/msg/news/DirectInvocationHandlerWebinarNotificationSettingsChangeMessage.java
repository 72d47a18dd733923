/*
 * Maps the fields of a WebinarNotificationSettingsChangeMessage to short ids for field-by-field
 * binary encoding. init registers the subscribeOnWebinars flag plus the same header fields and ids
 * as the news subscribe request and response. getFieldValue and setFieldValue dispatch on these
 * ids to the message accessors. createNewInstance creates the blank message to fill. The
 * compressed and lazy-decoding hooks handle no id: their getters return null and their setters
 * ignore input.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerWebinarNotificationSettingsChangeMessage
        extends
        DirectInvocationHandler<WebinarNotificationSettingsChangeMessage> {

    /**
     * Serialization id for the handler; changing it breaks deserialization of instances written
     * earlier.
     */
    private static final long serialVersionUID = 222000001321873531L;

    @Override
    public void init() {
        FieldInfo<?> newField;
        // subscribeOnWebinars is registered with boxed Boolean.class, unlike hot in the subscribe
        // request handler, which uses boolean.class.
        newField = new FieldInfo<Boolean>("subscribeOnWebinars",
                (short) -20200, Boolean.class);
        addField(newField);
        newField = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(newField);
        newField = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(newField);
        newField = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(newField);
        newField = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(newField);
        newField = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(newField);
    }

    @Override
    public Object getFieldValue(short fieldId,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        case -20200:
            return obj.getSubscribeOnWebinars();
        case 14530:
            return obj.getUserName();
        case 28132:
            return obj.getSessionId();
        case -29489:
            return obj.getSynchRequestId();
        case -31160:
            return obj.getUserId();
        case 17261:
            return obj.getRequestId();
        case 9208:
            return obj.getAccountLoginId();
        case 15729:
            return obj.getSourceNode();
        case -23478:
            return obj.getSourceServiceType();
        case -28332:
            return obj.getTimestamp();
        case -23568:
            return obj.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        case -20200:
            // Passes the Boolean object straight through, so a null value reaches
            // setSubscribeOnWebinars unchanged.
            obj.setSubscribeOnWebinars((Boolean) value);
            break;
        case 14530:
            obj.setUserName((String) value);
            break;
        case 28132:
            obj.setSessionId((String) value);
            break;
        case -29489:
            obj.setSynchRequestId((Long) value);
            break;
        case -31160:
            obj.setUserId((String) value);
            break;
        case 17261:
            obj.setRequestId((String) value);
            break;
        case 9208:
            obj.setAccountLoginId((String) value);
            break;
        case 15729:
            obj.setSourceNode((String) value);
            break;
        case -23478:
            obj.setSourceServiceType((String) value);
            break;
        case -28332:
            obj.setTimestamp((Long) value);
            break;
        case -23568:
            obj.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        }
    }

    @Override
    public WebinarNotificationSettingsChangeMessage createNewInstance() {
        return new WebinarNotificationSettingsChangeMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        }

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            WebinarNotificationSettingsChangeMessage obj) {
        switch (fieldId) {
        }
        return null;
    }

}
