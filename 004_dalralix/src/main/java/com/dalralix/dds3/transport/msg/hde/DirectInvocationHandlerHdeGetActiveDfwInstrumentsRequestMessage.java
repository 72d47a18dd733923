/*
 * Exposes the fields of a get-active-Dfw-instruments request by numeric id for generic transport
 * code. init registers eight descriptors with the same names, ids and types as the Cfg request
 * handler. getFieldValue and setFieldValue dispatch on those ids to the message's accessors. The
 * compressed and lazy-decoding methods recognise no id. Keeping ids identical across init and the
 * two switches is what makes a value written under an id readable again under that id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeGetActiveDfwInstrumentsRequestMessage extends DirectInvocationHandler<HdeGetActiveDfwInstrumentsRequestMessage> {

  /**
   * Java serialization uses this constant, and changing it breaks loading of earlier serialized
   * handler instances.
   */
  private static final long serialVersionUID = 221999998863851368L;

  /**
   * A field must be listed here and in both accessor switches under one id; missing either place
   * leaves it unreachable through that path.
   */
  public void init() {
    FieldInfo<?> field;

    field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
    addField(field);

    field = new FieldInfo<String>("userId", (short)-31160, String.class);
    addField(field);

    field = new FieldInfo<String>("requestId", (short)17261, String.class);
    addField(field);

    field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
    addField(field);

    field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
    addField(field);

    field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
    addField(field);

    field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
    addField(field);

    field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
    addField(field);
  }

  @Override
  public Object getFieldValue(short fieldId, HdeGetActiveDfwInstrumentsRequestMessage message) {
    switch (fieldId) {
      case (short)-29489:
        return message.getSynchRequestId();
      case (short)-31160:
        return message.getUserId();
      case (short)17261:
        return message.getRequestId();
      case (short)9208:
        return message.getAccountLoginId();
      case (short)15729:
        return message.getSourceNode();
      case (short)-23478:
        return message.getSourceServiceType();
      case (short)-28332:
        return message.getTimestamp();
      case (short)-23568:
        return message.getCounter();
      default:
        return null;
    }
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveDfwInstrumentsRequestMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  @Override
  public void setFieldValue(short fieldId, Object value, HdeGetActiveDfwInstrumentsRequestMessage message) {
    switch (fieldId) {
      case (short)-29489:
        message.setSynchRequestId((Long)value);
        break;
      case (short)-31160:
        message.setUserId((String)value);
        break;
      case (short)17261:
        message.setRequestId((String)value);
        break;
      case (short)9208:
        message.setAccountLoginId((String)value);
        break;
      case (short)15729:
        message.setSourceNode((String)value);
        break;
      case (short)-23478:
        message.setSourceServiceType((String)value);
        break;
      case (short)-28332:
        message.setTimestamp((Long)value);
        break;
      case (short)-23568:
        message.setCounter((Long)value);
        break;
    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] value, HdeGetActiveDfwInstrumentsRequestMessage message) {
    switch (fieldId) {
    }
  }

  @Override
  public HdeGetActiveDfwInstrumentsRequestMessage createNewInstance() {
    return new HdeGetActiveDfwInstrumentsRequestMessage();
  }

  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeGetActiveDfwInstrumentsRequestMessage message) {
     switch(fieldId) {
     }
  }

  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveDfwInstrumentsRequestMessage message) {
     switch(fieldId) {
      default: return null;
     }
  }
}
