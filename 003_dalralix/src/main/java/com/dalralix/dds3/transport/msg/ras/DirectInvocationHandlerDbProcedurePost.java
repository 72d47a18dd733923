/*
 * Maps the nine properties of a DbProcedurePost to short field ids, and reads, writes and creates
 * that message through those ids. init registers each property's name, id and class with the base
 * handler through addField. getFieldValue and setFieldValue then switch on the same ids to reach
 * the message's getters and setters. The id given in init and the case labels in both switches
 * must agree, because each id picks the getter in one method and the setter in the other. No
 * property has a compressed form here, so both compressed methods leave every field alone.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes DbProcedurePost fields by their binary field id.
 */
public class DirectInvocationHandlerDbProcedurePost extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.DbProcedurePost>
{

  @Override
  public void init()
  {
    // Ids start at Short.MIN_VALUE (-32768) and go up by one per property in registration order,
    // so timestamp, the ninth, gets -32768 + 8 = -32760; inserting a property here shifts every
    // later id.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sql", (short) -32768, String.class);
    addField(tempInfo);
    // parameters is registered as a raw Map, so nothing here records the types of its keys or
    // values.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.Map>("parameters", (short) -32767, java.util.Map.class);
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
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DbProcedurePost msg)
  {
    // The message's own getter supplies the value; any id outside -32768..-32760 falls to default
    // and yields null, which looks the same as a property that is itself null.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.getSql();
      case (short) -32767:
        return msg.getParameters();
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

  /**
   * With no case labels, this returns null for every id, since none of this message's properties
   * is kept in compressed form.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DbProcedurePost msg)
  {
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.DbProcedurePost msg)
  {
    // fieldVal is cast to the type registered for that id; a value of another type throws
    // ClassCastException, and the cast to raw Map does not check its entries.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setSql((String) fieldVal);
        break;
      case (short) -32767:
        msg.setParameters((java.util.Map) fieldVal);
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
        // Unknown ids are ignored and the message stays unchanged.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.DbProcedurePost msg)
  {
    // With no case labels, the given bytes are dropped for every id.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.DbProcedurePost createNewInstance()
  {
    // Gives an empty message whose properties can then be filled through setFieldValue.
    return new com.dalralix.dds3.transport.msg.ras.DbProcedurePost();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 222000000061048180L;
}
