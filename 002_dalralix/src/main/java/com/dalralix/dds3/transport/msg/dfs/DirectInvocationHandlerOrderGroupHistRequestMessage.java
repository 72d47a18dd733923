/*
 * Maps every property of an OrderGroupHistRequestMessage to a short field id so the generic binary
 * transport in DirectInvocationHandler can read and write it through plain method calls. init
 * registers each field's name, id and Java type with the base class. getFieldValue and
 * setFieldValue switch on those same ids to reach the message's getters and setters, and
 * createNewInstance supplies the empty object those setters fill. An id in init must equal the
 * case label in both switches, or the field is registered but never read or written.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupHistRequestMessage extends DirectInvocationHandler<OrderGroupHistRequestMessage> {
  /**
   * Java serialization version of this handler; changing it makes handlers serialized under the
   * old value fail to deserialize.
   */
  private static final long serialVersionUID = 221999998806638233L;
  
  /**
   * Registers all 18 fields. sessionId through counter use the same ids in all four handlers here,
   * and userName in all but the OrderHistData handler, so a shared field keeps one id across
   * message types.
   */
  public void init() {
    // The (short) cast only narrows the int literal; each id here already lies within the short
    // range, so none changes value.
    FieldInfo<?> fi = new FieldInfo("startTime", (short)-28971, Long.class);
    super.addField(fi);
    fi = new FieldInfo("endTime", (short)26733, Long.class);
    super.addField(fi);
    // Both flags are registered as primitive boolean, which matches the unboxing done for them in
    // setFieldValue.
    fi = new FieldInfo("getMergedPoss", (short)-4597, boolean.class);
    super.addField(fi);
    fi = new FieldInfo("currencyPrimary", (short)-10090, String.class);
    super.addField(fi);
    fi = new FieldInfo("currencySecondary", (short)-13115, String.class);
    super.addField(fi);
    fi = new FieldInfo("getRejectedOrders", (short)-31457, boolean.class);
    super.addField(fi);
    fi = new FieldInfo("orderGroupId", (short)29772, String.class);
    super.addField(fi);
    fi = new FieldInfo("positionStatus", (short)-19183, PositionStatus.class);
    super.addField(fi);
    fi = new FieldInfo("userName", (short)14530, String.class);
    super.addField(fi);
    fi = new FieldInfo("sessionId", (short)28132, String.class);
    super.addField(fi);
    fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
    super.addField(fi);
    fi = new FieldInfo("userId", (short)-31160, String.class);
    super.addField(fi);
    fi = new FieldInfo("requestId", (short)17261, String.class);
    super.addField(fi);
    fi = new FieldInfo("accountLoginId", (short)9208, String.class);
    super.addField(fi);
    fi = new FieldInfo("sourceNode", (short)15729, String.class);
    super.addField(fi);
    fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
    super.addField(fi);
    fi = new FieldInfo("timestamp", (short)-28332, Long.class);
    super.addField(fi);
    fi = new FieldInfo("counter", (short)-23568, Long.class);
    super.addField(fi);
  }
  
  /**
   * Returns the field's current value as an Object. An id not registered in init falls through to
   * null, so null can mean either an unknown id or an unset field.
   */
  public Object getFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
      // Case order differs from registration order and has no effect; only the ids must agree with
      // init.
      case -31457:
        return message.isGetRejectedOrders();
      case 17261:
        return message.getRequestId();
      case -23478:
        return message.getSourceServiceType();
      case 14530:
        return message.getUserName();
      case -29489:
        return message.getSynchRequestId();
      case 26733:
        return message.getEndTime();
      case 29772:
        return message.getOrderGroupId();
      case -31160:
        return message.getUserId();
      case -23568:
        return message.getCounter();
      case 28132:
        return message.getSessionId();
      case -13115:
        return message.getCurrencySecondary();
      case -19183:
        return message.getPositionStatus();
      case 15729:
        return message.getSourceNode();
      case 9208:
        return message.getAccountLoginId();
      case -28332:
        return message.getTimestamp();
      case -10090:
        return message.getCurrencyPrimary();
      case -28971:
        return message.getStartTime();
      case -4597:
        return message.isGetMergedPoss();
    } 
    return null;
  }
  
  public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
  
  /**
   * Casts value to the field's registered type and hands it to the setter. A value of another type
   * throws ClassCastException, and an unknown id is ignored without error.
   */
  public void setFieldValue(short fieldId, Object value, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
      // The Boolean is unboxed before the call, so a null value here throws NullPointerException
      // instead of clearing the flag.
      case -31457:
        message.setGetRejectedOrders(((Boolean)value).booleanValue());
        break;
      case 17261:
        message.setRequestId((String)value);
        break;
      case -23478:
        message.setSourceServiceType((String)value);
        break;
      case 14530:
        message.setUserName((String)value);
        break;
      // Long values are only cast, not unboxed, so a null here is passed on to the setter
      // unchanged.
      case -29489:
        message.setSynchRequestId((Long)value);
        break;
      case 26733:
        message.setEndTime((Long)value);
        break;
      case 29772:
        message.setOrderGroupId((String)value);
        break;
      case -31160:
        message.setUserId((String)value);
        break;
      case -23568:
        message.setCounter((Long)value);
        break;
      case 28132:
        message.setSessionId((String)value);
        break;
      case -13115:
        message.setCurrencySecondary((String)value);
        break;
      case -19183:
        message.setPositionStatus((PositionStatus)value);
        break;
      case 15729:
        message.setSourceNode((String)value);
        break;
      case 9208:
        message.setAccountLoginId((String)value);
        break;
      case -28332:
        message.setTimestamp((Long)value);
        break;
      case -10090:
        message.setCurrencyPrimary((String)value);
        break;
      case -28971:
        message.setStartTime((Long)value);
        break;
      case -4597:
        message.setGetMergedPoss(((Boolean)value).booleanValue());
        break;
    } 
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  /**
   * Returns a new, unpopulated message on each call; its fields stay at their defaults until
   * setFieldValue writes them.
   */
  public OrderGroupHistRequestMessage createNewInstance() {
    return new OrderGroupHistRequestMessage();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] encdValue, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
}
