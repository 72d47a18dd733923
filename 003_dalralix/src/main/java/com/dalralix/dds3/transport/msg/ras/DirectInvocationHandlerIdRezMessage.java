/*
 * Maps the ten properties of an IdRezMessage to short field ids, and reads, writes and creates
 * that message through those ids. init registers every property by name, id and class through
 * addField. getFieldValue and setFieldValue switch on the same ids to reach the getters and
 * setters. Each property's id must be identical in init and in both switches, or values would move
 * between the wrong properties. The message carries a sequence name, an id count and a raw list of
 * ids, followed by seven request properties. No property is compressed, so the compressed methods
 * are empty.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes IdRezMessage fields by their binary field id.
 */
public class DirectInvocationHandlerIdRezMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.IdRezMessage>
{

  @Override
  public void init()
  {
    // Ids run from -32768 upward in add order, so sequence is -32768, ids is -32766, and
    // timestamp, the tenth, is -32768 + 9 = -32759.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sequence", (short) -32768, String.class);
    addField(tempInfo);
    // idCount is a Long object, so it can hold null as well as a number.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("idCount", (short) -32767, Long.class);
    addField(tempInfo);
    // ids is a raw List; nothing here records what type its elements have.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("ids", (short) -32766, java.util.List.class);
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
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.IdRezMessage msg)
  {
    // Returns the getter's result for the chosen id; any id outside -32768..-32759 returns null,
    // the same as an empty property.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getSequence();
      case (short) -32767:
        return msg.getIdCount();
      case (short) -32766:
        return msg.getIds();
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
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.IdRezMessage msg)
  {
    // No case labels, so null is returned for every id.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.IdRezMessage msg)
  {
    // The value is cast to the class registered for that id before the setter is called; a wrong
    // class throws ClassCastException and the property is not set.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setSequence((String) fieldVal);
        break;
      case (short) -32767:
        msg.setIdCount((Long) fieldVal);
        break;
      case (short) -32766:
        msg.setIds((java.util.List) fieldVal);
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
        // Unknown ids are silently skipped.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.IdRezMessage msg)
  {
    // No case labels; compressed input never reaches the message.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.IdRezMessage createNewInstance()
  {
    // Returns a new IdRezMessage with no properties set, ready for setFieldValue.
    return new com.dalralix.dds3.transport.msg.ras.IdRezMessage();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 222000002062635516L;
}
