/*
 * Maps AccountInfoRequest properties to binary field ids. init registers ten named, typed fields;
 * getFieldValue and setFieldValue route each id to the matching getter or setter;
 * createNewInstance provides the empty request that a decoder fills. Field ids shared with the
 * other handlers keep the same value, so userId is -31160 and requestId is 17261 in every one.
 * This request has no compressed or lazily decoded fields, so those four methods return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAccountInfoRequest extends DirectInvocationHandler<AccountInfoRequest> {
  
  /**
   * Java serialization stream identifier for this class; changing it breaks reading data written
   * under the old value.
   */
  private static final long serialVersionUID = 222000000583376402L;

  public DirectInvocationHandlerAccountInfoRequest() {
    super();
  }

  /**
   * Only action and properties belong to this request alone. The other eight descriptors repeat
   * the ids and types of the common fields found in every handler here.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = null;

    // Registered as a raw Map, so neither the descriptor nor the later cast says anything about
    // key or value types.
    fieldInfo = new FieldInfo<java.util.Map>("properties", (short)1898, java.util.Map.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("action", (short)-28668, java.lang.String.class);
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
   * Unregistered ids return null. For example, -26672 is accountInfo in the pack handler but is
   * not a field of this request, so it yields null here.
   */
  @Override
  public Object getFieldValue(short fieldId, AccountInfoRequest message) {
    switch (fieldId) {
      case (short)-31160:
        return message.getUserId();

      case (short)-29489:
        return message.getSynchRequestId();

      case (short)-28668:
        return message.getAction();

      case (short)-28332:
        return message.getTimestamp();

      case (short)-23568:
        return message.getCounter();

      case (short)-23478:
        return message.getSourceServiceType();

      case (short)1898:
        return message.getProperties();

      case (short)9208:
        return message.getAccountLoginId();

      case (short)15729:
        return message.getSourceNode();

      case (short)17261:
        return message.getRequestId();

      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, AccountInfoRequest message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Casts each value to the type registered in init. null passes every cast, while a mismatched
   * type throws ClassCastException and leaves that property unchanged. Unknown ids are ignored.
   */
  @Override
  public void setFieldValue(short fieldId, Object value, AccountInfoRequest message) {
    switch (fieldId) {
      case (short)-31160:
        message.setUserId((java.lang.String) value);
        break;

      case (short)-29489:
        message.setSynchRequestId((java.lang.Long) value);
        break;

      case (short)-28668:
        message.setAction((java.lang.String) value);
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

      // The raw Map cast checks only that the object is a Map; entries of the wrong type surface
      // only when they are later read.
      case (short)1898:
        message.setProperties((java.util.Map) value);
        break;

      case (short)9208:
        message.setAccountLoginId((java.lang.String) value);
        break;

      case (short)15729:
        message.setSourceNode((java.lang.String) value);
        break;

      case (short)17261:
        message.setRequestId((java.lang.String) value);
        break;

      default:
        break;
    }
  }

  /**
   * No compressed fields exist, so the bytes are discarded for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] compressedValue, AccountInfoRequest message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Fresh request for a decoder to fill through setFieldValue.
   */
  @Override
  public AccountInfoRequest createNewInstance() {
    return new AccountInfoRequest();
  }

  /**
   * No field of this request is decoded lazily, so the bytes are ignored.
   */
  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingValue, AccountInfoRequest message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Returns null for every id, since there is no lazy-decoding field.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, AccountInfoRequest message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

}
