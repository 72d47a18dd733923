/*
 * Gives access by short id to the fifteen properties of a
 * RegularHourlyHolidayScheduleDetailMessage, which has startMinute and endMinute but no hour,
 * day-of-week or day-of-month properties. init registers names, ids and types through addField.
 * getFieldValue and setFieldValue map the same ids to the message's getters and setters, and
 * createNewInstance provides a blank message for setFieldValue to fill. Ids match those used for
 * the same property names in the daily, monthly and weekly handlers. The compressed and
 * lazy-decoding methods do nothing per field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRegularHourlyHolidayScheduleDetailMessage extends DirectInvocationHandler<RegularHourlyHolidayScheduleDetailMessage> {
    /**
     * Java serialization checks this value when a serialized handler is read back; altering it
     * breaks loading of earlier serialized forms.
     */
    private static final long serialVersionUID = 221999998625500861L;

    /**
     * Registers only the properties this message type has. The daily handler registers startHour
     * as -11903 and endHour as 20744, but neither is registered here. getFieldValue likewise has
     * no label for them, so asking it for -11903 yields null.
     */
    public void init() {
        FieldInfo<?> field = new FieldInfo<Integer>("startMinute", (short) 31125, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("endMinute", (short) 2614, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("id", (short) 7254, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<String>("timezone", (short) 3837, java.lang.String.class);
        addField(field);

        // Both interval bounds are Long, unlike the Integer minutes. setFieldValue casts to Long
        // for them, so an Integer value throws ClassCastException.
        field = new FieldInfo<Long>("detailIntervalStart", (short) -16394, java.lang.Long.class);
        addField(field);

        field = new FieldInfo<Long>("detailIntervalEnd", (short) -31931, java.lang.Long.class);
        addField(field);

        // From sessionId through counter, the names, ids and types are identical in all four
        // handlers. The same id therefore reaches the same property on any of these message types.
        field = new FieldInfo<String>("sessionId", (short) 28132, java.lang.String.class);
        addField(field);

        field = new FieldInfo<Long>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(field);

        field = new FieldInfo<String>("userId", (short) -31160, java.lang.String.class);
        addField(field);

        field = new FieldInfo<String>("requestId", (short) 17261, java.lang.String.class);
        addField(field);

        field = new FieldInfo<String>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(field);

        field = new FieldInfo<String>("sourceNode", (short) 15729, java.lang.String.class);
        addField(field);

        field = new FieldInfo<String>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(field);

        field = new FieldInfo<Long>("timestamp", (short) -28332, java.lang.Long.class);
        addField(field);

        field = new FieldInfo<Long>("counter", (short) -23568, java.lang.Long.class);
        addField(field);

    }

    /**
     * Returns the getter result for fieldId; for example, 31125 gives object.getStartMinute(). Any
     * id outside the fifteen registered, including the hour ids other handlers use, drops to null.
     */
    public Object getFieldValue(short fieldId, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {
            case 28132 :
                return object.getSessionId();
            case -29489 :
                return object.getSynchRequestId();
            case -31160 :
                return object.getUserId();
            case 17261 :
                return object.getRequestId();
            case 9208 :
                return object.getAccountLoginId();
            case 15729 :
                return object.getSourceNode();
            case -23478 :
                return object.getSourceServiceType();
            case -28332 :
                return object.getTimestamp();
            case -23568 :
                return object.getCounter();
            case 31125 :
                return object.getStartMinute();
            case 2614 :
                return object.getEndMinute();
            case 7254 :
                return object.getId();
            case 3837 :
                return object.getTimezone();
            case -16394 :
                return object.getDetailIntervalStart();
            case -31931 :
                return object.getDetailIntervalEnd();

        }
        return null;
    }

    /**
     * For every id the switch ends in a break, so the method returns null without reading the
     * message.
     */
    public byte[] getCompressedFieldValue(short fieldId, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
            case 31125 :
                break;
            case 2614 :
                break;
            case 7254 :
                break;
            case 3837 :
                break;
            case -16394 :
                break;
            case -31931 :
                break;

        }
        return null;
    }

    /**
     * Each case casts value and calls one setter, then returns so no other setter runs. For
     * example, (2614, Integer.valueOf(45), msg) calls setEndMinute(45). Passing an Integer with a
     * Long id such as -28332 throws ClassCastException. An unknown id changes nothing and throws
     * nothing.
     */
    public void setFieldValue(short fieldId, Object value, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {
            case 28132 :
                object.setSessionId((java.lang.String)value);
                return;
            case -29489 :
                object.setSynchRequestId((java.lang.Long)value);
                return;
            case -31160 :
                object.setUserId((java.lang.String)value);
                return;
            case 17261 :
                object.setRequestId((java.lang.String)value);
                return;
            case 9208 :
                object.setAccountLoginId((java.lang.String)value);
                return;
            case 15729 :
                object.setSourceNode((java.lang.String)value);
                return;
            case -23478 :
                object.setSourceServiceType((java.lang.String)value);
                return;
            case -28332 :
                object.setTimestamp((java.lang.Long)value);
                return;
            case -23568 :
                object.setCounter((java.lang.Long)value);
                return;
            case 31125 :
                object.setStartMinute((java.lang.Integer)value);
                return;
            case 2614 :
                object.setEndMinute((java.lang.Integer)value);
                return;
            case 7254 :
                object.setId((java.lang.Integer)value);
                return;
            case 3837 :
                object.setTimezone((java.lang.String)value);
                return;
            case -16394 :
                object.setDetailIntervalStart((java.lang.Long)value);
                return;
            case -31931 :
                object.setDetailIntervalEnd((java.lang.Long)value);
                return;

        }
    }

    /**
     * Each label only breaks, so the bytes are ignored and the message is left untouched.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
            case 31125 :
                break;
            case 2614 :
                break;
            case 7254 :
                break;
            case 3837 :
                break;
            case -16394 :
                break;
            case -31931 :
                break;

        }
    }

    /**
     * Returns a new message on every call, built with the no-argument constructor.
     */
    public RegularHourlyHolidayScheduleDetailMessage createNewInstance() {
        return new RegularHourlyHolidayScheduleDetailMessage();
    }

    /**
     * An empty switch: no id is handled and the bytes are dropped.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {

        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RegularHourlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {

        }
        // Always reached, since the switch above has no labels.
        return null;
    }

}
