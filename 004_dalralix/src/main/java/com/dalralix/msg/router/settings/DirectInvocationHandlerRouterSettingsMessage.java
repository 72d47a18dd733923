/*
 * Maps the fields of RouterSettingsMessage to short ids and types for DirectInvocationHandler,
 * then reads and writes those fields by id through direct getter and setter calls. init registers
 * each field with addField, and getFieldValue and setFieldValue switch on the same ids, so all
 * three must list the same set. The compressed and lazy-decoding hooks handle no id: their getters
 * return null and their setters do nothing.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRouterSettingsMessage extends DirectInvocationHandler<RouterSettingsMessage> {
 /**
  * Changing this value breaks Java deserialization of handler instances serialized under the old
  * value.
  */
 private static final long serialVersionUID = 221999998114301143L;

 /**
  * Each FieldInfo pairs a name, a short id and a type. A new field needs its id added to both
  * switches below as well, or reads of it give null and writes to it are dropped.
  */
 public void init() {
  FieldInfo fi;
  fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
  addField(fi);
  fi = new FieldInfo("userId", (short)-31160, String.class);
  addField(fi);
  fi = new FieldInfo("requestId", (short)17261, String.class);
  addField(fi);
  fi = new FieldInfo("accountLoginId", (short)9208, String.class);
  addField(fi);
  fi = new FieldInfo("sourceNode", (short)15729, String.class);
  addField(fi);
  fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
  addField(fi);
  fi = new FieldInfo("timestamp", (short)-28332, Long.class);
  addField(fi);
  fi = new FieldInfo("counter", (short)-23568, Long.class);
  addField(fi);
 }

 /**
  * Returns the field for fieldId, or null for an id not listed, so a null result can mean either
  * an unknown id or a field that holds null.
  */
 public Object getFieldValue(short fieldId, RouterSettingsMessage message) {
  switch (fieldId) {
   case -31160: return message.getUserId();
   case -29489: return message.getSynchRequestId();
   case -28332: return message.getTimestamp();
   case -23568: return message.getCounter();
   case -23478: return message.getSourceServiceType();
   case 9208: return message.getAccountLoginId();
   case 15729: return message.getSourceNode();
   case 17261: return message.getRequestId();
   default: return null;
  }
 }

 public byte[] getCompressedFieldValue(short fieldId, RouterSettingsMessage message) {
  switch (fieldId) {
   default: return null;
  }
 }

 /**
  * With no default branch, an unknown id is ignored. A value of the wrong type fails its cast with
  * ClassCastException before the setter runs.
  */
 public void setFieldValue(short fieldId, Object value, RouterSettingsMessage message) {
  switch (fieldId) {
   case -31160: message.setUserId((String)value); break;
   case -29489: message.setSynchRequestId((Long)value); break;
   case -28332: message.setTimestamp((Long)value); break;
   case -23568: message.setCounter((Long)value); break;
   case -23478: message.setSourceServiceType((String)value); break;
   case 9208: message.setAccountLoginId((String)value); break;
   case 15729: message.setSourceNode((String)value); break;
   case 17261: message.setRequestId((String)value); break;
  }
 }

 public void setCompressedFieldValue(short fieldId, byte[] value, RouterSettingsMessage message) {
  switch (fieldId) {
  }
 }

 public RouterSettingsMessage createNewInstance() {
  return new RouterSettingsMessage();
 }

 public void setLazyDecodingFieldValue(short fieldId, byte[] value, RouterSettingsMessage message) {
  switch (fieldId) {
  }
 }

 public byte[] getLazyDecodingFieldValue(short fieldId, RouterSettingsMessage message) {
  switch (fieldId) {
   default: return null;
  }
 }
}
