/*
 * Maps the eleven fields of HdeActivateCfgInstrumentsResponseMessage to short ids: status and
 * message, followed by the same nine fields as HdeActivateCfgInstrumentsRequestMessage's handler.
 * init registers every name, id and type through addField. getFieldValue and setFieldValue
 * dispatch on those ids to getters and setters, and createNewInstance gives the object to fill.
 * The ids are identical to those in the handler for HdeActivateApiInstrumentsResponseMessage, so
 * both responses share one field-id layout.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeActivateCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateCfgInstrumentsResponseMessage> {
 /**
  * Java serialization compares this value on restore; a changed value rejects instances serialized
  * under the old one.
  */
 private static final long serialVersionUID = 222000001140639688L;

 public void init() {
   // Status comes from this package; id 12873 must also be the one cast to Status in
   // setFieldValue.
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
 public Object getFieldValue(short dataFieldId, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   Object result;
   switch(dataFieldId) {
   case 12873: 
   result = hdeActivateCfgInstrumentsResponseMessage.getStatus();
   break;
   case 18888: 
   result = hdeActivateCfgInstrumentsResponseMessage.getMessage();
   break;
   case -8946: 
   result = hdeActivateCfgInstrumentsResponseMessage.getInstrumentIds();
   break;
   case -29489: 
   result = hdeActivateCfgInstrumentsResponseMessage.getSynchRequestId();
   break;
   case -31160: 
   result = hdeActivateCfgInstrumentsResponseMessage.getUserId();
   break;
   case 17261: 
   result = hdeActivateCfgInstrumentsResponseMessage.getRequestId();
   break;
   case 9208: 
   result = hdeActivateCfgInstrumentsResponseMessage.getAccountLoginId();
   break;
   case 15729: 
   result = hdeActivateCfgInstrumentsResponseMessage.getSourceNode();
   break;
   case -23478: 
   result = hdeActivateCfgInstrumentsResponseMessage.getSourceServiceType();
   break;
   case -28332: 
   result = hdeActivateCfgInstrumentsResponseMessage.getTimestamp();
   break;
   case -23568: 
   result = hdeActivateCfgInstrumentsResponseMessage.getCounter();
   break;
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public byte[] getCompressedFieldValue(short dataFieldId, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

 @Override
 public void setFieldValue(short dataFieldId, Object dataFieldValue, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   switch(dataFieldId) {
   case 12873: 
   hdeActivateCfgInstrumentsResponseMessage.setStatus((com.dalralix.dds3.transport.msg.hde.Status)dataFieldValue);
   break;
   case 18888: 
   hdeActivateCfgInstrumentsResponseMessage.setMessage((java.lang.String)dataFieldValue);
   break;
   case -8946: 
   // Only the Set type is checked by this raw cast; its element types are not verified here.
   hdeActivateCfgInstrumentsResponseMessage.setInstrumentIds((java.util.Set)dataFieldValue);
   break;
   case -29489: 
   hdeActivateCfgInstrumentsResponseMessage.setSynchRequestId((java.lang.Long)dataFieldValue);
   break;
   case -31160: 
   hdeActivateCfgInstrumentsResponseMessage.setUserId((java.lang.String)dataFieldValue);
   break;
   case 17261: 
   hdeActivateCfgInstrumentsResponseMessage.setRequestId((java.lang.String)dataFieldValue);
   break;
   case 9208: 
   hdeActivateCfgInstrumentsResponseMessage.setAccountLoginId((java.lang.String)dataFieldValue);
   break;
   case 15729: 
   hdeActivateCfgInstrumentsResponseMessage.setSourceNode((java.lang.String)dataFieldValue);
   break;
   case -23478: 
   hdeActivateCfgInstrumentsResponseMessage.setSourceServiceType((java.lang.String)dataFieldValue);
   break;
   case -28332: 
   hdeActivateCfgInstrumentsResponseMessage.setTimestamp((java.lang.Long)dataFieldValue);
   break;
   case -23568: 
   hdeActivateCfgInstrumentsResponseMessage.setCounter((java.lang.Long)dataFieldValue);
   break;
   }

 }

 @Override
 public void setCompressedFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public HdeActivateCfgInstrumentsResponseMessage createNewInstance() {
   return new HdeActivateCfgInstrumentsResponseMessage();
 }

 @Override
 public void setLazyDecodingFieldValue(short dataFieldId, byte[] dataFieldValue, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   switch(dataFieldId) {
   }

 }

 @Override
 public byte[] getLazyDecodingFieldValue(short dataFieldId, HdeActivateCfgInstrumentsResponseMessage hdeActivateCfgInstrumentsResponseMessage) {
   byte[] result;
   switch(dataFieldId) {
   default: 
   result = null;
   }

   return result;
 }

}
