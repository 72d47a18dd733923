/*
 * Lets the binary transport layer read, write and create WebinarNotificationSettingsChangeMessage
 * objects by numeric field id. init registers each field's name, short id and Java type through
 * addField. getFieldValue and setFieldValue dispatch on those same ids to the message's getters
 * and setters, so a field added or renumbered in one of the three places must be changed in all of
 * them. The compressed and lazy-decoding accessors have empty switches, so no field is handled
 * that way, and createNewInstance supplies a new message object.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerWebinarNotificationSettingsChangeMessage extends
    DirectInvocationHandler<WebinarNotificationSettingsChangeMessage> {

    private static final long serialVersionUID = 222000001321873531L;

    @SuppressWarnings("unchecked")
    public void init() {
        // One variable is reused for every field, and each FieldInfo goes to addField right after
        // it is built, so no state carries over from one field to the next.
        FieldInfo<?> f;

        // The int literal is cast to short to fit the id type. The same value appears as a case
        // label in getFieldValue and setFieldValue. The declared class must match the cast
        // setFieldValue applies, here Boolean for subscribeOnWebinars.
        f = new FieldInfo("subscribeOnWebinars", (short) -20200, java.lang.Boolean.class);
        addField(f);

        f = new FieldInfo("userName", (short) 14530, java.lang.String.class);
        addField(f);

        f = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
        addField(f);

        f = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(f);

        f = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(f);

        f = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(f);

        f = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(f);

        f = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(f);

        f = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(f);

        f = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(f);

        f = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(f);

    }

    @Override
    public Object getFieldValue(short id, WebinarNotificationSettingsChangeMessage message) {
        // The short id is widened to int for the comparison, so the label -20200 matches the
        // (short) -20200 registered in init.
        switch (id) {
            case -20200:
                return message.getSubscribeOnWebinars();
            case 14530:
                return message.getUserName();
            case 28132:
                return message.getSessionId();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        // Any id that init did not register falls through to null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, WebinarNotificationSettingsChangeMessage message) {
        // No field is registered as compressed, so this returns null for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value, WebinarNotificationSettingsChangeMessage message) {
        // value must be of the class registered in init for its id, or the cast throws
        // ClassCastException. A null value passes every cast and reaches the setter. Ids with no
        // case are ignored without error.
        switch (id) {
            case -20200:
                message.setSubscribeOnWebinars((java.lang.Boolean) value);
                break;
            case 14530:
                message.setUserName((java.lang.String) value);
                break;
            case 28132:
                message.setSessionId((java.lang.String) value);
                break;
            case -29489:
                message.setSynchRequestId((java.lang.Long) value);
                break;
            case -31160:
                message.setUserId((java.lang.String) value);
                break;
            case 17261:
                message.setRequestId((java.lang.String) value);
                break;
            case 9208:
                message.setAccountLoginId((java.lang.String) value);
                break;
            case 15729:
                message.setSourceNode((java.lang.String) value);
                break;
            case -23478:
                message.setSourceServiceType((java.lang.String) value);
                break;
            case -28332:
                message.setTimestamp((java.lang.Long) value);
                break;
            case -23568:
                message.setCounter((java.lang.Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, WebinarNotificationSettingsChangeMessage message) {
        // The switch is empty, so compressed bytes are dropped for every id.
        switch (id) {
        }
    }

    @Override
    public WebinarNotificationSettingsChangeMessage createNewInstance() {
        WebinarNotificationSettingsChangeMessage message = new WebinarNotificationSettingsChangeMessage();
        return message;
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, WebinarNotificationSettingsChangeMessage message) {
        // No field uses lazy decoding, so the bytes are ignored whatever the id.
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, WebinarNotificationSettingsChangeMessage message) {
        // The switch is empty, so this returns null for every id.
        switch (id) {
        }
        return null;
    }

}
