/*
 * Lets the binary protocol layer access the ten fields of an EmailResponseMessage by short id.
 * init declares each field's name, id and type. getFieldValue reads a field and setFieldValue
 * writes one, each using a switch on the same ids. createNewInstance provides the blank message
 * that setFieldValue fills. The layout matches the device registration response handler id for id,
 * except that status here is an EmailStatus; all three places must be kept in step when a field is
 * added or renumbered.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEmailResponseMessage extends DirectInvocationHandler<EmailResponseMessage> {
     /**
      * Java serialization checks this value, so changing it breaks deserialization of handler
      * instances saved earlier.
      */
     private static final long serialVersionUID = 221999999893203744L;
     @SuppressWarnings({ "rawtypes", "unchecked" })
     public void init() {
          // The first field takes Short.MIN_VALUE, and each later one adds one, so timestamp lands
          // at -32768 + 9 = -32759. status is typed EmailStatus, and setFieldValue casts to that
          // same class for id -32768.
          FieldInfo<EmailStatus> statusInfo = new FieldInfo("status", (short)-32768, EmailStatus.class);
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
      * Calls the getter that matches the id. Any other id returns null, which is the same result
      * as a field holding null.
      */
     public Object getFieldValue(short fieldId, EmailResponseMessage msg) {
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
      * With only a default branch this returns null for every id, so no field has a compressed
      * encoding.
      */
     public byte[] getCompressedFieldValue(short fieldId, EmailResponseMessage msg) {
          switch(fieldId) {
          default:
               return null;
          }
     }

     /**
      * The value is cast to the class registered for its id before the setter is called. A wrong
      * type raises ClassCastException and leaves msg unchanged, null passes through, and an id
      * with no case is ignored.
      */
     public void setFieldValue(short fieldId, Object value, EmailResponseMessage msg) {
          switch(fieldId) {
          case -32768:
               msg.setStatus((EmailStatus)value);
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
               msg.setTimestamp((Long)value);
          }

     }

     /**
      * The empty switch means every call is a no-op.
      */
     public void setCompressedFieldValue(short fieldId, byte[] value, EmailResponseMessage msg) {
          switch(fieldId) {
          default:
          }
     }

     /**
      * Each call returns a new blank response, which then has only the defaults set by its
      * constructor.
      */
     public EmailResponseMessage createNewInstance() {
          return new EmailResponseMessage();
     }
}
