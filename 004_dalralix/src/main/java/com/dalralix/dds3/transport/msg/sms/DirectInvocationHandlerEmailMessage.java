/*
 * Connects EmailMessage fields to short ids for the binary protocol. init registers recipient,
 * subject, body and sender, all Strings, followed by the nine shared session fields with the same
 * ids and types as the device registration handlers. getFieldValue and setFieldValue dispatch on
 * those ids to the message's getters and setters. createNewInstance gives decoding an empty
 * message to fill. The compressed and lazy-decoding methods have no cases, so no field, including
 * body, passes through them.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEmailMessage extends DirectInvocationHandler<EmailMessage> {
    
    private static final long serialVersionUID = 221999999532612769L;

    /**
     * Each id must stay unique within this handler and match a case in both switches. Ids -29008,
     * 5886, -19816 and 6479 appear only for EmailMessage.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo("recipient", (short) -29008,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("subject", (short) 5886,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("body", (short) -19816,
            java.lang.String.class);
        addField(field);
        field = new FieldInfo("sender", (short) 6479,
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
    public Object getFieldValue(short id, EmailMessage object) {
        switch (id) {
        case (short) -29008:
            return object.getRecipient();
        case (short) 5886:
            return object.getSubject();
        case (short) -19816:
            return object.getBody();
        case (short) 6479:
            return object.getSender();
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
    public byte[] getCompressedFieldValue(short id, EmailMessage object) {
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value, EmailMessage object) {
        switch (id) {
        case (short) -29008:
            object.setRecipient((String) value);
            break;
        case (short) 5886:
            object.setSubject((String) value);
            break;
        case (short) -19816:
            object.setBody((String) value);
            break;
        case (short) 6479:
            object.setSender((String) value);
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
    public void setCompressedFieldValue(short id, byte[] value, EmailMessage object) {
        switch (id) {
        }
    }

    @Override
    public EmailMessage createNewInstance() {
        return new EmailMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, EmailMessage object) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, EmailMessage object) {
        switch (id) {
        }
        return null;
    }
}
