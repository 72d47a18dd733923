/*
 * Binds thirteen fields of an IsinChangeMessage to short ids so the binary transport can read,
 * write and create the message. init registers name, id and value class per field through
 * addField. getFieldValue and setFieldValue switch on those ids to reach the matching getter or
 * setter, and createNewInstance supplies the target object. The compressed and lazy-decoding
 * methods handle no id. init, both switches and the casts have to stay in step: an id present in
 * only one place reads as null or is silently dropped.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerIsinChangeMessage
    extends DirectInvocationHandler<IsinChangeMessage> {

  private static final long serialVersionUID = 221999998125620534L;

  /**
   * Registers thirteen fields; actionId and instrumentId are Integer, and eventDate is a Long here
   * rather than a Date.
   */
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo("actionId", (short) -17330, Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("instrumentId", (short) 8354, Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("isin", (short) -9312, String.class);
    addField(fieldInfo);
    // Id -18155 is this message's eventDate; the corporate action handlers register a different
    // eventDate under -28613 as Date.
    fieldInfo = new FieldInfo("eventDate", (short) -18155, Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
    addField(fieldInfo);
  }

  /**
   * Returns the value of the getter picked by id, e.g. -9312 gives msg.getIsin(); ids not
   * registered in init give null.
   */
  @Override
  public Object getFieldValue(short fieldId, IsinChangeMessage msg) {
    switch (fieldId) {
      case (short) -17330:
        return msg.getActionId();
      case (short) 8354:
        return msg.getInstrumentId();
      case (short) -9312:
        return msg.getIsin();
      case (short) -18155:
        return msg.getEventDate();
      case (short) -29994:
        return msg.getEventType();
      case (short) -29489:
        return msg.getSynchRequestId();
      case (short) -31160:
        return msg.getUserId();
      case (short) 17261:
        return msg.getRequestId();
      case (short) 9208:
        return msg.getAccountLoginId();
      case (short) 15729:
        return msg.getSourceNode();
      case (short) -23478:
        return msg.getSourceServiceType();
      case (short) -28332:
        return msg.getTimestamp();
      case (short) -23568:
        return msg.getCounter();
      default:
        return null;
    }
  }

  /**
   * Returns null for every id, having only a default branch.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, IsinChangeMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Casts to the registered class and calls the setter, e.g. 8354 casts to Integer for
   * setInstrumentId. A value of another class throws ClassCastException; null passes the cast
   * unchanged. Unknown ids leave msg unchanged.
   */
  @Override
  public void setFieldValue(short fieldId, Object fieldValue, IsinChangeMessage msg) {
    switch (fieldId) {
      case (short) -17330:
        msg.setActionId((Integer) fieldValue);
        return;
      case (short) 8354:
        msg.setInstrumentId((Integer) fieldValue);
        return;
      case (short) -9312:
        msg.setIsin((String) fieldValue);
        return;
      case (short) -18155:
        msg.setEventDate((Long) fieldValue);
        return;
      case (short) -29994:
        msg.setEventType((CorporateActionEventType) fieldValue);
        return;
      case (short) -29489:
        msg.setSynchRequestId((Long) fieldValue);
        return;
      case (short) -31160:
        msg.setUserId((String) fieldValue);
        return;
      case (short) 17261:
        msg.setRequestId((String) fieldValue);
        return;
      case (short) 9208:
        msg.setAccountLoginId((String) fieldValue);
        return;
      case (short) 15729:
        msg.setSourceNode((String) fieldValue);
        return;
      case (short) -23478:
        msg.setSourceServiceType((String) fieldValue);
        return;
      case (short) -28332:
        msg.setTimestamp((Long) fieldValue);
        return;
      case (short) -23568:
        msg.setCounter((Long) fieldValue);
        return;
      default:
        return;
    }
  }

  /**
   * Ignores buf for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] buf, IsinChangeMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * A new instance on each call, from the no-argument constructor.
   */
  @Override
  public IsinChangeMessage createNewInstance() {
    return new IsinChangeMessage();
  }

  /**
   * Does nothing for any id; bytesDirect is not read.
   */
  @Override
  public void setLazyDecodingFieldValue(
      short fieldId, byte[] bytesDirect, IsinChangeMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Gives null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, IsinChangeMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }
}
