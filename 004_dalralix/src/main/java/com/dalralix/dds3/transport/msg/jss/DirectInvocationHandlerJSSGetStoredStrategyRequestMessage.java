/*
 * Accessor for JSSGetStoredStrategyRequestMessage. init registers eleven descriptors, each with a
 * short id and Java type: a uuid string plus the ten fields shared with AbstractJSSMessage.
 * getFieldValue and setFieldValue dispatch on those ids to the message's getters and setters.
 * createNewInstance provides the empty message that setFieldValue fills field by field.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSGetStoredStrategyRequestMessage extends DirectInvocationHandler<JSSGetStoredStrategyRequestMessage> {

  private static final long serialVersionUID = 221999998446548001L;

  public void init() {
    FieldInfo<?> fieldInfo = null;
    // uuid is the only field specific to this message. The remaining ids repeat those used for the
    // same fields in the other accessors, for example 8387 for jssVersion, and should stay in step
    // with them.
    fieldInfo = new FieldInfo("uuid", (short) 1520, java.lang.String.class);
    addField(fieldInfo);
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
  public Object getFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage m) {
    // Case labels mirror the ids registered in init. An id with no case, or one whose descriptor
    // was changed without its case, returns null.
    switch (fieldId) {
      case 1520:
        return m.getUuid();
      case 8387:
        return m.getJssVersion();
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
    }
    return null;
  }

  /**
   * None of these fields is registered with a compression level and the switch has no cases, so
   * each id yields null.
   */
  public byte[] getCompressedFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage m) {
    switch (fieldId) {

    }
    return null;
  }

  public void setFieldValue(short fieldId, Object fieldValue, JSSGetStoredStrategyRequestMessage m) {
    // Values are cast to the type given in init: String for uuid, Long for the three numeric
    // session fields, Integer for jssVersion. Any other type throws ClassCastException, and
    // unknown ids change nothing.
    switch (fieldId) {
      case 1520:
        m.setUuid((String) fieldValue);
        break;
      case 8387:
        m.setJssVersion((Integer) fieldValue);
        break;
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
    }
  }

  /**
   * Has no cases, so compressed values are dropped for every id.
   */
  public void setCompressedFieldValue(short fieldId, byte[] value, JSSGetStoredStrategyRequestMessage m) {
    switch (fieldId) {

    }
  }

  @Override
  public JSSGetStoredStrategyRequestMessage createNewInstance() {
    return new JSSGetStoredStrategyRequestMessage();
  }

  /**
   * No field here is lazily decoded: this setter drops its bytes and getLazyDecodingFieldValue
   * returns null for each id.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, JSSGetStoredStrategyRequestMessage m) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage m) {
    switch (fieldId) {

    }
    return null;
  }
    
}
