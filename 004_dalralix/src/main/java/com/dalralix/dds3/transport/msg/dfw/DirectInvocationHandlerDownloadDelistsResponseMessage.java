/*
 * Binds the thirteen numbered fields of a DownloadDelistsResponseMessage to the message's getters
 * and setters. init registers a name, short id and type for each field, getFieldValue reads and
 * setFieldValue writes by switching on the same ids, and createNewInstance gives setFieldValue an
 * empty target. Eight ids, such as userId -31160, are the same as in the request handler. isins is
 * absent, and responseResult, message, delists, noActionProvided and notParsed are added. The
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadDelistsResponseMessage extends DirectInvocationHandler<DownloadDelistsResponseMessage> {

private static final long serialVersionUID = 222000001205246220L;

/**
 * responseResult is the only field typed by a class outside java.lang and java.util, and
 * setFieldValue casts to that same ResponseResult type.
 */
public void init() {
FieldInfo<?> fieldInfo;

fieldInfo = new FieldInfo("responseResult", (short) 14062 , ResponseResult.class);
addField(fieldInfo);

fieldInfo = new FieldInfo("message", (short) 18888 , java.lang.String.class);
addField(fieldInfo);

// The three Set fields are registered with the raw Set class, so no element type is recorded here,
// and the casts in setFieldValue only check that the value is some Set.
fieldInfo = new FieldInfo("delists", (short) -31748 , java.util.Set.class);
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
 * The cases run in ascending id order from -31748 to 18888, which does not affect matching. A
 * missing case returns null, the same result as a getter that returns null.
 */
@Override
public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsResponseMessage object) {
switch(fieldId){
case (short) -31748:{
  return (java.lang.Object) object.getDelists();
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
 * Always null, because no field is set up for compression.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsResponseMessage object) {
switch(fieldId){
}
return null;
}

/**
 * Each case casts the value, calls one setter and returns. A value of the wrong type throws
 * ClassCastException, null is passed through to the setter, and an id without a case changes
 * nothing. Example: (14062, r) calls setResponseResult(r).
 */
@Override
public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsResponseMessage object) {
switch(fieldId){
case (short) -31748:{
  object.setDelists((java.util.Set) value);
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
 * Ignores compressed bytes for every id.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] value, DownloadDelistsResponseMessage object) {
switch(fieldId){
}
}

/**
 * A new empty response for setFieldValue to populate.
 */
@Override
public DownloadDelistsResponseMessage createNewInstance() {
return new DownloadDelistsResponseMessage();
}

/**
 * Lazy-decoding bytes are dropped for every id.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadDelistsResponseMessage object) {
switch(fieldId){
}
}

/**
 * Returns null for any id.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, DownloadDelistsResponseMessage object) {
switch(fieldId){
}
return null;
}
}
