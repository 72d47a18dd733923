/*
 * Maps the eleven properties of a DbWriteMessage to short field ids, and reads, writes and creates
 * that message through those ids. init records each property's name, id and class through
 * addField. getFieldValue and setFieldValue switch on the same ids to call the matching getter or
 * setter. The three id lists must stay in step, because a mismatch would send a value to a
 * different property. One property, message, holds a whole ProtocolMessage, so one message can
 * carry another. The compressed-value methods have no cases and touch nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes DbWriteMessage fields by their binary field id.
 */
public class DirectInvocationHandlerDbWriteMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.DbWriteMessage>
{

  @Override
  public void init()
  {
    // Ids begin at -32768 (Short.MIN_VALUE) and increase by one in the order fields are added:
    // synchRequestId, the fifth, is -32768 + 4 = -32764, and timestamp, the eleventh, is -32758.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("queueName", (short) -32768, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("queueId", (short) -32767, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("action", (short) -32766, String.class);
    addField(tempInfo);
    // The nested field is typed by the ProtocolMessage base class, so any subclass instance fits
    // here.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<com.dalralix.dds4.transport.msg.system.ProtocolMessage>("message", (short) -32765, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short) -32764, Long.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) -32763, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) -32762, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short) -32761, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) -32760, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short) -32759, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) -32758, Long.class);
    addField(tempInfo);
  }

  @Override
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DbWriteMessage msg)
  {
    // The value comes straight from the message's getter; ids outside -32768..-32758 reach default
    // and return null, the same as an unset property.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getQueueName();
      case (short) -32767:
        return msg.getQueueId();
      case (short) -32766:
        return msg.getAction();
      case (short) -32765:
        return msg.getMessage();
      case (short) -32764:
        return msg.getSynchRequestId();
      case (short) -32763:
        return msg.getUserId();
      case (short) -32762:
        return msg.getRequestId();
      case (short) -32761:
        return msg.getAccountLoginId();
      case (short) -32760:
        return msg.getSourceNode();
      case (short) -32759:
        return msg.getSourceServiceType();
      case (short) -32758:
        return msg.getTimestamp();
      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DbWriteMessage msg)
  {
    // No case labels, so null comes back for every id; this message stores no property in
    // compressed form.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.DbWriteMessage msg)
  {
    // Each value is cast to the class registered in init; a mismatched object throws
    // ClassCastException before the setter runs, leaving that property as it was.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setQueueName((String) fieldVal);
        break;
      case (short) -32767:
        msg.setQueueId((String) fieldVal);
        break;
      case (short) -32766:
        msg.setAction((String) fieldVal);
        break;
      case (short) -32765:
        // The cast checks only that fieldVal is some ProtocolMessage; which concrete message it is
        // stays with the caller.
        msg.setMessage((com.dalralix.dds4.transport.msg.system.ProtocolMessage) fieldVal);
        break;
      case (short) -32764:
        msg.setSynchRequestId((Long) fieldVal);
        break;
      case (short) -32763:
        msg.setUserId((String) fieldVal);
        break;
      case (short) -32762:
        msg.setRequestId((String) fieldVal);
        break;
      case (short) -32761:
        msg.setAccountLoginId((String) fieldVal);
        break;
      case (short) -32760:
        msg.setSourceNode((String) fieldVal);
        break;
      case (short) -32759:
        msg.setSourceServiceType((String) fieldVal);
        break;
      case (short) -32758:
        msg.setTimestamp((Long) fieldVal);
        break;
      default:
        // Ids with no matching case are skipped without error.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.DbWriteMessage msg)
  {
    // No case labels, so compressed bytes are ignored for every id and the message is not
    // modified.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.DbWriteMessage createNewInstance()
  {
    // Returns a blank DbWriteMessage that setFieldValue can populate field by field.
    return new com.dalralix.dds3.transport.msg.ras.DbWriteMessage();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 222000001612574631L;
}
