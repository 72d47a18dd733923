/*
 * Maps an ExtApiCurrencyMarketResponse to and from numbered fields for the binary handler base
 * class. init registers each field's name, short id and Java type with addField. getFieldValue and
 * setFieldValue then reach the matching getter or setter through a switch on that same id, so no
 * reflection is needed. The compressed and lazy-decoding byte-array methods have no cases, so no
 * field of this message uses those paths. createNewInstance supplies the empty message that
 * setFieldValue fills during decoding.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerExtApiCurrencyMarketResponse extends DirectInvocationHandler<ExtApiCurrencyMarketResponse> {

private static final long serialVersionUID = 222000001227068361L;

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void init() {
// Each id registered here must equal the case label for the same field in both switches below. A
// mismatch would leave a registered field that always reads as null and whose writes are dropped.
// The last eight ids (-29489 through -23568) are identical in every handler alongside, so the
// shared header fields keep one id across message types.
FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("asks", (short) 21, List.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("bids", (short) -5270, List.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("creationTimestamp", (short) -7543, String.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("indicative", (short) 18276, Boolean.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("totalLiquidityAsk", (short) 13268, BigDecimal.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("totalLiquidityBid", (short) 19642, BigDecimal.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("averagePriceAsk", (short) 29694, BigDecimal.class);
addField(fieldInfo);
fieldInfo = new FieldInfo("averagePriceBid", (short) 16080, BigDecimal.class);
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
public Object getFieldValue(short fieldId, ExtApiCurrencyMarketResponse message) {
// Ids with no case fall to default and return null, which looks the same as a registered field
// whose getter returns null; for example, fieldId 21 returns getAsks().
switch (fieldId) {
case 12424: return message.getInstrument();
case 21: return message.getAsks();
case -5270: return message.getBids();
case -7543: return message.getCreationTimestamp();
case 18276: return message.getIndicative();
case 13268: return message.getTotalLiquidityAsk();
case 19642: return message.getTotalLiquidityBid();
case 29694: return message.getAveragePriceAsk();
case 16080: return message.getAveragePriceBid();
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
public byte[] getCompressedFieldValue(short fieldId, ExtApiCurrencyMarketResponse message) {
// There is no case, so every id returns null; this message declares no compressed field.
switch (fieldId) {
default:  return null;
}
}

@SuppressWarnings({"unchecked", "rawtypes"})
@Override
public void setFieldValue(short fieldId, Object fieldValue, ExtApiCurrencyMarketResponse message) {
// Each cast checks only the outer class: (List) accepts any List, because element types are
// erased. A value of the wrong class throws ClassCastException before its setter runs. A null
// fieldValue passes every cast and reaches the setter. An id with no case leaves the message
// unchanged.
switch (fieldId) {
case 12424: message.setInstrument((String) fieldValue);
break;
case 21: message.setAsks((List) fieldValue);
break;
case -5270: message.setBids((List) fieldValue);
break;
case -7543: message.setCreationTimestamp((String) fieldValue);
break;
case 18276: message.setIndicative((Boolean) fieldValue);
break;
case 13268: message.setTotalLiquidityAsk((BigDecimal) fieldValue);
break;
case 19642: message.setTotalLiquidityBid((BigDecimal) fieldValue);
break;
case 29694: message.setAveragePriceAsk((BigDecimal) fieldValue);
break;
case 16080: message.setAveragePriceBid((BigDecimal) fieldValue);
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExtApiCurrencyMarketResponse message) {
switch (fieldId) {
default: break;
}
}

@Override
public ExtApiCurrencyMarketResponse createNewInstance() {
// Returns a fresh, unpopulated message for setFieldValue to fill field by field.
return new ExtApiCurrencyMarketResponse();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ExtApiCurrencyMarketResponse message) {
// No case exists, so the bytes are discarded and the message is not touched.
switch (fieldId) {
default: break;
}
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiCurrencyMarketResponse message) {
// Always null, because no field of this message is decoded lazily.
switch (fieldId) {
default: return null;
}
}

}
