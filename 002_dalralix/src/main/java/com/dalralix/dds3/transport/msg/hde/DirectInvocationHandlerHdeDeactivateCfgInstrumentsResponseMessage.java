/*
 * Maps the eleven fields of HdeDeactivateCfgInstrumentsResponseMessage to fixed short ids so that
 * generic transport code can read and write them by number. init hands one FieldInfo per field to
 * addField, and getFieldValue and setFieldValue then dispatch on the same ids through switch
 * statements to the message's getters and setters. createNewInstance supplies the empty message
 * that setFieldValue fills. No field has a compressed or lazily decoded form: those getters return
 * null and those setters do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeDeactivateCfgInstrumentsResponseMessage> {
  /**
   * Java serialization compares this value when a serialized handler is read back, so changing it
   * makes earlier serialized forms fail to load with InvalidClassException.
   */
  private static final long serialVersionUID = 221999999160769703L;

  /**
   * Each FieldInfo joins a name string, the short id that the switches below use, and the class
   * the value must have. An id added here without matching cases below would always read as null
   * and be dropped on set.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo<>("status", (short)12873, Status.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("message", (short)18888, String.class);
    this.addField(fieldInfo);
    // Set.class is raw, so no element type for instrumentIds is recorded here.
    fieldInfo = new FieldInfo<>("instrumentIds", (short)-8946, Set.class);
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
   * Returns the getter result for a known id; for example, id -8946 yields
   * message.getInstrumentIds(). Any id not listed, such as 0, yields null, which looks the same as
   * a listed field whose value is null.
   */
  @Override
  public Object getFieldValue(final short id, final HdeDeactivateCfgInstrumentsResponseMessage message) {
    switch (id) {
      case 12873:
        return message.getStatus();
      case 18888:
        return message.getMessage();
      case -8946:
        return message.getInstrumentIds();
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
   * Always returns null because the switch has only a default branch.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeDeactivateCfgInstrumentsResponseMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Casts value to the class given in init before calling the setter. A value of the wrong class,
   * such as a Long for id 17261, throws ClassCastException and leaves that field unchanged. An
   * unknown id matches no case and is ignored without error.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeDeactivateCfgInstrumentsResponseMessage message) {
    switch (id) {
      case 12873:
        message.setStatus((Status)value);
        break;
      case 18888:
        message.setMessage((String)value);
        break;
      case -8946:
        // The cast to raw Set checks only that value is a Set, not what its elements are.
        message.setInstrumentIds((Set)value);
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
   * Does nothing for any id, in line with getCompressedFieldValue never returning bytes.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeDeactivateCfgInstrumentsResponseMessage message) {
  }

  /**
   * Returns a new empty message each time, ready for setFieldValue to fill field by field.
   */
  @Override
  public HdeDeactivateCfgInstrumentsResponseMessage createNewInstance() {
    return new HdeDeactivateCfgInstrumentsResponseMessage();
  }

  /**
   * Ignores its bytes for every id, so nothing is decoded lazily for this message.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeDeactivateCfgInstrumentsResponseMessage message) {
  }

  /**
   * Returns null for every id, the counterpart of the empty setter above.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeDeactivateCfgInstrumentsResponseMessage message) {
    return null;
  }
}
