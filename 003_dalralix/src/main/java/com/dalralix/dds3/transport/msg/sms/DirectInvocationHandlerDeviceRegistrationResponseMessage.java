/*
 * Maps the ten fields of a DeviceRegistrationResponseMessage to short ids so the binary protocol
 * layer can read and write the message one field at a time, through direct getter and setter
 * calls. init registers a FieldInfo with a name, id and Java type for each field. getFieldValue
 * and setFieldValue turn an id back into the matching accessor. createNewInstance supplies an
 * empty message that setFieldValue can then fill. The ids in init and in both switches must stay
 * identical, because a value read under one id is written back under that same id; none of the
 * fields has a compressed form.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeviceRegistrationResponseMessage extends DirectInvocationHandler<DeviceRegistrationResponseMessage> {
     /**
      * Java serialization compares this value when reading a serialized handler, so changing it
      * makes instances serialized before the change fail to deserialize.
      */
     private static final long serialVersionUID = 221999999117261889L;
     @SuppressWarnings({ "rawtypes", "unchecked" })
     public void init() {
          // Ids start at Short.MIN_VALUE and rise by one in declaration order, so the tenth field,
          // timestamp, gets -32768 + 9 = -32759. The (short) cast narrows the int literal to the
          // id type the switches use. The class argument must match the cast in setFieldValue for
          // the same id.
          FieldInfo<DeviceRegistrationStatus> statusInfo = new FieldInfo("status", (short)-32768, DeviceRegistrationStatus.class);
          this.addField(statusInfo);
          FieldInfo<String> statusTextInfo = new FieldInfo("statusText", (short)-32767, String.class);
          this.addField(statusTextInfo);
          FieldInfo<String> sessionIdInfo = new FieldInfo("sessionId", (short)-32766, String.class);
          this.addField(sessionIdInfo);
          FieldInfo<Long> synchRequestIdInfo = new FieldInfo("synchRequestId", (short)-32765, Long.class);
          this.addField(synchRequestIdInfo);
          FieldInfo<String> userIdInfo = new FieldInfo("userId", (short)-32764, String.class);
          this.addField(userIdInfo);
          FieldInfo<String> requestIdInfo = new FieldInfo("requestId", (short)-32763, String.class);
          this.addField(requestIdInfo);
          FieldInfo<String> accountLoginIdInfo = new FieldInfo("accountLoginId", (short)-32762, String.class);
          this.addField(accountLoginIdInfo);
          FieldInfo<String> sourceNodeInfo = new FieldInfo("sourceNode", (short)-32761, String.class);
          this.addField(sourceNodeInfo);
          FieldInfo<String> sourceServiceTypeInfo = new FieldInfo("sourceServiceType", (short)-32760, String.class);
          this.addField(sourceServiceTypeInfo);
          FieldInfo<Long> timestampInfo = new FieldInfo("timestamp", (short)-32759, Long.class);
          this.addField(timestampInfo);
     }

     /**
      * Returns the field through the getter chosen by the id. An id outside -32768..-32759 gives
      * null, which looks the same as a field whose getter returned null.
      */
     public Object getFieldValue(short fieldId, DeviceRegistrationResponseMessage msg) {
          switch(fieldId) {
          case -32768:
               return msg.getStatus();
          case -32767:
               return msg.getStatusText();
          case -32766:
               return msg.getSessionId();
          case -32765:
               return msg.getSynchRequestId();
          case -32764:
               return msg.getUserId();
          case -32763:
               return msg.getRequestId();
          case -32762:
               return msg.getAccountLoginId();
          case -32761:
               return msg.getSourceNode();
          case -32760:
               return msg.getSourceServiceType();
          case -32759:
               return msg.getTimestamp();
          default:
               return null;
          }
     }

     /**
      * The switch has only a default branch, so every id returns null and no field is offered in
      * compressed form.
      */
     public byte[] getCompressedFieldValue(short fieldId, DeviceRegistrationResponseMessage msg) {
          switch(fieldId) {
          default:
               return null;
          }
     }

     /**
      * Casts the value to the type registered for that id in init, then calls the matching setter.
      * A value of another type throws ClassCastException before msg changes, while null passes the
      * cast. An unknown id matches no case and leaves msg untouched.
      */
     public void setFieldValue(short fieldId, Object value, DeviceRegistrationResponseMessage msg) {
          switch(fieldId) {
          case -32768:
               msg.setStatus((DeviceRegistrationStatus)value);
               break;
          case -32767:
               msg.setStatusText((String)value);
               break;
          case -32766:
               msg.setSessionId((String)value);
               break;
          case -32765:
               msg.setSynchRequestId((Long)value);
               break;
          case -32764:
               msg.setUserId((String)value);
               break;
          case -32763:
               msg.setRequestId((String)value);
               break;
          case -32762:
               msg.setAccountLoginId((String)value);
               break;
          case -32761:
               msg.setSourceNode((String)value);
               break;
          case -32760:
               msg.setSourceServiceType((String)value);
               break;
          case -32759:
               // This last case has no break, which has no effect because nothing follows it in
               // the switch.
               msg.setTimestamp((Long)value);
          }

     }

     /**
      * The switch is empty apart from its default, so this ignores every call and leaves msg
      * unchanged.
      */
     public void setCompressedFieldValue(short fieldId, byte[] value, DeviceRegistrationResponseMessage msg) {
          switch(fieldId) {
          default:
          }
     }

     /**
      * Each call returns a new message with only the defaults of its constructor, with no fields
      * copied from any earlier message.
      */
     public DeviceRegistrationResponseMessage createNewInstance() {
          return new DeviceRegistrationResponseMessage();
     }
}
