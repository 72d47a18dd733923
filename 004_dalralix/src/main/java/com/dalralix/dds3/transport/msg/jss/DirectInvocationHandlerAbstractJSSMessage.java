/*
 * Field-level accessor for AbstractJSSMessage on top of the DirectInvocationHandler base. init
 * registers a descriptor (name, short id, Java type) for each of the ten fields, and the get/set
 * methods dispatch on that same id to the message's getters and setters. createNewInstance
 * supplies an empty message for setFieldValue to fill. The id in each descriptor and its case
 * label must stay identical, or that field is passed over without any error.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractJSSMessage extends DirectInvocationHandler<AbstractJSSMessage> {

  private static final long serialVersionUID = 221999998321713958L;

  /**
   * These ids are the same ones the other accessors in this package use for the same fields, for
   * example 28132 for sessionId, so keep them in step when changing one.
   */
  public void init() {
    FieldInfo<?> fieldInfo = null;
    fieldInfo = new FieldInfo("jssVersion", (short) 8387, java.lang.Integer.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
    addField(fieldInfo);
  }
  public Object getFieldValue(short fieldId, AbstractJSSMessage m) {
    // An unknown id returns null, the same as a known field whose value is null.
    switch (fieldId) {
      case 28132:
        return m.getSessionId();
      case -29489:
        return m.getSynchRequestId();
      case -31160:
        return m.getUserId();
      case 17261:
        return m.getRequestId();
      case 9208:
        return m.getAccountLoginId();
      case 15729:
        return m.getSourceNode();
      case -23478:
        return m.getSourceServiceType();
      case -28332:
        return m.getTimestamp();
      case -23568:
        return m.getCounter();
      case 8387:
        return m.getJssVersion();
    }
    return null;
  }

  /**
   * No descriptor in init carries a compression level and this switch has no cases, so every id
   * gives null.
   */
  public byte[] getCompressedFieldValue(short fieldId, AbstractJSSMessage m) {
    switch (fieldId) {

    }
    return null;
  }

  public void setFieldValue(short fieldId, Object fieldValue, AbstractJSSMessage m) {
    // Each value is cast to its field's declared type, so a value of another type throws
    // ClassCastException; unknown ids are ignored.
    switch (fieldId) {
      case 28132:
        m.setSessionId((String) fieldValue);
        break;
      case -29489:
        m.setSynchRequestId((Long) fieldValue);
        break;
      case -31160:
        m.setUserId((String) fieldValue);
        break;
      case 17261:
        m.setRequestId((String) fieldValue);
        break;
      case 9208:
        m.setAccountLoginId((String) fieldValue);
        break;
      case 15729:
        m.setSourceNode((String) fieldValue);
        break;
      case -23478:
        m.setSourceServiceType((String) fieldValue);
        break;
      case -28332:
        m.setTimestamp((Long) fieldValue);
        break;
      case -23568:
        m.setCounter((Long) fieldValue);
        break;
      case 8387:
        m.setJssVersion((Integer) fieldValue);
        break;
    }
  }

  public void setCompressedFieldValue(short fieldId, byte[] value, AbstractJSSMessage m) {
    switch (fieldId) {

    }
  }

  @Override
  public AbstractJSSMessage createNewInstance() {
    return new AbstractJSSMessage();
  }

  /**
   * Like the compressed accessors, the lazy-decoding pair has no cases: this setter ignores every
   * id and the getter below returns null.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, AbstractJSSMessage m) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, AbstractJSSMessage m) {
    switch (fieldId) {

    }
    return null;
  }
    
}
