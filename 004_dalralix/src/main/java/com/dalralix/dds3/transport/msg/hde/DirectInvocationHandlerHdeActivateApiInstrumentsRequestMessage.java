/*
 * Maps the nine fields of HdeActivateApiInstrumentsRequestMessage to short ids for id-based
 * access. init registers each field's name, id and type through addField, and getFieldValue and
 * setFieldValue switch on the same ids to reach the getters and setters. createNewInstance
 * supplies the message to populate. Apart from instrumentIds, every field reuses the id that the
 * other handlers in this package give it, so an id keeps one meaning across these message types.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeActivateApiInstrumentsRequestMessage extends DirectInvocationHandler<HdeActivateApiInstrumentsRequestMessage> {
 /**
  * Fixed serialization id; changing it breaks deserialization of handler instances serialized with
  * the current value.
  */
 private static final long serialVersionUID = 222000000406283776L;

 public void init() {
   // instrumentIds is registered with the raw Set class, so the element type is not recorded in
   // its FieldInfo.
   FieldInfo<?> nextFieldInfo = new FieldInfo("instrumentIds", (short)-8946, java.util.Set.class);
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
 public Object getFieldValue(short dataFieldId, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   Object result;
   switch(dataFieldId) {
   case -8946: 
   result = hdeActivateApiInstrumentsRequestMessage.getInstrumentIds();
   break;
   case -29489: 
   result = hdeActivateApiInstrumentsRequestMessage.getSynchRequestId();
   break;
   case -31160: 
   result = hdeActivateApiInstrumentsRequestMessage.getUserId();
   break;
   case 17261: 
   result = hdeActivateApiInstrumentsRequestMessage.getRequestId();
   break;
   case 9208: 
   result = hdeActivateApiInstrumentsRequestMessage.getAccountLoginId();
   break;
   case 15729: 
   result = hdeActivateApiInstrumentsRequestMessage.getSourceNode();
   break;
   case -23478: 
   result = hdeActivateApiInstrumentsRequestMessage.getSourceServiceType();
   break;
   case -28332: 
   result = hdeActivateApiInstrumentsRequestMessage.getTimestamp();
   break;
   case -23568: 
   result = hdeActivateApiInstrumentsRequestMessage.getCounter();
   break;
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public byte[] getCompressedFieldValue(short dataFieldId, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public void setFieldValue(short dataFieldId, Object dataFieldValue, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   switch(dataFieldId) {
   case -8946: 
   // The raw Set cast checks only that the value is a Set. Its elements are not checked here, so a
   // wrong element type shows up only when the set's contents are used.
   hdeActivateApiInstrumentsRequestMessage.setInstrumentIds((java.util.Set)dataFieldValue);
   break;
   case -29489: 
   hdeActivateApiInstrumentsRequestMessage.setSynchRequestId((java.lang.Long)dataFieldValue);
   break;
   case -31160: 
   hdeActivateApiInstrumentsRequestMessage.setUserId((java.lang.String)dataFieldValue);
   break;
   case 17261: 
   hdeActivateApiInstrumentsRequestMessage.setRequestId((java.lang.String)dataFieldValue);
   break;
   case 9208: 
   hdeActivateApiInstrumentsRequestMessage.setAccountLoginId((java.lang.String)dataFieldValue);
   break;
   case 15729: 
   hdeActivateApiInstrumentsRequestMessage.setSourceNode((java.lang.String)dataFieldValue);
   break;
   case -23478: 
   hdeActivateApiInstrumentsRequestMessage.setSourceServiceType((java.lang.String)dataFieldValue);
   break;
   case -28332: 
   hdeActivateApiInstrumentsRequestMessage.setTimestamp((java.lang.Long)dataFieldValue);
   break;
   case -23568: 
   hdeActivateApiInstrumentsRequestMessage.setCounter((java.lang.Long)dataFieldValue);
   break;
   }

 }

 @Override
 public void setCompressedFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public HdeActivateApiInstrumentsRequestMessage createNewInstance() {
   return new HdeActivateApiInstrumentsRequestMessage();
 }

 @Override
 public void setLazyDecodingFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public byte[] getLazyDecodingFieldValue(short dataFieldId, HdeActivateApiInstrumentsRequestMessage hdeActivateApiInstrumentsRequestMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

}
