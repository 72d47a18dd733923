/*
 * Gives id-based access to MarketSignalMessage in the same way as the MarketSignalData handler:
 * init registers each property's name, short id and class, and getFieldValue and setFieldValue use
 * those same ids. The ids it shares with that handler carry the same property names. 29527, for
 * the map of signal lists, is the only id unique to this handler. Every other accessor has an
 * empty switch.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerMarketSignalMessage
  extends DirectInvocationHandler<MarketSignalMessage>
{
  private static final long serialVersionUID = 221999998452032717L;
  
  public void init()
  {
    // The data property is registered only as Map.class, so this descriptor records neither the
    // key type nor the list element type.
    FieldInfo<?> idField = new FieldInfo("data", (short)29527, Map.class);
    addField(idField);
    idField = new FieldInfo("synchRequestId", (short)-29489, Long.class);
    addField(idField);
    idField = new FieldInfo("userId", (short)-31160, String.class);
    addField(idField);
    idField = new FieldInfo("requestId", (short)17261, String.class);
    addField(idField);
    idField = new FieldInfo("accountLoginId", (short)9208, String.class);
    addField(idField);
    idField = new FieldInfo("sourceNode", (short)15729, String.class);
    addField(idField);
    idField = new FieldInfo("sourceServiceType", (short)-23478, String.class);
    addField(idField);
    idField = new FieldInfo("timestamp", (short)-28332, Long.class);
    addField(idField);
    idField = new FieldInfo("counter", (short)-23568, Long.class);
    addField(idField);
  }
  
  /**
   * Unknown ids return null. For 29527 it returns the live map held by the message, not a copy.
   */
  public Object getFieldValue(short fieldId, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    case -31160: 
      return message.getUserId();
    case -29489: 
      return message.getSynchRequestId();
    case -28332: 
      return message.getTimestamp();
    case -23568: 
      return message.getCounter();
    case -23478: 
      return message.getSourceServiceType();
    case 9208: 
      return message.getAccountLoginId();
    case 15729: 
      return message.getSourceNode();
    case 17261: 
      return message.getRequestId();
    case 29527: 
      return message.getData();
    }
    return null;
  }
  
  public byte[] getCompressedFieldValue(short fieldId, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    }
    return null;
  }
  
  /**
   * The Map cast is raw and unchecked, so a map with the wrong key or element types is stored
   * without error and fails only later, when an element is read as MarketSignalData. A value that
   * is not a Map throws ClassCastException here.
   */
  public void setFieldValue(short fieldId, Object value, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    case -31160: 
      message.setUserId((String)value);
      break;
    case -29489: 
      message.setSynchRequestId((Long)value);
      break;
    case -28332: 
      message.setTimestamp((Long)value);
      break;
    case -23568: 
      message.setCounter((Long)value);
      break;
    case -23478: 
      message.setSourceServiceType((String)value);
      break;
    case 9208: 
      message.setAccountLoginId((String)value);
      break;
    case 15729: 
      message.setSourceNode((String)value);
      break;
    case 17261: 
      message.setRequestId((String)value);
      break;
    case 29527: 
      message.setData((Map)value);
      break;
    }
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    }
  }
  
  /**
   * The returned message's data map starts empty, not null, because of the field initializer.
   */
  public MarketSignalMessage createNewInstance()
  {
    return new MarketSignalMessage();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    }
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, MarketSignalMessage message)
  {
    switch (fieldId)
    {
    }
    return null;
  }
}
