/*
 * Binds each field of an HdeGetActiveApiInstrumentsResponseMessage to a fixed short id, so the
 * message can be created, read and written one field at a time by id. init registers eleven fields
 * through addField, each as a name, an id and a value class. getFieldValue and setFieldValue
 * switch on the same ids to reach the message's getters and setters. An id has to name the same
 * field in init and in both switches, or reads of it return null and writes to it are dropped.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeGetActiveApiInstrumentsResponseMessage extends DirectInvocationHandler<HdeGetActiveApiInstrumentsResponseMessage> {

  private static final long serialVersionUID = 222000001945104187L;

  /**
   * Registers status, message and instrumentIds first, then eight fields that every handler in
   * this package registers under the same ids, such as requestId at 17261 and counter at -23568.
   */
  public void init() {
    FieldInfo<?> fieldInfo;

    fieldInfo = new FieldInfo<Status>("status", (short) 12873, Status.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("message", (short) 18888, String.class);
    super.addField(fieldInfo);

    // Only the raw Set class is recorded, so this entry says nothing about the type of the set's
    // elements.
    fieldInfo = new FieldInfo<Set>("instrumentIds", (short) -8946, Set.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
    super.addField(fieldInfo);

  }

  /**
   * Calls the getter the id selects and returns its value as Object, e.g. id 12873 returns
   * getStatus(). An unknown id also returns null, so a null result cannot tell an unknown id from
   * a field that holds null.
   */
  @SuppressWarnings("rawtypes")
  public Object getFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage object) {
    switch (fieldId) {
      case (short) 12873: return object.getStatus();
      case (short) 18888: return object.getMessage();
      case (short) -8946: return object.getInstrumentIds();
      case (short) -29489: return object.getSynchRequestId();
      case (short) -31160: return object.getUserId();
      case (short) 17261: return object.getRequestId();
      case (short) 9208: return object.getAccountLoginId();
      case (short) 15729: return object.getSourceNode();
      case (short) -23478: return object.getSourceServiceType();
      case (short) -28332: return object.getTimestamp();
      case (short) -23568: return object.getCounter();
      default: return null;
    }
  }

  // this message has no compressed fields
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage object) {
    // Returns null for every id and object.
    return null;
  }

  /**
   * Casts the value to the class registered for the id and hands it to the setter, e.g. id 18888
   * casts to String and calls setMessage. A value of another class throws ClassCastException, null
   * passes the cast unchanged, and an unknown id changes nothing.
   */
  public void setFieldValue(short fieldId, Object fieldValue, HdeGetActiveApiInstrumentsResponseMessage object) {
    switch (fieldId) {
      case (short) 12873: object.setStatus((Status)fieldValue); break;
      case (short) 18888: object.setMessage((String)fieldValue); break;
      case (short) -8946: object.setInstrumentIds((Set)fieldValue); break;
      case (short) -29489: object.setSynchRequestId((Long)fieldValue); break;
      case (short) -31160: object.setUserId((String)fieldValue); break;
      case (short) 17261: object.setRequestId((String)fieldValue); break;
      case (short) 9208: object.setAccountLoginId((String)fieldValue); break;
      case (short) 15729: object.setSourceNode((String)fieldValue); break;
      case (short) -23478: object.setSourceServiceType((String)fieldValue); break;
      case (short) -28332: object.setTimestamp((Long)fieldValue); break;
      case (short) -23568: object.setCounter((Long)fieldValue); break;
      default: break;
    }
  }

  /**
   * Accepts and discards the bytes for every id.
   */
  public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveApiInstrumentsResponseMessage object) {
  }

  /**
   * Builds a separate message with the no-argument constructor on every call.
   */
  public HdeGetActiveApiInstrumentsResponseMessage createNewInstance() {
    return new HdeGetActiveApiInstrumentsResponseMessage();
  }

  // this message has no lazily decoded fields
  public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveApiInstrumentsResponseMessage object) {
  }

  /**
   * Returns null for every id, like the compressed getter above.
   */
  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage object) {
    return null;
  }

}
