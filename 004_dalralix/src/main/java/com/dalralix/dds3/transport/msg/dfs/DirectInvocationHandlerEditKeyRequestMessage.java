/*
 * Lets the binary protocol read and write an EditKeyRequestMessage field by field, using short ids
 * instead of names. init registers twenty-four fields: twelve key-specific ones, including a
 * BigDecimal price and several Long-typed values, plus the twelve request fields whose ids match
 * the other edit handlers. getFieldValue and setFieldValue each switch over the same twenty-four
 * ids to call the message's accessors, and createNewInstance provides the object to fill. Unlike
 * the file, folder and version handlers, this one has no platform-access flag.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerEditKeyRequestMessage
  extends DirectInvocationHandler<EditKeyRequestMessage>
{
  /**
   * Checked when a handler instance is restored through Java serialization; altering it breaks
   * loading of copies written with the old value.
   */
  private static final long serialVersionUID = 222000000057681631L;
  
  /**
   * The type given to each FieldInfo has to agree with the cast in setFieldValue; price is
   * registered as BigDecimal and cast to BigDecimal, and the other numeric key fields are all
   * Long.
   */
  public void init()
  {
    FieldInfo<?> field;
    
    field = new FieldInfo<>("keyId", (short) 15884, Long.class);
    addField(field);

    field = new FieldInfo<>("name", (short) -24304, String.class);
    addField(field);

    field = new FieldInfo<>("description", (short) 30606, String.class);
    addField(field);

    field = new FieldInfo<>("keyType", (short) 23610, Long.class);
    addField(field);

    field = new FieldInfo<>("executionPlace", (short) -16948, Long.class);
    addField(field);

    field = new FieldInfo<>("executionPlatform", (short) -28975, Long.class);
    addField(field);

    // Registered as Long, like validityTo below, and cast to Long in setFieldValue.
    field = new FieldInfo<>("validityFrom", (short) 958, Long.class);
    addField(field);

    field = new FieldInfo<>("validityTo", (short) -18246, Long.class);
    addField(field);

    field = new FieldInfo<>("sessionCount", (short) 18463, Long.class);
    addField(field);
    
    field = new FieldInfo<>("distributionType", (short) 2320, Long.class);
    addField(field);
    
    // The only BigDecimal field in these handlers, which is why java.math.BigDecimal is imported.
    field = new FieldInfo<>("price", (short) 4726, BigDecimal.class);
    addField(field);

    field = new FieldInfo<>("currency", (short) -14690, String.class);
    addField(field);

    // The twelve request fields start here, with the same names, ids and types as in the file,
    // folder and version handlers.
    field = new FieldInfo<>("wlEnvironmentKey", (short) -28222, String.class);
    addField(field);

    field = new FieldInfo<>("clientVersion", (short) -2729, Long.class);
    addField(field);

    field = new FieldInfo<>("userName", (short) 14530, String.class);
    addField(field);

    field = new FieldInfo<>("sessionId", (short) 28132, String.class);
    addField(field);

    field = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
    addField(field);

    field = new FieldInfo<>("userId", (short) -31160, String.class);
    addField(field);

    field = new FieldInfo<>("requestId", (short) 17261, String.class);
    addField(field);

    field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
    addField(field);

    field = new FieldInfo<>("sourceNode", (short) 15729, String.class);
    addField(field);

    field = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
    addField(field);

    field = new FieldInfo<>("timestamp", (short) -28332, Long.class);
    addField(field);

    field = new FieldInfo<>("counter", (short) -23568, Long.class);
    addField(field);
  }

  public Object getFieldValue(short field, EditKeyRequestMessage object)
  {
    // Cases follow ascending id order across all twenty-four fields. Id 4726 returns the
    // BigDecimal from getPrice(), and 958 returns getValidityFrom(). An id with no case, such as
    // 1, leaves the switch and reaches the null return below.
    switch (field)
    {
    case -31160: 
      return object.getUserId();
    case -29489: 
      return object.getSynchRequestId();
    case -28975: 
      return object.getExecutionPlatform();
    case -28332:
      return object.getTimestamp();
    case -28222:
      return object.getWlEnvironmentKey();
    case -24304: 
      return object.getName();
    case -23568: 
      return object.getCounter();
    case -23478: 
      return object.getSourceServiceType();
    case -18246: 
      return object.getValidityTo();
    case -16948: 
      return object.getExecutionPlace();
    case -14690: 
      return object.getCurrency();
    case -2729: 
      return object.getClientVersion();
    case 958: 
      return object.getValidityFrom();
    case 2320: 
      return object.getDistributionType();
    case 4726: 
      return object.getPrice();
    case 9208: 
      return object.getAccountLoginId();
    case 14530: 
      return object.getUserName();
    case 15729: 
      return object.getSourceNode();
    case 15884: 
      return object.getKeyId();
    case 17261: 
      return object.getRequestId();
    case 18463: 
      return object.getSessionCount();
    case 23610: 
      return object.getKeyType();
    case 28132: 
      return object.getSessionId();
    case 30606: 
      return object.getDescription();
    }
    return null;
  }
  
  public byte[] getCompressedFieldValue(short field, EditKeyRequestMessage object)
  {
    // Empty switch: every id returns null, so no key field travels in compressed form.
    switch (field)
    {
    }
    return null;
  }
  
  public void setFieldValue(short field, Object value, EditKeyRequestMessage object)
  {
    // The value is cast to the registered class before the setter runs: id 4726 with new
    // BigDecimal("9.99") calls setPrice. A Double under that id throws ClassCastException. An
    // unmatched id leaves the message unchanged because there is no default action.
    switch (field)
    {
    case -31160: 
      object.setUserId((String)value);
      break;
    case -29489: 
      object.setSynchRequestId((Long)value);
      break;
    case -28975: 
      object.setExecutionPlatform((Long)value);
      break;
    case -28332: 
      object.setTimestamp((Long)value);
      break;
    case -28222: 
      object.setWlEnvironmentKey((String)value);
      break;
    case -24304: 
      object.setName((String)value);
      break;
    case -23568: 
      object.setCounter((Long)value);
      break;
    case -23478: 
      object.setSourceServiceType((String)value);
      break;
    case -18246: 
      object.setValidityTo((Long)value);
      break;
    case -16948: 
      object.setExecutionPlace((Long)value);
      break;
    case -14690: 
      object.setCurrency((String)value);
      break;
    case -2729: 
      object.setClientVersion((Long)value);
      break;
    case 958: 
      object.setValidityFrom((Long)value);
      break;
    case 2320: 
      object.setDistributionType((Long)value);
      break;
    case 4726: 
      object.setPrice((BigDecimal)value);
      break;
    case 9208: 
      object.setAccountLoginId((String)value);
      break;
    case 14530: 
      object.setUserName((String)value);
      break;
    case 15729: 
      object.setSourceNode((String)value);
      break;
    case 15884: 
      object.setKeyId((Long)value);
      break;
    case 17261: 
      object.setRequestId((String)value);
      break;
    case 18463: 
      object.setSessionCount((Long)value);
      break;
    case 23610: 
      object.setKeyType((Long)value);
      break;
    case 28132: 
      object.setSessionId((String)value);
      break;
    case 30606: 
      object.setDescription((String)value);
      break;
    }
  }
  
  public void setCompressedFieldValue(short field, byte[] value, EditKeyRequestMessage object)
  {
    // Compressed bytes are ignored for every id.
    switch (field)
    {
    }
  }
  
  public EditKeyRequestMessage createNewInstance()
  {
    // Supplies the empty message that decoding then fills through setFieldValue.
    return new EditKeyRequestMessage();
  }
  
  public void setLazyDecodingFieldValue(short field, byte[] value, EditKeyRequestMessage object)
  {
    // Nothing is lazily decoded for key requests; the input is dropped.
    switch (field)
    {
    }
  }
  
  public byte[] getLazyDecodingFieldValue(short field, EditKeyRequestMessage object)
  {
    // Returns null whatever id is asked for.
    switch (field)
    {
    default: 
      return null;
    }
  }
}
