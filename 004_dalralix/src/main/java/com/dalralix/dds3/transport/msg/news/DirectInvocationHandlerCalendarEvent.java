/*
 * Maps CalendarEvent fields to short numeric codes for the binary protocol. init registers each
 * field's name, code and Java type. The get and set methods switch on the same codes to call the
 * event's accessors. A field's code must match across init, getFieldValue and setFieldValue, or it
 * would be registered yet read or written as nothing. accountLoginId and counter are handled
 * alongside the fields CalendarEvent declares, through inherited accessors.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCalendarEvent extends DirectInvocationHandler<CalendarEvent> {

    /**
     * Fixed serialization version for this handler; changing it breaks deserialization of
     * instances stored under the old value.
     */
    private static final long serialVersionUID = 221999998524340576L;

    /**
     * Registers 20 fields: the 18 declared in CalendarEvent plus accountLoginId and counter.
     * Primitive fields are registered with boolean.class or long.class, while counter uses
     * Long.class. details is registered with the raw List type, so no element type is recorded
     * here.
     */
    public void init(){
        addField(new FieldInfo<String>("action", (short) -28668, String.class));
        addField(new FieldInfo<String>("eventId", (short) 4728, String.class));
        addField(new FieldInfo<Boolean>("confirmed", (short) -18114, boolean.class));
        addField(new FieldInfo<String>("country", (short) -31140, String.class));
        addField(new FieldInfo<String>("eventCategory", (short) 9059, String.class));
        addField(new FieldInfo<String>("organisation", (short) 20944, String.class));
        addField(new FieldInfo<String>("isin", (short) -9312, String.class));
        addField(new FieldInfo<String>("ticker", (short) -9633, String.class));
        addField(new FieldInfo<String>("companyUrl", (short) -11887, String.class));
        addField(new FieldInfo<String>("period", (short) 20662, String.class));
        addField(new FieldInfo<Long>("eventDate", (short) 13051, long.class));
        addField(new FieldInfo<Long>("eventTimestamp", (short) -6950, long.class));
        addField(new FieldInfo<String>("eventUrl", (short) -8441, String.class));
        addField(new FieldInfo<String>("venue", (short) 17316, String.class));
        addField(new FieldInfo<CalendarType>("calendarType", (short) -7057, CalendarType.class));
        addField(new FieldInfo<String>("description", (short) 30606, String.class));
        addField(new FieldInfo<String>("longDescription", (short) 4370, String.class));
        addField(new FieldInfo<List>("details", (short) -24362, List.class));
        addField(new FieldInfo<String>("accountLoginId", (short) 9208, String.class));
        addField(new FieldInfo<Long>("counter", (short) -23568, Long.class));
    }

    @Override
    public Object getFieldValue(short field, CalendarEvent message) {
        switch (field) {
            case -31140 :
               return message.getCountry();
            case -28668 :
               return message.getAction();
            case -24362 :
               return message.getDetails();
            case -23568 :
               return message.getCounter();
            case -18114 :
               return message.isConfirmed();
            case -11887 :
               return message.getCompanyUrl();
            case -9633 :
               return message.getTicker();
            case -9312 :
               return message.getIsin();
            case -8441 :
               return message.getEventUrl();
            case -7057 :
               return message.getCalendarType();
            case -6950 :
               return message.getEventTimestamp();
            case 4370 :
               return message.getLongDescription();
            case 4728 :
               return message.getEventId();
            case 9059 :
               return message.getEventCategory();
            case 9208 :
               return message.getAccountLoginId();
            case 13051 :
               return message.getEventDate();
            case 17316 :
               return message.getVenue();
            case 20662 :
               return message.getPeriod();
            case 20944 :
               return message.getOrganisation();
            case 30606 :
               return message.getDescription();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short field, CalendarEvent message) {
        switch (field) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short field, Object value, CalendarEvent message) {
        switch (field) {
            case -31140 :
               message.setCountry((String) value);
               break;
            case -28668 :
               message.setAction((String) value);
               break;
            case -24362 :
               // The raw List cast accepts any list; element types are not checked here.
               message.setDetails((List) value);
               break;
            case -23568 :
               message.setCounter((Long) value);
               break;
            case -18114 :
               message.setConfirmed((Boolean) value);
               break;
            case -11887 :
               message.setCompanyUrl((String) value);
               break;
            case -9633 :
               message.setTicker((String) value);
               break;
            case -9312 :
               message.setIsin((String) value);
               break;
            case -8441 :
               message.setEventUrl((String) value);
               break;
            case -7057 :
               message.setCalendarType((CalendarType) value);
               break;
            case -6950 :
               message.setEventTimestamp((Long) value);
               break;
            case 4370 :
               message.setLongDescription((String) value);
               break;
            case 4728 :
               message.setEventId((String) value);
               break;
            case 9059 :
               message.setEventCategory((String) value);
               break;
            case 9208 :
               message.setAccountLoginId((String) value);
               break;
            case 13051 :
               message.setEventDate((Long) value);
               break;
            case 17316 :
               message.setVenue((String) value);
               break;
            case 20662 :
               message.setPeriod((String) value);
               break;
            case 20944 :
               message.setOrganisation((String) value);
               break;
            case 30606 :
               message.setDescription((String) value);
               break;
        }
    }

    @Override
    public void setCompressedFieldValue(short field, byte[] value,
            CalendarEvent message) {
        // No code has a case, so the event is left unchanged for every field.
        switch (field) {
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short field, byte[] value,
            CalendarEvent message) {
        // No code has a case, so the event is left unchanged for every field.
        switch (field) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short field, CalendarEvent message) {
        // No code has a case, so this returns null for every field.
        switch (field) {
        }
        return null;
    }

    @Override
    public CalendarEvent createNewInstance() {
        return new CalendarEvent();
    }
}
