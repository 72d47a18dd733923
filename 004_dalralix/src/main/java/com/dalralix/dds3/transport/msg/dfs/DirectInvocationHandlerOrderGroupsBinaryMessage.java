/*
 * Maps numeric field ids to the members of OrderGroupsBinaryMessage so they can be read and
 * written by id. Groups, orders and merges travel here as three byte arrays. The other twelve
 * fields use the same names, ids and types as in the order-group history response handler, so a
 * shared id means the same field in both. init, getFieldValue and setFieldValue must list the same
 * ids, and the compressed and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupsBinaryMessage extends DirectInvocationHandler<OrderGroupsBinaryMessage> {
  /**
   * Fixed Java serialization version for this handler; changing it makes previously serialized
   * copies unreadable.
   */
  private static final long serialVersionUID = 222000001669658322L;

  /**
   * The three byte[] fields come first, with ids -12821, 7411 and 32235, which no other field of
   * this message uses. Each id must stay unique within the switches below, since Java rejects
   * duplicate case labels.
   */
  public void init() {
    FieldInfo<?> fieldTmp = new FieldInfo("groupsEncoded", (short) -12821, byte[].class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("ordersEncoded", (short) 7411, byte[].class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("mergesEncoded", (short) 32235, byte[].class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("messageOrder", (short) -18886, Integer.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("historyFinished", (short) -28247, Boolean.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("userName", (short) 14530, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("sessionId", (short) 28132, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("synchRequestId", (short) -29489, Long.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("userId", (short) -31160, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("requestId", (short) 17261, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("accountLoginId", (short) 9208, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("sourceNode", (short) 15729, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("sourceServiceType", (short) -23478, String.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("timestamp", (short) -28332, Long.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("counter", (short) -23568, Long.class);
    addField(fieldTmp);

  }

  /**
   * The encoded arrays are read straight from the message's fields rather than through getters, so
   * the caller receives the message's own array instance; for example, 7411 returns
   * message.ordersEncoded. Any unlisted id returns null.
   */
  public Object getFieldValue(short fieldId, OrderGroupsBinaryMessage message) {
    switch (fieldId) {
      case (short) -12821: 
        return message.groupsEncoded;
      case (short) 7411: 
        return message.ordersEncoded;
      case (short) 32235: 
        return message.mergesEncoded;
      case (short) -18886: 
        return message.getMessageOrder();
      case (short) -28247: 
        return message.getHistoryFinished();
      case (short) 14530: 
        return message.getUserName();
      case (short) 28132: 
        return message.getSessionId();
      case (short) -29489: 
        return message.getSynchRequestId();
      case (short) -31160: 
        return message.getUserId();
      case (short) 17261: 
        return message.getRequestId();
      case (short) 9208: 
        return message.getAccountLoginId();
      case (short) 15729: 
        return message.getSourceNode();
      case (short) -23478: 
        return message.getSourceServiceType();
      case (short) -28332: 
        return message.getTimestamp();
      case (short) -23568: 
        return message.getCounter();

    }
    return null;
  }

  /**
   * Always returns null, because no field is registered for compression.
   */
  public byte[] getCompressedFieldValue(short fieldId, OrderGroupsBinaryMessage message) {
    switch (fieldId) {

    }
    return null;
  }

  /**
   * Ignores its input, because no field is registered for compression.
   */
  public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupsBinaryMessage message) {
    switch (fieldId) {

    }
  }

  /**
   * Assigns the encoded arrays directly to the message's fields, storing the caller's array
   * itself, so later writes to that array show in the message. Other ids go through typed setters,
   * where a value of the wrong type throws ClassCastException and an unknown id is ignored.
   */
  public void setFieldValue(short fieldId, Object value, OrderGroupsBinaryMessage message) {
    switch (fieldId) {
      case (short) -12821: 
        message.groupsEncoded = (byte[]) value;
      break;
      case (short) 7411: 
        message.ordersEncoded = (byte[]) value;
      break;
      case (short) 32235: 
        message.mergesEncoded = (byte[]) value;
      break;
      case (short) -18886: 
        message.setMessageOrder((Integer) value);
      break;
      case (short) -28247: 
        message.setHistoryFinished((Boolean) value);
      break;
      case (short) 14530: 
        message.setUserName((String) value);
      break;
      case (short) 28132: 
        message.setSessionId((String) value);
      break;
      case (short) -29489: 
        message.setSynchRequestId((Long) value);
      break;
      case (short) -31160: 
        message.setUserId((String) value);
      break;
      case (short) 17261: 
        message.setRequestId((String) value);
      break;
      case (short) 9208: 
        message.setAccountLoginId((String) value);
      break;
      case (short) 15729: 
        message.setSourceNode((String) value);
      break;
      case (short) -23478: 
        message.setSourceServiceType((String) value);
      break;
      case (short) -28332: 
        message.setTimestamp((Long) value);
      break;
      case (short) -23568: 
        message.setCounter((Long) value);
      break;

    }
  }

  /**
   * Returns an empty message for setFieldValue to populate.
   */
  public OrderGroupsBinaryMessage createNewInstance() {
    return new OrderGroupsBinaryMessage();
  }

  /**
   * No field is lazily decoded, so this does nothing and the getter below always returns null.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, OrderGroupsBinaryMessage message) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupsBinaryMessage message) {
    switch (fieldId) {

    }
    return null;
  }

}
