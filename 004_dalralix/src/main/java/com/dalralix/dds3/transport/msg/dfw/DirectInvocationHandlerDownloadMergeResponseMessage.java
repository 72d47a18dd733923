/*
 * Links the thirteen numbered fields of a DownloadMergeResponseMessage to the message's getters
 * and setters. init registers each field's name, short id and type, and getFieldValue and
 * setFieldValue switch on the same ids, so changing an id means changing it in all three places.
 * The layout matches the other two response handlers, with merges (12847) in place of delists or
 * isinChanges. createNewInstance gives setFieldValue an empty target, and the compressed and
 * lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadMergeResponseMessage extends DirectInvocationHandler<DownloadMergeResponseMessage> {

private static final long serialVersionUID = 222000000063490696L;

/**
 * merges has a positive id, 12847, unlike the negative ids of the delists and isinChanges fields
 * in the other response handlers, so it falls between accountLoginId and responseResult in the
 * ascending switch order.
 */
public void init() {
FieldInfo<?> fieldInfo;

fieldInfo = new FieldInfo("responseResult", (short) 14062 , ResponseResult.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("message", (short) 18888 , java.lang.String.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("merges", (short) 12847 , java.util.Set.class);
addField(fieldInfo);

// merges, noActionProvided and notParsed are registered as raw Set, so this handler keeps no
// element type for them.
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
 * An id with no case returns null, which looks the same as a null field. Example: 12847 returns
 * getMerges().
 */
@Override
public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadMergeResponseMessage object) {
switch(fieldId){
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
case (short) 12847:{
  return (java.lang.Object) object.getMerges();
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
 * No field is compressed, so this returns null for every id.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadMergeResponseMessage object) {
switch(fieldId){
}
return null;
}

/**
 * Each case casts and calls one setter. A wrong type throws ClassCastException, null is forwarded
 * to the setter, and an unknown id leaves the message unchanged. Example: (12847, s) calls
 * setMerges(s).
 */
@Override
public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.dfw.DownloadMergeResponseMessage object) {
switch(fieldId){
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
case (short) 12847:{
  object.setMerges((java.util.Set) value);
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
 * Compressed bytes are ignored for every id.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] value, DownloadMergeResponseMessage object) {
switch(fieldId){
}
}

/**
 * A new empty response for setFieldValue to populate.
 */
@Override
public DownloadMergeResponseMessage createNewInstance() {
return new DownloadMergeResponseMessage();
}

/**
 * Lazy-decoding bytes are dropped for every id.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadMergeResponseMessage object) {
switch(fieldId){
}
}

/**
 * Null for any id.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, DownloadMergeResponseMessage object) {
switch(fieldId){
}
return null;
}
}
