/*
 * Maps the fields of a PositionBinaryResponseMessage to short ids for the binary transport. init
 * registers names, ids and types with the base class, getFieldValue and setFieldValue dispatch on
 * those ids, and createNewInstance supplies the empty message. The position data travels as one
 * byte array in positionsEncoded, next to a messageOrder number, a finished flag and the common
 * header fields. positionsEncoded is reached through the message's field itself, while every other
 * field goes through an accessor.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionBinaryResponseMessage extends DirectInvocationHandler<PositionBinaryResponseMessage> {
  /**
   * Serialization version of this handler; altering it breaks deserialization of instances written
   * with the old value.
   */
  private static final long serialVersionUID = 221999998790953902L;
  
  /**
   * Registers 13 fields. messageOrder shares its id with the group history response handler, and
   * the ten header fields share the ids used by the other handlers.
   */
  public void init() {
    FieldInfo<?> fi = new FieldInfo("positionsEncoded", (short)-22668, byte[].class);
    super.addField(fi);
    fi = new FieldInfo("messageOrder", (short)-18886, Integer.class);
    super.addField(fi);
    fi = new FieldInfo("finished", (short)-28801, Boolean.class);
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
   * Returns the value for the id, or null for an id init did not register.
   */
  public Object getFieldValue(short fieldId, PositionBinaryResponseMessage message) {
    switch (fieldId) {
      case -23478:
        return message.getSourceServiceType();
      case 14530:
        return message.getUserName();
      case -28801:
        return message.getFinished();
      case -29489:
        return message.getSynchRequestId();
      case -31160:
        return message.getUserId();
      case -23568:
        return message.getCounter();
      case 28132:
        return message.getSessionId();
      case -18886:
        return message.getMessageOrder();
      case 15729:
        return message.getSourceNode();
      case -22668:
        // Read straight from the field, so positionsEncoded must stay visible to this package; the
        // array is returned as the message holds it, with no copy.
        return message.positionsEncoded;
      case 9208:
        return message.getAccountLoginId();
      case -28332:
        return message.getTimestamp();
      case 17261:
        return message.getRequestId();
    } 
    return null;
  }
  
  public byte[] getCompressedFieldValue(short fieldId, PositionBinaryResponseMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
  
  /**
   * Casts value to the registered type; a mismatch throws ClassCastException, and an unknown id is
   * ignored.
   */
  public void setFieldValue(short fieldId, Object value, PositionBinaryResponseMessage message) {
    switch (fieldId) {
      case -23478:
        message.setSourceServiceType((String)value);
        break;
      case 14530:
        message.setUserName((String)value);
        break;
      case -28801:
        // Cast without unboxing, so null is accepted for finished.
        message.setFinished((Boolean)value);
        break;
      case -29489:
        message.setSynchRequestId((Long)value);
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
      case -18886:
        message.setMessageOrder((Integer)value);
        break;
      case 15729:
        message.setSourceNode((String)value);
        break;
      case -22668:
        // Stores the caller's array reference itself, so later changes to that array show up in
        // the message.
        message.positionsEncoded = (byte[])value;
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
  
  public void setCompressedFieldValue(short fieldId, byte[] value, PositionBinaryResponseMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  /**
   * Returns a fresh message on each call for setFieldValue to populate.
   */
  public PositionBinaryResponseMessage createNewInstance() {
    return new PositionBinaryResponseMessage();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] encdValue, PositionBinaryResponseMessage message) {
    switch (fieldId) {
    
    } 
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, PositionBinaryResponseMessage message) {
    switch (fieldId) {
    
    } 
    return null;
  }
}
