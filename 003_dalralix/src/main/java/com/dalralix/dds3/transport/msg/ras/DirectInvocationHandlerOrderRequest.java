/*
 * Maps the ten properties of an OrderRequest to short field ids, and reads, writes and creates
 * that message through those ids. init registers each property's name, id and class through
 * addField. getFieldValue and setFieldValue dispatch on the same ids to the message's getters and
 * setters. The id for a property must match in all three places, because each method relies only
 * on the number. The request holds an action string, a nested ProtocolMessage and a raw property
 * map, followed by seven request properties. Both compressed methods have no cases and leave the
 * message alone.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes OrderRequest fields by their binary field id.
 */
public class DirectInvocationHandlerOrderRequest extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.OrderRequest>
{

  @Override
  public void init()
  {
    // Ids start at Short.MIN_VALUE and go up by one per added field, so message is -32767,
    // properties is -32766, and timestamp, the tenth, is -32768 + 9 = -32759.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("action", (short) -32768, String.class);
    addField(tempInfo);
    // Typed by the ProtocolMessage base class, so any subclass of it can be stored here.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<com.dalralix.dds4.transport.msg.system.ProtocolMessage>("message", (short) -32767, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
    addField(tempInfo);
    // properties is a raw Map, so the types of its keys and values are not recorded here.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.Map>("properties", (short) -32766, java.util.Map.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short) -32765, Long.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) -32764, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) -32763, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short) -32762, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) -32761, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short) -32760, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) -32759, Long.class);
    addField(tempInfo);
  }

  @Override
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.OrderRequest msg)
  {
    // The id picks a getter whose result is returned as is; ids outside -32768..-32759 return
    // null, the same as a property that was never set.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getAction();
      case (short) -32767:
        return msg.getMessage();
      case (short) -32766:
        return msg.getProperties();
      case (short) -32765:
        return msg.getSynchRequestId();
      case (short) -32764:
        return msg.getUserId();
      case (short) -32763:
        return msg.getRequestId();
      case (short) -32762:
        return msg.getAccountLoginId();
      case (short) -32761:
        return msg.getSourceNode();
      case (short) -32760:
        return msg.getSourceServiceType();
      case (short) -32759:
        return msg.getTimestamp();
      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.OrderRequest msg)
  {
    // No case labels, so null is returned for every id.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.OrderRequest msg)
  {
    // Each value is cast to its registered class before the setter runs; a value of the wrong
    // class throws ClassCastException.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setAction((String) fieldVal);
        break;
      case (short) -32767:
        msg.setMessage((com.dalralix.dds4.transport.msg.system.ProtocolMessage) fieldVal);
        break;
      case (short) -32766:
        // Only the Map type is checked by this cast, not the types of the entries.
        msg.setProperties((java.util.Map) fieldVal);
        break;
      case (short) -32765:
        msg.setSynchRequestId((Long) fieldVal);
        break;
      case (short) -32764:
        msg.setUserId((String) fieldVal);
        break;
      case (short) -32763:
        msg.setRequestId((String) fieldVal);
        break;
      case (short) -32762:
        msg.setAccountLoginId((String) fieldVal);
        break;
      case (short) -32761:
        msg.setSourceNode((String) fieldVal);
        break;
      case (short) -32760:
        msg.setSourceServiceType((String) fieldVal);
        break;
      case (short) -32759:
        msg.setTimestamp((Long) fieldVal);
        break;
      default:
        // Ids without a case have no effect.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.OrderRequest msg)
  {
    // No case labels, so the byte array is ignored for every id.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.OrderRequest createNewInstance()
  {
    // An empty OrderRequest that setFieldValue can then populate.
    return new com.dalralix.dds3.transport.msg.ras.OrderRequest();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 221999998995560578L;
}
