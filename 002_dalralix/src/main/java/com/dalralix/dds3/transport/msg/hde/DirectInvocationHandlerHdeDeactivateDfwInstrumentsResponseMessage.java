/*
 * Connects the thirteen fields of HdeDeactivateDfwInstrumentsResponseMessage to short ids. It
 * holds the status and message fields of the other response handler here, plus the destination and
 * instance fields of the matching request. init gives addField one FieldInfo per field, while
 * getFieldValue and setFieldValue map each id to the matching getter or setter. createNewInstance
 * yields the empty message that setFieldValue populates. Compressed and lazy-decoding access is
 * not used for any field.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateDfwInstrumentsResponseMessage extends DirectInvocationHandler<HdeDeactivateDfwInstrumentsResponseMessage> {
  /**
   * Java serialization compares this value when a serialized handler is read back; altering it
   * makes earlier serialized forms unreadable.
   */
  private static final long serialVersionUID = 221999998059826488L;

  /**
   * The name, short id and class given here must agree with the cases in both switches below. A
   * registered id without a case would read as null and be silently ignored on set. The ids match
   * those of the same-named fields in the sibling handlers.
   */
  @Override
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo<>("status", (short)12873, Status.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("message", (short)18888, String.class);
    this.addField(fieldInfo);
    fieldInfo = new FieldInfo<>("destination", (short)11847, HdeDestination.class);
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
   * Looks up the field by id. For example, 12873 returns message.getStatus() and -21484 returns
   * message.getInstance(). An id outside the thirteen listed returns null rather than throwing an
   * exception.
   */
  @Override
  public Object getFieldValue(final short id, final HdeDeactivateDfwInstrumentsResponseMessage message) {
    switch (id) {
      case 12873:
        return message.getStatus();
      case 18888:
        return message.getMessage();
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
   * The switch has only a default branch, so this returns null for every id.
   */
  @Override
  public byte[] getCompressedFieldValue(final short id, final HdeDeactivateDfwInstrumentsResponseMessage message) {
    switch (id) {
      default:
        return null;
    }
  }

  /**
   * Casts value to the class from init and passes it to the setter. A wrong class, such as a
   * String for status id 12873, throws ClassCastException. An id with no case leaves the message
   * untouched and reports no error.
   */
  @Override
  public void setFieldValue(final short id, final Object value, final HdeDeactivateDfwInstrumentsResponseMessage message) {
    switch (id) {
      case 12873:
        // The cast only succeeds when value is a Status, as registered for id 12873 in init.
        message.setStatus((Status)value);
        break;
      case 18888:
        message.setMessage((String)value);
        break;
      case 11847:
        message.setDestination((HdeDestination)value);
        break;
      case -21484:
        message.setInstance((String)value);
        break;
      case -8946:
        // The raw Set cast checks only that value is a Set, not its element types.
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
   * Empty: no field of this message has a compressed form to store.
   */
  @Override
  public void setCompressedFieldValue(final short id, final byte[] value, final HdeDeactivateDfwInstrumentsResponseMessage message) {
  }

  /**
   * A new empty response for each decode; its fields start as the message class sets them until
   * setFieldValue runs.
   */
  @Override
  public HdeDeactivateDfwInstrumentsResponseMessage createNewInstance() {
    return new HdeDeactivateDfwInstrumentsResponseMessage();
  }

  /**
   * The bytes are ignored for every id, since no field here is decoded lazily.
   */
  @Override
  public void setLazyDecodingFieldValue(final short id, final byte[] value, final HdeDeactivateDfwInstrumentsResponseMessage message) {
  }

  /**
   * Always null, matching the empty lazy setter above.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(final short id, final HdeDeactivateDfwInstrumentsResponseMessage message) {
    return null;
  }
}
