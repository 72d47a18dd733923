/*
 * Maps numeric short field ids to the properties of MarketSignalData, so code that holds only an
 * id can read, write and create messages of that type. init pairs each property name with its id
 * and Java type through addField. getFieldValue and setFieldValue switch on the same ids, so all
 * three must stay in step: an id added to one but not the others is either never read or never
 * written. The compressed and lazy-decoding accessors have no cases. Ids such as -29489 and -31160
 * also appear in the MarketSignalMessage handler under the same property names.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketSignalData
  extends DirectInvocationHandler<MarketSignalData>
{
  private static final long serialVersionUID = 221999997921177764L;
  
  public void init()
  {
    // Each descriptor takes the name, the short id and the value class. The id is what both
    // switches below dispatch on, so changing it here means changing it in both switches as well.
    FieldInfo<?> idField = new FieldInfo("id", (short)-1307, Long.class);
    addField(idField);
    idField = new FieldInfo("instrument", (short)12424, String.class);
    addField(idField);
    idField = new FieldInfo("text", (short)22015, String.class);
    addField(idField);
    idField = new FieldInfo("timeResolved", (short)28449, Long.class);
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
   * Returns the property for the given id, boxed as Long or String. An id with no case falls out
   * of the switch and yields null, which looks the same as a property that is unset.
   */
  public Object getFieldValue(short fieldId, MarketSignalData message)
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
    case -1307: 
      return message.getId();
    case 9208: 
      return message.getAccountLoginId();
    case 12424: 
      return message.getInstrument();
    case 15729: 
      return message.getSourceNode();
    case 17261: 
      return message.getRequestId();
    case 22015: 
      return message.getText();
    case 28449: 
      return message.getTimeResolved();
    }
    return null;
  }
  
  /**
   * With no cases, every id yields null. The same holds for getLazyDecodingFieldValue, and the two
   * matching setters do nothing for any id.
   */
  public byte[] getCompressedFieldValue(short fieldId, MarketSignalData message)
  {
    switch (fieldId)
    {
    }
    return null;
  }
  
  /**
   * Casts the value to the type declared for that id in init. A value of another type throws
   * ClassCastException, a null clears the property, and an unknown id is ignored with no error.
   */
  public void setFieldValue(short fieldId, Object value, MarketSignalData message)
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
    case -1307: 
      message.setId((Long)value);
      break;
    case 9208: 
      message.setAccountLoginId((String)value);
      break;
    case 12424: 
      message.setInstrument((String)value);
      break;
    case 15729: 
      message.setSourceNode((String)value);
      break;
    case 17261: 
      message.setRequestId((String)value);
      break;
    case 22015: 
      message.setText((String)value);
      break;
    case 28449: 
      message.setTimeResolved((Long)value);
      break;
    }
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, MarketSignalData message)
  {
    switch (fieldId)
    {
    }
  }
  
  /**
   * Returns an instance with every property null, built by the no-argument constructor.
   */
  public MarketSignalData createNewInstance()
  {
    return new MarketSignalData();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, MarketSignalData message)
  {
    switch (fieldId)
    {
    }
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, MarketSignalData message)
  {
    switch (fieldId)
    {
    }
    return null;
  }
}
