/*
 * Ties the nine fields of HdeDeleteProvidersMessage to short ids. The shape matches the
 * instrument-delete handler, except that providerIds, with id -23671, takes the place of
 * instrumentIds. init hands each FieldInfo to addField, and getFieldValue and setFieldValue
 * dispatch on those ids to the message's accessors. createNewInstance yields the blank message to
 * fill. No compressed or lazy-decoded fields exist.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeleteProvidersMessage extends DirectInvocationHandler<HdeDeleteProvidersMessage> {
  /**
   * Java serialization uses this value to check that a serialized handler fits the class, so
   * changing it breaks loading of older serialized forms.
   */
  private static final long serialVersionUID = 221999998020535155L;

  /**
   * The names, ids and classes set here must stay in step with both switches below, because a
   * mismatch yields null on read and a dropped value on write.
   */
  @Override
  public void init() {
    // providerIds is registered with the raw Set class, so no element type is recorded.
    FieldInfo<?> fieldInfo = new FieldInfo<>("providerIds", (short)-23671, Set.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
    this.addField(fieldInfo);
  }

  /**
   * For example, id -23671 returns message.getProviderIds(). An unlisted id returns null rather
   * than failing.
   */
  @Override
  public Object getFieldValue(final short id, final HdeDeleteProvidersMessage message) {
    switch (id) {
      case -23671:
        return message.getProviderIds();
      case -29489:
        return message.getSynchRequestId();
      case -31160:
        return message.getUserId();
      case 17261:
        return message.getRequestId();
      case 9208:
        return message.getAccountLoginId();
      case 15729:
        return message.getSourceNode();
      case -23478:
        return message.getSourceServiceType();
      case -28332:
        return message.getTimestamp();
      case -23568:
        return message.getCounter();
      default:
        return null;
    }
  }

  /**
   * The switch has only a default branch, so the result is always null.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeDeleteProvidersMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Each value is cast to its registered class before the setter runs. A mismatch, such as a Long
   * for id 9208, throws ClassCastException. Ids with no case are ignored.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeDeleteProvidersMessage message) {
    switch (id) {
      case -23671:
        // The raw Set cast admits any Set whatever its elements are.
        message.setProviderIds((Set)value);
        break;
      case -29489:
        message.setSynchRequestId((Long)value);
        break;
      case -31160:
        message.setUserId((String)value);
        break;
      case 17261:
        message.setRequestId((String)value);
        break;
      case 9208:
        message.setAccountLoginId((String)value);
        break;
      case 15729:
        message.setSourceNode((String)value);
        break;
      case -23478:
        message.setSourceServiceType((String)value);
        break;
      case -28332:
        message.setTimestamp((Long)value);
        break;
      case -23568:
        message.setCounter((Long)value);
        break;
    }
  }

  /**
   * No field is stored compressed, so this does nothing.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeDeleteProvidersMessage message) {
  }

  /**
   * Returns a new blank message for decoding to fill.
   */
  @Override
  public HdeDeleteProvidersMessage createNewInstance() {
    return new HdeDeleteProvidersMessage();
  }

  /**
   * Lazy decoding is not used, so the bytes are ignored.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeDeleteProvidersMessage message) {
  }

  /**
   * Null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeDeleteProvidersMessage message) {
    return null;
  }
}
