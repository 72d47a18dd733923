/*
 * Maps numeric field ids to the getters and setters of OrderGroupHistResponseMessage, so fields
 * can be read and written by id. init registers each field's name, id and Java type. getFieldValue
 * and setFieldValue dispatch on the same ids, so a new field needs its id in all three places. No
 * field is declared as compressed or lazily decoded, so those four hooks handle nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerOrderGroupHistResponseMessage extends DirectInvocationHandler<OrderGroupHistResponseMessage> {
  /**
   * Fixed Java serialization version for this handler; a serialized copy stays readable only while
   * this value is unchanged.
   */
  private static final long serialVersionUID = 222000001080894597L;

  /**
   * Registers fifteen fields. Each id here must equal the case label for the same field below:
   * "historyFinished", for example, is -28247 in init, getFieldValue and setFieldValue alike. The
   * three List fields are registered with the raw List type, so no element type is recorded.
   */
  public void init() {
    // Each id is a short literal, so it must fall within -32768 to 32767 to match the short switch
    // labels.
    FieldInfo<?> fieldTmp = new FieldInfo("messageOrder", (short) -18886, Integer.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("historyFinished", (short) -28247, Boolean.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("merges", (short) 19847, List.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("orderGroups", (short) -8242, List.class);
    addField(fieldTmp);
    fieldTmp = new FieldInfo("orders", (short) -23746, List.class);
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
   * Returns the boxed value of the field with the given id; for example, -28247 yields
   * message.getHistoryFinished(). An id that matches no case, such as 0, falls through to null,
   * which cannot be told apart from a field whose getter returns null.
   */
  public Object getFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
      case (short) -18886: 
        return message.getMessageOrder();
      case (short) -28247: 
        return message.getHistoryFinished();
      case (short) 19847: 
        return message.getMerges();
      case (short) -8242: 
        return message.getOrderGroups();
      case (short) -23746: 
        return message.getOrders();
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
   * No field of this message is registered for compression, so this always returns null and the
   * setter below ignores its input.
   */
  public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {

    }
    return null;
  }

  public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupHistResponseMessage message) {
    switch (fieldId) {

    }
  }

  /**
   * Casts value to the type registered in init and hands it to the matching setter. A value of
   * another type throws ClassCastException, and an unknown id is ignored without error.
   */
  public void setFieldValue(short fieldId, Object value, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
      case (short) -18886: 
        message.setMessageOrder((Integer) value);
      break;
      case (short) -28247: 
        message.setHistoryFinished((Boolean) value);
      break;
      case (short) 19847: 
        message.setMerges((List) value);
      break;
      case (short) -8242: 
        message.setOrderGroups((List) value);
      break;
      case (short) -23746: 
        message.setOrders((List) value);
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
   * Returns a fresh message with no fields set, which setFieldValue can fill one id at a time.
   */
  public OrderGroupHistResponseMessage createNewInstance() {
    return new OrderGroupHistResponseMessage();
  }

  /**
   * No field is lazily decoded, so this setter does nothing and the getter below always returns
   * null.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, OrderGroupHistResponseMessage message) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {

    }
    return null;
  }

}
