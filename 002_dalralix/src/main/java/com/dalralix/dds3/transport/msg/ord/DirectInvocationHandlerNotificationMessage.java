/*
 * Maps a NotificationMessage to and from a table of numbered fields. init registers eighteen
 * fields, each with a name, a short id and a Java type. getFieldValue and setFieldValue switch on
 * those same ids to call the message's matching getter or setter, so an id is only usable if it
 * appears both in init and in the switches. createNewInstance supplies a new message object. The
 * compressed and lazy-decoding accessors handle no key at all. Fields with the same name as in the
 * OrderCancelMessage and OrderGroupMessage handlers, such as sessionId and orderId, use the same
 * ids there.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerNotificationMessage extends DirectInvocationHandler<NotificationMessage> {

    /**
     * If instances of this handler are serialized, this value ties stored forms to the class;
     * changing it makes previously stored forms fail to load.
     */
    private static final long serialVersionUID = 221999999071049086L;

    public DirectInvocationHandlerNotificationMessage() {
        super();        
    }

    /**
     * Each FieldInfo pairs a field name with the id that the case labels below dispatch on. For
     * example, "level" is registered as -32491, and case -32491 reads getLevel and writes
     * setLevel. An id changed here but not in both switches leaves that field unreadable and
     * unwritable. Ids are cast to short, so they must stay within -32768 to 32767, which is also
     * the range a short switch accepts as case labels.
     */
    public void init() {
        FieldInfo field = new FieldInfo("level", (short)-32491, NotificationLevel.class);
        addField(field);
        field = new FieldInfo("code", (short)-20581, NotificationMessageCode.class);
        addField(field);
        field = new FieldInfo("text", (short)22015, String.class);
        addField(field);
        field = new FieldInfo("orderId", (short)-12183, String.class);
        addField(field);
        field = new FieldInfo("orderGroupId", (short)29772, String.class);
        addField(field);
        field = new FieldInfo("externalSysId", (short)-8548, String.class);
        addField(field);
        field = new FieldInfo("signalId", (short)-11013, String.class);
        addField(field);
        field = new FieldInfo("ttl", (short)-7469, Long.class);
        addField(field);
        // Registered as a raw Map, so no key or value types are recorded for parameters.
        field = new FieldInfo("parameters", (short)-15774, Map.class);
        addField(field);
        field = new FieldInfo("sessionId", (short)28132, String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * No case labels exist, so every key index falls to default and this always returns null.
     */
    public byte[] getCompressedFieldValue(short keyIndex, NotificationMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * Looks up one field by id. For example, getFieldValue(-12183, msg) returns msg.getOrderId().
     * An unknown id returns null without touching o. A known id with a null o throws
     * NullPointerException. Null is also returned when the field itself is null, so the result
     * alone does not show whether the id was known.
     */
    public Object getFieldValue(short fieldId, NotificationMessage o) {
        switch (fieldId) {
        case -32491:
            return (NotificationLevel)(o).getLevel();
        case -20581:
            return (NotificationMessageCode)(o).getCode();
        case 22015:
            return (String)(o).getText();
        case -12183:
            return (String)(o).getOrderId();
        case 29772:
            return (String)(o).getOrderGroupId();
        case -8548:
            return (String)(o).getExternalSysId();
        case -11013:
            return (String)(o).getSignalId();
        case -7469:
            return (Long)(o).getTtl();
        case -15774:
            return (Map)(o).getParameters();
        case 28132:
            return (String)(o).getSessionId();
        case -29489:
            return (Long)(o).getSynchRequestId();
        case -31160:
            return (String)(o).getUserId();
        case 17261:
            return (String)(o).getRequestId();
        case 9208:
            return (String)(o).getAccountLoginId();
        case 15729:
            return (String)(o).getSourceNode();
        case -23478:
            return (String)(o).getSourceServiceType();
        case -28332:
            return (Long)(o).getTimestamp();
        case -23568:
            return (Long)(o).getCounter();
        default:
            return null;
        }
    }

    /**
     * No case labels exist, so any key index returns immediately and value is ignored.
     */
    public void setCompressedFieldValue(short keyIndex, byte[] value, NotificationMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

    /**
     * Casts value to the registered type before calling the setter. setFieldValue(-7469, 5L, msg)
     * calls setTtl(5L), but passing an Integer 5 throws ClassCastException because Integer is not
     * Long. A null value passes any of these casts and reaches the setter.
     */
    public void setFieldValue(short fieldId, Object value, NotificationMessage o) {
        switch (fieldId) {
        case -32491:
            (o).setLevel((NotificationLevel)value);
            return;
        case -20581:
            (o).setCode((NotificationMessageCode)value);
            return;
        case 22015:
            (o).setText((String)value);
            return;
        case -12183:
            (o).setOrderId((String)value);
            return;
        case 29772:
            (o).setOrderGroupId((String)value);
            return;
        case -8548:
            (o).setExternalSysId((String)value);
            return;
        case -11013:
            (o).setSignalId((String)value);
            return;
        case -7469:
            (o).setTtl((Long)value);
            return;
        case -15774:
            (o).setParameters((Map)value);
            return;
        case 28132:
            (o).setSessionId((String)value);
            return;
        case -29489:
            (o).setSynchRequestId((Long)value);
            return;
        case -31160:
            (o).setUserId((String)value);
            return;
        case 17261:
            (o).setRequestId((String)value);
            return;
        case 9208:
            (o).setAccountLoginId((String)value);
            return;
        case 15729:
            (o).setSourceNode((String)value);
            return;
        case -23478:
            (o).setSourceServiceType((String)value);
            return;
        case -28332:
            (o).setTimestamp((Long)value);
            return;
        case -23568:
            (o).setCounter((Long)value);
            return;
        // Unknown ids fall through here and are dropped without an error, and o is left unchanged.
        default:
        }
    }

    /**
     * Returns a distinct object on every call, so no state is shared between messages built from
     * it.
     */
    public NotificationMessage createNewInstance() {
        return new NotificationMessage();
    }

    /**
     * No key index is handled here, so this always returns null.
     */
    public byte[] getLazyDecodingFieldValue(short keyIndex, NotificationMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * No key index is handled here, so this always returns without storing value.
     */
    public void setLazyDecodingFieldValue(short keyIndex, byte[] value, NotificationMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

}
