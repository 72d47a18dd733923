/*
 * Maps the properties of an OrderGroupHistResponseMessage to short field ids for the binary
 * transport, in the same way as the request handler. init registers each name, id and type with
 * the base class. getFieldValue and setFieldValue switch on those ids to the message's accessors,
 * and createNewInstance gives the empty target. Next to the common header fields it carries three
 * list-valued fields, a messageOrder number and a historyFinished flag.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerOrderGroupHistResponseMessage extends DirectInvocationHandler<OrderGroupHistResponseMessage> {
  /**
   * Serialization version of this handler; a change breaks deserialization of instances written
   * under the old value.
   */
  private static final long serialVersionUID = 222000001080894597L;
  
  /**
   * Registers 15 fields. The ten from userName to counter reuse the ids of the request handler,
   * and messageOrder reuses the id used by the position response handler.
   */
  public void init() {
    FieldInfo<?> fi = new FieldInfo("messageOrder", (short)-18886, Integer.class);
    super.addField(fi);
    // historyFinished is registered as boxed Boolean, unlike the primitive flags of the request
    // handler.
    fi = new FieldInfo("historyFinished", (short)-28247, Boolean.class);
    super.addField(fi);
    // The three collections are registered as raw List, so their element type is not part of the
    // field description.
    fi = new FieldInfo("merges", (short)19847, List.class);
    super.addField(fi);
    fi = new FieldInfo("orderGroups", (short)-8242, List.class);
    super.addField(fi);
    fi = new FieldInfo("orders", (short)-23746, List.class);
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
   * Returns the value held for the id, or null for an id that init did not register.
   */
  public Object getFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
      case -23746:
        return message.getOrders();
      case -23478:
        return message.getSourceServiceType();
      case 14530:
        return message.getUserName();
      case -29489:
        return message.getSynchRequestId();
      case 19847:
        return message.getMerges();
      case -31160:
        return message.getUserId();
      case -8242:
        return message.getOrderGroups();
      case -23568:
        return message.getCounter();
      case 28132:
        return message.getSessionId();
      case -28247:
        return message.getHistoryFinished();
      case 15729:
        return message.getSourceNode();
      case -18886:
        return message.getMessageOrder();
      case 9208:
        return message.getAccountLoginId();
      case -28332:
        return message.getTimestamp();
      case 17261:
        return message.getRequestId();
    } 
    return null;
  }
  
  public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
  
  /**
   * Casts value to the registered type; a mismatch throws ClassCastException, and an unknown id is
   * silently ignored.
   */
  public void setFieldValue(short fieldId, Object value, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
      case -23746:
        // The raw List cast only checks that the value is a List; its elements are not checked
        // here.
        message.setOrders((List)value);
        break;
      case -23478:
        message.setSourceServiceType((String)value);
        break;
      case 14530:
        message.setUserName((String)value);
        break;
      case -29489:
        message.setSynchRequestId((Long)value);
        break;
      case 19847:
        message.setMerges((List)value);
        break;
      case -31160:
        message.setUserId((String)value);
        break;
      case -8242:
        message.setOrderGroups((List)value);
        break;
      case -23568:
        message.setCounter((Long)value);
        break;
      case 28132:
        message.setSessionId((String)value);
        break;
      case -28247:
        // Cast without unboxing, so a null value is accepted here rather than throwing.
        message.setHistoryFinished((Boolean)value);
        break;
      case 15729:
        message.setSourceNode((String)value);
        break;
      case -18886:
        // The value must be an Integer exactly; casting a boxed Long or Short does not convert it
        // and throws ClassCastException.
        message.setMessageOrder((Integer)value);
        break;
      case 9208:
        message.setAccountLoginId((String)value);
        break;
      case -28332:
        message.setTimestamp((Long)value);
        break;
      case 17261:
        message.setRequestId((String)value);
        break;
    } 
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  /**
   * Returns a fresh message on each call, for setFieldValue to fill field by field.
   */
  public OrderGroupHistResponseMessage createNewInstance() {
    return new OrderGroupHistResponseMessage();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] encdValue, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistResponseMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
}
