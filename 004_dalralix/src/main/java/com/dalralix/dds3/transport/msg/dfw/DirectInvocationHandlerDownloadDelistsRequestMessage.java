/*
 * Maps the nine numbered fields of a DownloadDelistsRequestMessage to the message's own getters
 * and setters. init registers each field's name, short id and Java type. getFieldValue and
 * setFieldValue then switch on those same ids, so an id has to match in init and in both switches
 * for a value to be written and read back. createNewInstance supplies the empty message that
 * setFieldValue fills, and the compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadDelistsRequestMessage extends DirectInvocationHandler<DownloadDelistsRequestMessage> {

private static final long serialVersionUID = 222000001304501554L;

/**
 * The ids registered here are the keys the switches below match on; userId, for example, is -31160
 * in this handler and in each of the request and response handlers beside it.
 */
public void init() {
FieldInfo<?> fieldInfo;

fieldInfo = new FieldInfo("isins", (short) -25850 , java.util.Set.class);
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
 * Returns the getter's value as Object, so an unset field and an id with no case both yield null.
 * Example: -28332 returns getTimestamp().
 */
@Override
public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsRequestMessage object) {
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
case (short) -25850:{
  return (java.lang.Object) object.getIsins();
}
case (short) -23568:{
  return (java.lang.Object) object.getCounter();
}
case (short) -23478:{
  return (java.lang.Object) object.getSourceServiceType();
}
case (short) 9208:{
  return (java.lang.Object) object.getAccountLoginId();
}
case (short) 15729:{
  return (java.lang.Object) object.getSourceNode();
}
case (short) 17261:{
  return (java.lang.Object) object.getRequestId();
}
}
return null;
}

/**
 * Returns null for every id, because no field takes the compressed path.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsRequestMessage object) {
switch(fieldId){
}
return null;
}

/**
 * Casts value to the type registered for that id, so a value of the wrong type throws
 * ClassCastException. A null passes the cast and reaches the setter, and an id with no case
 * changes nothing.
 */
@Override
public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.dfw.DownloadDelistsRequestMessage object) {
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
case (short) -25850:{
  object.setIsins((java.util.Set) value);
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
case (short) 9208:{
  object.setAccountLoginId((java.lang.String) value);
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
}
}

/**
 * Compressed bytes are ignored for every id.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] value, DownloadDelistsRequestMessage object) {
switch(fieldId){
}
}

/**
 * A fresh empty message, the target that setFieldValue writes into.
 */
@Override
public DownloadDelistsRequestMessage createNewInstance() {
return new DownloadDelistsRequestMessage();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] value, DownloadDelistsRequestMessage object) {
switch(fieldId){
}
}

/**
 * Returns null for every id, because no field is lazily decoded.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, DownloadDelistsRequestMessage object) {
switch(fieldId){
}
return null;
}
}
