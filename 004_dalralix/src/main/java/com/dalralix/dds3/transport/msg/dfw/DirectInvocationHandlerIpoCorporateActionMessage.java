/*
 * Exposes each field of an IpoCorporateActionMessage to the binary transport under a fixed short
 * id. init registers the name, id and value class of every field with addField. getFieldValue and
 * setFieldValue switch on those same ids to call the matching getter or setter, and
 * createNewInstance supplies a new message. The compressed and lazy-decoding hooks handle no id.
 * An id added to init alone would read back as null and be dropped on set, so init, both switches
 * and the casts must change together.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerIpoCorporateActionMessage
    extends DirectInvocationHandler<IpoCorporateActionMessage> {

  private static final long serialVersionUID = 221999998773193570L;

  /**
   * Registers twenty fields, each as a FieldInfo holding the field name, its short id and the
   * class its value is expected to have.
   */
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo("sequenceId", (short) 14061, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("context", (short) -17928, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
    addField(fieldInfo);
    // Registered as the raw Set class, so no element type is recorded for the symbols;
    // setFieldValue casts to raw Set too.
    fieldInfo = new FieldInfo("externalSymbols", (short) -5155, Set.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("createDate", (short) -19383, Date.class);
    addField(fieldInfo);
    // eventDate here is id -28613 of type Date, while the IsinChange and Merge handlers register
    // eventDate as -18155 of type Long, so the same name has a different id and type per message.
    fieldInfo = new FieldInfo("eventDate", (short) -28613, Date.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("lastUpdateDate", (short) 23624, Date.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("corporateActionType", (short) 30385, Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("issuerName", (short) -28159, String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("region", (short) -3429, String.class);
    addField(fieldInfo);
    // From synchRequestId through counter, the ids and types match those in the IsinChange, Merge,
    // MergeCorporateAction and NoDataResponse handlers.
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
   * Returns the getter result for the id, boxed as Object; for example -5155 returns
   * msg.getExternalSymbols(). Java rejects duplicate case labels at compile time, but nothing here
   * checks that a label matches an id in init.
   */
  @Override
  public Object getFieldValue(short fieldId, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      case (short) 14061:
        return msg.getSequenceId();
      case (short) -17928:
        return msg.getContext();
      case (short) -29994:
        return msg.getEventType();
      case (short) 12424:
        return msg.getInstrument();
      case (short) -5155:
        return msg.getExternalSymbols();
      case (short) -19383:
        return msg.getCreateDate();
      case (short) -28613:
        return msg.getEventDate();
      case (short) 23624:
        return msg.getLastUpdateDate();
      case (short) -20818:
        return msg.getNotes();
      case (short) 30385:
        return msg.getCorporateActionType();
      case (short) -28159:
        return msg.getIssuerName();
      case (short) -3429:
        return msg.getRegion();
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
      // An unregistered id gives null, which looks the same as a registered field whose getter
      // returned null.
      default:
        return null;
    }
  }

  /**
   * Only a default branch exists, so null comes back for every id.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Casts fieldValue to the class registered for the id and hands it to the setter, e.g. 30385
   * casts to Integer for setCorporateActionType. A value of another class throws
   * ClassCastException before the setter runs; null passes the cast and reaches the setter as is.
   */
  @Override
  public void setFieldValue(short fieldId, Object fieldValue, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      case (short) 14061:
        msg.setSequenceId((String) fieldValue);
        return;
      case (short) -17928:
        msg.setContext((String) fieldValue);
        return;
      case (short) -29994:
        msg.setEventType((CorporateActionEventType) fieldValue);
        return;
      case (short) 12424:
        msg.setInstrument((String) fieldValue);
        return;
      case (short) -5155:
        msg.setExternalSymbols((Set) fieldValue);
        return;
      case (short) -19383:
        msg.setCreateDate((Date) fieldValue);
        return;
      case (short) -28613:
        msg.setEventDate((Date) fieldValue);
        return;
      case (short) 23624:
        msg.setLastUpdateDate((Date) fieldValue);
        return;
      case (short) -20818:
        msg.setNotes((String) fieldValue);
        return;
      case (short) 30385:
        msg.setCorporateActionType((Integer) fieldValue);
        return;
      case (short) -28159:
        msg.setIssuerName((String) fieldValue);
        return;
      case (short) -3429:
        msg.setRegion((String) fieldValue);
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
      // An unknown id is ignored without error and msg stays unchanged.
      default:
        return;
    }
  }

  /**
   * buf is never read, so no id changes msg.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] buf, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Returns a new message from the no-argument constructor on every call.
   */
  @Override
  public IpoCorporateActionMessage createNewInstance() {
    return new IpoCorporateActionMessage();
  }

  /**
   * bytesDirect is never read and msg is left as it is, whatever the id.
   */
  @Override
  public void setLazyDecodingFieldValue(
      short fieldId, byte[] bytesDirect, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Returns null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, IpoCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }
}
