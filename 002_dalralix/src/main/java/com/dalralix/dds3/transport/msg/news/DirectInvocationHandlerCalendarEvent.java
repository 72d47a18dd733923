/*
 * Maps each field of a CalendarEvent to a short numeric id and reads or writes that field by id
 * through its getter or setter. init registers a FieldInfo for each of the twenty fields, giving
 * its name, id and Java type. getFieldValue and setFieldValue switch on the same ids, so a field
 * added or renamed in one place must change in all three. The compressed and lazy-decoding
 * accessors handle no id, so every field goes through the plain get and set path.
 * createNewInstance returns a fresh CalendarEvent on each call.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCalendarEvent extends DirectInvocationHandler<CalendarEvent> {

    /**
     * Serialization version of this handler class; changing it makes earlier serialized forms of
     * the handler unreadable.
     */
    private static final long serialVersionUID = 221999998524340576L;

    /**
     * Registers one descriptor per message field, each with a distinct short id. Each id here must
     * also appear as a case label in getFieldValue and setFieldValue. A field registered here but
     * missing there reads as null and is never set.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("action", (short) -28668, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("eventId", (short) 4728, String.class);
        addField(fieldInfo);
        // Only the primitive-typed fields pass a fourth argument: false for confirmed, and
        // Long.MIN_VALUE for the two long date fields below. The reference-typed fields pass none.
        fieldInfo = new FieldInfo<>("confirmed", (short) -18114, boolean.class, false);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("country", (short) -31140, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("eventCategory", (short) 9059, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("organisation", (short) 20944, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("isin", (short) -9312, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ticker", (short) -9633, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("companyUrl", (short) -11887, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("period", (short) 20662, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("eventDate", (short) 13051, long.class, Long.MIN_VALUE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("eventTimestamp", (short) -6950, long.class, Long.MIN_VALUE);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("eventUrl", (short) -8441, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("venue", (short) 17316, String.class);
        addField(fieldInfo);
        // calendarType is registered with its own CalendarType class, not as a String, so it is
        // read and written as that type.
        fieldInfo = new FieldInfo<>("calendarType", (short) -7057, CalendarType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("description", (short) 30606, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("longDescription", (short) 4370, String.class);
        addField(fieldInfo);
        // details is registered with the raw List class, so no element type is recorded.
        // setFieldValue casts it unchecked to List<CalendarEventDetail>.
        fieldInfo = new FieldInfo<>("details", (short) -24362, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's result for a known id, boxed where the getter returns a primitive. For
     * example, id -18114 returns isConfirmed() as a Boolean. An unregistered id falls to the empty
     * default and yields null, which cannot be told apart from a field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, CalendarEvent message) {
        // Cases run in ascending id order, from -31140 up to 30606, which makes a missing id easy
        // to spot. Java rejects duplicate case labels at compile time.
        switch (fieldId) {
        case -31140:
            return message.getCountry();
        case -28668:
            return message.getAction();
        case -24362:
            return message.getDetails();
        case -23568:
            return message.getCounter();
        case -18114:
            return message.isConfirmed();
        case -11887:
            return message.getCompanyUrl();
        case -9633:
            return message.getTicker();
        case -9312:
            return message.getIsin();
        case -8441:
            return message.getEventUrl();
        case -7057:
            return message.getCalendarType();
        case -6950:
            return message.getEventTimestamp();
        case 4370:
            return message.getLongDescription();
        case 4728:
            return message.getEventId();
        case 9059:
            return message.getEventCategory();
        case 9208:
            return message.getAccountLoginId();
        case 13051:
            return message.getEventDate();
        case 17316:
            return message.getVenue();
        case 20662:
            return message.getPeriod();
        case 20944:
            return message.getOrganisation();
        case 30606:
            return message.getDescription();
        default:
        }
        return null;
    }

    /**
     * No field of this message is handled in compressed form, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CalendarEvent message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

    /**
     * Casts value to the field's type and then calls its setter. A value of the wrong class throws
     * ClassCastException before the setter runs, and an unknown id is silently ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CalendarEvent message) {
        switch (fieldId) {
        case -31140:
            message.setCountry((String) value);
            break;
        case -28668:
            message.setAction((String) value);
            break;
        case -24362:
            // This cast is unchecked: a list holding other element types is accepted here and
            // fails only when an element is later used as a CalendarEventDetail.
            message.setDetails((List<CalendarEventDetail>) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -18114:
            // The cast to Boolean accepts null. If setConfirmed takes a primitive boolean, a null
            // value throws NullPointerException on unboxing. The same holds for the Long casts of
            // the two date fields.
            message.setConfirmed((Boolean) value);
            break;
        case -11887:
            message.setCompanyUrl((String) value);
            break;
        case -9633:
            message.setTicker((String) value);
            break;
        case -9312:
            message.setIsin((String) value);
            break;
        case -8441:
            message.setEventUrl((String) value);
            break;
        case -7057:
            message.setCalendarType((CalendarType) value);
            break;
        case -6950:
            message.setEventTimestamp((Long) value);
            break;
        case 4370:
            message.setLongDescription((String) value);
            break;
        case 4728:
            message.setEventId((String) value);
            break;
        case 9059:
            message.setEventCategory((String) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 13051:
            message.setEventDate((Long) value);
            break;
        case 17316:
            message.setVenue((String) value);
            break;
        case 20662:
            message.setPeriod((String) value);
            break;
        case 20944:
            message.setOrganisation((String) value);
            break;
        case 30606:
            message.setDescription((String) value);
            break;
        default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CalendarEvent message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Each call builds a separate CalendarEvent, so instances returned here never share state.
     */
    @Override
    public CalendarEvent createNewInstance() {
        return new CalendarEvent();
    }

    /**
     * Handles no id, so lazily decoded bytes are ignored for every field.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CalendarEvent message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Handles no id, so the result is null for every field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CalendarEvent message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

}
