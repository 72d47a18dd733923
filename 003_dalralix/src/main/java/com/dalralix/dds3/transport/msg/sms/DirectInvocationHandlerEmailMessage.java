/*
 * Describes an EmailMessage to the binary protocol layer as twelve id-numbered fields, and copies
 * each field between the message and that layer by id. init registers every field's name, short id
 * and type. getFieldValue and setFieldValue dispatch on the same ids to the matching getter or
 * setter. createNewInstance gives an empty message for setFieldValue to fill. The four mail fields
 * take the first ids, and the common identity and routing fields follow them. Every id must be the
 * same in init and in both switches, or a value written under one id would come back in another
 * field.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEmailMessage extends DirectInvocationHandler<EmailMessage> {
     /**
      * Changing this value makes earlier serialized handler instances unreadable by Java
      * deserialization.
      */
     private static final long serialVersionUID = 221999999532612769L;
     @SuppressWarnings({ "rawtypes", "unchecked" })
     public void init() {
          // Ids run from -32768 upward in declaration order, ending with timestamp at -32768 + 11
          // = -32757. Ids are local to this handler: sessionId is -32764 here but -32766 in the
          // device registration response handler, so an id only means something together with the
          // handler that registered it.
          FieldInfo<String> recipientInfo = new FieldInfo("recipient", (short)-32768, String.class);
          this.addField(recipientInfo);
          FieldInfo<String> subjectInfo = new FieldInfo("subject", (short)-32767, String.class);
          this.addField(subjectInfo);
          FieldInfo<String> bodyInfo = new FieldInfo("body", (short)-32766, String.class);
          this.addField(bodyInfo);
          FieldInfo<String> senderInfo = new FieldInfo("sender", (short)-32765, String.class);
          this.addField(senderInfo);
          FieldInfo<String> sessionIdInfo = new FieldInfo("sessionId", (short)-32764, String.class);
          this.addField(sessionIdInfo);
          FieldInfo<Long> synchRequestIdInfo = new FieldInfo("synchRequestId", (short)-32763, Long.class);
          this.addField(synchRequestIdInfo);
          FieldInfo<String> userIdInfo = new FieldInfo("userId", (short)-32762, String.class);
          this.addField(userIdInfo);
          FieldInfo<String> requestIdInfo = new FieldInfo("requestId", (short)-32761, String.class);
          this.addField(requestIdInfo);
          FieldInfo<String> accountLoginIdInfo = new FieldInfo("accountLoginId", (short)-32760, String.class);
          this.addField(accountLoginIdInfo);
          FieldInfo<String> sourceNodeInfo = new FieldInfo("sourceNode", (short)-32759, String.class);
          this.addField(sourceNodeInfo);
          FieldInfo<String> sourceServiceTypeInfo = new FieldInfo("sourceServiceType", (short)-32758, String.class);
          this.addField(sourceServiceTypeInfo);
          FieldInfo<Long> timestampInfo = new FieldInfo("timestamp", (short)-32757, Long.class);
          this.addField(timestampInfo);
     }

     /**
      * Reads the field through its getter chosen by the id. An unrecognised id returns null, which
      * cannot be told apart from a field that is itself null.
      */
     public Object getFieldValue(short fieldId, EmailMessage msg) {
          switch(fieldId) {
          case -32768:
               return msg.getRecipient();
          case -32767:
               return msg.getSubject();
          case -32766:
               return msg.getBody();
          case -32765:
               return msg.getSender();
          case -32764:
               return msg.getSessionId();
          case -32763:
               // synchRequestId is registered as Long in init, so the value returned here is read
               // as a Long object.
               return msg.getSynchRequestId();
          case -32762:
               return msg.getUserId();
          case -32761:
               return msg.getRequestId();
          case -32760:
               return msg.getAccountLoginId();
          case -32759:
               return msg.getSourceNode();
          case -32758:
               return msg.getSourceServiceType();
          case -32757:
               return msg.getTimestamp();
          default:
               return null;
          }
     }

     /**
      * This has only a default branch, so it returns null for every id and no field is sent in
      * compressed form.
      */
     public byte[] getCompressedFieldValue(short fieldId, EmailMessage msg) {
          switch(fieldId) {
          default:
               return null;
          }
     }

     /**
      * Each case casts the value to the class given in init for the same id. A mismatched type
      * throws ClassCastException before the setter runs, null goes through the cast, and an id
      * outside -32768..-32757 changes nothing.
      */
     public void setFieldValue(short fieldId, Object value, EmailMessage msg) {
          switch(fieldId) {
          case -32768:
               msg.setRecipient((String)value);
               break;
          case -32767:
               msg.setSubject((String)value);
               break;
          case -32766:
               msg.setBody((String)value);
               break;
          case -32765:
               msg.setSender((String)value);
               break;
          case -32764:
               msg.setSessionId((String)value);
               break;
          case -32763:
               msg.setSynchRequestId((Long)value);
               break;
          case -32762:
               msg.setUserId((String)value);
               break;
          case -32761:
               msg.setRequestId((String)value);
               break;
          case -32760:
               msg.setAccountLoginId((String)value);
               break;
          case -32759:
               msg.setSourceNode((String)value);
               break;
          case -32758:
               msg.setSourceServiceType((String)value);
               break;
          case -32757:
               msg.setTimestamp((Long)value);
          }

     }

     /**
      * This ignores every call, because the switch holds only an empty default.
      */
     public void setCompressedFieldValue(short fieldId, byte[] value, EmailMessage msg) {
          switch(fieldId) {
          default:
          }
     }

     /**
      * Each call gives a new EmailMessage, so values set on one decoded message never show up in
      * another.
      */
     public EmailMessage createNewInstance() {
          return new EmailMessage();
     }
}
