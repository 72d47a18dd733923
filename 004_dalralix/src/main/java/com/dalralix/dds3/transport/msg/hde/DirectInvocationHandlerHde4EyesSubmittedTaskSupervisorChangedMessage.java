/*
 * Binds the seventeen fields of Hde4EyesSubmittedTaskSupervisorChangedMessage to fixed short ids,
 * so code that knows only an id can read or write a field. init passes each field's name, id and
 * Java type to addField. getFieldValue and setFieldValue then switch on those same ids to call the
 * matching getter or setter, and createNewInstance supplies the object that setFieldValue fills.
 * Each id must be the same in init and in both switches, because a mismatch makes a registered
 * field read as null and be skipped on write without any error. The compressed and lazy-decoding
 * methods have no field cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskSupervisorChangedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskSupervisorChangedMessage> {
 /**
  * Java serialization compares this value when it restores a serialized handler, so changing it
  * makes earlier serialized instances fail with InvalidClassException.
  */
 private static final long serialVersionUID = 222000001827045224L;

 /**
  * Registers one FieldInfo per field, reusing a single local variable for every entry. The last
  * eight entries, synchRequestId through counter, use the same names, ids and types as the other
  * handlers in this package. A new field needs an id distinct from all seventeen here, since a
  * repeated id would be rejected as a duplicate case label once it is added to the switches.
  */
 public void init() {
   // Each literal is cast to short. Every id here lies within -32768..32767 and keeps its value,
   // whereas a literal such as 40000 would silently become -25536.
   FieldInfo<?> nextFieldInfo = new FieldInfo("taskId", (short)19410, Long.class);
   addField(nextFieldInfo);
   // This field is registered with HdeTaskDetailsMessage as its type, so it carries a nested
   // message object rather than a scalar.
   nextFieldInfo = new FieldInfo("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("owner", (short)-8728, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("submitDate", (short)12346, Long.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("name", (short)-24304, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("description", (short)30606, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("oldSupervisor", (short)-2503, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("newSupervisor", (short)-29292, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("changeDate", (short)13000, Long.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("userId", (short)-31160, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("requestId", (short)17261, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
   addField(nextFieldInfo);
 }
 @Override
 public Object getFieldValue(short dataFieldId, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   Object result;
   switch(dataFieldId) {
   case 19410: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getTaskId();
   break;
   case 8373: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getTaskDetailsMessage();
   break;
   case -8728: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getOwner();
   break;
   case 12346: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getSubmitDate();
   break;
   case -24304: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getName();
   break;
   case 30606: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getDescription();
   break;
   case -2503: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getOldSupervisor();
   break;
   case -29292: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getNewSupervisor();
   break;
   case 13000: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getChangeDate();
   break;
   case -29489: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getSynchRequestId();
   break;
   case -31160: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getUserId();
   break;
   case 17261: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getRequestId();
   break;
   case 9208: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getAccountLoginId();
   break;
   case 15729: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getSourceNode();
   break;
   case -23478: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getSourceServiceType();
   break;
   case -28332: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getTimestamp();
   break;
   case -23568: 
   result = hde4EyesSubmittedTaskSupervisorChangedMessage.getCounter();
   break;
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public byte[] getCompressedFieldValue(short dataFieldId, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public void setFieldValue(short dataFieldId, Object dataFieldValue, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   switch(dataFieldId) {
   case 19410: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setTaskId((java.lang.Long)dataFieldValue);
   break;
   case 8373: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setTaskDetailsMessage((com.dalralix.dds3.transport.msg.hde.HdeTaskDetailsMessage)dataFieldValue);
   break;
   case -8728: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setOwner((java.lang.String)dataFieldValue);
   break;
   case 12346: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setSubmitDate((java.lang.Long)dataFieldValue);
   break;
   case -24304: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setName((java.lang.String)dataFieldValue);
   break;
   case 30606: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setDescription((java.lang.String)dataFieldValue);
   break;
   case -2503: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setOldSupervisor((java.lang.String)dataFieldValue);
   break;
   case -29292: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setNewSupervisor((java.lang.String)dataFieldValue);
   break;
   case 13000: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setChangeDate((java.lang.Long)dataFieldValue);
   break;
   case -29489: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setSynchRequestId((java.lang.Long)dataFieldValue);
   break;
   case -31160: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setUserId((java.lang.String)dataFieldValue);
   break;
   case 17261: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setRequestId((java.lang.String)dataFieldValue);
   break;
   case 9208: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setAccountLoginId((java.lang.String)dataFieldValue);
   break;
   case 15729: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setSourceNode((java.lang.String)dataFieldValue);
   break;
   case -23478: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setSourceServiceType((java.lang.String)dataFieldValue);
   break;
   case -28332: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setTimestamp((java.lang.Long)dataFieldValue);
   break;
   case -23568: 
   hde4EyesSubmittedTaskSupervisorChangedMessage.setCounter((java.lang.Long)dataFieldValue);
   break;
   }

 }

 @Override
 public void setCompressedFieldValue(short dataFieldId, byte[] dataFieldValue, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public Hde4EyesSubmittedTaskSupervisorChangedMessage createNewInstance() {
   return new Hde4EyesSubmittedTaskSupervisorChangedMessage();
 }

 @Override
 public void setLazyDecodingFieldValue(short dataFieldId, byte[] dataFieldValue, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public byte[] getLazyDecodingFieldValue(short dataFieldId, Hde4EyesSubmittedTaskSupervisorChangedMessage hde4EyesSubmittedTaskSupervisorChangedMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

}
