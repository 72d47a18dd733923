/*
 * Maps the twenty-four fields of an ExtApiAccountInfoResponse to short ids and value classes, and
 * reads or writes each one by id through the response's getters and setters. init registers
 * sixteen account fields and then the eight header fields shared by the other handlers here.
 * getFieldValue and setFieldValue must stay in step with init: the same id, and a setter cast
 * matching the registered class. The compressed and lazy-decoding hooks only hold a default
 * branch, so they never touch the response.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Set;

public class DirectInvocationHandlerExtApiAccountInfoResponse extends
    DirectInvocationHandler<ExtApiAccountInfoResponse> {

  /**
   * Serialization version id for this handler class; changing it makes instances serialized
   * earlier unreadable.
   */
  private static final long serialVersionUID = 222000001663945473L;

  /**
   * Mixes value classes: BigDecimal for money and leverage amounts, Integer for two level fields,
   * Boolean for isGlobal, a raw Set for clientIDs and String for text. Each class here fixes the
   * cast that setFieldValue applies to the same id.
   */
  @Override
  public void init() {
    FieldInfo fieldInfo = new FieldInfo("accountId", (short) 16969, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("name", (short) -24304, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("balance", (short) -26894, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("currency", (short) -14690, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("equity", (short) -498, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("baseEquity", (short) -4245, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("creditLine", (short) -20195, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("leverage", (short) -21633, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("useOfLeverage", (short) 76, BigDecimal.class);
    addField(fieldInfo);
    // overWeekEndLeverage is registered as Integer even though leverage above is BigDecimal, so a
    // BigDecimal value for id 14470 fails the Integer cast in setFieldValue.
    fieldInfo = new FieldInfo("overWeekEndLeverage", (short) 14470, Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("marginCutLevel", (short) 18859, Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("isGlobal", (short) -17461, Boolean.class);
    addField(fieldInfo);
    // Registered with the raw Set class, so the element type of clientIDs is neither recorded nor
    // checked here.
    fieldInfo = new FieldInfo("clientIDs", (short) -22286, Set.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("accountState", (short) 13194, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("stopLossLevel", (short) -26154, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("usedMargin", (short) 31893, BigDecimal.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
    addField(fieldInfo);
  }

  /**
   * Returns the getter's result for a registered id. Any other id, for example 0, reaches default
   * and returns null, the same result as a registered field that holds null.
   */
  @Override
  public Object getFieldValue(short index, ExtApiAccountInfoResponse object) {
    switch (index) {
      case (short) -31160:
        return object.getUserId();
      case (short) -29489:
        return object.getSynchRequestId();
      case (short) -28332:
        return object.getTimestamp();
      case (short) -26894:
        return object.getBalance();
      case (short) -26154:
        return object.getStopLossLevel();
      case (short) -24304:
        return object.getName();
      case (short) -23568:
        return object.getCounter();
      case (short) -23478:
        return object.getSourceServiceType();
      case (short) -22286:
        return object.getClientIDs();
      case (short) -21633:
        return object.getLeverage();
      case (short) -20195:
        return object.getCreditLine();
      // The id for isGlobal reads through getIsGlobal and writes through setIsGlobal, with the
      // value cast to Boolean.
      case (short) -17461:
        return object.getIsGlobal();
      case (short) -14690:
        return object.getCurrency();
      case (short) -4245:
        return object.getBaseEquity();
      case (short) -498:
        return object.getEquity();
      case (short) 76:
        return object.getUseOfLeverage();
      case (short) 9208:
        return object.getAccountLoginId();
      case (short) 13194:
        return object.getAccountState();
      case (short) 14470:
        return object.getOverWeekEndLeverage();
      case (short) 15729:
        return object.getSourceNode();
      case (short) 16969:
        return object.getAccountId();
      case (short) 17261:
        return object.getRequestId();
      case (short) 18859:
        return object.getMarginCutLevel();
      case (short) 31893:
        return object.getUsedMargin();
      default:
        break;
    }
    return null;
  }

  /**
   * No case besides default, so this returns null for every id.
   */
  @Override
  public byte[] getCompressedFieldValue(short index, ExtApiAccountInfoResponse object) {
    switch (index) {
      default:
        break;
    }
    return null;
  }

  /**
   * Casts value to the class registered for the id and calls the matching setter. For example, id
   * -26894 with a BigDecimal sets balance, while an Integer there throws ClassCastException. A
   * null value passes the cast and reaches the setter. An unknown id changes nothing.
   */
  @Override
  public void setFieldValue(short index, Object value, ExtApiAccountInfoResponse object) {
    switch (index) {
      case (short) -31160:
        object.setUserId((String) value);
        break;
      case (short) -29489:
        object.setSynchRequestId((Long) value);
        break;
      case (short) -28332:
        object.setTimestamp((Long) value);
        break;
      case (short) -26894:
        object.setBalance((BigDecimal) value);
        break;
      case (short) -26154:
        object.setStopLossLevel((BigDecimal) value);
        break;
      case (short) -24304:
        object.setName((String) value);
        break;
      case (short) -23568:
        object.setCounter((Long) value);
        break;
      case (short) -23478:
        object.setSourceServiceType((String) value);
        break;
      // The raw Set cast only checks that value is a Set; its elements go to setClientIDs
      // unchecked.
      case (short) -22286:
        object.setClientIDs((Set) value);
        break;
      case (short) -21633:
        object.setLeverage((BigDecimal) value);
        break;
      case (short) -20195:
        object.setCreditLine((BigDecimal) value);
        break;
      case (short) -17461:
        object.setIsGlobal((Boolean) value);
        break;
      case (short) -14690:
        object.setCurrency((String) value);
        break;
      case (short) -4245:
        object.setBaseEquity((BigDecimal) value);
        break;
      case (short) -498:
        object.setEquity((BigDecimal) value);
        break;
      case (short) 76:
        object.setUseOfLeverage((BigDecimal) value);
        break;
      case (short) 9208:
        object.setAccountLoginId((String) value);
        break;
      case (short) 13194:
        object.setAccountState((String) value);
        break;
      // Integer cast: a Long or Short boxed value for this id throws ClassCastException rather
      // than being converted.
      case (short) 14470:
        object.setOverWeekEndLeverage((Integer) value);
        break;
      case (short) 15729:
        object.setSourceNode((String) value);
        break;
      case (short) 16969:
        object.setAccountId((String) value);
        break;
      case (short) 17261:
        object.setRequestId((String) value);
        break;
      case (short) 18859:
        object.setMarginCutLevel((Integer) value);
        break;
      case (short) 31893:
        object.setUsedMargin((BigDecimal) value);
        break;
      default:
        break;
    }
  }

  /**
   * Compressed bytes are accepted for any id and ignored.
   */
  @Override
  public void setCompressedFieldValue(short index, byte[] value, ExtApiAccountInfoResponse object) {
    switch (index) {
      default:
        break;
    }
  }

  /**
   * Creates a new, empty response on each call, which setFieldValue then fills.
   */
  @Override
  public ExtApiAccountInfoResponse createNewInstance() {
    return new ExtApiAccountInfoResponse();
  }

  /**
   * Has only a default branch, so lazily decoded bytes for any id leave the response unchanged.
   */
  @Override
  public void setLazyDecodingFieldValue(short index, byte[] value,
      ExtApiAccountInfoResponse object) {
    switch (index) {
      default:
        break;
    }
  }

  /**
   * Returns null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short index, ExtApiAccountInfoResponse object) {
    switch (index) {
      default:
        break;
    }
    return null;
  }
}
