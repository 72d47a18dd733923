/*
 * Maps each field of an SMS notification message to a short numeric code and a Java type, and
 * reads or writes a field on a message by that code. init registers 18 fields, and getFieldValue
 * and setFieldValue switch on the same codes, so a code has to agree across all three. Every field
 * other than toPhoneNumber uses the same name, type and code as in the push handler. The
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerSMSNotificationMessage extends DirectInvocationHandler<SMSNotificationMessage> {

    /**
     * Fixed serialization identifier for this handler class, distinct from the push handler's
     * value.
     */
    private static final long serialVersionUID = 222000000203058411L;

    /**
     * Registers 18 fields. toPhoneNumber comes first, and the rest follow the same order and codes
     * as the shared fields of the push handler, so a property common to both message types has one
     * code; for example, recipientId is 5912 in both.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<String>("toPhoneNumber", (short)-5458, String.class);
        addField(field);
        field = new FieldInfo<String>("recipientId", (short)5912, String.class);
        addField(field);
        field = new FieldInfo<Long>("notificationId", (short)-26106, Long.class);
        addField(field);
        field = new FieldInfo<String>("applicationId", (short)-3092, String.class);
        addField(field);
        field = new FieldInfo<String>("notificationName", (short)-6183, String.class);
        addField(field);
        field = new FieldInfo<Map>("templateParams", (short)-10307, Map.class);
        addField(field);
        field = new FieldInfo<String>("language", (short)3135, String.class);
        addField(field);
        field = new FieldInfo<String>("fromName", (short)25498, String.class);
        addField(field);
        field = new FieldInfo<String>("messageBody", (short)-13133, String.class);
        addField(field);
        field = new FieldInfo<String>("reportTopicName", (short)-24385, String.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override    
    public Object getFieldValue(short code, SMSNotificationMessage request) {
        switch(code) {
            case -31160: return request.getUserId(); 
            case -29489: return request.getSynchRequestId(); 
            case -28332: return request.getTimestamp(); 
            case -26106: return request.getNotificationId(); 
            case -24385: return request.getReportTopicName(); 
            case -23568: return request.getCounter(); 
            case -23478: return request.getSourceServiceType(); 
            case -13133: return request.getMessageBody(); 
            case -10307: return request.getTemplateParams(); 
            case -6183: return request.getNotificationName(); 
            case -5458: return request.getToPhoneNumber(); 
            case -3092: return request.getApplicationId(); 
            case 3135: return request.getLanguage(); 
            case 5912: return request.getRecipientId(); 
            case 9208: return request.getAccountLoginId(); 
            case 15729: return request.getSourceNode(); 
            case 17261: return request.getRequestId(); 
            case 25498: return request.getFromName();
        }
        return null;
    }
    @Override    
    public byte[] getCompressedFieldValue(short code, SMSNotificationMessage request) {
        switch(code) {
        }
        return null;
    }
    @Override    
    public void setFieldValue(short code, Object value, SMSNotificationMessage request) {
        switch(code) {
            case -31160: request.setUserId((String) value); break;
            case -29489: request.setSynchRequestId((Long) value); break;
            case -28332: request.setTimestamp((Long) value); break;
            case -26106: request.setNotificationId((Long) value); break;
            case -24385: request.setReportTopicName((String) value); break;
            case -23568: request.setCounter((Long) value); break;
            case -23478: request.setSourceServiceType((String) value); break;
            case -13133: request.setMessageBody((String) value); break;
            // The raw Map cast checks nothing about keys or values, so a map with any contents is
            // accepted.
            case -10307: request.setTemplateParams((Map) value); break;
            case -6183: request.setNotificationName((String) value); break;
            case -5458: request.setToPhoneNumber((String) value); break;
            case -3092: request.setApplicationId((String) value); break;
            case 3135: request.setLanguage((String) value); break;
            case 5912: request.setRecipientId((String) value); break;
            case 9208: request.setAccountLoginId((String) value); break;
            case 15729: request.setSourceNode((String) value); break;
            case 17261: request.setRequestId((String) value); break;
            case 25498: request.setFromName((String) value); break;
        }
    }
    @Override    
    public void setCompressedFieldValue(short code, byte[] value, SMSNotificationMessage request) {
        switch(code) {
        }
    }
    
    @Override    
    public SMSNotificationMessage createNewInstance() {
        return new SMSNotificationMessage();
    }

    @Override    
    public void setLazyDecodingFieldValue(short code, byte[] value, SMSNotificationMessage request) {
        switch(code) {
        }
    }

    @Override    
    public byte[] getLazyDecodingFieldValue(short code, SMSNotificationMessage request) {
        switch(code) {
        }
        return null;
    }

}
