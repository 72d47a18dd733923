/*
 * Binds an EditVersionRequestMessage's fields to short ids so the binary protocol can move them
 * with direct getter and setter calls. init registers sixteen fields: version description, id and
 * user version, the platform-access flag, and the twelve request fields shared by all four edit
 * handlers. The two switch methods map each of those ids to an accessor, and createNewInstance
 * gives decoding a fresh object to fill. The compressed and lazy-decoding paths have no cases and
 * carry nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditVersionRequestMessage
  extends DirectInvocationHandler<EditVersionRequestMessage>
{
  /**
   * Read back by Java serialization when a handler is deserialized; changing it rejects copies
   * stored with the previous value.
   */
  private static final long serialVersionUID = 221999999411489176L;
  
  /**
   * Every id added here needs a case in getFieldValue and setFieldValue, or that field reads back
   * as null and is ignored on write.
   */
  public void init()
  {
    FieldInfo<?> field;
    
    field = new FieldInfo<>("versionDescription", (short) 29648, String.class);
    addField(field);

    field = new FieldInfo<>("versionId", (short) 21766, Long.class);
    addField(field);

    // userVersion is a String, unlike the Long clientVersion registered below, so the two are
    // encoded with different types.
    field = new FieldInfo<>("userVersion", (short) -2889, String.class);
    addField(field);

    // Shares id -24590 and the Boolean type with the file and folder handlers.
    field = new FieldInfo<>("grantAccessForCurrentPlatformOnly", (short) -24590, Boolean.class);
    addField(field);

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

  public Object getFieldValue(short field, EditVersionRequestMessage object)
  {
    // For example id -2889 returns getUserVersion() and 21766 returns getVersionId(); any id
    // without a case exits the switch and reaches the null return.
    switch (field)
    {
    case -31160: 
      return object.getUserId();
    case -29489: 
      return object.getSynchRequestId();
    case -28332: 
      return object.getTimestamp();
    case -28222: 
      return object.getWlEnvironmentKey();
    case -24590: 
      return object.getGrantAccessForCurrentPlatformOnly();
    case -23568: 
      return object.getCounter();
    case -23478: 
      return object.getSourceServiceType();
    case -2889: 
      return object.getUserVersion();
    case -2729: 
      return object.getClientVersion();
    case 9208: 
      return object.getAccountLoginId();
    case 14530: 
      return object.getUserName();
    case 15729: 
      return object.getSourceNode();
    case 17261: 
      return object.getRequestId();
    case 21766: 
      return object.getVersionId();
    case 28132: 
      return object.getSessionId();
    case 29648: 
      return object.getVersionDescription();
    }
    return null;
  }
  
  public byte[] getCompressedFieldValue(short field, EditVersionRequestMessage object)
  {
    // The switch has no cases, so the method returns null for every id.
    switch (field)
    {
    }
    return null;
  }
  
  public void setFieldValue(short field, Object value, EditVersionRequestMessage object)
  {
    // Each value is cast to its registered type first, so id 21766 expects a Long and id -2889 a
    // String. A mismatched class throws ClassCastException, and an unknown id changes nothing.
    switch (field)
    {
    case -31160: 
      object.setUserId((String)value);
      break;
    case -29489: 
      object.setSynchRequestId((Long)value);
      break;
    case -28332: 
      object.setTimestamp((Long)value);
      break;
    case -28222: 
      object.setWlEnvironmentKey((String)value); 
      break;
    case -24590: 
      object.setGrantAccessForCurrentPlatformOnly((Boolean)value);
      break;
    case -23568: 
      object.setCounter((Long)value);
      break;
    case -23478: 
      object.setSourceServiceType((String)value);
      break;
    case -2889: 
      object.setUserVersion((String)value);
      break;
    case -2729: 
      object.setClientVersion((Long)value);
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
    case 17261: 
      object.setRequestId((String)value);
      break;
    case 21766: 
      object.setVersionId((Long)value);
      break;
    case 28132: 
      object.setSessionId((String)value);
      break;
    case 29648: 
      object.setVersionDescription((String)value);
      break;
    }
  }
  
  public void setCompressedFieldValue(short field, byte[] value, EditVersionRequestMessage object)
  {
    // Compressed input is ignored for all ids.
    switch (field)
    {
    }
  }
  
  public EditVersionRequestMessage createNewInstance()
  {
    // Fresh empty message for decoding to populate through setFieldValue.
    return new EditVersionRequestMessage();
  }
  
  public void setLazyDecodingFieldValue(short field, byte[] value, EditVersionRequestMessage object)
  {
    // Lazy decoding does not apply to this message; the bytes are dropped.
    switch (field)
    {
    }
  }
  
  public byte[] getLazyDecodingFieldValue(short field, EditVersionRequestMessage object)
  {
    // Returns null for every id.
    switch (field)
    {
    default: 
      return null;
    }
  }
}
