/*
 * Binds CalendarEvent's fields to the binary protocol by short ids. init registers a name, an id
 * and a Java type for each field. getFieldValue and setFieldValue switch on the same ids to read
 * or write a message, and createNewInstance supplies the empty message that a decoder fills. Ids
 * run upward from -32768 in registration order, and each switch must use the same id for the same
 * field. The compressed accessors handle no field.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCalendarEvent extends DirectInvocationHandler<CalendarEvent> {
    private static final long serialVersionUID = 221999998524340576L;
    
    @Override
    public void init() {
        // Nineteen fields are registered, with ids -32768 through -32750. Changing or reordering
        // an id here without changing both switches would send a value to the wrong getter or
        // setter.
        FieldInfo<?> info = new FieldInfo<String>(String.valueOf("action"), (short)-32768, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("eventId"), (short)-32767, String.class);
        addField(info);
        // confirmed, eventDate and eventTimestamp are registered with primitive types and a fourth
        // argument: false for confirmed, and Long.MIN_VALUE for the two long fields. Every other
        // field here is registered with its type alone.
        info = new FieldInfo<Boolean>(String.valueOf("confirmed"), (short)-32766, boolean.class, false);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("country"), (short)-32765, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("eventCategory"), (short)-32764, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("organisation"), (short)-32763, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("isin"), (short)-32762, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("ticker"), (short)-32761, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("companyUrl"), (short)-32760, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("sescription"), (short)-32759, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("period"), (short)-32758, String.class);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("eventDate"), (short)-32757, long.class, Long.MIN_VALUE);
        addField(info);
        info = new FieldInfo<Long>(String.valueOf("eventTimestamp"), (short)-32756, long.class, Long.MIN_VALUE);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("eventUrl"), (short)-32755, String.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("venue"), (short)-32754, String.class);
        addField(info);
        // calendarType is registered with the CalendarType enum class, which implements
        // EnumDecodable, rather than with a raw integer type.
        info = new FieldInfo<CalendarType>(String.valueOf("calendarType"), (short)-32753, CalendarType.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("description"), (short)-32752, String.class);
        addField(info);
        // details is registered with the raw List type, so nothing here constrains its element
        // type.
        info = new FieldInfo<List>(String.valueOf("details"), (short)-32751, List.class);
        addField(info);
        info = new FieldInfo<String>(String.valueOf("accountLoginId"), (short)-32750, String.class);
        addField(info);
    }
    
    /**
     * An unknown id falls through to null, the same result as an unset reference field. The
     * boolean and long fields come back boxed.
     */
    public Object getFieldValue(short fieldId, CalendarEvent message) {
        switch (fieldId) {
            case -32768:
                return message.getAction();
            case -32767:
                return message.getEventId();
            case -32766:
                return message.isConfirmed();
            case -32765:
                return message.getCountry();
            case -32764:
                return message.getEventCategory();
            case -32763:
                return message.getOrganisation();
            case -32762:
                return message.getIsin();
            case -32761:
                return message.getTicker();
            case -32760:
                return message.getCompanyUrl();
            case -32759:
                return message.getSescription();
            case -32758:
                return message.getPeriod();
            case -32757:
                return message.getEventDate();
            case -32756:
                return message.getEventTimestamp();
            case -32755:
                return message.getEventUrl();
            case -32754:
                return message.getVenue();
            case -32753:
                return message.getCalendarType();
            case -32752:
                return message.getDescription();
            case -32751:
                return message.getDetails();
            case -32750:
                return message.getAccountLoginId();
            default:
        }
        return null;
    }
    
    /**
     * No field of this message is handled in compressed form, so every id reaches the empty switch
     * and null is returned.
     */
    public byte[] getCompressedFieldValue(short fieldId, CalendarEvent message) {
        switch (fieldId) {
            default:
        }
        return null;
    }
    
    /**
     * Each value is cast to its field's type, and a value of the wrong type throws
     * ClassCastException. A null for confirmed, eventDate or eventTimestamp throws
     * NullPointerException when it is unboxed. An unknown id is ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, CalendarEvent message) {
        switch (fieldId) {
            case -32768:
                message.setAction((String)value);
                break;
            case -32767:
                message.setEventId((String)value);
                break;
            case -32766:
                message.setConfirmed(((Boolean)value).booleanValue());
                break;
            case -32765:
                message.setCountry((String)value);
                break;
            case -32764:
                message.setEventCategory((String)value);
                break;
            case -32763:
                message.setOrganisation((String)value);
                break;
            case -32762:
                message.setIsin((String)value);
                break;
            case -32761:
                message.setTicker((String)value);
                break;
            case -32760:
                message.setCompanyUrl((String)value);
                break;
            case -32759:
                message.setSescription((String)value);
                break;
            case -32758:
                message.setPeriod((String)value);
                break;
            case -32757:
                message.setEventDate(((Long)value).longValue());
                break;
            case -32756:
                message.setEventTimestamp(((Long)value).longValue());
                break;
            case -32755:
                message.setEventUrl((String)value);
                break;
            case -32754:
                message.setVenue((String)value);
                break;
            case -32753:
                message.setCalendarType((CalendarType)value);
                break;
            case -32752:
                message.setDescription((String)value);
                break;
            case -32751:
                // The list is handed to the message as it is, with an unchecked element type.
                message.setDetails((List)value);
                break;
            case -32750:
                message.setAccountLoginId((String)value);
                break;
        }
    }
        
    /**
     * Does nothing for any id, the counterpart of getCompressedFieldValue returning null.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CalendarEvent message) {
        switch (fieldId) {
            default:
        }
    }
        
    /**
     * Returns a new message with no fields set, for the caller to fill through setFieldValue.
     */
    public CalendarEvent createNewInstance() {
        return new CalendarEvent();
    }

}
