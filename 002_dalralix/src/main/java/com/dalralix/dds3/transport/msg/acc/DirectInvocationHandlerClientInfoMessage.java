/*
 * Maps ClientInfoMessage properties to binary field ids, mostly limits and balances for a client
 * account. init registers twenty-three fields with their ids and value types, and getFieldValue
 * and setFieldValue each cover the same twenty-three ids through direct getter and setter calls. A
 * decoder takes an empty message from createNewInstance and fills it id by id. Eight of the fields
 * repeat the common ids used by every handler here. Nothing is compressed or lazily decoded, so
 * those four methods return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerClientInfoMessage extends DirectInvocationHandler<ClientInfoMessage> {
  
  /**
   * Java serialization stream identifier for this class; changing it breaks reading data written
   * under the old value.
   */
  private static final long serialVersionUID = 221999999823682160L;

  public DirectInvocationHandlerClientInfoMessage() {
    super();
  }

  /**
   * Descriptor types must agree with the casts in setFieldValue. If a type changed here but not
   * there, a correctly decoded value would throw ClassCastException on assignment.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = null;

    fieldInfo = new FieldInfo<java.lang.String>("clientId", (short)-10268, java.lang.String.class);
    this.addField(fieldInfo);

    // Monetary and ratio values use BigDecimal. The object is passed to and from the message as
    // is, with no scale or rounding applied here.
    fieldInfo = new FieldInfo<java.math.BigDecimal>("ratio", (short)-12161, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("lossLimit", (short)-30032, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("dayLossLimit", (short)-30448, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("lossLimitCur", (short)8659, java.lang.String.class);
    this.addField(fieldInfo);

    // The only Integer field here. A Long for id 17216 throws ClassCastException in setFieldValue,
    // because boxed types are not widened by a cast.
    fieldInfo = new FieldInfo<java.lang.Integer>("lossLimitType", (short)17216, java.lang.Integer.class);
    this.addField(fieldInfo);

    // Registered as a String, unlike the BigDecimal limit fields. The setter therefore rejects a
    // BigDecimal given for id -29846.
    fieldInfo = new FieldInfo<java.lang.String>("lossLimitAmnt", (short)-29846, java.lang.String.class);
    this.addField(fieldInfo);

    // Also of type AccountState, but under id 24446, whereas AccountInfoMessagePack uses id 1838
    // for its accountState field. The id, not the type, decides which property is touched.
    fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.types.AccountState>("state", (short)24446, com.dalralix.dds3.transport.msg.types.AccountState.class);
    this.addField(fieldInfo);

    // Raw List: only the container type is checked on assignment, not its elements.
    fieldInfo = new FieldInfo<java.util.List>("closedPL", (short)29254, java.util.List.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("balanceSystemUsd", (short)17289, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("balanceMultiplicator", (short)25297, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("accountSubAccount", (short)14112, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("takeProfit", (short)25333, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.math.BigDecimal>("minLossLimit", (short)21235, java.math.BigDecimal.class);
    this.addField(fieldInfo);

    // Raw Map: on assignment, only the container type is checked.
    fieldInfo = new FieldInfo<java.util.Map>("instrQuote", (short)9295, java.util.Map.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("synchRequestId", (short)-29489, java.lang.Long.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("userId", (short)-31160, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("requestId", (short)17261, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("accountLoginId", (short)9208, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("sourceNode", (short)15729, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("sourceServiceType", (short)-23478, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("timestamp", (short)-28332, java.lang.Long.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("counter", (short)-23568, java.lang.Long.class);
    this.addField(fieldInfo);

  }


  /**
   * Routes each of the twenty-three registered ids to its getter, listed in ascending id order.
   * Any other id returns null, the same result as a property that is unset.
   */
  @Override
  public Object getFieldValue(short fieldId, ClientInfoMessage message) {
    switch (fieldId) {
      case (short)-31160:
        return message.getUserId();

      case (short)-30448:
        return message.getDayLossLimit();

      case (short)-30032:
        return message.getLossLimit();

      case (short)-29846:
        return message.getLossLimitAmnt();

      case (short)-29489:
        return message.getSynchRequestId();

      case (short)-28332:
        return message.getTimestamp();

      case (short)-23568:
        return message.getCounter();

      case (short)-23478:
        return message.getSourceServiceType();

      case (short)-12161:
        return message.getRatio();

      case (short)-10268:
        return message.getClientId();

      case (short)8659:
        return message.getLossLimitCur();

      case (short)9208:
        return message.getAccountLoginId();

      case (short)9295:
        return message.getInstrQuote();

      case (short)14112:
        return message.getAccountSubAccount();

      case (short)15729:
        return message.getSourceNode();

      case (short)17216:
        return message.getLossLimitType();

      case (short)17261:
        return message.getRequestId();

      case (short)17289:
        return message.getBalanceSystemUsd();

      case (short)21235:
        return message.getMinLossLimit();

      case (short)24446:
        return message.getState();

      case (short)25297:
        return message.getBalanceMultiplicator();

      case (short)25333:
        return message.getTakeProfit();

      case (short)29254:
        return message.getClosedPL();

      default:
        return null;
    }
  }

  /**
   * No field has a compressed encoding, so every id returns null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, ClientInfoMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * null passes each cast and clears the property. A value of the wrong class throws
   * ClassCastException before the setter runs, so the message keeps its previous value for that
   * id. Unknown ids change nothing.
   */
  @Override
  public void setFieldValue(short fieldId, Object value, ClientInfoMessage message) {
    switch (fieldId) {
      case (short)-31160:
        message.setUserId((java.lang.String) value);
        break;

      case (short)-30448:
        message.setDayLossLimit((java.math.BigDecimal) value);
        break;

      case (short)-30032:
        message.setLossLimit((java.math.BigDecimal) value);
        break;

      case (short)-29846:
        message.setLossLimitAmnt((java.lang.String) value);
        break;

      case (short)-29489:
        message.setSynchRequestId((java.lang.Long) value);
        break;

      case (short)-28332:
        message.setTimestamp((java.lang.Long) value);
        break;

      case (short)-23568:
        message.setCounter((java.lang.Long) value);
        break;

      case (short)-23478:
        message.setSourceServiceType((java.lang.String) value);
        break;

      case (short)-12161:
        message.setRatio((java.math.BigDecimal) value);
        break;

      case (short)-10268:
        message.setClientId((java.lang.String) value);
        break;

      case (short)8659:
        message.setLossLimitCur((java.lang.String) value);
        break;

      case (short)9208:
        message.setAccountLoginId((java.lang.String) value);
        break;

      case (short)9295:
        message.setInstrQuote((java.util.Map) value);
        break;

      case (short)14112:
        message.setAccountSubAccount((java.lang.String) value);
        break;

      case (short)15729:
        message.setSourceNode((java.lang.String) value);
        break;

      case (short)17216:
        message.setLossLimitType((java.lang.Integer) value);
        break;

      case (short)17261:
        message.setRequestId((java.lang.String) value);
        break;

      case (short)17289:
        message.setBalanceSystemUsd((java.math.BigDecimal) value);
        break;

      case (short)21235:
        message.setMinLossLimit((java.math.BigDecimal) value);
        break;

      case (short)24446:
        message.setState((com.dalralix.dds3.transport.msg.types.AccountState) value);
        break;

      case (short)25297:
        message.setBalanceMultiplicator((java.math.BigDecimal) value);
        break;

      case (short)25333:
        message.setTakeProfit((java.math.BigDecimal) value);
        break;

      // The cast accepts any List implementation; the element types are not inspected.
      case (short)29254:
        message.setClosedPL((java.util.List) value);
        break;

      default:
        break;
    }
  }

  /**
   * Discards the bytes for every id, as nothing here is compressed.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] compressedValue, ClientInfoMessage message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Empty message that a decoder populates through setFieldValue.
   */
  @Override
  public ClientInfoMessage createNewInstance() {
    return new ClientInfoMessage();
  }

  /**
   * There is no lazily decoded field, so the bytes are ignored for every id.
   */
  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingValue, ClientInfoMessage message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Returns null for every id, since there is no lazy-decoding field.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, ClientInfoMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

}
