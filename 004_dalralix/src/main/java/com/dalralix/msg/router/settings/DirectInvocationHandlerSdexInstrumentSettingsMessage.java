/*
 * Binds the fields of SdexInstrumentSettingsMessage to short ids and types for
 * DirectInvocationHandler: instrument name, flags, BigDecimal limits and amounts, long delays and
 * two per-client delay maps, plus eight header fields. init registers every field, and
 * getFieldValue and setFieldValue dispatch on the same ids to the message's getters and setters.
 * The header fields use the same names, ids and types as in the other two handlers in this
 * package, so one id means the same field across these message types. No field has a compressed or
 * lazily decoded form.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerSdexInstrumentSettingsMessage extends DirectInvocationHandler<SdexInstrumentSettingsMessage> {
 private static final long serialVersionUID = 222000000825681429L;

 /**
  * The first nineteen entries are the instrument settings and the last eight are the shared header
  * fields. Flags and delays are registered with primitive classes such as boolean.class and
  * long.class, while the header numbers use Long.class. setFieldValue still receives both kinds as
  * boxed objects, because its value parameter is an Object.
  */
 public void init() {
  FieldInfo fi;
  fi = new FieldInfo("instrument", (short)12424, String.class);
  addField(fi);
  fi = new FieldInfo("locked", (short)8863, boolean.class);
  addField(fi);
  fi = new FieldInfo("normalMaxOverExposure", (short)31186, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("normalMinOverExposure", (short)-4608, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("dayMaxOrderAmount", (short)6344, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("nightMaxOrderAmount", (short)-20672, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("lotAmount", (short)29512, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("defaultDayExecutionDelay", (short)-8148, long.class);
  addField(fi);
  fi = new FieldInfo("defaultNightExecutionDelay", (short)-6405, long.class);
  addField(fi);
  fi = new FieldInfo("showNightMode", (short)-23395, boolean.class);
  addField(fi);
  fi = new FieldInfo("sharingEnabled", (short)16027, boolean.class);
  addField(fi);
  fi = new FieldInfo("minPriceChangeForSpecialExecution", (short)18370, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("maximalSlippageForSpecialExecution", (short)7214, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("minAmountToSendForSpecialExecution", (short)26634, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("longDelay", (short)32710, long.class);
  addField(fi);
  fi = new FieldInfo("maxPartialFillTrade", (short)-32, BigDecimal.class);
  addField(fi);
  fi = new FieldInfo("spreadArbitragePercent", (short)15028, BigDecimal.class);
  addField(fi);
  // Both delay maps are registered with raw Map.class, so no key or value types are recorded for
  // them.
  fi = new FieldInfo("clientDayDelays", (short)-7641, Map.class);
  addField(fi);
  fi = new FieldInfo("clientNightDelays", (short)-336, Map.class);
  addField(fi);
  fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
  addField(fi);
  fi = new FieldInfo("userId", (short)-31160, String.class);
  addField(fi);
  fi = new FieldInfo("requestId", (short)17261, String.class);
  addField(fi);
  fi = new FieldInfo("accountLoginId", (short)9208, String.class);
  addField(fi);
  fi = new FieldInfo("sourceNode", (short)15729, String.class);
  addField(fi);
  fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
  addField(fi);
  fi = new FieldInfo("timestamp", (short)-28332, Long.class);
  addField(fi);
  fi = new FieldInfo("counter", (short)-23568, Long.class);
  addField(fi);
 }

 /**
  * The cases run in ascending id order, which does not change the result. An unknown id returns
  * null. Any primitive a getter returns is autoboxed when it is returned as Object, so a flag
  * comes back as a Boolean.
  */
 public Object getFieldValue(short fieldId, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
   case -31160: return message.getUserId();
   case -29489: return message.getSynchRequestId();
   case -28332: return message.getTimestamp();
   case -23568: return message.getCounter();
   case -23478: return message.getSourceServiceType();
   case -23395: return message.isShowNightMode();
   case -20672: return message.getNightMaxOrderAmount();
   case -8148: return message.getDefaultDayExecutionDelay();
   // The map object from the getter is passed straight on, with no copy made in this method.
   case -7641: return message.getClientDayDelays();
   case -6405: return message.getDefaultNightExecutionDelay();
   case -4608: return message.getNormalMinOverExposure();
   case -336: return message.getClientNightDelays();
   case -32: return message.getMaxPartialFillTrade();
   case 6344: return message.getDayMaxOrderAmount();
   case 7214: return message.getMaximalSlippageForSpecialExecution();
   case 8863: return message.isLocked();
   case 9208: return message.getAccountLoginId();
   case 12424: return message.getInstrument();
   case 15028: return message.getSpreadArbitragePercent();
   case 15729: return message.getSourceNode();
   case 16027: return message.isSharingEnabled();
   case 17261: return message.getRequestId();
   case 18370: return message.getMinPriceChangeForSpecialExecution();
   case 26634: return message.getMinAmountToSendForSpecialExecution();
   case 29512: return message.getLotAmount();
   case 31186: return message.getNormalMaxOverExposure();
   case 32710: return message.getLongDelay();
   default: return null;
  }
 }

 /**
  * No field of this message is stored compressed, so every id returns null.
  */
 public byte[] getCompressedFieldValue(short fieldId, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
   default: return null;
  }
 }

 /**
  * Unknown ids fall through without effect. Each value must match the cast for its id: Long for
  * the delays and header numbers, Boolean for the flags, BigDecimal for amounts and percentages,
  * and String for the text fields. Any other type throws ClassCastException.
  */
 public void setFieldValue(short fieldId, Object value, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
   case -31160: message.setUserId((String)value); break;
   case -29489: message.setSynchRequestId((Long)value); break;
   case -28332: message.setTimestamp((Long)value); break;
   case -23568: message.setCounter((Long)value); break;
   case -23478: message.setSourceServiceType((String)value); break;
   case -23395: message.setShowNightMode((Boolean)value); break;
   case -20672: message.setNightMaxOrderAmount((BigDecimal)value); break;
   case -8148: message.setDefaultDayExecutionDelay((Long)value); break;
   // The raw Map cast checks only that value is a Map. Entries of other key or value types are not
   // caught at this step.
   case -7641: message.setClientDayDelays((Map)value); break;
   case -6405: message.setDefaultNightExecutionDelay((Long)value); break;
   case -4608: message.setNormalMinOverExposure((BigDecimal)value); break;
   case -336: message.setClientNightDelays((Map)value); break;
   case -32: message.setMaxPartialFillTrade((BigDecimal)value); break;
   case 6344: message.setDayMaxOrderAmount((BigDecimal)value); break;
   case 7214: message.setMaximalSlippageForSpecialExecution((BigDecimal)value); break;
   case 8863: message.setLocked((Boolean)value); break;
   case 9208: message.setAccountLoginId((String)value); break;
   case 12424: message.setInstrument((String)value); break;
   case 15028: message.setSpreadArbitragePercent((BigDecimal)value); break;
   case 15729: message.setSourceNode((String)value); break;
   case 16027: message.setSharingEnabled((Boolean)value); break;
   case 17261: message.setRequestId((String)value); break;
   case 18370: message.setMinPriceChangeForSpecialExecution((BigDecimal)value); break;
   case 26634: message.setMinAmountToSendForSpecialExecution((BigDecimal)value); break;
   case 29512: message.setLotAmount((BigDecimal)value); break;
   case 31186: message.setNormalMaxOverExposure((BigDecimal)value); break;
   case 32710: message.setLongDelay((Long)value); break;
  }
 }

 /**
  * The switch is empty, so compressed bytes are discarded for every id.
  */
 public void setCompressedFieldValue(short fieldId, byte[] value, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
  }
 }

 /**
  * Returns a new, separate message on each call, which setFieldValue can then fill.
  */
 public SdexInstrumentSettingsMessage createNewInstance() {
  return new SdexInstrumentSettingsMessage();
 }

 /**
  * This setter is empty like the compressed one, and getLazyDecodingFieldValue matches it by
  * returning null for every id.
  */
 public void setLazyDecodingFieldValue(short fieldId, byte[] value, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
  }
 }

 public byte[] getLazyDecodingFieldValue(short fieldId, SdexInstrumentSettingsMessage message) {
  switch (fieldId) {
   default: return null;
  }
 }
}
