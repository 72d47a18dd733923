/*
 * Maps the nine fields of an ExtApiFeedSubscribeFullBookRequest, a Set of instruments plus the
 * shared request header, to short ids for the binary handler base class. init registers every
 * field with addField. The get and set switches then route each id to the matching accessor. The
 * compressed and lazy byte-array methods contain only a default branch, so they return null or
 * ignore their input.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerExtApiFeedSubscribeFullBookRequest extends DirectInvocationHandler<ExtApiFeedSubscribeFullBookRequest> {

private static final long serialVersionUID = 221999999968115430L;

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void init() {
// The instruments field is registered as a raw Set, so the element type is not recorded here. Its
// id, -10266, must match both switch labels.
FieldInfo<?> fieldInfo = new FieldInfo("instruments", (short) -10266, Set.class);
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
public Object getFieldValue(short fieldId, ExtApiFeedSubscribeFullBookRequest message) {
// For example, fieldId -10266 returns getInstruments(); an id with no case returns null.
switch (fieldId) {
case -10266: return message.getInstruments();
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
public byte[] getCompressedFieldValue(short fieldId, ExtApiFeedSubscribeFullBookRequest message) {
switch (fieldId) {
default:  return null;
}
}

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void setFieldValue(short fieldId, Object fieldValue, ExtApiFeedSubscribeFullBookRequest message) {
// The (Set) cast accepts any Set regardless of element type. A List or another non-Set throws
// ClassCastException, null is passed through to the setter, and an id with no case is ignored.
switch (fieldId) {
case -10266: message.setInstruments((Set) fieldValue);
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExtApiFeedSubscribeFullBookRequest message) {
switch (fieldId) {
default: break;
}
}

@Override
public ExtApiFeedSubscribeFullBookRequest createNewInstance() {
// Creates the empty request that setFieldValue fills during decoding.
return new ExtApiFeedSubscribeFullBookRequest();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ExtApiFeedSubscribeFullBookRequest message) {
// Nothing is stored for any id.
switch (fieldId) {
default: break;
}
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiFeedSubscribeFullBookRequest message) {
switch (fieldId) {
default: return null;
}
}

}
