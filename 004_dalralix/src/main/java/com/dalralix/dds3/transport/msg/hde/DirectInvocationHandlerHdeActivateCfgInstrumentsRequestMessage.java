/*
 * Assigns short ids to the nine fields of HdeActivateCfgInstrumentsRequestMessage so they can be
 * read and written by id. init gives addField each field's name, id and type, while getFieldValue
 * and setFieldValue translate the same ids into getter and setter calls. createNewInstance yields
 * the message to fill. The ids match those of HdeActivateApiInstrumentsRequestMessage's handler
 * one for one, so both requests share one id layout.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeActivateCfgInstrumentsRequestMessage extends DirectInvocationHandler<HdeActivateCfgInstrumentsRequestMessage> {
 /**
  * Checked by Java serialization on restore; altering it invalidates handler instances serialized
  * before the change.
  */
 private static final long serialVersionUID = 221999998808565494L;

 public void init() {
   // Registered with the raw Set class, so FieldInfo records no element type for instrumentIds.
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
 public Object getFieldValue(short dataFieldId, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   Object result;
   switch(dataFieldId) {
   case -8946: 
   result = hdeActivateCfgInstrumentsRequestMessage.getInstrumentIds();
   break;
   case -29489: 
   result = hdeActivateCfgInstrumentsRequestMessage.getSynchRequestId();
   break;
   case -31160: 
   result = hdeActivateCfgInstrumentsRequestMessage.getUserId();
   break;
   case 17261: 
   result = hdeActivateCfgInstrumentsRequestMessage.getRequestId();
   break;
   case 9208: 
   result = hdeActivateCfgInstrumentsRequestMessage.getAccountLoginId();
   break;
   case 15729: 
   result = hdeActivateCfgInstrumentsRequestMessage.getSourceNode();
   break;
   case -23478: 
   result = hdeActivateCfgInstrumentsRequestMessage.getSourceServiceType();
   break;
   case -28332: 
   result = hdeActivateCfgInstrumentsRequestMessage.getTimestamp();
   break;
   case -23568: 
   result = hdeActivateCfgInstrumentsRequestMessage.getCounter();
   break;
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public byte[] getCompressedFieldValue(short dataFieldId, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public void setFieldValue(short dataFieldId, Object dataFieldValue, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   switch(dataFieldId) {
   case -8946: 
   // The raw cast verifies only that the value is a Set and leaves its elements unchecked.
   hdeActivateCfgInstrumentsRequestMessage.setInstrumentIds((java.util.Set)dataFieldValue);
   break;
   case -29489: 
   hdeActivateCfgInstrumentsRequestMessage.setSynchRequestId((java.lang.Long)dataFieldValue);
   break;
   case -31160: 
   hdeActivateCfgInstrumentsRequestMessage.setUserId((java.lang.String)dataFieldValue);
   break;
   case 17261: 
   hdeActivateCfgInstrumentsRequestMessage.setRequestId((java.lang.String)dataFieldValue);
   break;
   case 9208: 
   hdeActivateCfgInstrumentsRequestMessage.setAccountLoginId((java.lang.String)dataFieldValue);
   break;
   case 15729: 
   hdeActivateCfgInstrumentsRequestMessage.setSourceNode((java.lang.String)dataFieldValue);
   break;
   case -23478: 
   hdeActivateCfgInstrumentsRequestMessage.setSourceServiceType((java.lang.String)dataFieldValue);
   break;
   case -28332: 
   hdeActivateCfgInstrumentsRequestMessage.setTimestamp((java.lang.Long)dataFieldValue);
   break;
   case -23568: 
   hdeActivateCfgInstrumentsRequestMessage.setCounter((java.lang.Long)dataFieldValue);
   break;
   }

 }

 @Override
 public void setCompressedFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public HdeActivateCfgInstrumentsRequestMessage createNewInstance() {
   return new HdeActivateCfgInstrumentsRequestMessage();
 }

 @Override
 public void setLazyDecodingFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public byte[] getLazyDecodingFieldValue(short dataFieldId, HdeActivateCfgInstrumentsRequestMessage hdeActivateCfgInstrumentsRequestMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

}
