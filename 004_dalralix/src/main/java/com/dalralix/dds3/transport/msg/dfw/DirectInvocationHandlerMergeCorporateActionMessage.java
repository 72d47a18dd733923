/*
 * Lets the binary transport read, write and create MergeCorporateActionMessage objects field by
 * field, keyed by short ids. init records name, id and value class for each field via addField.
 * getFieldValue and setFieldValue map the same ids to direct getter and setter calls, and
 * createNewInstance gives the target for setting. Its twenty ids and types are identical to those
 * of the IPO corporate action handler. The compressed and lazy-decoding methods return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerMergeCorporateActionMessage
    extends DirectInvocationHandler<MergeCorporateActionMessage> {

  private static final long serialVersionUID = 221999999449309170L;

  /**
   * Registers twenty fields; the id in each FieldInfo is the key that the switches below must use
   * for the same field.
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
    // The Set is registered and later cast in raw form, so the element type of externalSymbols is
    // not checked at this layer.
    fieldInfo = new FieldInfo("externalSymbols", (short) -5155, Set.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("createDate", (short) -19383, Date.class);
    addField(fieldInfo);
    // This Date-typed eventDate uses id -28613; the Merge and IsinChange handlers use -18155 with
    // Long for their eventDate, so the two forms do not share an id.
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
    // These last eight ids, synchRequestId to counter, are the same numbers and types used by the
    // other four handlers here.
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
   * Switches on fieldId to call one getter directly; e.g. 30385 returns
   * msg.getCorporateActionType() as Object. If a getter returns a primitive, Java autoboxes it
   * here.
   */
  @Override
  public Object getFieldValue(short fieldId, MergeCorporateActionMessage msg) {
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
      // Ids outside the twenty give null, so null alone doesn't show whether the field is
      // registered or merely unset.
      default:
        return null;
    }
  }

  /**
   * With only a default branch, every id yields null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, MergeCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Casts the Object to the registered class before calling the setter, e.g. id 23624 casts to
   * Date for setLastUpdateDate. A wrong class raises ClassCastException and that setter is not
   * called; a null value passes any reference cast and is handed to the setter.
   */
  @Override
  public void setFieldValue(short fieldId, Object fieldValue, MergeCorporateActionMessage msg) {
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
      // Unknown ids fall through here and change nothing.
      default:
        return;
    }
  }

  /**
   * Every id reaches the default branch, so buf is ignored and msg untouched.
   */
  @Override
  public void setCompressedFieldValue(
      short fieldId, byte[] buf, MergeCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Builds a separate new message per call with the no-argument constructor.
   */
  @Override
  public MergeCorporateActionMessage createNewInstance() {
    return new MergeCorporateActionMessage();
  }

  /**
   * No case exists, so bytesDirect is ignored for all ids.
   */
  @Override
  public void setLazyDecodingFieldValue(
      short fieldId, byte[] bytesDirect, MergeCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Yields null for all ids, as only the default branch exists.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, MergeCorporateActionMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }
}
