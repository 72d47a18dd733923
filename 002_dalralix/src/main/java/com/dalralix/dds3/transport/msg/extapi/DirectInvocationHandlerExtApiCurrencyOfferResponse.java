/*
 * Maps the eleven fields of an ExtApiCurrencyOfferResponse to short ids for the binary handler
 * base class: three BigDecimal amounts followed by the shared request header. init registers every
 * name, id and type. The two switch-based methods then use the same ids to call the matching
 * getter or setter. The compressed and lazy byte-array methods have no cases, so they return null
 * or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerExtApiCurrencyOfferResponse extends DirectInvocationHandler<ExtApiCurrencyOfferResponse> {

private static final long serialVersionUID = 222000001268309521L;

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void init() {
// Each id must match its case label in getFieldValue and setFieldValue. The header ids, such as
// -29489 for synchRequestId, repeat unchanged in the other handlers alongside.
FieldInfo<?> fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("amount", (short) -5158, BigDecimal.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("fillOrKillAmount", (short) -31976, BigDecimal.class);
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
public Object getFieldValue(short fieldId, ExtApiCurrencyOfferResponse message) {
// For example, fieldId -5158 returns getAmount(), and an id with no case returns null.
switch (fieldId) {
case 4726: return message.getPrice();
case -5158: return message.getAmount();
case -31976: return message.getFillOrKillAmount();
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
public byte[] getCompressedFieldValue(short fieldId, ExtApiCurrencyOfferResponse message) {
// No field of this message has a compressed form, so every id yields null.
switch (fieldId) {
default:  return null;
}
}

@Override
public void setFieldValue(short fieldId, Object fieldValue, ExtApiCurrencyOfferResponse message) {
// A value of the wrong class throws ClassCastException; null passes the cast and reaches the
// setter; an id with no case is ignored.
switch (fieldId) {
case 4726: message.setPrice((BigDecimal) fieldValue);
break;
case -5158: message.setAmount((BigDecimal) fieldValue);
break;
case -31976: message.setFillOrKillAmount((BigDecimal) fieldValue);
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExtApiCurrencyOfferResponse message) {
switch (fieldId) {
default: break;
}
}

@Override
public ExtApiCurrencyOfferResponse createNewInstance() {
// Supplies the empty target that decoding fills through setFieldValue.
return new ExtApiCurrencyOfferResponse();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ExtApiCurrencyOfferResponse message) {
// Has no cases, so any lazily encoded bytes are dropped.
switch (fieldId) {
default: break;
}
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiCurrencyOfferResponse message) {
switch (fieldId) {
default: return null;
}
}

}
