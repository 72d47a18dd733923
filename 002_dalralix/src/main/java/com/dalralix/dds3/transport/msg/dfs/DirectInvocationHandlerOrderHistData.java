/*
 * Maps the properties of an OrderHistData record to short field ids for the binary transport. init
 * registers each field's name, id and type with the base class. getFieldValue and setFieldValue
 * switch on the same ids to the record's accessors, and createNewInstance gives the empty object
 * to fill. The record combines order details (decimal amounts and prices, enum-typed direction,
 * state and side, two primitive long dates, a rollOver flag) with the header fields the other
 * handlers share.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerOrderHistData extends DirectInvocationHandler<OrderHistData> {
  /**
   * Serialization version of this handler; changing it stops previously serialized instances from
   * deserializing.
   */
  private static final long serialVersionUID = 221999998683562604L;
  
  /**
   * Registers 27 fields. orderGroupId uses the same id as in the request handler, and sessionId
   * through counter use the ids shared by every handler here. There is no userName field, so its
   * id is neither registered nor handled in these switches.
   */
  public void init() {
    FieldInfo<?> fi = new FieldInfo("rollOver", (short)-7503, boolean.class);
    super.addField(fi);
    fi = new FieldInfo("orderGroupId", (short)29772, String.class);
    super.addField(fi);
    fi = new FieldInfo("orderDirection", (short)-28740, OrderDirection.class);
    super.addField(fi);
    fi = new FieldInfo("orderState", (short)-19353, OrderState.class);
    super.addField(fi);
    fi = new FieldInfo("orderId", (short)-12183, String.class);
    super.addField(fi);
    // Amounts, prices and commission are registered as BigDecimal, which keeps decimal values
    // exact instead of rounding them to binary floating point.
    fi = new FieldInfo("amount", (short)-5158, BigDecimal.class);
    super.addField(fi);
    // lastChanged and createdDate are registered as primitive long, while setFieldValue casts
    // their values to Long.
    fi = new FieldInfo("lastChanged", (short)19134, long.class);
    super.addField(fi);
    fi = new FieldInfo("createdDate", (short)8327, long.class);
    super.addField(fi);
    fi = new FieldInfo("priceClient", (short)14767, BigDecimal.class);
    super.addField(fi);
    fi = new FieldInfo("side", (short)-7924, OrderSide.class);
    super.addField(fi);
    fi = new FieldInfo("extSysId", (short)-27268, String.class);
    super.addField(fi);
    fi = new FieldInfo("instrument", (short)12424, String.class);
    super.addField(fi);
    fi = new FieldInfo("origGroupId", (short)-25415, String.class);
    super.addField(fi);
    fi = new FieldInfo("orderCommission", (short)-10060, BigDecimal.class);
    super.addField(fi);
    fi = new FieldInfo("priceStop", (short)-30914, BigDecimal.class);
    super.addField(fi);
    fi = new FieldInfo("stopDirection", (short)-19375, String.class);
    super.addField(fi);
    fi = new FieldInfo("comment", (short)7925, String.class);
    super.addField(fi);
    fi = new FieldInfo("originalAmount", (short)15740, BigDecimal.class);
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
   * Returns the value for the id as an Object; enum fields come back as their constants, and an
   * unregistered id yields null.
   */
  public Object getFieldValue(short fieldId, OrderHistData message) {
    switch (fieldId) {
      // Case order does not follow init; only each id has to match its registration.
      case -23478:
        return message.getSourceServiceType();
      case -29489:
        return message.getSynchRequestId();
      case 7925:
        return message.getComment();
      case -28740:
        return message.getOrderDirection();
      case -31160:
        return message.getUserId();
      case -23568:
        return message.getCounter();
      case 28132:
        return message.getSessionId();
      case 15740:
        return message.getOriginalAmount();
      case -30914:
        return message.getPriceStop();
      case -19375:
        return message.getStopDirection();
      case -28332:
        return message.getTimestamp();
      case 8327:
        return message.getCreatedDate();
      case 9208:
        return message.getAccountLoginId();
      case -25415:
        return message.getOrigGroupId();
      case -19353:
        return message.getOrderState();
      case 12424:
        return message.getInstrument();
      case -27268:
        return message.getExtSysId();
      case 14767:
        return message.getPriceClient();
      case 15729:
        return message.getSourceNode();
      case 19134:
        return message.getLastChanged();
      case -10060:
        return message.getOrderCommission();
      case 29772:
        return message.getOrderGroupId();
      case 17261:
        return message.getRequestId();
      case -12183:
        return message.getOrderId();
      case -7924:
        return message.getSide();
      case -7503:
        return message.isRollOver();
      case -5158:
        return message.getAmount();
    } 
    return null;
  }
  
  public byte[] getCompressedFieldValue(short fieldId, OrderHistData message) {
    switch (fieldId) {
    
    } 
    return null;
  }
  
  /**
   * Casts value to the field's registered type before calling the setter. A wrong type throws
   * ClassCastException, and an unknown id falls through with no effect.
   */
  public void setFieldValue(short fieldId, Object value, OrderHistData message) {
    switch (fieldId) {
      case -23478:
        message.setSourceServiceType((String)value);
        break;
      case -29489:
        message.setSynchRequestId((Long)value);
        break;
      case 7925:
        message.setComment((String)value);
        break;
      case -28740:
        message.setOrderDirection((OrderDirection)value);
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
      case 15740:
        // The value must already be a BigDecimal; a Double or String is not converted by the cast
        // and throws ClassCastException.
        message.setOriginalAmount((BigDecimal)value);
        break;
      case -30914:
        message.setPriceStop((BigDecimal)value);
        break;
      case -19375:
        message.setStopDirection((String)value);
        break;
      case -28332:
        message.setTimestamp((Long)value);
        break;
      case 8327:
        // The value must be a Long; a boxed Integer is not widened by the cast and throws
        // ClassCastException.
        message.setCreatedDate((Long)value);
        break;
      case 9208:
        message.setAccountLoginId((String)value);
        break;
      case -25415:
        message.setOrigGroupId((String)value);
        break;
      case -19353:
        // The value must already be an OrderState constant; no lookup from a name or ordinal
        // happens here.
        message.setOrderState((OrderState)value);
        break;
      case 12424:
        message.setInstrument((String)value);
        break;
      case -27268:
        message.setExtSysId((String)value);
        break;
      case 14767:
        message.setPriceClient((BigDecimal)value);
        break;
      case 15729:
        message.setSourceNode((String)value);
        break;
      case 19134:
        message.setLastChanged((Long)value);
        break;
      case -10060:
        message.setOrderCommission((BigDecimal)value);
        break;
      case 29772:
        message.setOrderGroupId((String)value);
        break;
      case 17261:
        message.setRequestId((String)value);
        break;
      case -12183:
        message.setOrderId((String)value);
        break;
      case -7924:
        message.setSide((OrderSide)value);
        break;
      case -7503:
        // rollOver is unboxed explicitly, so a null value throws NullPointerException.
        message.setRollOver(((Boolean)value).booleanValue());
        break;
      case -5158:
        message.setAmount((BigDecimal)value);
        break;
    } 
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, OrderHistData message) {
    switch (fieldId) {
    
    } 
  }
  
  /**
   * Returns a new, empty record on each call; setFieldValue fills it field by field.
   */
  public OrderHistData createNewInstance() {
    return new OrderHistData();
  }
  
  public void setLazyDecodingFieldValue(short fieldId, byte[] encdValue, OrderHistData message) {
    switch (fieldId) {
    
    } 
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, OrderHistData message) {
    switch (fieldId) {
    
    } 
    return null;
  }
}
