/*
 * Maps the fields of a NewsSubscribeRequest to fixed short ids so that generic binary-protocol
 * code can read and write the message one field at a time. init registers one FieldInfo per field,
 * giving its name, id and Java type. getFieldValue and setFieldValue switch on those same ids to
 * call the matching getter or setter on the object passed in. createNewInstance supplies the empty
 * object that a run of setFieldValue calls fills. The ids are the link between these methods: an
 * id registered in init but missing from a switch reads as null and is ignored on write.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerNewsSubscribeRequest extends
        DirectInvocationHandler<NewsSubscribeRequest> {

    /**
     * Fixed serialization id; changing it stops handler instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 222000001615174388L;

    @Override
    public void init() {
        // One local is reused for every registration; addField receives each FieldInfo before the
        // variable is reassigned.
        FieldInfo<?> newField;
        newField = new FieldInfo<SubscribeRequestType>("requestType", (short) -14236, SubscribeRequestType.class);
        addField(newField);
        // from and to are registered with primitive long.class and an extra Long.MIN_VALUE
        // argument, while timestamp and counter use Long.class with no extra argument.
        newField = new FieldInfo<Long>("from", (short) 19708, long.class, Long.valueOf(Long.MIN_VALUE));
        addField(newField);
        newField = new FieldInfo<Long>("to", (short) -11466, long.class, Long.valueOf(Long.MIN_VALUE));
        addField(newField);
        // Collection fields are registered with raw Set and Map types, so the FieldInfo carries no
        // element type, and setFieldValue casts to the raw type without checking elements.
        newField = new FieldInfo<Set>("marketSectors", (short) 27691, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("currencies", (short) -25008, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("indicies", (short) -1559, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("eventCategories", (short) -26582, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("geoRegions", (short) -8922, Set.class);
        addField(newField);
        newField = new FieldInfo<CalendarType>("calendarType", (short) -7057, CalendarType.class);
        addField(newField);
        // hot is registered as primitive boolean.class, but setFieldValue still casts its value to
        // Boolean.
        newField = new FieldInfo<Boolean>("hot", (short) 19038, boolean.class);
        addField(newField);
        newField = new FieldInfo<Set>("sources", (short) -12220, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("keywords", (short) 16127, Set.class);
        addField(newField);
        newField = new FieldInfo<Set>("languages", (short) 12569, Set.class);
        addField(newField);
        newField = new FieldInfo<Map>("taxonomy", (short) -783, Map.class);
        addField(newField);
        // The name/id pairs from here on (userName 14530, sessionId 28132 and the rest) recur
        // unchanged in the response and webinar handlers, so one id names the same field across
        // those message types.
        newField = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(newField);
        newField = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(newField);
        newField = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(newField);
        newField = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(newField);
        newField = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(newField);
    }

    @Override
    public Object getFieldValue(short fieldId, NewsSubscribeRequest obj) {
        // The cases are ordered differently from the registrations in init; only the id values
        // matter to the switch.
        switch (fieldId) {
        case 19708:
            return obj.getFrom();
        case -11466:
            return obj.getTo();
        case 27691:
            return obj.getMarketSectors();
        case -25008:
            return obj.getCurrencies();
        case -1559:
            return obj.getIndicies();
        case -26582:
            return obj.getEventCategories();
        case -8922:
            return obj.getGeoRegions();
        case -7057:
            return obj.getCalendarType();
        case 19038:
            return obj.isHot();
        case -12220:
            return obj.getSources();
        case 16127:
            return obj.getKeywords();
        case 12569:
            return obj.getLanguages();
        case -783:
            return obj.getTaxonomy();
        case -14236:
            return obj.getRequestType();
        case 14530:
            return obj.getUserName();
        case 28132:
            return obj.getSessionId();
        case -29489:
            return obj.getSynchRequestId();
        case -31160:
            return obj.getUserId();
        case 17261:
            return obj.getRequestId();
        case 9208:
            return obj.getAccountLoginId();
        case 15729:
            return obj.getSourceNode();
        case -23478:
            return obj.getSourceServiceType();
        case -28332:
            return obj.getTimestamp();
        case -23568:
            return obj.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, NewsSubscribeRequest obj) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NewsSubscribeRequest obj) {
        switch (fieldId) {
        case 19708:
            obj.setFrom((Long) value);
            // Each case ends in break, so exactly one setter runs per call.
            break;
        case -11466:
            obj.setTo((Long) value);
            break;
        case 27691:
            obj.setMarketSectors((Set) value);
            break;
        case -25008:
            obj.setCurrencies((Set) value);
            break;
        case -1559:
            obj.setIndicies((Set) value);
            break;
        case -26582:
            obj.setEventCategories((Set) value);
            break;
        case -8922:
            obj.setGeoRegions((Set) value);
            break;
        case -7057:
            obj.setCalendarType((CalendarType) value);
            break;
        case 19038:
            obj.setHot((Boolean) value);
            break;
        case -12220:
            obj.setSources((Set) value);
            break;
        case 16127:
            obj.setKeywords((Set) value);
            break;
        case 12569:
            obj.setLanguages((Set) value);
            break;
        case -783:
            obj.setTaxonomy((Map) value);
            break;
        case -14236:
            obj.setRequestType((SubscribeRequestType) value);
            break;
        case 14530:
            obj.setUserName((String) value);
            break;
        case 28132:
            obj.setSessionId((String) value);
            break;
        case -29489:
            obj.setSynchRequestId((Long) value);
            break;
        case -31160:
            obj.setUserId((String) value);
            break;
        case 17261:
            obj.setRequestId((String) value);
            break;
        case 9208:
            obj.setAccountLoginId((String) value);
            break;
        case 15729:
            obj.setSourceNode((String) value);
            break;
        case -23478:
            obj.setSourceServiceType((String) value);
            break;
        case -28332:
            obj.setTimestamp((Long) value);
            break;
        case -23568:
            obj.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, NewsSubscribeRequest obj) {
        switch (fieldId) {
        }
    }

    @Override
    public NewsSubscribeRequest createNewInstance() {
        return new NewsSubscribeRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, NewsSubscribeRequest obj) {
        switch (fieldId) {
        }
        
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NewsSubscribeRequest obj) {
        switch (fieldId) {
        }
        return null;
    }

}
