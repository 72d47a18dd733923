/*
 * Maps the nine InstrumentSettingsRequestMessage properties to short ids -32768 through -32760 and
 * reads or writes each one by id through direct getter and setter calls. init fixes each field's
 * id and type, and getFieldValue and setFieldValue switch on the same ids. createNewInstance
 * supplies the empty message that setFieldValue fills. serviceType and serviceUid take the two
 * lowest ids, which pushes the fields from synchRequestId onward to -32766 through -32760.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.types.ServiceType;

public class DirectInvocationHandlerInstrumentSettingsRequestMessage extends DirectInvocationHandler<InstrumentSettingsRequestMessage> {

  /**
   * Java serialization checks this id against a stream; changing it breaks reading earlier
   * serialized forms.
   */
  private final static long serialVersionUID = 222000001890676398L;


  /**
   * serviceType is declared with the ServiceType class, so setFieldValue expects a ServiceType
   * instance and casts to it.
   */
  @Override
  public void init() {
    // field: serviceType
    FieldInfo<?> field = new FieldInfo<>("serviceType", (short) -32768, ServiceType.class);
    addField(field);
    // field: serviceUid
    field = new FieldInfo<>("serviceUid", (short) -32767, String.class);
    addField(field);
    // field: synchRequestId
    field = new FieldInfo<>("synchRequestId", (short) -32766, Long.class);
    addField(field);
    // field: userId
    field = new FieldInfo<>("userId", (short) -32765, String.class);
    addField(field);
    // field: requestId
    field = new FieldInfo<>("requestId", (short) -32764, String.class);
    addField(field);
    // field: accountLoginId
    field = new FieldInfo<>("accountLoginId", (short) -32763, String.class);
    addField(field);
    // field: sourceNode
    field = new FieldInfo<>("sourceNode", (short) -32762, String.class);
    addField(field);
    // field: sourceServiceType
    field = new FieldInfo<>("sourceServiceType", (short) -32761, String.class);
    addField(field);
    // field: timestamp
    field = new FieldInfo<>("timestamp", (short) -32760, Long.class);
    addField(field);
  }

  /**
   * Each registered id returns its property; any other id falls through to null.
   */
  @Override
  public Object getFieldValue(short fieldId, InstrumentSettingsRequestMessage targetObject) {
    switch (fieldId) {
      case -32768:
        return targetObject.getServiceType();
      case -32767:
        return targetObject.getServiceUid();
      case -32766:
        return targetObject.getSynchRequestId();
      case -32765:
        return targetObject.getUserId();
      case -32764:
        return targetObject.getRequestId();
      case -32763:
        return targetObject.getAccountLoginId();
      case -32762:
        return targetObject.getSourceNode();
      case -32761:
        return targetObject.getSourceServiceType();
      case -32760:
        return targetObject.getTimestamp();
    }
    return null;
  }

  /**
   * The switch has no cases, so this returns null for every id.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsRequestMessage targetObject) {
    switch (fieldId) {
    }
    return null;
  }

  /**
   * targetObject is the incoming value and target is the message. Each cast must match the type
   * registered in init, or a ClassCastException is thrown. An unknown id is ignored.
   */
  @Override
  public void setFieldValue(short fieldId, Object targetObject, InstrumentSettingsRequestMessage target) {
    switch (fieldId) {
      case -32768:
        target.setServiceType((ServiceType) targetObject);
        break;
      case -32767:
        target.setServiceUid((String) targetObject);
        break;
      case -32766:
        target.setSynchRequestId((Long) targetObject);
        break;
      case -32765:
        target.setUserId((String) targetObject);
        break;
      case -32764:
        target.setRequestId((String) targetObject);
        break;
      case -32763:
        target.setAccountLoginId((String) targetObject);
        break;
      case -32762:
        target.setSourceNode((String) targetObject);
        break;
      case -32761:
        target.setSourceServiceType((String) targetObject);
        break;
      case -32760:
        target.setTimestamp((Long) targetObject);
        break;
    }
  }

  /**
   * The switch is empty, so compressed input is dropped for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] targetObject, InstrumentSettingsRequestMessage target) {
    switch (fieldId) {
    }
  }

  /**
   * Returns a new, empty message on each call for setFieldValue to populate.
   */
  @Override
  public InstrumentSettingsRequestMessage createNewInstance() {
    return new InstrumentSettingsRequestMessage();
  }

}
