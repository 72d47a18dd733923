/*
 * Maps each InstrumentSettings property to a short id and a declared type, and reads or writes
 * that property by id through direct getter and setter calls. init registers 23 fields, with ids
 * running from -32768 up to -32746 in declaration order. getFieldValue and setFieldValue switch on
 * those same ids, so all three tables must stay in step when a field is added or moved. The
 * compressed-value methods handle no ids. createNewInstance supplies the empty object that
 * setFieldValue then fills one field at a time.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DirectInvocationHandlerInstrumentSettings extends DirectInvocationHandler<InstrumentSettings> {

  /**
   * Java serialization compares this id with the one in a stream; changing it stops earlier
   * serialized handler instances from being read back.
   */
  private final static long serialVersionUID = 222000001322478230L;


  /**
   * Ids start at Short.MIN_VALUE and rise by one per field, so a field's id is -32768 plus its
   * position: priceScale is third and gets -32768 + 2 = -32766. A new field would take the next
   * free id, -32745, and needs matching cases in getFieldValue and setFieldValue.
   */
  @Override
  public void init() {
    // field: instrument
    FieldInfo<?> field = new FieldInfo<>("instrument", (short) -32768, String.class);
    addField(field);
    // field: pricePipValue
    field = new FieldInfo<>("pricePipValue", (short) -32767, BigDecimal.class);
    addField(field);
    // field: priceScale
    field = new FieldInfo<>("priceScale", (short) -32766, int.class);
    addField(field);
    // field: instrumentType
    field = new FieldInfo<>("instrumentType", (short) -32765, InstrumentType.class);
    addField(field);
    // field: instrumentGroup
    field = new FieldInfo<>("instrumentGroup", (short) -32764, String.class);
    addField(field);
    // field: startDate
    field = new FieldInfo<>("startDate", (short) -32763, Date.class);
    addField(field);
    // field: expirationDate
    field = new FieldInfo<>("expirationDate", (short) -32762, Date.class);
    addField(field);
    // field: mktOpenTime
    field = new FieldInfo<>("mktOpenTime", (short) -32761, Long.class);
    addField(field);
    // field: mktOpenDayOfWeek
    field = new FieldInfo<>("mktOpenDayOfWeek", (short) -32760, int.class, Integer.valueOf(1));
    addField(field);
    // field: breaks
    field = new FieldInfo<>("breaks", (short) -32759, List.class);
    addField(field);
    // field: mktCloseTime
    field = new FieldInfo<>("mktCloseTime", (short) -32758, Long.class);
    addField(field);
    // field: mktCloseDayOfWeek
    field = new FieldInfo<>("mktCloseDayOfWeek", (short) -32757, int.class, Integer.valueOf(6));
    addField(field);
    // field: contractSize
    field = new FieldInfo<>("contractSize", (short) -32756, BigDecimal.class, BigDecimal.ONE);
    addField(field);
    // field: name
    field = new FieldInfo<>("name", (short) -32755, String.class);
    addField(field);
    // field: defaultSlippagePip
    field = new FieldInfo<>("defaultSlippagePip", (short) -32754, BigDecimal.class);
    addField(field);
    // field: defaultSlSlippagePip
    field = new FieldInfo<>("defaultSlSlippagePip", (short) -32753, BigDecimal.class);
    addField(field);
    // field: synchRequestId
    field = new FieldInfo<>("synchRequestId", (short) -32752, Long.class);
    addField(field);
    // field: userId
    field = new FieldInfo<>("userId", (short) -32751, String.class);
    addField(field);
    // field: requestId
    field = new FieldInfo<>("requestId", (short) -32750, String.class);
    addField(field);
    // field: accountLoginId
    field = new FieldInfo<>("accountLoginId", (short) -32749, String.class);
    addField(field);
    // field: sourceNode
    field = new FieldInfo<>("sourceNode", (short) -32748, String.class);
    addField(field);
    // field: sourceServiceType
    field = new FieldInfo<>("sourceServiceType", (short) -32747, String.class);
    addField(field);
    // field: timestamp
    field = new FieldInfo<>("timestamp", (short) -32746, Long.class);
    addField(field);
  }

  /**
   * Returns the property whose id matches. An id not registered in init falls through the switch
   * and yields null. That is the same result as a property that is itself null, so the return
   * value cannot tell the two apart.
   */
  @Override
  public Object getFieldValue(short fieldId, InstrumentSettings targetObject) {
    switch (fieldId) {
      case -32768:
        return targetObject.getInstrument();
      case -32767:
        return targetObject.getPricePipValue();
      case -32766:
        return targetObject.getPriceScale();
      case -32765:
        return targetObject.getInstrumentType();
      case -32764:
        return targetObject.getInstrumentGroup();
      case -32763:
        return targetObject.getStartDate();
      case -32762:
        return targetObject.getExpirationDate();
      case -32761:
        return targetObject.getMktOpenTime();
      case -32760:
        return targetObject.getMktOpenDayOfWeek();
      case -32759:
        return targetObject.getBreaks();
      case -32758:
        return targetObject.getMktCloseTime();
      case -32757:
        return targetObject.getMktCloseDayOfWeek();
      case -32756:
        return targetObject.getContractSize();
      case -32755:
        return targetObject.getName();
      case -32754:
        return targetObject.getDefaultSlippagePip();
      case -32753:
        return targetObject.getDefaultSlSlippagePip();
      case -32752:
        return targetObject.getSynchRequestId();
      case -32751:
        return targetObject.getUserId();
      case -32750:
        return targetObject.getRequestId();
      case -32749:
        return targetObject.getAccountLoginId();
      case -32748:
        return targetObject.getSourceNode();
      case -32747:
        return targetObject.getSourceServiceType();
      case -32746:
        return targetObject.getTimestamp();
    }
    return null;
  }

  /**
   * The switch has no case labels, so every id yields null; no InstrumentSettings field has a
   * compressed form in this handler.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, InstrumentSettings targetObject) {
    switch (fieldId) {
    }
    return null;
  }

  /**
   * Here targetObject is the incoming value and target is the object being filled. Each cast must
   * match the type declared in init, otherwise a ClassCastException is thrown. The int fields are
   * cast to Integer, so their values must arrive boxed. An unknown id is silently ignored and
   * leaves target unchanged.
   */
  @Override
  public void setFieldValue(short fieldId, Object targetObject, InstrumentSettings target) {
    switch (fieldId) {
      case -32768:
        target.setInstrument((String) targetObject);
        break;
      case -32767:
        target.setPricePipValue((BigDecimal) targetObject);
        break;
      case -32766:
        target.setPriceScale((Integer) targetObject);
        break;
      case -32765:
        target.setInstrumentType((InstrumentType) targetObject);
        break;
      case -32764:
        target.setInstrumentGroup((String) targetObject);
        break;
      case -32763:
        target.setStartDate((Date) targetObject);
        break;
      case -32762:
        target.setExpirationDate((Date) targetObject);
        break;
      case -32761:
        target.setMktOpenTime((Long) targetObject);
        break;
      case -32760:
        target.setMktOpenDayOfWeek((Integer) targetObject);
        break;
      case -32759:
        // The raw cast checks only that the value is a List, not what its elements are.
        target.setBreaks((List) targetObject);
        break;
      case -32758:
        target.setMktCloseTime((Long) targetObject);
        break;
      case -32757:
        target.setMktCloseDayOfWeek((Integer) targetObject);
        break;
      case -32756:
        target.setContractSize((BigDecimal) targetObject);
        break;
      case -32755:
        target.setName((String) targetObject);
        break;
      case -32754:
        target.setDefaultSlippagePip((BigDecimal) targetObject);
        break;
      case -32753:
        target.setDefaultSlSlippagePip((BigDecimal) targetObject);
        break;
      case -32752:
        target.setSynchRequestId((Long) targetObject);
        break;
      case -32751:
        target.setUserId((String) targetObject);
        break;
      case -32750:
        target.setRequestId((String) targetObject);
        break;
      case -32749:
        target.setAccountLoginId((String) targetObject);
        break;
      case -32748:
        target.setSourceNode((String) targetObject);
        break;
      case -32747:
        target.setSourceServiceType((String) targetObject);
        break;
      case -32746:
        target.setTimestamp((Long) targetObject);
        break;
    }
  }

  /**
   * The switch is empty, so compressed bytes are ignored for every id and target is left
   * unchanged.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] targetObject, InstrumentSettings target) {
    switch (fieldId) {
    }
  }

  /**
   * Returns a new InstrumentSettings on each call, giving setFieldValue a fresh target to fill.
   */
  @Override
  public InstrumentSettings createNewInstance() {
    return new InstrumentSettings();
  }

}
