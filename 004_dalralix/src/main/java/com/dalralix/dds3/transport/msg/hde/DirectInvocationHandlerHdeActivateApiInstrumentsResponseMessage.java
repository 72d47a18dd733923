/*
 * Maps the eleven fields of HdeActivateApiInstrumentsResponseMessage to short ids: the nine of the
 * request handler plus status and message. init registers each name, id and type through addField.
 * getFieldValue and setFieldValue resolve the same ids to getters and setters, and
 * createNewInstance provides the object to fill. The nine shared fields carry the same ids as in
 * the handler for HdeActivateApiInstrumentsRequestMessage, so one id names the same field in both
 * message types.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeActivateApiInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateApiInstrumentsResponseMessage> {
 /**
  * Serialization id for this handler class; a different value makes instances serialized under
  * this one unreadable.
  */
 private static final long serialVersionUID = 221999999130298878L;

 public void init() {
   // Status is resolved from this package, so it needs no import. setFieldValue casts to the same
   // class for id 12873.
   FieldInfo<?> nextFieldInfo = new FieldInfo("status", (short)12873, Status.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("message", (short)18888, String.class);
   addField(nextFieldInfo);
   nextFieldInfo = new FieldInfo("instrumentIds", (short)-8946, java.util.Set.class);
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
 public Object getFieldValue(short dataFieldId, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   Object result;
   switch(dataFieldId) {
   case 12873: 
   result = hdeActivateApiInstrumentsResponseMessage.getStatus();
   break;
   case 18888: 
   result = hdeActivateApiInstrumentsResponseMessage.getMessage();
   break;
   case -8946: 
   result = hdeActivateApiInstrumentsResponseMessage.getInstrumentIds();
   break;
   case -29489: 
   result = hdeActivateApiInstrumentsResponseMessage.getSynchRequestId();
   break;
   case -31160: 
   result = hdeActivateApiInstrumentsResponseMessage.getUserId();
   break;
   case 17261: 
   result = hdeActivateApiInstrumentsResponseMessage.getRequestId();
   break;
   case 9208: 
   result = hdeActivateApiInstrumentsResponseMessage.getAccountLoginId();
   break;
   case 15729: 
   result = hdeActivateApiInstrumentsResponseMessage.getSourceNode();
   break;
   case -23478: 
   result = hdeActivateApiInstrumentsResponseMessage.getSourceServiceType();
   break;
   case -28332: 
   result = hdeActivateApiInstrumentsResponseMessage.getTimestamp();
   break;
   case -23568: 
   result = hdeActivateApiInstrumentsResponseMessage.getCounter();
   break;
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public byte[] getCompressedFieldValue(short dataFieldId, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public void setFieldValue(short dataFieldId, Object dataFieldValue, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   switch(dataFieldId) {
   case 12873: 
   hdeActivateApiInstrumentsResponseMessage.setStatus((com.dalralix.dds3.transport.msg.hde.Status)dataFieldValue);
   break;
   case 18888: 
   hdeActivateApiInstrumentsResponseMessage.setMessage((java.lang.String)dataFieldValue);
   break;
   case -8946: 
   // Only the Set itself is type-checked by this raw cast; its elements pass unchecked.
   hdeActivateApiInstrumentsResponseMessage.setInstrumentIds((java.util.Set)dataFieldValue);
   break;
   case -29489: 
   hdeActivateApiInstrumentsResponseMessage.setSynchRequestId((java.lang.Long)dataFieldValue);
   break;
   case -31160: 
   hdeActivateApiInstrumentsResponseMessage.setUserId((java.lang.String)dataFieldValue);
   break;
   case 17261: 
   hdeActivateApiInstrumentsResponseMessage.setRequestId((java.lang.String)dataFieldValue);
   break;
   case 9208: 
   hdeActivateApiInstrumentsResponseMessage.setAccountLoginId((java.lang.String)dataFieldValue);
   break;
   case 15729: 
   hdeActivateApiInstrumentsResponseMessage.setSourceNode((java.lang.String)dataFieldValue);
   break;
   case -23478: 
   hdeActivateApiInstrumentsResponseMessage.setSourceServiceType((java.lang.String)dataFieldValue);
   break;
   case -28332: 
   hdeActivateApiInstrumentsResponseMessage.setTimestamp((java.lang.Long)dataFieldValue);
   break;
   case -23568: 
   hdeActivateApiInstrumentsResponseMessage.setCounter((java.lang.Long)dataFieldValue);
   break;
   }

 }

 @Override
 public void setCompressedFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public HdeActivateApiInstrumentsResponseMessage createNewInstance() {
   return new HdeActivateApiInstrumentsResponseMessage();
 }

 @Override
 public void setLazyDecodingFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public byte[] getLazyDecodingFieldValue(short dataFieldId, HdeActivateApiInstrumentsResponseMessage hdeActivateApiInstrumentsResponseMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

}
