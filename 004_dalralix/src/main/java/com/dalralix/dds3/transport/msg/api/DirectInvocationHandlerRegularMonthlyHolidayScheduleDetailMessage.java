/*
 * Maps the nineteen properties of a RegularMonthlyHolidayScheduleDetailMessage to short ids,
 * including startDayOfMonth and endDayOfMonth alongside hour and minute bounds. init passes each
 * name, id and boxed type to the inherited addField. getFieldValue and setFieldValue switch on the
 * same ids to call the message's getters and setters, and createNewInstance supplies a blank
 * message for setFieldValue to fill. Ids shared with the daily, hourly and weekly handlers keep
 * the same values, so only the two day-of-month ids are unique to this handler. The compressed and
 * lazy-decoding hooks act on no field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRegularMonthlyHolidayScheduleDetailMessage extends DirectInvocationHandler<RegularMonthlyHolidayScheduleDetailMessage> {
    /**
     * Java serialization compares this value when a serialized handler is read back; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 221999999284876015L;

    /**
     * Adding a property takes three matching edits, all with the same id and type: an addField
     * call here, a getter case in getFieldValue, and a cast-and-set case in setFieldValue. The
     * compressed switches list the ids too, but those cases only break.
     */
    public void init() {
        // 25201 and -15510 appear in no other handler here. Like every id, they must stay within
        // short range and differ from all other ids in this class, or the case labels below stop
        // compiling.
        FieldInfo<?> field = new FieldInfo<Integer>("startDayOfMonth", (short) 25201, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("endDayOfMonth", (short) -15510, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("startHour", (short) -11903, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("endHour", (short) 20744, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("startMinute", (short) 31125, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("endMinute", (short) 2614, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<Integer>("id", (short) 7254, java.lang.Integer.class);
        addField(field);

        field = new FieldInfo<String>("timezone", (short) 3837, java.lang.String.class);
        addField(field);

        // The interval bounds are Long while the day, hour and minute fields are Integer.
        // setFieldValue throws ClassCastException if the boxed type of the value does not match.
        field = new FieldInfo<Long>("detailIntervalStart", (short) -16394, java.lang.Long.class);
        addField(field);

        field = new FieldInfo<Long>("detailIntervalEnd", (short) -31931, java.lang.Long.class);
        addField(field);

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
     * Switches to the label for fieldId and returns that getter's value. For example, 25201 gives
     * object.getStartDayOfMonth() and -15510 gives object.getEndDayOfMonth(). An id with no label
     * falls through to the null below.
     */
    public Object getFieldValue(short fieldId, RegularMonthlyHolidayScheduleDetailMessage object) {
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
            case 25201 :
                return object.getStartDayOfMonth();
            case -15510 :
                return object.getEndDayOfMonth();
            case -11903 :
                return object.getStartHour();
            case 20744 :
                return object.getEndHour();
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
     * Every label only breaks and unknown ids skip the switch, so null comes back for any fieldId
     * and the message is never read.
     */
    public byte[] getCompressedFieldValue(short fieldId, RegularMonthlyHolidayScheduleDetailMessage object) {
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
            case 25201 :
                break;
            case -15510 :
                break;
            case -11903 :
                break;
            case 20744 :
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
     * Each case casts value to the type registered in init, calls one setter, then returns. For
     * example, (25201, Integer.valueOf(1), msg) calls setStartDayOfMonth(1), while (25201, "1",
     * msg) throws ClassCastException. An unknown id is ignored silently. A null value reaches the
     * setter as null, because casting null never fails.
     */
    public void setFieldValue(short fieldId, Object value, RegularMonthlyHolidayScheduleDetailMessage object) {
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
            case 25201 :
                object.setStartDayOfMonth((java.lang.Integer)value);
                return;
            case -15510 :
                object.setEndDayOfMonth((java.lang.Integer)value);
                return;
            case -11903 :
                object.setStartHour((java.lang.Integer)value);
                return;
            case 20744 :
                object.setEndHour((java.lang.Integer)value);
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
     * All labels only break, so the bytes are ignored and the message is unchanged for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RegularMonthlyHolidayScheduleDetailMessage object) {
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
            case 25201 :
                break;
            case -15510 :
                break;
            case -11903 :
                break;
            case 20744 :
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
     * Builds a fresh message per call with the no-argument constructor; its properties keep the
     * constructor's values until setFieldValue writes them.
     */
    public RegularMonthlyHolidayScheduleDetailMessage createNewInstance() {
        return new RegularMonthlyHolidayScheduleDetailMessage();
    }

    /**
     * No case labels, so no id is handled and the bytes are dropped.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RegularMonthlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {

        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RegularMonthlyHolidayScheduleDetailMessage object) {
        switch(fieldId) {

        }
        // Reached for every fieldId, as the switch above has no labels.
        return null;
    }

}
