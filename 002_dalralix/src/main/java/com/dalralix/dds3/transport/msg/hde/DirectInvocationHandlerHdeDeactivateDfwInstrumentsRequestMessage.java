/*
 * Binds the eleven fields of HdeDeactivateDfwInstrumentsRequestMessage to short ids for
 * number-based access. init passes one FieldInfo per field to addField. getFieldValue and
 * setFieldValue switch on those same ids to call the matching getter or setter on the message
 * given to them. createNewInstance provides the blank message that decoding fills. The compressed
 * and lazy-decoding methods handle no field.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateDfwInstrumentsRequestMessage extends DirectInvocationHandler<HdeDeactivateDfwInstrumentsRequestMessage> {
  /**
   * Java serialization checks this value against the class when reading a serialized handler, so a
   * change breaks loading of older serialized forms.
   */
  private static final long serialVersionUID = 222000001895773062L;

  /**
   * Each entry gives a field name, its short id and its expected class. The ids of the fields
   * shared with other handlers in this package, such as -8946 for instrumentIds, are identical
   * there, and every id here must also appear in both switches below.
   */
  @Override
  public void init() {
    // destination is typed by the HdeDestination class, and setFieldValue casts to that class for
    // id 11847.
    FieldInfo<?> fieldInfo = new FieldInfo<>("destination", (short)11847, HdeDestination.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("instance", (short)-21484, String.class);
    this.addField(fieldInfo);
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
   * For example, id 11847 returns message.getDestination(). An id with no case returns null, so a
   * caller cannot tell an unknown id from a null field.
   */
  @Override
  public Object getFieldValue(final short id, final HdeDeactivateDfwInstrumentsRequestMessage message) {
    switch (id) {
      case 11847:
        return message.getDestination();
      case -21484:
        return message.getInstance();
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
   * Only a default branch exists, so the result is null for every id.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeDeactivateDfwInstrumentsRequestMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Each case casts value to the class registered in init. A mismatched value, such as a String
   * for id 11847, throws ClassCastException before the setter runs. An unlisted id falls through
   * the switch and changes nothing.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeDeactivateDfwInstrumentsRequestMessage message) {
    switch (id) {
      case 11847:
        message.setDestination((HdeDestination)value);
        break;
      case -21484:
        message.setInstance((String)value);
        break;
      case -8946:
        // The raw Set cast accepts any Set; the element types are not checked.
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
   * Empty body: no field of this message is stored compressed.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeDeactivateDfwInstrumentsRequestMessage message) {
  }

  /**
   * Gives a new blank request message to be filled through setFieldValue.
   */
  @Override
  public HdeDeactivateDfwInstrumentsRequestMessage createNewInstance() {
    return new HdeDeactivateDfwInstrumentsRequestMessage();
  }

  /**
   * No field is decoded lazily, so the bytes passed in are discarded.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeDeactivateDfwInstrumentsRequestMessage message) {
  }

  /**
   * Null for every id, matching the empty lazy setter.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeDeactivateDfwInstrumentsRequestMessage message) {
    return null;
  }
}
