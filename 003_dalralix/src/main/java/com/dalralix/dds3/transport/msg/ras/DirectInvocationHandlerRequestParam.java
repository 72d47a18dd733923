/*
 * Maps the ten properties of a RequestParam to short field ids, and reads, writes and creates that
 * message through those ids. init registers each property's name, id and class through addField.
 * getFieldValue and setFieldValue dispatch on the same ids to the getters and setters. An id must
 * stay the same for a property in all three places, since each switch identifies a property only
 * by its number. The parameter is described by an int index, a Serializable value and an int type,
 * followed by seven request properties. Nothing is compressed, so the compressed methods are
 * empty.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes RequestParam fields by their binary field id.
 */
public class DirectInvocationHandlerRequestParam extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.RequestParam>
{

  @Override
  public void init()
  {
    // index and type are registered with the primitive class int.class, while setFieldValue casts
    // their values to Integer.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Integer>("index", (short) -32768, int.class);
    addField(tempInfo);
    // value is typed only as Serializable, so any serializable object fits this field.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.io.Serializable>("value", (short) -32767, java.io.Serializable.class);
    addField(tempInfo);
    // Ids go up by one from -32768 in add order, so type is -32766 and timestamp, the tenth, is
    // -32768 + 9 = -32759.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Integer>("type", (short) -32766, int.class);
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
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.RequestParam msg)
  {
    // Returns what the matching getter returns; ids outside -32768..-32759 return null, the same
    // as a property with no value.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getIndex();
      case (short) -32767:
        return msg.getValue();
      case (short) -32766:
        return msg.getType();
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
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.RequestParam msg)
  {
    // No case labels, so null comes back for every id.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.RequestParam msg)
  {
    // fieldVal is cast to the class expected for its id before the setter is called; a mismatched
    // object throws ClassCastException.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setIndex((Integer) fieldVal);
        break;
      case (short) -32767:
        // This cast accepts any Serializable object, so the concrete type stays with the caller.
        msg.setValue((java.io.Serializable) fieldVal);
        break;
      case (short) -32766:
        msg.setType((Integer) fieldVal);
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
        // Unmatched ids are skipped without error.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.RequestParam msg)
  {
    // No case labels, so compressed input is ignored whatever the id.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.RequestParam createNewInstance()
  {
    // Returns an empty RequestParam whose fields setFieldValue can then set.
    return new com.dalralix.dds3.transport.msg.ras.RequestParam();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 221999998298693727L;
}
