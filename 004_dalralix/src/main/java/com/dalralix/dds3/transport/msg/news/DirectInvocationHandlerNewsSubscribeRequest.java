/*
 * Lets a caller that holds only a numeric field code read or write one field of a
 * NewsSubscribeRequest by calling the message's own getter or setter. init describes 23 fields by
 * name, short code and Java type through the inherited addField, and getFieldValue and
 * setFieldValue switch on those same codes. createNewInstance supplies an empty message to fill.
 * The compressed and lazy-decoding hooks match no code, so every field goes through the plain
 * object value path.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerNewsSubscribeRequest extends DirectInvocationHandler<NewsSubscribeRequest> {
    /**
     * Explicit serialization version; changing it makes previously serialized instances of this
     * handler fail to deserialize.
     */
    private static final long serialVersionUID = 222000001615174388L;
    
    /**
     * Each entry pairs a field name with a short code and a type. A code listed here needs
     * matching cases in getFieldValue and setFieldValue, because a code missing there reads back
     * as null and is dropped on write. Java rejects duplicate case labels, so each code can appear
     * only once in each switch.
     */
    public void init() {
        FieldInfo<?> field;
        
        field = new FieldInfo<SubscribeRequestType>("requestType", (short)-14236, SubscribeRequestType.class);
        addField(field);
        // Only from and to pass a fourth argument, Long.MIN_VALUE. They are also declared with the
        // primitive long.class, whereas synchRequestId, timestamp and counter use the wrapper
        // Long.class.
        field = new FieldInfo<Long>("from", (short)19708, long.class, Long.MIN_VALUE);
        addField(field);
        field = new FieldInfo<Long>("to", (short)-11466, long.class, Long.MIN_VALUE);
        addField(field);
        // The raw FieldInfo with Set.class records only that the value is a Set, not its element
        // type; the same holds for the other Set fields below.
        field = new FieldInfo("marketSectors", (short)27691, Set.class);
        addField(field);
        field = new FieldInfo("currencies", (short)-25008, Set.class);
        addField(field);
        field = new FieldInfo("indicies", (short)-1559, Set.class);
        addField(field);
        field = new FieldInfo("eventCategories", (short)-26582, Set.class);
        addField(field);
        field = new FieldInfo("geoRegions", (short)-8922, Set.class);
        addField(field);
        field = new FieldInfo<CalendarType>("calendarType", (short)-7057, CalendarType.class);
        addField(field);
        // Declared with the primitive boolean.class. getFieldValue hands back isHot() as an
        // Object, and setFieldValue casts the incoming value to Boolean.
        field = new FieldInfo<Boolean>("hot", (short)19038, boolean.class);
        addField(field);
        field = new FieldInfo("sources", (short)-12220, Set.class);
        addField(field);
        field = new FieldInfo("keywords", (short)16127, Set.class);
        addField(field);
        field = new FieldInfo("languages", (short)12569, Set.class);
        addField(field);
        field = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(field);
        field = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(field);
        // From userName on, names and codes match those in the response handler, and from
        // synchRequestId on they also match the Source handler; for example, counter is -23568 in
        // every handler here.
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * Reads a field by calling its getter; for example, (short)19708 returns getFrom() and
     * (short)-7057 returns getCalendarType(). An unlisted code yields null, which looks the same
     * as a getter that returns null.
     */
    @Override
    public Object getFieldValue(short fieldCode, NewsSubscribeRequest message) {
        switch (fieldCode) {
            case (short)-14236:
                return message.getRequestType();
            case (short)19708:
                return message.getFrom();
            case (short)-11466:
                return message.getTo();
            case (short)27691:
                return message.getMarketSectors();
            case (short)-25008:
                return message.getCurrencies();
            case (short)-1559:
                return message.getIndicies();
            case (short)-26582:
                return message.getEventCategories();
            case (short)-8922:
                return message.getGeoRegions();
            case (short)-7057:
                return message.getCalendarType();
            case (short)19038:
                return message.isHot();
            case (short)-12220:
                return message.getSources();
            case (short)16127:
                return message.getKeywords();
            case (short)12569:
                return message.getLanguages();
            case (short)14530:
                return message.getUserName();
            case (short)28132:
                return message.getSessionId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-31160:
                return message.getUserId();
            case (short)17261:
                return message.getRequestId();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * No code has a compressed form here: every code falls to default and returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldCode, NewsSubscribeRequest message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }

    /**
     * Writes a value through the matching setter after a cast; for example, code (short)19708 with
     * value 5L calls setFrom(5L). A value of the wrong type throws ClassCastException at the cast.
     * An unlisted code matches no case, so the call does nothing.
     */
    @Override
    public void setFieldValue(short fieldCode, Object value, NewsSubscribeRequest message) {
        switch (fieldCode) {
            case (short)-14236:
                message.setRequestType((SubscribeRequestType)value);
                break;
            case (short)19708:
                message.setFrom((Long)value);
                break;
            case (short)-11466:
                message.setTo((Long)value);
                break;
            case (short)27691:
                // Cast to the raw Set, so elements are not type-checked at this point.
                message.setMarketSectors((Set)value);
                break;
            case (short)-25008:
                message.setCurrencies((Set)value);
                break;
            case (short)-1559:
                message.setIndicies((Set)value);
                break;
            case (short)-26582:
                message.setEventCategories((Set)value);
                break;
            case (short)-8922:
                message.setGeoRegions((Set)value);
                break;
            case (short)-7057:
                message.setCalendarType((CalendarType)value);
                break;
            case (short)19038:
                message.setHot((Boolean)value);
                break;
            case (short)-12220:
                message.setSources((Set)value);
                break;
            case (short)16127:
                message.setKeywords((Set)value);
                break;
            case (short)12569:
                message.setLanguages((Set)value);
                break;
            case (short)14530:
                message.setUserName((String)value);
                break;
            case (short)28132:
                message.setSessionId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
        }
    }

    /**
     * The switch has only an empty default, so compressed bytes for any code are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, NewsSubscribeRequest message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * Returns a new, empty NewsSubscribeRequest on every call for setFieldValue to fill.
     */
    @Override
    public NewsSubscribeRequest createNewInstance() {
        return new NewsSubscribeRequest();
    }

    /**
     * Ignores every code, so lazily decoded bytes are never stored on the message.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, NewsSubscribeRequest message) {
        switch (fieldCode) {
            default:
        }
    }

    /**
     * The switch has no case, so this returns null for every code.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, NewsSubscribeRequest message) {
        switch (fieldCode) {
            default:
                return null;
        }
    }
}
