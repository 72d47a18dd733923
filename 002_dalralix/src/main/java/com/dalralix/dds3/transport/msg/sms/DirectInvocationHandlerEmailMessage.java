/*
 * Exposes EmailMessage fields by short id. init registers thirteen String or Long fields: four for
 * the mail itself (recipient, subject, body, sender) and nine session fields under the ids also
 * used by the registration handlers. getFieldValue and setFieldValue translate an id into the
 * matching getter or setter, and createNewInstance yields a new message to decode into.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEmailMessage extends DirectInvocationHandler<EmailMessage> {

    private static final long serialVersionUID = 221999999532612769L;

    public void init() {
        FieldInfo<?> info;
        // Each id registered here must also appear as a case in getFieldValue and setFieldValue; a
        // registered id without one would read as null and be dropped on set. The four mail fields
        // are declared String, matching the casts in setFieldValue.
        info = new FieldInfo<String>("recipient", (short) -29008, String.class);
        addField(info);
        info = new FieldInfo<String>("subject", (short) 5886, String.class);
        addField(info);
        info = new FieldInfo<String>("body", (short) -19816, String.class);
        addField(info);
        info = new FieldInfo<String>("sender", (short) 6479, String.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Case order differs from init but does not matter, since dispatch is by id. Ids outside the
     * thirteen registered return null.
     */
    public Object getFieldValue(short fieldId, EmailMessage message) {
        switch(fieldId) {
            case -29489:
                return message.getSynchRequestId();
            case 17261:
                return message.getRequestId();
            case -29008:
                return message.getRecipient();
            case 28132:
                return message.getSessionId();
            case 9208:
                return message.getAccountLoginId();
            case -23478:
                return message.getSourceServiceType();
            case -31160:
                return message.getUserId();
            case 5886:
                return message.getSubject();
            case 15729:
                return message.getSourceNode();
            case -19816:
                return message.getBody();
            case -23568:
                return message.getCounter();
            case -28332:
                return message.getTimestamp();
            case 6479:
                return message.getSender();
            default:
                return null;
        }
    }

    /**
     * No id is mapped, so this returns null for each field.
     */
    public byte[] getCompressedFieldValue(short fieldId, EmailMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each cast must match the type declared in init: a non-String value for body or a non-Long
     * value for timestamp throws ClassCastException. Null is passed through to the setter, and an
     * unknown id is skipped without error.
     */
    public void setFieldValue(short fieldId, Object value, EmailMessage message) {
        switch(fieldId) {
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -29008:
                message.setRecipient((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case 5886:
                message.setSubject((String) value);
                break;
            case 28132:
                message.setSessionId((String) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -19816:
                message.setBody((String) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case 6479:
                message.setSender((String) value);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores each id and leaves the message as it was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, EmailMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new EmailMessage from the no-argument constructor, which setFieldValue can then
     * populate field by field.
     */
    public EmailMessage createNewInstance() {
        EmailMessage instance = new EmailMessage();
        return instance;
    }

    /**
     * No field uses lazy decoding: bytes given here are dropped, and getLazyDecodingFieldValue
     * below returns null for any id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, EmailMessage message) {
        switch(fieldId) {
            default:
                break;
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, EmailMessage message) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
