/*
 * Maps the fields of RegularYearlyHolidayScheduleDetailMessage to short numeric ids so a binary
 * protocol handler can read and write them through direct getter and setter calls. init hands one
 * FieldInfo per field (name, id, value type) to the inherited addField. getFieldValue and
 * setFieldValue then dispatch on those same ids, and createNewInstance supplies the empty object
 * that setFieldValue fills. The id given to each FieldInfo must equal the matching case label in
 * both switches, or that field is registered but never read or written. The compressed and
 * lazy-decoding hooks handle no field here.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type parameter binds every hook below to RegularYearlyHolidayScheduleDetailMessage, so each
 * one receives or returns that type without a cast.
 */
public class DirectInvocationHandlerRegularYearlyHolidayScheduleDetailMessage extends DirectInvocationHandler<RegularYearlyHolidayScheduleDetailMessage> {
    /**
     * A fixed value keeps the Java serialized form of this handler stable across recompiles.
     */
    private static final long serialVersionUID = 222000000788299606L;
    /**
     * Registers 21 fields: the schedule fields first, then sessionId and the fields from
     * synchRequestId to counter, which the rollover and notification handlers in this package also
     * register with identical names, ids and types. Each FieldInfo is passed to addField before
     * the variable is reused for the next one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(){
        // The cast to short is needed because the id is a short. -31714 fits the short range of
        // -32768 to 32767, and the same literal is the case label in both switches.
        FieldInfo fieldInfo = new FieldInfo("startMonth", (short)-31714, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("endMonth", (short)11908, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("startDayOfMonth", (short)25201, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("endDayOfMonth", (short)-15510, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("startHour", (short)-11903, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("endHour", (short)20744, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("startMinute", (short)31125, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("endMinute", (short)2614, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("id", (short)7254, Integer.class);
        addField(fieldInfo);
        // timezone is the only String among the schedule fields, so setFieldValue casts its value
        // to String rather than Integer.
        fieldInfo = new FieldInfo("timezone", (short)3837, String.class);
        addField(fieldInfo);
        // The two detail interval fields are registered as Long, unlike the Integer schedule
        // fields above. The class given here must agree with the cast applied in setFieldValue.
        fieldInfo = new FieldInfo("detailIntervalStart", (short)-16394, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("detailIntervalEnd", (short)-31931, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's result boxed as an Object. For example, id -31714 selects
     * getStartMonth(). An id with no case falls through to null, so a null result can mean either
     * an unknown id or a null field. Case order differs from registration order, but that has no
     * effect on which case is chosen.
     */
    public Object getFieldValue(short fieldId, RegularYearlyHolidayScheduleDetailMessage object){
        switch (fieldId){
            case 25201: return object.getStartDayOfMonth();
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case 15729: return object.getSourceNode();
            case 3837: return object.getTimezone();
            case -15510: return object.getEndDayOfMonth();
            case -31160: return object.getUserId();
            case 28132: return object.getSessionId();
            case -29489: return object.getSynchRequestId();
            case 20744: return object.getEndHour();
            case -16394: return object.getDetailIntervalStart();
            case -31931: return object.getDetailIntervalEnd();
            case 31125: return object.getStartMinute();
            case 17261: return object.getRequestId();
            case -28332: return object.getTimestamp();
            case -31714: return object.getStartMonth();
            case -11903: return object.getStartHour();
            case 2614: return object.getEndMinute();
            case 7254: return object.getId();
            case 11908: return object.getEndMonth();
            case 9208: return object.getAccountLoginId();
        }
        return null;
    }

    /**
     * No field in this handler is registered for compressed transfer, so the empty switch makes
     * this return null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, RegularYearlyHolidayScheduleDetailMessage object){
        switch (fieldId){
        }
        return null;
    }

    /**
     * Mirrors getFieldValue by casting value to the class registered in init and then calling the
     * setter. An unknown id leaves the object unchanged, and a value of the wrong class throws
     * ClassCastException at the cast.
     */
    public void setFieldValue(short fieldId, Object value, RegularYearlyHolidayScheduleDetailMessage object){
        switch (fieldId){
            case 25201: object.setStartDayOfMonth((Integer) value); break;
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case 3837: object.setTimezone((String) value); break;
            case -15510: object.setEndDayOfMonth((Integer) value); break;
            case -31160: object.setUserId((String) value); break;
            case 28132: object.setSessionId((String) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
            case 20744: object.setEndHour((Integer) value); break;
            case -16394: object.setDetailIntervalStart((Long) value); break;
            case -31931: object.setDetailIntervalEnd((Long) value); break;
            case 31125: object.setStartMinute((Integer) value); break;
            case 17261: object.setRequestId((String) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -31714: object.setStartMonth((Integer) value); break;
            case -11903: object.setStartHour((Integer) value); break;
            case 2614: object.setEndMinute((Integer) value); break;
            case 7254: object.setId((Integer) value); break;
            case 11908: object.setEndMonth((Integer) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
        }
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RegularYearlyHolidayScheduleDetailMessage object){
        switch (fieldId){
        }
    }

    /**
     * Each call returns a new message, so fields decoded into one instance never appear in another
     * through this factory.
     */
    public RegularYearlyHolidayScheduleDetailMessage createNewInstance(){
        return new RegularYearlyHolidayScheduleDetailMessage();
    }

    /**
     * Neither lazy-decoding hook handles any id: this setter does nothing, and the matching getter
     * always returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value , RegularYearlyHolidayScheduleDetailMessage object){
        switch (fieldId){
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RegularYearlyHolidayScheduleDetailMessage object) {
        switch (fieldId){
        }
        return null;
    }

}
