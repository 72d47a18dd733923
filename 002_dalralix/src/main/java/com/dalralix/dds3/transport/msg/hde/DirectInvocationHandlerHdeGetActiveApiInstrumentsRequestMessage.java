/*
 * Maps the eight fields of HdeGetActiveApiInstrumentsRequestMessage to short ids. Each of these
 * fields also appears, with the same id, in the other handlers in this package, and this message
 * adds no field of its own. init gives addField one FieldInfo per field, and getFieldValue and
 * setFieldValue switch on those ids to call the getters and setters. createNewInstance supplies
 * the empty message that setFieldValue fills. Compressed and lazy access handle no field.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeGetActiveApiInstrumentsRequestMessage extends DirectInvocationHandler<HdeGetActiveApiInstrumentsRequestMessage> {
  /**
   * Java serialization checks this value when a serialized handler is read, so a change makes
   * older serialized forms fail to load.
   */
  private static final long serialVersionUID = 222000000219989283L;

  /**
   * Each FieldInfo pairs a field name with its short id and class. The ids must match the switch
   * cases below, or a field would read as null and be skipped on write.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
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
   * For example, id -29489 returns message.getSynchRequestId(). An id not listed, such as -8946,
   * which other handlers use for instrumentIds, returns null here.
   */
  @Override
  public Object getFieldValue(final short id, final HdeGetActiveApiInstrumentsRequestMessage message) {
    switch (id) {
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
   * Null for every id, since only a default branch exists.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeGetActiveApiInstrumentsRequestMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Casts value to its registered class, so a String passed for id -23568 throws
   * ClassCastException. An unlisted id, including one that is valid in other handlers, is silently
   * ignored.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeGetActiveApiInstrumentsRequestMessage message) {
    switch (id) {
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
   * Does nothing, since no field of this message is stored compressed.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeGetActiveApiInstrumentsRequestMessage message) {
  }

  /**
   * New empty message, ready to be filled through setFieldValue.
   */
  @Override
  public HdeGetActiveApiInstrumentsRequestMessage createNewInstance() {
    return new HdeGetActiveApiInstrumentsRequestMessage();
  }

  /**
   * The bytes are ignored for every id, since lazy decoding is not used here.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeGetActiveApiInstrumentsRequestMessage message) {
  }

  /**
   * Always null, the counterpart of the empty lazy setter.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeGetActiveApiInstrumentsRequestMessage message) {
    return null;
  }
}
