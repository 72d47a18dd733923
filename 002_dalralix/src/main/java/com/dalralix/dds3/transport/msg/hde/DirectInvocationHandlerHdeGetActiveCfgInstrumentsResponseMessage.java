/*
 * Maps HdeGetActiveCfgInstrumentsResponseMessage fields to short ids, so the message can be built,
 * read and filled field by field. init registers eleven fields, and getFieldValue and
 * setFieldValue switch over the same ids to reach the getters and setters. Its names, ids and
 * classes match the Api instruments response handler in this package entry for entry. Compressed
 * and lazy field access are stubbed out with null returns and empty setters.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeGetActiveCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeGetActiveCfgInstrumentsResponseMessage> {

  private static final long serialVersionUID = 221999999660477701L;

  /**
   * Adds the response-only status, message and instrumentIds ahead of the eight fields the Cfg
   * request handler also registers, keeping that handler's ids.
   */
  public void init() {
    FieldInfo<?> fieldInfo;

    fieldInfo = new FieldInfo<Status>("status", (short) 12873, Status.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("message", (short) 18888, String.class);
    super.addField(fieldInfo);

    // instrumentIds is registered with the raw Set class, so no element type is recorded here.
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
   * Switches on the id and returns the getter result, e.g. id -8946 returns getInstrumentIds(). An
   * unrecognised id returns null, the same result as a field whose getter gives null.
   */
  @SuppressWarnings("rawtypes")
  public Object getFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage object) {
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
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage object) {
    // Returns null no matter which id is asked for.
    return null;
  }

  /**
   * Each case casts to the field's class and calls its setter, so an ArrayList passed for -8946
   * throws ClassCastException, while null reaches setInstrumentIds as null. Unknown ids leave the
   * message as it was.
   */
  public void setFieldValue(short fieldId, Object fieldValue, HdeGetActiveCfgInstrumentsResponseMessage object) {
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
   * Ignores the given bytes for all ids.
   */
  public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveCfgInstrumentsResponseMessage object) {
  }

  /**
   * Creates a new response via the no-argument constructor each time it is called.
   */
  public HdeGetActiveCfgInstrumentsResponseMessage createNewInstance() {
    return new HdeGetActiveCfgInstrumentsResponseMessage();
  }

  // this message has no lazily decoded fields
  public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveCfgInstrumentsResponseMessage object) {
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage object) {
    // Gives null for any id and object.
    return null;
  }

}
