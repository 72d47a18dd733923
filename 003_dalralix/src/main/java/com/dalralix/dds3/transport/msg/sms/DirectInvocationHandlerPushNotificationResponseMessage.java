/*
 * Gives the binary protocol layer id-based access to the eleven fields of a
 * PushNotificationResponseMessage. init registers each field's name, short id and type.
 * getFieldValue and setFieldValue switch on those same ids to call the matching getter or setter.
 * createNewInstance supplies the empty message that setFieldValue fills. Unlike the email and
 * device registration responses, status here is registered and cast as a String, and deviceId sits
 * between statusText and the shared fields, which moves every later id by one.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPushNotificationResponseMessage extends DirectInvocationHandler<PushNotificationResponseMessage> {
     /**
      * Java serialization uses this value to check compatibility, so changing it prevents older
      * serialized instances from being read.
      */
     private static final long serialVersionUID = 222000000597735691L;
     @SuppressWarnings({ "rawtypes", "unchecked" })
     public void init() {
          // Ids begin at -32768 and rise by one per field. Because deviceId takes -32766,
          // sessionId becomes -32765 and timestamp becomes -32768 + 10 = -32758, which differs
          // from the other response handlers, where timestamp is -32759.
          FieldInfo<String> statusInfo = new FieldInfo("status", (short)-32768, String.class);
          this.addField(statusInfo);
          FieldInfo<String> statusTextInfo = new FieldInfo("statusText", (short)-32767, String.class);
          this.addField(statusTextInfo);
          FieldInfo<String> deviceIdInfo = new FieldInfo("deviceId", (short)-32766, String.class);
          this.addField(deviceIdInfo);
          FieldInfo<String> sessionIdInfo = new FieldInfo("sessionId", (short)-32765, String.class);
          this.addField(sessionIdInfo);
          FieldInfo<Long> synchRequestIdInfo = new FieldInfo("synchRequestId", (short)-32764, Long.class);
          this.addField(synchRequestIdInfo);
          FieldInfo<String> userIdInfo = new FieldInfo("userId", (short)-32763, String.class);
          this.addField(userIdInfo);
          FieldInfo<String> requestIdInfo = new FieldInfo("requestId", (short)-32762, String.class);
          this.addField(requestIdInfo);
          FieldInfo<String> accountLoginIdInfo = new FieldInfo("accountLoginId", (short)-32761, String.class);
          this.addField(accountLoginIdInfo);
          FieldInfo<String> sourceNodeInfo = new FieldInfo("sourceNode", (short)-32760, String.class);
          this.addField(sourceNodeInfo);
          FieldInfo<String> sourceServiceTypeInfo = new FieldInfo("sourceServiceType", (short)-32759, String.class);
          this.addField(sourceServiceTypeInfo);
          FieldInfo<Long> timestampInfo = new FieldInfo("timestamp", (short)-32758, Long.class);
          this.addField(timestampInfo);
     }

     /**
      * Returns the field whose id matches, through its getter. An unknown id returns null, which
      * is the same result as a null field.
      */
     public Object getFieldValue(short fieldId, PushNotificationResponseMessage msg) {
          switch(fieldId) {
          case -32768:
               return msg.getStatus();
          case -32767:
               return msg.getStatusText();
          case -32766:
               return msg.getDeviceId();
          case -32765:
               return msg.getSessionId();
          case -32764:
               return msg.getSynchRequestId();
          case -32763:
               return msg.getUserId();
          case -32762:
               return msg.getRequestId();
          case -32761:
               return msg.getAccountLoginId();
          case -32760:
               return msg.getSourceNode();
          case -32759:
               return msg.getSourceServiceType();
          case -32758:
               return msg.getTimestamp();
          default:
               return null;
          }
     }

     /**
      * The lone default branch makes this return null for every id, so no field is ever
      * compressed.
      */
     public byte[] getCompressedFieldValue(short fieldId, PushNotificationResponseMessage msg) {
          switch(fieldId) {
          default:
               return null;
          }
     }

     /**
      * Each cast must match the class registered in init for the same id. Here status is cast to
      * String, and synchRequestId and timestamp to Long. A mismatched object throws
      * ClassCastException before the setter runs, null passes the cast, and ids outside
      * -32768..-32758 are ignored.
      */
     public void setFieldValue(short fieldId, Object value, PushNotificationResponseMessage msg) {
          switch(fieldId) {
          case -32768:
               msg.setStatus((String)value);
               break;
          case -32767:
               msg.setStatusText((String)value);
               break;
          case -32766:
               msg.setDeviceId((String)value);
               break;
          case -32765:
               msg.setSessionId((String)value);
               break;
          case -32764:
               msg.setSynchRequestId((Long)value);
               break;
          case -32763:
               msg.setUserId((String)value);
               break;
          case -32762:
               msg.setRequestId((String)value);
               break;
          case -32761:
               msg.setAccountLoginId((String)value);
               break;
          case -32760:
               msg.setSourceNode((String)value);
               break;
          case -32759:
               msg.setSourceServiceType((String)value);
               break;
          case -32758:
               msg.setTimestamp((Long)value);
          }

     }

     /**
      * Every call is ignored, because the switch has only an empty default.
      */
     public void setCompressedFieldValue(short fieldId, byte[] value, PushNotificationResponseMessage msg) {
          switch(fieldId) {
          default:
          }
     }

     /**
      * Produces a new, empty response on each call for setFieldValue to fill.
      */
     public PushNotificationResponseMessage createNewInstance() {
          return new PushNotificationResponseMessage();
     }
}
