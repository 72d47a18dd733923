/*
 * Maps ExecutorAccountsMessage properties to binary field ids. init registers nine fields: an
 * executors list plus the eight common fields whose ids match every other handler here.
 * getFieldValue and setFieldValue route each of those ids to the matching getter or setter.
 * createNewInstance gives a decoder the empty message to fill. No field is compressed or lazily
 * decoded, so those four methods return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorAccountsMessage extends DirectInvocationHandler<ExecutorAccountsMessage> {
  
  /**
   * Java serialization stream identifier for this class; changing it breaks reading data written
   * under the old value.
   */
  private static final long serialVersionUID = 222000000044401200L;

  public DirectInvocationHandlerExecutorAccountsMessage() {
    super();
  }

  /**
   * Registers descriptors whose ids must reappear in both switches below, or the field reads as
   * null and writes are dropped.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = null;

    // The one field specific to this message, registered as a raw List. Only the container type is
    // checked on assignment.
    fieldInfo = new FieldInfo<java.util.List>("executors", (short)16130, java.util.List.class);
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
   * Covers the nine registered ids, in ascending order; any other id, such as -17942, returns
   * null.
   */
  @Override
  public Object getFieldValue(short fieldId, ExecutorAccountsMessage message) {
    switch (fieldId) {
      case (short)-31160:
        return message.getUserId();

      case (short)-29489:
        return message.getSynchRequestId();

      case (short)-28332:
        return message.getTimestamp();

      case (short)-23568:
        return message.getCounter();

      case (short)-23478:
        return message.getSourceServiceType();

      case (short)9208:
        return message.getAccountLoginId();

      case (short)15729:
        return message.getSourceNode();

      case (short)16130:
        return message.getExecutors();

      case (short)17261:
        return message.getRequestId();

      default:
        return null;
    }
  }

  /**
   * No compressed field exists, so every id returns null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, ExecutorAccountsMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * A null value passes every cast and is stored. A value of the wrong class throws
   * ClassCastException, and that property keeps its prior value. Unknown ids are ignored.
   */
  @Override
  public void setFieldValue(short fieldId, Object value, ExecutorAccountsMessage message) {
    switch (fieldId) {
      case (short)-31160:
        message.setUserId((java.lang.String) value);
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

      case (short)9208:
        message.setAccountLoginId((java.lang.String) value);
        break;

      case (short)15729:
        message.setSourceNode((java.lang.String) value);
        break;

      // Any List implementation is accepted; the elements are not inspected.
      case (short)16130:
        message.setExecutors((java.util.List) value);
        break;

      case (short)17261:
        message.setRequestId((java.lang.String) value);
        break;

      default:
        break;
    }
  }

  /**
   * Discards the bytes for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] compressedValue, ExecutorAccountsMessage message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Empty message for a decoder to populate.
   */
  @Override
  public ExecutorAccountsMessage createNewInstance() {
    return new ExecutorAccountsMessage();
  }

  /**
   * No lazily decoded field exists, so the bytes are ignored.
   */
  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingValue, ExecutorAccountsMessage message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Returns null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorAccountsMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

}
