/*
 * Maps only the eight header fields of an ExtApiAvailableInstrumentsRequestMessage to short ids
 * and value classes. It uses the same ids and classes as the header fields in the other handlers
 * here, and reads and writes them through the message's getters and setters. The compressed and
 * lazy-decoding hooks are empty switches, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExtApiAvailableInstrumentsRequestMessage extends
    DirectInvocationHandler<ExtApiAvailableInstrumentsRequestMessage> {

  /**
   * Java serialization version id of this handler class.
   */
  private static final long serialVersionUID = 222000001287012470L;

  /**
   * Registers no fields beyond the header, so the request carries no other field data in this
   * mapping.
   */
  @Override
  public void init() {
    FieldInfo fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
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
   * Returns the getter's result for one of the eight header ids. Any other id yields null, the
   * same result as a header field that is null.
   */
  @Override
  public Object getFieldValue(short index, ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      case (short) -31160:
        return object.getUserId();
      case (short) -29489:
        return object.getSynchRequestId();
      case (short) -28332:
        return object.getTimestamp();
      case (short) -23568:
        return object.getCounter();
      case (short) -23478:
        return object.getSourceServiceType();
      case (short) 9208:
        return object.getAccountLoginId();
      case (short) 15729:
        return object.getSourceNode();
      case (short) 17261:
        return object.getRequestId();
      default:
        break;
    }
    return null;
  }

  /**
   * Returns null for every id, because the switch holds only default.
   */
  @Override
  public byte[] getCompressedFieldValue(short index, ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      default:
        break;
    }
    return null;
  }

  /**
   * Casts value to Long or String to match the registration in init. For example, id -28332 with a
   * Long sets timestamp, while a String there throws ClassCastException. Unknown ids are ignored.
   */
  @Override
  public void setFieldValue(short index, Object value, ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      case (short) -31160:
        object.setUserId((String) value);
        break;
      case (short) -29489:
        object.setSynchRequestId((Long) value);
        break;
      case (short) -28332:
        object.setTimestamp((Long) value);
        break;
      case (short) -23568:
        object.setCounter((Long) value);
        break;
      case (short) -23478:
        object.setSourceServiceType((String) value);
        break;
      case (short) 9208:
        object.setAccountLoginId((String) value);
        break;
      case (short) 15729:
        object.setSourceNode((String) value);
        break;
      case (short) 17261:
        object.setRequestId((String) value);
        break;
      default:
        break;
    }
  }

  /**
   * Compressed bytes for any id are ignored.
   */
  @Override
  public void setCompressedFieldValue(short index, byte[] value,
      ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      default:
        break;
    }
  }

  /**
   * Returns a new request from its no-argument constructor on each call.
   */
  @Override
  public ExtApiAvailableInstrumentsRequestMessage createNewInstance() {
    return new ExtApiAvailableInstrumentsRequestMessage();
  }

  /**
   * Only default, so no id changes the message.
   */
  @Override
  public void setLazyDecodingFieldValue(short index, byte[] value,
      ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      default:
        break;
    }
  }

  /**
   * Returns null for every id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short index, ExtApiAvailableInstrumentsRequestMessage object) {
    switch (index) {
      default:
        break;
    }
    return null;
  }
}
