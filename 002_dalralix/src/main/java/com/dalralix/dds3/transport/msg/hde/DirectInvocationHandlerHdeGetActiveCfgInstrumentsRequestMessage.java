/*
 * Lets an HdeGetActiveCfgInstrumentsRequestMessage be created, read and written through short
 * field ids. init lists eight fields with their ids and classes, and the two switch methods route
 * those same ids to the matching getters and setters. The request carries no status, message or
 * instrument fields, only the ones the handlers in this package share.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeGetActiveCfgInstrumentsRequestMessage extends DirectInvocationHandler<HdeGetActiveCfgInstrumentsRequestMessage> {

  private static final long serialVersionUID = 221999998622271001L;

  /**
   * Uses the same eight names and ids as the trailing entries of the response handlers, e.g.
   * synchRequestId at -29489 and userId at -31160.
   */
  public void init() {
    FieldInfo<?> fieldInfo;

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
   * Returns the getter result for a known id as a boxed Object; for example -28332 gives
   * getTimestamp(). Any other id, including response-only ids like 12873, falls to default and
   * returns null.
   */
  @SuppressWarnings("rawtypes")
  public Object getFieldValue(short fieldId, HdeGetActiveCfgInstrumentsRequestMessage object) {
    switch (fieldId) {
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
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveCfgInstrumentsRequestMessage object) {
    // Null for every id.
    return null;
  }

  /**
   * Casts to the registered class before calling the setter, so passing a String for -28332 throws
   * ClassCastException. Ids not listed, such as 12873, are ignored without error.
   */
  public void setFieldValue(short fieldId, Object fieldValue, HdeGetActiveCfgInstrumentsRequestMessage object) {
    switch (fieldId) {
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
   * Does nothing for any id.
   */
  public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveCfgInstrumentsRequestMessage object) {
  }

  /**
   * Returns a newly constructed request on every call.
   */
  public HdeGetActiveCfgInstrumentsRequestMessage createNewInstance() {
    return new HdeGetActiveCfgInstrumentsRequestMessage();
  }

  // this message has no lazily decoded fields
  public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeGetActiveCfgInstrumentsRequestMessage object) {
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveCfgInstrumentsRequestMessage object) {
    // Returns null regardless of id or object.
    return null;
  }

}
