/*
 * Maps the twelve properties of a DynaSqlMessage to short field ids, and reads, writes and creates
 * that message through those ids. init registers a name, id and class for each property through
 * addField. The two switches use the same ids to call the message's getters and setters. The ids,
 * the registration order and both sets of case labels must change together, because each id stands
 * for one property in all three places. The message has a SqlAction value, a query string, and two
 * raw lists for request parameters and returned data. No property has a compressed form, so the
 * compressed methods do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

/**
 * Reads and writes DynaSqlMessage fields by their binary field id.
 */
public class DirectInvocationHandlerDynaSqlMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.ras.DynaSqlMessage>
{

  @Override
  public void init()
  {
    // sync is the only property here registered with a primitive class, boolean.class, and with a
    // fourth constructor argument, false; every other FieldInfo takes three arguments.
    com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("sync", (short) -32768, boolean.class, false);
    addField(tempInfo);
    // Ids count up from -32768 by one per field, so action is -32767 and timestamp, the twelfth,
    // is -32768 + 11 = -32757.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<com.dalralix.dds3.transport.msg.types.SqlAction>("action", (short) -32767, com.dalralix.dds3.transport.msg.types.SqlAction.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("query", (short) -32766, String.class);
    addField(tempInfo);
    // Both requestParams and returnData are registered as raw List, so their element types are not
    // recorded in this handler.
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("requestParams", (short) -32765, java.util.List.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("returnData", (short) -32764, java.util.List.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short) -32763, Long.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short) -32762, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short) -32761, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short) -32760, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short) -32759, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short) -32758, String.class);
    addField(tempInfo);
    tempInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short) -32757, Long.class);
    addField(tempInfo);
  }

  @Override
  public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DynaSqlMessage msg)
  {
    // The value comes from the matching getter, isSync for the flag and getX for the rest; an id
    // outside -32768..-32757 returns null, the same as a property left unset.
    switch (fieldId)
    {
      case (short) -32768:
        return msg.isSync();
      case (short) -32767:
        return msg.getAction();
      case (short) -32766:
        return msg.getQuery();
      case (short) -32765:
        return msg.getRequestParams();
      case (short) -32764:
        return msg.getReturnData();
      case (short) -32763:
        return msg.getSynchRequestId();
      case (short) -32762:
        return msg.getUserId();
      case (short) -32761:
        return msg.getRequestId();
      case (short) -32760:
        return msg.getAccountLoginId();
      case (short) -32759:
        return msg.getSourceNode();
      case (short) -32758:
        return msg.getSourceServiceType();
      case (short) -32757:
        return msg.getTimestamp();
      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.ras.DynaSqlMessage msg)
  {
    // No case labels, so this always returns null.
    switch (fieldId)
    {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldVal, com.dalralix.dds3.transport.msg.ras.DynaSqlMessage msg)
  {
    // fieldVal is cast to the type registered for its id and passed to the setter; an object of
    // the wrong class throws ClassCastException.
    switch (fieldId)
    {
      case (short) -32768:
        msg.setSync((Boolean) fieldVal);
        break;
      case (short) -32767:
        msg.setAction((com.dalralix.dds3.transport.msg.types.SqlAction) fieldVal);
        break;
      case (short) -32766:
        msg.setQuery((String) fieldVal);
        break;
      case (short) -32765:
        // A cast to raw List checks only that the object is a List, not what it contains.
        msg.setRequestParams((java.util.List) fieldVal);
        break;
      case (short) -32764:
        msg.setReturnData((java.util.List) fieldVal);
        break;
      case (short) -32763:
        msg.setSynchRequestId((Long) fieldVal);
        break;
      case (short) -32762:
        msg.setUserId((String) fieldVal);
        break;
      case (short) -32761:
        msg.setRequestId((String) fieldVal);
        break;
      case (short) -32760:
        msg.setAccountLoginId((String) fieldVal);
        break;
      case (short) -32759:
        msg.setSourceNode((String) fieldVal);
        break;
      case (short) -32758:
        msg.setSourceServiceType((String) fieldVal);
        break;
      case (short) -32757:
        msg.setTimestamp((Long) fieldVal);
        break;
      default:
        // An id that matches no case leaves the message untouched.
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] fieldVal, com.dalralix.dds3.transport.msg.ras.DynaSqlMessage msg)
  {
    // No case labels, so the bytes are discarded whatever the id.
    switch (fieldId)
    {
      default:
        break;
    }
  }

  @Override
  public com.dalralix.dds3.transport.msg.ras.DynaSqlMessage createNewInstance()
  {
    // A fresh, empty DynaSqlMessage for setFieldValue to fill in.
    return new com.dalralix.dds3.transport.msg.ras.DynaSqlMessage();
  }

  /**
   * Version id that Java serialization uses for this class.
   */
  private static final long serialVersionUID = 221999998787106402L;
}
