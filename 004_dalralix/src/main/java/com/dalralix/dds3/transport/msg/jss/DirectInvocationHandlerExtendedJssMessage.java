/*
 * Accessor for ExtendedJssMessage. init registers thirteen field descriptors: the three of this
 * message (loginName, responseRequired, clientPlatformName), followed by the ten it shares with
 * AbstractJSSMessage. getFieldValue and setFieldValue route each short id to the matching getter
 * or setter, and createNewInstance gives the empty message that setFieldValue fills. The shared
 * fields keep the same ids as in the AbstractJSSMessage accessor, so a shared field has one id in
 * both.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExtendedJssMessage extends DirectInvocationHandler<ExtendedJssMessage> {

  private static final long serialVersionUID = 221999999000456061L;

  public void init() {
    FieldInfo<?> fieldInfo = null;
    fieldInfo = new FieldInfo("loginName", (short) -3049, java.lang.String.class);
    addField(fieldInfo);
    // responseRequired is the only primitive field here: the descriptor names boolean.class, while
    // the accessors below move it as a boxed Boolean.
    fieldInfo = new FieldInfo("responseRequired", (short) -23103, boolean.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("clientPlatformName", (short) -17365, java.lang.String.class);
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
  public Object getFieldValue(short fieldId, ExtendedJssMessage m) {
    // Ids must match those given in init. An unknown id returns null, which cannot be told apart
    // from a null field value.
    switch (fieldId) {
      case -3049:
        return m.getLoginName();
      case -23103:
        // The boolean result is autoboxed, so this case never returns null.
        return m.isResponseRequired();
      case -17365:
        return m.getClientPlatformName();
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
   * No field here has a compression level and the switch has no cases, so every id gives null.
   * setCompressedFieldValue likewise ignores every id.
   */
  public byte[] getCompressedFieldValue(short fieldId, ExtendedJssMessage m) {
    switch (fieldId) {

    }
    return null;
  }

  public void setFieldValue(short fieldId, Object fieldValue, ExtendedJssMessage m) {
    // Values are cast to each field's type, so a wrong type throws ClassCastException; ids without
    // a case are ignored.
    switch (fieldId) {
      case -3049:
        m.setLoginName((String) fieldValue);
        break;
      case -23103:
        // Expects a Boolean, matching what getFieldValue returns for this id.
        m.setResponseRequired((Boolean) fieldValue);
        break;
      case -17365:
        m.setClientPlatformName((String) fieldValue);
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

  public void setCompressedFieldValue(short fieldId, byte[] value, ExtendedJssMessage m) {
    switch (fieldId) {

    }
  }

  @Override
  public ExtendedJssMessage createNewInstance() {
    return new ExtendedJssMessage();
  }

  /**
   * The lazy-decoding pair also has no cases: values passed here are dropped and the getter
   * returns null for each id.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtendedJssMessage m) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, ExtendedJssMessage m) {
    switch (fieldId) {

    }
    return null;
  }
    
}
