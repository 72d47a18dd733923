/*
 * Accessor for InfoMessage. init registers twelve descriptors: an id string, a byte-array info
 * field declared with CompressionLevel.NORMAL, and the ten fields shared with AbstractJSSMessage
 * under the same ids as in its accessor. getFieldValue and setFieldValue map each short id to the
 * message's plain getters and setters. The compressed pair handles only info, through the
 * message's _compressed_info_get and _compressed_info_set, and createNewInstance supplies the
 * empty message to fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.CompressionLevel;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInfoMessage extends DirectInvocationHandler<InfoMessage> {

  private static final long serialVersionUID = 222000000350116946L;

  public void init() {
    FieldInfo<?> fieldInfo = null;
    fieldInfo = new FieldInfo("id", (short) 136, java.lang.String.class);
    addField(fieldInfo);
    // This is the only descriptor here with a compression level. Its id -25206 also appears in
    // getFieldValue, setFieldValue and both compressed accessors, so changing it means changing
    // all four switches.
    fieldInfo = new FieldInfo("info", (short) -25206, byte[].class, CompressionLevel.NORMAL);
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
  public Object getFieldValue(short fieldId, InfoMessage m) {
    // Unknown ids return null, as does an unset field. For info this is the value from getInfo,
    // not the compressed form.
    switch (fieldId) {
      case 136:
        return m.getId();
      case -25206:
        return m.getInfo();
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

  public byte[] getCompressedFieldValue(short fieldId, InfoMessage m) {
    switch (fieldId) {
      // Only info has a compressed form; every other id returns null.
      case -25206:
        return m._compressed_info_get();
    }
    return null;
  }

  public void setFieldValue(short fieldId, Object fieldValue, InfoMessage m) {
    // Each value is cast to its declared type (byte[] for info), so a mismatched value throws
    // ClassCastException; ids with no case are ignored.
    switch (fieldId) {
      case 136:
        m.setId((String) fieldValue);
        break;
      case -25206:
        m.setInfo((byte[]) fieldValue);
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

  public void setCompressedFieldValue(short fieldId, byte[] value, InfoMessage m) {
    switch (fieldId) {
      // The bytes go to _compressed_info_set unchanged; this method neither compresses nor
      // decompresses them.
      case -25206:
        m._compressed_info_set(value);
        break;
    }
  }

  @Override
  public InfoMessage createNewInstance() {
    return new InfoMessage();
  }

  /**
   * No field is lazily decoded: this setter ignores every id and getLazyDecodingFieldValue returns
   * null.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, InfoMessage m) {
    switch (fieldId) {

    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, InfoMessage m) {
    switch (fieldId) {
    }
    return null;
  }
    
}
