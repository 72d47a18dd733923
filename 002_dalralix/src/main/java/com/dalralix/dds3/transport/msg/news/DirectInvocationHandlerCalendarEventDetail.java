/*
 * Maps each field of a CalendarEventDetail to a short id and reads or writes it by id through
 * getters and setters. init registers sixteen fields. Eight of them, from synchRequestId to
 * counter, use the same ids as the matching fields in the other handlers of this package.
 * description (30606), accountLoginId (9208) and counter (-23568) also share their ids with the
 * CalendarEvent handler. The compressed and lazy-decoding accessors handle no id.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCalendarEventDetail extends DirectInvocationHandler<CalendarEventDetail> {

    /**
     * Serialization version of this handler class; changing it makes earlier serialized forms of
     * the handler unreadable.
     */
    private static final long serialVersionUID = 221999999045907921L;

    /**
     * Registers sixteen descriptors, each naming the field, its short id and its type. Every id
     * here has a matching case in getFieldValue and setFieldValue. No descriptor passes a fourth
     * argument, since all types here are reference types.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("detailId", (short) -23643, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("importance", (short) -19567, String.class);
        addField(fieldInfo);
        // description reuses id 30606, the same id it has in the CalendarEvent handler. Ids need
        // only be unique within one handler's switches.
        fieldInfo = new FieldInfo<>("description", (short) 30606, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("actual", (short) 10179, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("delta", (short) -27324, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("expected", (short) 20398, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("previous", (short) 20181, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("tag", (short) 6267, String.class);
        addField(fieldInfo);
        // From here to counter come the shared fields, with ids identical across the handlers in
        // this package. They are all boxed Long or String.
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
            fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the getter's result for a registered id. An unregistered id reaches the empty
     * default and yields null. For example, id 10179 returns getActual(), while id 4728 returns
     * null here, because eventId belongs only to CalendarEvent.
     */
    @Override
    public Object getFieldValue(short fieldId, CalendarEventDetail message) {
        // Case labels are ordered by ascending id, from -31160 to 30606. This makes it easy to
        // check them against the sixteen registrations.
        switch (fieldId) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -27324:
            return message.getDelta();
        case -23643:
            return message.getDetailId();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -19567:
            return message.getImportance();
        case 6267:
            return message.getTag();
        case 9208:
            return message.getAccountLoginId();
        case 10179:
            return message.getActual();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 20181:
            return message.getPrevious();
        case 20398:
            return message.getExpected();
        case 30606:
            return message.getDescription();
        default:
        }
        return null;
    }

    /**
     * No field is handled in compressed form, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CalendarEventDetail message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

    /**
     * Casts value to the field's registered type and calls the setter. A value of the wrong class
     * throws ClassCastException, and an unknown id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, CalendarEventDetail message) {
        switch (fieldId) {
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            // The cast to Long accepts null. Whether a null survives depends on the setter's
            // parameter type: a primitive long parameter would throw on unboxing.
            message.setSynchRequestId((Long) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -27324:
            message.setDelta((String) value);
            break;
        case -23643:
            message.setDetailId((String) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case -19567:
            message.setImportance((String) value);
            break;
        case 6267:
            message.setTag((String) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 10179:
            message.setActual((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 20181:
            message.setPrevious((String) value);
            break;
        case 20398:
            message.setExpected((String) value);
            break;
        case 30606:
            message.setDescription((String) value);
            break;
        default:
        }
    }

    /**
     * No id is handled, so compressed bytes never change the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CalendarEventDetail message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Returns a fresh detail object on each call; no instance is cached or reused.
     */
    @Override
    public CalendarEventDetail createNewInstance() {
        return new CalendarEventDetail();
    }

    /**
     * Handles no id, so lazily decoded bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CalendarEventDetail message) {
        switch (fieldId) {
        default:
        }
    }

    /**
     * Handles no id, so the result is null for every field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CalendarEventDetail message) {
        switch (fieldId) {
        default:
        }
        return null;
    }

}
