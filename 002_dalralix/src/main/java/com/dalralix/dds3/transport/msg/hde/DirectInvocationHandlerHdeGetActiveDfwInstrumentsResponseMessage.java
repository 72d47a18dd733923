/*
 * Exposes the fields of an HdeGetActiveDfwInstrumentsResponseMessage by short id, so it can be
 * created, read and filled one field at a time. init registers eleven fields, and getFieldValue
 * and setFieldValue translate the same ids into getter and setter calls. The Api and Cfg response
 * handlers carry instrumentIds as a Set under -8946; this one instead carries activeInstruments as
 * a Map under 3639, and its other ten entries match theirs.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerHdeGetActiveDfwInstrumentsResponseMessage extends DirectInvocationHandler<HdeGetActiveDfwInstrumentsResponseMessage> {

  private static final long serialVersionUID = 221999998559534486L;

  /**
   * Lists status and message, then activeInstruments, then the eight fields shared with the Dfw
   * request under the request's own ids.
   */
  public void init() {
    FieldInfo<?> fieldInfo;

    fieldInfo = new FieldInfo<Status>("status", (short) 12873, Status.class);
    super.addField(fieldInfo);

    fieldInfo = new FieldInfo<String>("message", (short) 18888, String.class);
    super.addField(fieldInfo);

    // Only the raw Map class is recorded, so this entry does not describe the key and value types
    // of activeInstruments.
    fieldInfo = new FieldInfo<Map>("activeInstruments", (short) 3639, Map.class);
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
   * Returns the value from the getter the id selects, e.g. 3639 returns getActiveInstruments().
   * The Set id -8946 used by the other responses is not a case here and, like any unknown id,
   * returns null.
   */
  @SuppressWarnings("rawtypes")
  public Object getFieldValue(short fieldId, HdeGetActiveDfwInstrumentsResponseMessage object) {
    switch (fieldId) {
      case (short) 12873: return object.getStatus();
      case (short) 18888: return object.getMessage();
      case (short) 3639: return object.getActiveInstruments();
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
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveDfwInstrumentsResponseMessage object) {
    // Returns null for any id.
    return null;
  }

  /**
   * Casts to the registered class and calls the setter, so a HashSet given for 3639 fails the Map
   * cast with ClassCastException, whereas null is passed through to setActiveInstruments. Unknown
   * ids are ignored.
   */
  public void setFieldValue(short fieldId, Object fieldValue, HdeGetActiveDfwInstrumentsResponseMessage object) {
    switch (fieldId) {
      case (short) 12873: object.setStatus((Status)fieldValue); break;
      case (short) 18888: object.setMessage((String)fieldValue); break;
      case (short) 3639: object.setActiveInstruments((Map)fieldValue); break;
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
   * Discards the bytes for every id.
   */
  public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveDfwInstrumentsResponseMessage object) {
  }

  /**
   * Constructs a new response on every call with the no-argument constructor.
   */
  public HdeGetActiveDfwInstrumentsResponseMessage createNewInstance() {
    return new HdeGetActiveDfwInstrumentsResponseMessage();
  }

  // this message has no lazily decoded fields
  public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveDfwInstrumentsResponseMessage object) {
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveDfwInstrumentsResponseMessage object) {
    // Returns null for every id.
    return null;
  }

}
