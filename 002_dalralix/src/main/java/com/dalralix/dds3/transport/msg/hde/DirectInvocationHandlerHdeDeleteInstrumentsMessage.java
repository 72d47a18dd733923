/*
 * Links the nine fields of HdeDeleteInstrumentsMessage to short ids. Apart from instrumentIds, all
 * of these fields, each with the same id, also appear in the other handlers in this package. init
 * passes one FieldInfo per field to addField, and getFieldValue and setFieldValue switch on the
 * same ids to reach the message's getters and setters. createNewInstance provides the empty
 * message to fill. No field uses compressed or lazy decoding.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeleteInstrumentsMessage extends DirectInvocationHandler<HdeDeleteInstrumentsMessage> {
  /**
   * Java serialization compares this value when a serialized handler is loaded, so changing it
   * stops older serialized forms from loading.
   */
  private static final long serialVersionUID = 222000001270671337L;

  /**
   * Each FieldInfo pairs a name, a short id and a class. The id chosen here must match the case
   * labels in both switches, or that field reads as null and drops on set.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo<>("instrumentIds", (short)-8946, Set.class);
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
   * For example, id -8946 returns message.getInstrumentIds(). Any other unlisted id returns null,
   * just as a listed field with a null value would.
   */
  @Override
  public Object getFieldValue(final short id, final HdeDeleteInstrumentsMessage message) {
    switch (id) {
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
   * Null for every id, as the switch holds only a default branch.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeDeleteInstrumentsMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Casts value to the class from init first, so a wrong class, such as a String for id -28332,
   * throws ClassCastException. An unknown id does nothing.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeDeleteInstrumentsMessage message) {
    switch (id) {
      case -8946:
        // The raw Set cast checks only that the value is a Set; its elements are not checked.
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
   * Empty: compressed field values are not handled for this message.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeDeleteInstrumentsMessage message) {
  }

  /**
   * Fresh empty message for setFieldValue to populate.
   */
  @Override
  public HdeDeleteInstrumentsMessage createNewInstance() {
    return new HdeDeleteInstrumentsMessage();
  }

  /**
   * Discards the bytes for any id; lazy decoding is not used here.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeDeleteInstrumentsMessage message) {
  }

  /**
   * Returns null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeDeleteInstrumentsMessage message) {
    return null;
  }
}
