/*
 * Gives the binary transport id-based access to nine fields of a NoDataResponseMessage: a reason
 * string plus the eight synchRequestId-to-counter fields shared, with the same ids and types, by
 * the other handlers here. init registers each name, id and class with addField. getFieldValue and
 * setFieldValue switch on those ids to call the getters and setters, and createNewInstance makes
 * the object to fill. The compressed and lazy-decoding methods handle no id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNoDataResponseMessage
    extends DirectInvocationHandler<NoDataResponseMessage> {

  private static final long serialVersionUID = 222000002091190153L;

  /**
   * Registers nine fields; reason, under -19257, is the only one not also used by the other
   * handlers here.
   */
  public void init() {
    FieldInfo<?> fieldInfo = new FieldInfo("reason", (short) -19257, String.class);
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
   * Returns the getter's value for the id, e.g. -19257 gives msg.getReason(); an unregistered id
   * gives null, same as a null field.
   */
  @Override
  public Object getFieldValue(short fieldId, NoDataResponseMessage msg) {
    switch (fieldId) {
      case (short) -19257:
        return msg.getReason();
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
   * Every id reaches the default branch and gets null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, NoDataResponseMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Casts to the registered class before calling the setter, e.g. -28332 casts to Long for
   * setTimestamp; another class throws ClassCastException, null passes through, and unknown ids
   * change nothing.
   */
  @Override
  public void setFieldValue(short fieldId, Object fieldValue, NoDataResponseMessage msg) {
    switch (fieldId) {
      case (short) -19257:
        msg.setReason((String) fieldValue);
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
   * buf is ignored for all ids.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] buf, NoDataResponseMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Returns a new message on every call.
   */
  @Override
  public NoDataResponseMessage createNewInstance() {
    return new NoDataResponseMessage();
  }

  /**
   * No id is handled; bytesDirect is unread.
   */
  @Override
  public void setLazyDecodingFieldValue(
      short fieldId, byte[] bytesDirect, NoDataResponseMessage msg) {
    switch (fieldId) {
      default:
        return;
    }
  }

  /**
   * Gives null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, NoDataResponseMessage msg) {
    switch (fieldId) {
      default:
        return null;
    }
  }
}
