/*
 * Maps the nine properties of an OrderResponse to short field ids, and reads, writes and creates
 * that message through those ids. init registers each property's name, id and class through
 * addField. getFieldValue and setFieldValue switch on the same ids to call the getters and
 * setters. All three places must use the same id for a property, because the switches know
 * properties only by number. The response holds an action and a raw list, listResponse, followed
 * by seven request properties. The compressed-value methods have no cases and do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes OrderResponse fields by their binary field id.
 */
public class DirectInvocationHandlerOrderResponse extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.OrderResponse>
{

  @Override
  public void init()
  {
    // Ids start at -32768 and rise by one per property, so listResponse is -32767 and timestamp,
    // the ninth, is -32768 + 8 = -32760.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("action", (short) -32768, String.class);
    addField(tempInfo);
    // listResponse is registered as a raw List, so its element type is not described here.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("listResponse", (short) -32767, java.util.List.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short) -32766, Long.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) -32765, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) -32764, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short) -32763, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) -32762, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short) -32761, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) -32760, Long.class);
    addField(tempInfo);
  }

  @Override
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.OrderResponse msg)
  {
    // The matching getter supplies the value; an id outside -32768..-32760 returns null, the same
    // as a property left empty.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getAction();
      case (short) -32767:
        return msg.getListResponse();
      case (short) -32766:
        return msg.getSynchRequestId();
      case (short) -32765:
        return msg.getUserId();
      case (short) -32764:
        return msg.getRequestId();
      case (short) -32763:
        return msg.getAccountLoginId();
      case (short) -32762:
        return msg.getSourceNode();
      case (short) -32761:
        return msg.getSourceServiceType();
      case (short) -32760:
        return msg.getTimestamp();
      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.OrderResponse msg)
  {
    // No case labels, so the result is null for every id.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.OrderResponse msg)
  {
    // fieldVal is cast to its registered class and handed to the setter; a wrong class throws
    // ClassCastException, and the raw List cast does not check the elements.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setAction((String) fieldVal);
        break;
      case (short) -32767:
        msg.setListResponse((java.util.List) fieldVal);
        break;
      case (short) -32766:
        msg.setSynchRequestId((Long) fieldVal);
        break;
      case (short) -32765:
        msg.setUserId((String) fieldVal);
        break;
      case (short) -32764:
        msg.setRequestId((String) fieldVal);
        break;
      case (short) -32763:
        msg.setAccountLoginId((String) fieldVal);
        break;
      case (short) -32762:
        msg.setSourceNode((String) fieldVal);
        break;
      case (short) -32761:
        msg.setSourceServiceType((String) fieldVal);
        break;
      case (short) -32760:
        msg.setTimestamp((Long) fieldVal);
        break;
      default:
        // An id without a case leaves the message unchanged.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.OrderResponse msg)
  {
    // No case labels, so compressed bytes are dropped for every id.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.OrderResponse createNewInstance()
  {
    // A new, unpopulated OrderResponse for setFieldValue to fill in.
    return new com.dalralix.dds3.transport.msg.ras.OrderResponse();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 221999998980082862L;
}
