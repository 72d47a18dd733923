/*
 * Maps the four InstrumentTradingBreak properties to short ids -32768 through -32765 and reads or
 * writes each one by id through direct getter and setter calls. init declares the ids and types
 * that getFieldValue and setFieldValue switch on, and createNewInstance supplies the blank break
 * to fill.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerInstrumentTradingBreak extends DirectInvocationHandler<InstrumentTradingBreak> {

  private final static long serialVersionUID = 221999998832373073L;


  /**
   * breakDayOfWeek is the only field here registered with a fourth constructor argument (-1).
   */
  @Override
  public void init() {
    // field: breakId
    FieldInfo<?> field = new FieldInfo<>("breakId", (short) -32768, Long.class);
    addField(field);
    // field: breakStartTime
    field = new FieldInfo<>("breakStartTime", (short) -32767, Long.class);
    addField(field);
    // field: breakEndTime
    field = new FieldInfo<>("breakEndTime", (short) -32766, Long.class);
    addField(field);
    // field: breakDayOfWeek
    field = new FieldInfo<>("breakDayOfWeek", (short) -32765, int.class, Integer.valueOf(-1));
    addField(field);
  }

  /**
   * Any id outside -32768 to -32765 falls through and returns null.
   */
  @Override
  public Object getFieldValue(short fieldId, InstrumentTradingBreak targetObject) {
    switch (fieldId) {
      case -32768:
        return targetObject.getBreakId();
      case -32767:
        return targetObject.getBreakStartTime();
      case -32766:
        return targetObject.getBreakEndTime();
      case -32765:
        return targetObject.getBreakDayOfWeek();
    }
    return null;
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, InstrumentTradingBreak targetObject) {
    switch (fieldId) {
    }
    return null;
  }

  /**
   * breakDayOfWeek is declared as int but cast to Integer here, so its value must arrive boxed.
   * Wrong types throw ClassCastException, and unknown ids are ignored.
   */
  @Override
  public void setFieldValue(short fieldId, Object targetObject, InstrumentTradingBreak target) {
    switch (fieldId) {
      case -32768:
        target.setBreakId((Long) targetObject);
        break;
      case -32767:
        target.setBreakStartTime((Long) targetObject);
        break;
      case -32766:
        target.setBreakEndTime((Long) targetObject);
        break;
      case -32765:
        target.setBreakDayOfWeek((Integer) targetObject);
        break;
    }
  }

  /**
   * The switch is empty, so compressed bytes leave the break unchanged for every id.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] targetObject, InstrumentTradingBreak target) {
    switch (fieldId) {
    }
  }

  @Override
  public InstrumentTradingBreak createNewInstance() {
    return new InstrumentTradingBreak();
  }

}
