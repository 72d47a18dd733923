/*
 * Maps each field of a push notification message to a short numeric code and a Java type, and
 * reads or writes that field on a message by its code. init registers the fields with addField,
 * and getFieldValue and setFieldValue switch on the same codes to call the matching getter or
 * setter, so a code must agree in all three places. The compressed and lazy-decoding hooks have no
 * cases, so they handle no field. Fields shared with the SMS handler, such as recipientId and
 * timestamp, use the same codes in both.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerPUSHNotificationMessage extends DirectInvocationHandler<PUSHNotificationMessage> {

    /**
     * Fixed serialization identifier, so Java's version check on a serialized handler does not
     * depend on the class layout.
     */
    private static final long serialVersionUID = 222000001084196314L;

    /**
     * Registers 22 fields, each as a name, a code cast to short and the value's class. The name
     * and class for a code must match the getter, setter and cast used for that code below, or
     * values go to the wrong property or fail at the cast.
     */
    public void init() {
        // Every code here lies between -32768 and 32767, so the (short) casts leave the values
        // unchanged and they equal the int case labels in the switches.
        FieldInfo<?> field = new FieldInfo<String>("title", (short)21080, String.class);
        addField(field);
        field = new FieldInfo<String>("deviceToken", (short)-8437, String.class);
        addField(field);
        field = new FieldInfo<String>("bundleId", (short)-28576, String.class);
        addField(field);
        // customData and templateParams are registered with the raw Map class, matching the raw
        // (Map) casts in setFieldValue.
        field = new FieldInfo<Map>("customData", (short)12808, Map.class);
        addField(field);
        field = new FieldInfo<DeviceOS>("deviceOS", (short)11478, DeviceOS.class);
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
    public Object getFieldValue(short code, PUSHNotificationMessage request) {
        switch(code) {
            case -31160: return request.getUserId(); 
            case -29489: return request.getSynchRequestId(); 
            case -28576: return request.getBundleId(); 
            case -28332: return request.getTimestamp(); 
            case -26106: return request.getNotificationId(); 
            case -24385: return request.getReportTopicName(); 
            case -23568: return request.getCounter(); 
            case -23478: return request.getSourceServiceType(); 
            case -13133: return request.getMessageBody(); 
            case -10307: return request.getTemplateParams(); 
            case -8437: return request.getDeviceToken(); 
            case -6183: return request.getNotificationName(); 
            case -3092: return request.getApplicationId(); 
            case 3135: return request.getLanguage(); 
            case 5912: return request.getRecipientId(); 
            case 9208: return request.getAccountLoginId(); 
            case 11478: return request.getDeviceOS(); 
            case 12808: return request.getCustomData(); 
            case 15729: return request.getSourceNode(); 
            case 17261: return request.getRequestId(); 
            case 21080: return request.getTitle(); 
            case 25498: return request.getFromName(); 
        }
        return null;
    }
    @Override    
    public byte[] getCompressedFieldValue(short code, PUSHNotificationMessage request) {
        switch(code) {
        }
        return null;
    }
    @Override    
    public void setFieldValue(short code, Object value, PUSHNotificationMessage request) {
        switch(code) {
            case -31160: request.setUserId((String) value); break;
            case -29489: request.setSynchRequestId((Long) value); break;
            case -28576: request.setBundleId((String) value); break;
            case -28332: request.setTimestamp((Long) value); break;
            case -26106: request.setNotificationId((Long) value); break;
            case -24385: request.setReportTopicName((String) value); break;
            case -23568: request.setCounter((Long) value); break;
            case -23478: request.setSourceServiceType((String) value); break;
            case -13133: request.setMessageBody((String) value); break;
            case -10307: request.setTemplateParams((Map) value); break;
            case -8437: request.setDeviceToken((String) value); break;
            case -6183: request.setNotificationName((String) value); break;
            case -3092: request.setApplicationId((String) value); break;
            case 3135: request.setLanguage((String) value); break;
            case 5912: request.setRecipientId((String) value); break;
            case 9208: request.setAccountLoginId((String) value); break;
            case 11478: request.setDeviceOS((DeviceOS) value); break;
            case 12808: request.setCustomData((Map) value); break;
            case 15729: request.setSourceNode((String) value); break;
            case 17261: request.setRequestId((String) value); break;
            case 21080: request.setTitle((String) value); break;
            case 25498: request.setFromName((String) value); break;
        }
    }
    @Override    
    public void setCompressedFieldValue(short code, byte[] value, PUSHNotificationMessage request) {
        switch(code) {
        }
    }
    
    @Override    
    public PUSHNotificationMessage createNewInstance() {
        return new PUSHNotificationMessage();
    }

    @Override    
    public void setLazyDecodingFieldValue(short code, byte[] value, PUSHNotificationMessage request) {
        switch(code) {
        }
    }

    @Override    
    public byte[] getLazyDecodingFieldValue(short code, PUSHNotificationMessage request) {
        switch(code) {
        }
        return null;
    }

}
