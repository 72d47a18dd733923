/*
 * Exposes the fourteen fields of a PushNotificationMessage to the binary protocol layer as
 * numbered fields, the largest set among these handlers. init declares each field's name, short id
 * and Java type. getFieldValue and setFieldValue map the same ids onto the message's getters and
 * setters, and createNewInstance creates the empty message that setFieldValue fills. The six
 * fields about the notification and its target device come first, and the shared session, request,
 * routing and timestamp fields follow them. An id has to mean the same field in init and in both
 * switches, since reading and writing are matched only by the id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPushNotificationMessage extends DirectInvocationHandler<PushNotificationMessage> {
     /**
      * Java serialization compares this value on read, so changing it stops older serialized
      * handler instances from loading.
      */
     private static final long serialVersionUID = 222000002050532748L;
     @SuppressWarnings({ "rawtypes", "unchecked" })
     public void init() {
          // Ids count up from -32768, one per field in declaration order. deviceToken is -32768,
          // deviceType is -32768 + 4 = -32764, and timestamp is -32768 + 13 = -32755. Inserting a
          // field in the middle would shift every id after it, so the switches would need the same
          // change.
          FieldInfo<String> deviceTokenInfo = new FieldInfo("deviceToken", (short)-32768, String.class);
          this.addField(deviceTokenInfo);
          FieldInfo<String> apiIdInfo = new FieldInfo("apiId", (short)-32767, String.class);
          this.addField(apiIdInfo);
          FieldInfo<String> messageInfo = new FieldInfo("message", (short)-32766, String.class);
          this.addField(messageInfo);
          FieldInfo<String> messageTypeInfo = new FieldInfo("messageType", (short)-32765, String.class);
          this.addField(messageTypeInfo);
          // deviceType is registered with the DeviceType class, and setFieldValue casts to
          // DeviceType for id -32764 to match.
          FieldInfo<DeviceType> deviceTypeInfo = new FieldInfo("deviceType", (short)-32764, DeviceType.class);
          this.addField(deviceTypeInfo);
          FieldInfo<String> deviceIdInfo = new FieldInfo("deviceId", (short)-32763, String.class);
          this.addField(deviceIdInfo);
          FieldInfo<String> sessionIdInfo = new FieldInfo("sessionId", (short)-32762, String.class);
          this.addField(sessionIdInfo);
          FieldInfo<Long> synchRequestIdInfo = new FieldInfo("synchRequestId", (short)-32761, Long.class);
          this.addField(synchRequestIdInfo);
          FieldInfo<String> userIdInfo = new FieldInfo("userId", (short)-32760, String.class);
          this.addField(userIdInfo);
          FieldInfo<String> requestIdInfo = new FieldInfo("requestId", (short)-32759, String.class);
          this.addField(requestIdInfo);
          FieldInfo<String> accountLoginIdInfo = new FieldInfo("accountLoginId", (short)-32758, String.class);
          this.addField(accountLoginIdInfo);
          FieldInfo<String> sourceNodeInfo = new FieldInfo("sourceNode", (short)-32757, String.class);
          this.addField(sourceNodeInfo);
          FieldInfo<String> sourceServiceTypeInfo = new FieldInfo("sourceServiceType", (short)-32756, String.class);
          this.addField(sourceServiceTypeInfo);
          FieldInfo<Long> timestampInfo = new FieldInfo("timestamp", (short)-32755, Long.class);
          this.addField(timestampInfo);
     }

     /**
      * Picks the getter by id and returns its result. An id outside -32768..-32755 returns null,
      * which looks the same as a field that is unset or null.
      */
     public Object getFieldValue(short fieldId, PushNotificationMessage msg) {
          switch(fieldId) {
          case -32768:
               return msg.getDeviceToken();
          case -32767:
               return msg.getApiId();
          case -32766:
               return msg.getMessage();
          case -32765:
               return msg.getMessageType();
          case -32764:
               return msg.getDeviceType();
          case -32763:
               return msg.getDeviceId();
          case -32762:
               return msg.getSessionId();
          case -32761:
               return msg.getSynchRequestId();
          case -32760:
               return msg.getUserId();
          case -32759:
               return msg.getRequestId();
          case -32758:
               return msg.getAccountLoginId();
          case -32757:
               return msg.getSourceNode();
          case -32756:
               return msg.getSourceServiceType();
          case -32755:
               return msg.getTimestamp();
          default:
               return null;
          }
     }

     /**
      * Only the default branch exists, so null is returned for every id and no field is
      * compressed.
      */
     public byte[] getCompressedFieldValue(short fieldId, PushNotificationMessage msg) {
          switch(fieldId) {
          default:
               return null;
          }
     }

     /**
      * Casts the incoming value to the type declared for that id in init and passes it to the
      * setter. For example, id -32761 casts to Long for synchRequestId. A value of the wrong class
      * throws ClassCastException before any change to msg, null survives the cast, and an
      * unmatched id does nothing.
      */
     public void setFieldValue(short fieldId, Object value, PushNotificationMessage msg) {
          switch(fieldId) {
          case -32768:
               msg.setDeviceToken((String)value);
               break;
          case -32767:
               msg.setApiId((String)value);
               break;
          case -32766:
               msg.setMessage((String)value);
               break;
          case -32765:
               msg.setMessageType((String)value);
               break;
          case -32764:
               msg.setDeviceType((DeviceType)value);
               break;
          case -32763:
               msg.setDeviceId((String)value);
               break;
          case -32762:
               msg.setSessionId((String)value);
               break;
          case -32761:
               msg.setSynchRequestId((Long)value);
               break;
          case -32760:
               msg.setUserId((String)value);
               break;
          case -32759:
               msg.setRequestId((String)value);
               break;
          case -32758:
               msg.setAccountLoginId((String)value);
               break;
          case -32757:
               msg.setSourceNode((String)value);
               break;
          case -32756:
               msg.setSourceServiceType((String)value);
               break;
          case -32755:
               // This final case has no break, and nothing follows it, so no other case runs.
               msg.setTimestamp((Long)value);
          }

     }

     /**
      * With only an empty default, this accepts any id and never touches msg.
      */
     public void setCompressedFieldValue(short fieldId, byte[] value, PushNotificationMessage msg) {
          switch(fieldId) {
          default:
          }
     }

     /**
      * Returns a new message on every call, so no state carries over between decoded
      * notifications.
      */
     public PushNotificationMessage createNewInstance() {
          return new PushNotificationMessage();
     }
}
