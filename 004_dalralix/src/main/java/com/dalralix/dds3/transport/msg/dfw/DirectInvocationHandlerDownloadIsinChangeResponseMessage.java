/*
 * Connects the thirteen numbered fields of a DownloadIsinChangeResponseMessage to the message's
 * getters and setters. init lists each field's name, short id and type, and getFieldValue and
 * setFieldValue switch on those ids, so every id needs a matching case in both methods. The layout
 * matches the delists response handler except that isinChanges (-32500) takes the place of
 * delists. createNewInstance creates the object that setFieldValue fills, and the compressed and
 * lazy-decoding hooks do nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadIsinChangeResponseMessage extends DirectInvocationHandler<DownloadIsinChangeResponseMessage> {

private static final long serialVersionUID = 222000001113610509L;

/**
 * Only responseResult, message and the three Set fields are specific to responses; the remaining
 * eight ids and names repeat those of the isin-change request handler.
 */
public void init() {
FieldInfo<?> fieldInfo;

fieldInfo = new FieldInfo("responseResult", (short) 14062 , ResponseResult.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("message", (short) 18888 , java.lang.String.class);
addField(fieldInfo);

// isinChanges, noActionProvided and notParsed are all registered as raw Set, so the element types
// are not known to this handler.
fieldInfo = new FieldInfo("isinChanges", (short) -32500 , java.util.Set.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("noActionProvided", (short) -23467 , java.util.Set.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("notParsed", (short) -21502 , java.util.Set.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("synchRequestId", (short) -29489 , java.lang.Long.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("userId", (short) -31160 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("requestId", (short) 17261 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("accountLoginId", (short) 9208 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("sourceNode", (short) 15729 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("sourceServiceType", (short) -23478 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("timestamp", (short) -28332 , java.lang.Long.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("counter", (short) -23568 , java.lang.Long.class);
addField(fieldInfo);

}

/**
 * -32500 is the lowest id, so it heads the ascending case list. An unknown id returns null, as
 * does a field whose getter returns null. Example: -23467 returns getNoActionProvided().
 */
@Override
public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadIsinChangeResponseMessage object) {
switch(fieldId){
case (short) -32500:{
  return (java.lang.Object) object.getIsinChanges();
}
case (short) -31160:{
  return (java.lang.Object) object.getUserId();
}
case (short) -29489:{
  return (java.lang.Object) object.getSynchRequestId();
}
case (short) -28332:{
  return (java.lang.Object) object.getTimestamp();
}
case (short) -23568:{
  return (java.lang.Object) object.getCounter();
}
case (short) -23478:{
  return (java.lang.Object) object.getSourceServiceType();
}
case (short) -23467:{
  return (java.lang.Object) object.getNoActionProvided();
}
case (short) -21502:{
  return (java.lang.Object) object.getNotParsed();
}
case (short) 9208:{
  return (java.lang.Object) object.getAccountLoginId();
}
case (short) 14062:{
  return (java.lang.Object) object.getResponseResult();
}
case (short) 15729:{
  return (java.lang.Object) object.getSourceNode();
}
case (short) 17261:{
  return (java.lang.Object) object.getRequestId();
}
case (short) 18888:{
  return (java.lang.Object) object.getMessage();
}
}
return null;
}

/**
 * Returns null for every id, because no field is compressed.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadIsinChangeResponseMessage object) {
switch(fieldId){
}
return null;
}

/**
 * Casts value to the registered type and calls the setter. A mismatched type throws
 * ClassCastException, null is passed to the setter, and an unknown id has no effect. Example:
 * (18888, "text") calls setMessage("text").
 */
@Override
public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.dfw.DownloadIsinChangeResponseMessage object) {
switch(fieldId){
case (short) -32500:{
  object.setIsinChanges((java.util.Set) value);
  return;
}
case (short) -31160:{
  object.setUserId((java.lang.String) value);
  return;
}
case (short) -29489:{
  object.setSynchRequestId((java.lang.Long) value);
  return;
}
case (short) -28332:{
  object.setTimestamp((java.lang.Long) value);
  return;
}
case (short) -23568:{
  object.setCounter((java.lang.Long) value);
  return;
}
case (short) -23478:{
  object.setSourceServiceType((java.lang.String) value);
  return;
}
case (short) -23467:{
  object.setNoActionProvided((java.util.Set) value);
  return;
}
case (short) -21502:{
  object.setNotParsed((java.util.Set) value);
  return;
}
case (short) 9208:{
  object.setAccountLoginId((java.lang.String) value);
  return;
}
case (short) 14062:{
  object.setResponseResult((ResponseResult) value);
  return;
}
case (short) 15729:{
  object.setSourceNode((java.lang.String) value);
  return;
}
case (short) 17261:{
  object.setRequestId((java.lang.String) value);
  return;
}
case (short) 18888:{
  object.setMessage((java.lang.String) value);
  return;
}
}
}

/**
 * Compressed bytes are ignored.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] value, DownloadIsinChangeResponseMessage object) {
switch(fieldId){
}
}

/**
 * A fresh empty response for setFieldValue to fill.
 */
@Override
public DownloadIsinChangeResponseMessage createNewInstance() {
return new DownloadIsinChangeResponseMessage();
}

/**
 * Lazy-decoding bytes are ignored for every id.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadIsinChangeResponseMessage object) {
switch(fieldId){
}
}

/**
 * Null for any id.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, DownloadIsinChangeResponseMessage object) {
switch(fieldId){
}
return null;
}
}
