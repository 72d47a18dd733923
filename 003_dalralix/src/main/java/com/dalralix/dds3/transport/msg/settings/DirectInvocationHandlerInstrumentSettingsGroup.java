/*
 * Maps the eight InstrumentSettingsGroup properties to short ids -32768 through -32761 and reads
 * or writes each one by id through direct getter and setter calls. init fixes each field's id and
 * declared type, and getFieldValue and setFieldValue switch on the same ids. createNewInstance
 * supplies the empty group that setFieldValue fills. Ids are per handler: synchRequestId is -32767
 * here, but -32752 in the InstrumentSettings handler.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerInstrumentSettingsGroup extends DirectInvocationHandler<InstrumentSettingsGroup> {

  private final static long serialVersionUID = 221999999510563209L;


  /**
   * instrSettings is registered first and so takes the lowest id, -32768. It is declared as a raw
   * List, so its element type is not recorded.
   */
  @Override
  public void init() {
    // field: instrSettings
    FieldInfo<?> field = new FieldInfo<>("instrSettings", (short) -32768, List.class);
    addField(field);
    // field: synchRequestId
    field = new FieldInfo<>("synchRequestId", (short) -32767, Long.class);
    addField(field);
    // field: userId
    field = new FieldInfo<>("userId", (short) -32766, String.class);
    addField(field);
    // field: requestId
    field = new FieldInfo<>("requestId", (short) -32765, String.class);
    addField(field);
    // field: accountLoginId
    field = new FieldInfo<>("accountLoginId", (short) -32764, String.class);
    addField(field);
    // field: sourceNode
    field = new FieldInfo<>("sourceNode", (short) -32763, String.class);
    addField(field);
    // field: sourceServiceType
    field = new FieldInfo<>("sourceServiceType", (short) -32762, String.class);
    addField(field);
    // field: timestamp
    field = new FieldInfo<>("timestamp", (short) -32761, Long.class);
    addField(field);
  }

  /**
   * An unknown id falls through to null, which is indistinguishable from a property that is null.
   */
  @Override
  public Object getFieldValue(short fieldId, InstrumentSettingsGroup targetObject) {
    switch (fieldId) {
      case -32768:
        return targetObject.getInstrSettings();
      case -32767:
        return targetObject.getSynchRequestId();
      case -32766:
        return targetObject.getUserId();
      case -32765:
        return targetObject.getRequestId();
      case -32764:
        return targetObject.getAccountLoginId();
      case -32763:
        return targetObject.getSourceNode();
      case -32762:
        return targetObject.getSourceServiceType();
      case -32761:
        return targetObject.getTimestamp();
    }
    return null;
  }

  /**
   * The switch has no cases, so every id yields null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, InstrumentSettingsGroup targetObject) {
    switch (fieldId) {
    }
    return null;
  }

  /**
   * targetObject is the value and target is the group. A value of the wrong type throws
   * ClassCastException, and an unknown id changes nothing.
   */
  @Override
  public void setFieldValue(short fieldId, Object targetObject, InstrumentSettingsGroup target) {
    switch (fieldId) {
      case -32768:
        // This cast only checks that the value is a List; the element types are not checked.
        target.setInstrSettings((List) targetObject);
        break;
      case -32767:
        target.setSynchRequestId((Long) targetObject);
        break;
      case -32766:
        target.setUserId((String) targetObject);
        break;
      case -32765:
        target.setRequestId((String) targetObject);
        break;
      case -32764:
        target.setAccountLoginId((String) targetObject);
        break;
      case -32763:
        target.setSourceNode((String) targetObject);
        break;
      case -32762:
        target.setSourceServiceType((String) targetObject);
        break;
      case -32761:
        target.setTimestamp((Long) targetObject);
        break;
    }
  }

  /**
   * The switch is empty, so compressed bytes are ignored for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] targetObject, InstrumentSettingsGroup target) {
    switch (fieldId) {
    }
  }

  @Override
  public InstrumentSettingsGroup createNewInstance() {
    return new InstrumentSettingsGroup();
  }

}
