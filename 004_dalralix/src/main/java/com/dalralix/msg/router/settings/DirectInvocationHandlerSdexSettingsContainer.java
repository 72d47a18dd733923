/*
 * Binds the fields of SdexSettingsContainer to short ids and types for DirectInvocationHandler.
 * The container holds one nested SdexSettingsMessage and a List named instrumentSettings, beside
 * the eight header fields shared with the other handlers in this package. init registers each
 * field with its name, id and type, and getFieldValue and setFieldValue dispatch on those ids to
 * the container's getters and setters. Nested values are passed as whole objects, and no field has
 * a compressed or lazily decoded form.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSdexSettingsContainer extends DirectInvocationHandler<SdexSettingsContainer> {
 private static final long serialVersionUID = 222000000801701430L;

 public void init() {
  FieldInfo fi;
  // The nested message is registered by its own class, SdexSettingsMessage, while the list is
  // registered only as raw List.class, so no element type is recorded for it.
  fi = new FieldInfo("sdexSettings", (short)3078, SdexSettingsMessage.class);
  addField(fi);
  fi = new FieldInfo("instrumentSettings", (short)10725, List.class);
  addField(fi);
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
  * The nested message and the list are returned as the same objects their getters give. An id that
  * is not listed returns null.
  */
 public Object getFieldValue(short fieldId, SdexSettingsContainer message) {
  switch (fieldId) {
   case -31160: return message.getUserId();
   case -29489: return message.getSynchRequestId();
   case -28332: return message.getTimestamp();
   case -23568: return message.getCounter();
   case -23478: return message.getSourceServiceType();
   case 3078: return message.getSdexSettings();
   case 9208: return message.getAccountLoginId();
   case 10725: return message.getInstrumentSettings();
   case 15729: return message.getSourceNode();
   case 17261: return message.getRequestId();
   default: return null;
  }
 }

 public byte[] getCompressedFieldValue(short fieldId, SdexSettingsContainer message) {
  switch (fieldId) {
   default: return null;
  }
 }

 /**
  * Unknown ids are ignored. The List cast checks only the outer type, so a list holding elements
  * of any type passes this step, while a value of the wrong outer type throws ClassCastException.
  */
 public void setFieldValue(short fieldId, Object value, SdexSettingsContainer message) {
  switch (fieldId) {
   case -31160: message.setUserId((String)value); break;
   case -29489: message.setSynchRequestId((Long)value); break;
   case -28332: message.setTimestamp((Long)value); break;
   case -23568: message.setCounter((Long)value); break;
   case -23478: message.setSourceServiceType((String)value); break;
   case 3078: message.setSdexSettings((SdexSettingsMessage)value); break;
   case 9208: message.setAccountLoginId((String)value); break;
   case 10725: message.setInstrumentSettings((List)value); break;
   case 15729: message.setSourceNode((String)value); break;
   case 17261: message.setRequestId((String)value); break;
  }
 }

 public void setCompressedFieldValue(short fieldId, byte[] value, SdexSettingsContainer message) {
  switch (fieldId) {
  }
 }

 /**
  * Returns a new container on each call, for setFieldValue to fill field by field.
  */
 public SdexSettingsContainer createNewInstance() {
  return new SdexSettingsContainer();
 }

 /**
  * Both lazy-decoding hooks match no id: this setter discards the bytes, and the getter below
  * returns null.
  */
 public void setLazyDecodingFieldValue(short fieldId, byte[] value, SdexSettingsContainer message) {
  switch (fieldId) {
  }
 }

 public byte[] getLazyDecodingFieldValue(short fieldId, SdexSettingsContainer message) {
  switch (fieldId) {
   default: return null;
  }
 }
}
