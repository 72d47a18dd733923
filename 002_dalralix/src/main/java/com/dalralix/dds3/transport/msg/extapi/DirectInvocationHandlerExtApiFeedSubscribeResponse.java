/*
 * Maps the ten fields of an ExtApiFeedSubscribeResponse to short ids for the binary handler base
 * class: a Map of subscription results, a List of instrument statuses, and the shared request
 * header. init registers them, and the get and set switches use the same ids to call the matching
 * accessor. The compressed and lazy byte-array methods have no cases, so all values pass through
 * the ordinary object path.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Map;

public class DirectInvocationHandlerExtApiFeedSubscribeResponse extends DirectInvocationHandler<ExtApiFeedSubscribeResponse> {

private static final long serialVersionUID = 221999999874873746L;

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void init() {
// The Map and List are registered as raw classes, so their key and element types are not recorded
// here. Each id must match its case label in both switches.
FieldInfo<?> fieldInfo = new FieldInfo("subscriptionResult", (short) -6289, Map.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("instrumentStatuses", (short) 21190, List.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
addField(fieldInfo);
}

@Override
public Object getFieldValue(short fieldId, ExtApiFeedSubscribeResponse message) {
// For example, fieldId 21190 returns getInstrumentStatuses(); any id with no case returns null.
switch (fieldId) {
case -6289: return message.getSubscriptionResult();
case 21190: return message.getInstrumentStatuses();
case -29489: return message.getSynchRequestId();
case -31160: return message.getUserId();
case 17261: return message.getRequestId();
case 9208: return message.getAccountLoginId();
case 15729: return message.getSourceNode();
case -23478: return message.getSourceServiceType();
case -28332: return message.getTimestamp();
case -23568: return message.getCounter();
default: return null;
}
}

@Override
public byte[] getCompressedFieldValue(short fieldId, ExtApiFeedSubscribeResponse message) {
switch (fieldId) {
default:  return null;
}
}

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void setFieldValue(short fieldId, Object fieldValue, ExtApiFeedSubscribeResponse message) {
// (Map) and (List) check only the outer class, and keys and elements go to the setter unchecked. A
// wrong outer class throws ClassCastException, null passes through to the setter, and an id with
// no case leaves the message unchanged.
switch (fieldId) {
case -6289: message.setSubscriptionResult((Map) fieldValue);
break;
case 21190: message.setInstrumentStatuses((List) fieldValue);
break;
case -29489: message.setSynchRequestId((Long) fieldValue);
break;
case -31160: message.setUserId((String) fieldValue);
break;
case 17261: message.setRequestId((String) fieldValue);
break;
case 9208: message.setAccountLoginId((String) fieldValue);
break;
case 15729: message.setSourceNode((String) fieldValue);
break;
case -23478: message.setSourceServiceType((String) fieldValue);
break;
case -28332: message.setTimestamp((Long) fieldValue);
break;
case -23568: message.setCounter((Long) fieldValue);
break;
}
}

@Override
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExtApiFeedSubscribeResponse message) {
switch (fieldId) {
default: break;
}
}

@Override
public ExtApiFeedSubscribeResponse createNewInstance() {
// Supplies the blank response that decoding fills.
return new ExtApiFeedSubscribeResponse();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ExtApiFeedSubscribeResponse message) {
// Has no cases, so lazily encoded bytes are discarded for every id.
switch (fieldId) {
default: break;
}
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiFeedSubscribeResponse message) {
switch (fieldId) {
default: return null;
}
}

}
