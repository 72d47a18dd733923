/*
 * Binds a get-active-Cfg-instruments response to numeric field ids so transport code can get and
 * set its values through the message's accessors. init registers eleven descriptors: status,
 * message text and the instrument-id set, then the same eight header fields the request handler
 * uses. The header fields carry the same ids as in the request handler, for example synchRequestId
 * at -29489. getFieldValue and setFieldValue switch on exactly these ids. The compressed and lazy
 * hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeGetActiveCfgInstrumentsResponseMessage extends DirectInvocationHandler<HdeGetActiveCfgInstrumentsResponseMessage> {

  /**
   * Java serialization compares this value, so changing it stops earlier serialized forms of the
   * handler from loading.
   */
  private static final long serialVersionUID = 221999999660477701L;

  /**
   * The order here is the order fields are added. Every id below must also appear as a case in
   * both accessor switches.
   */
  public void init() {
    FieldInfo<?> field;

    field = new FieldInfo<Status>("status", (short)12873, Status.class);
    addField(field);

    field = new FieldInfo<String>("message", (short)18888, String.class);
    addField(field);

    // The descriptor is raw because Set.class carries no element type, so the set's contents are
    // not described by this registration.
    field = new FieldInfo("instrumentIds", (short)-8946, Set.class);
    addField(field);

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
  public Object getFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage message) {
    switch (fieldId) {
      case (short)12873:
        return message.getStatus();
      case (short)18888:
        return message.getMessage();
      case (short)-8946:
        return message.getInstrumentIds();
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
  public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFieldValue(short fieldId, Object value, HdeGetActiveCfgInstrumentsResponseMessage message) {
    // Each case casts to the registered type, so a mismatched value throws ClassCastException. An
    // unlisted id leaves the message untouched.
    switch (fieldId) {
      case (short)12873:
        message.setStatus((Status)value);
        break;
      case (short)18888:
        message.setMessage((String)value);
        break;
      case (short)-8946:
        // The set is handed to the setter as received; the cast checks only that it is a Set, not
        // what it holds.
        message.setInstrumentIds((Set)value);
        break;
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
  public void setCompressedFieldValue(short fieldId, byte[] value, HdeGetActiveCfgInstrumentsResponseMessage message) {
    switch (fieldId) {
    }
  }

  @Override
  public HdeGetActiveCfgInstrumentsResponseMessage createNewInstance() {
    return new HdeGetActiveCfgInstrumentsResponseMessage();
  }

  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeGetActiveCfgInstrumentsResponseMessage message) {
     switch(fieldId) {
     }
  }

  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveCfgInstrumentsResponseMessage message) {
     switch(fieldId) {
      default: return null;
     }
  }
}
