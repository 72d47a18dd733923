/*
 * Maps the sixteen fields of DelistCorporateActionMessage to short numeric ids and routes reads
 * and writes by id to its getters and setters. Eight ids carry the corporate-action data, among
 * them an event type, a set of external symbols and three Date fields. The other eight are the
 * request, user, source, timestamp and counter fields that the other handlers share under the same
 * ids. init registers each name, id and class with addField, and getFieldValue and setFieldValue
 * must list exactly these ids with matching types. The compressed and lazy-decoding hooks cover no
 * field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerDelistCorporateActionMessage extends
        DirectInvocationHandler<DelistCorporateActionMessage> {

    /**
     * Fixed serialization version number for this handler class.
     */
    private static final long serialVersionUID = 221999998350446781L;

    /**
     * Sixteen registrations, one for each case in each switch below. The ids are distinct, because
     * the switches use them as case labels and a duplicate label would not compile.
     */
    @Override
    public void init(){
        FieldInfo<?> field;

        field = new FieldInfo<String>("sequenceId", (short)14061, String.class);
        addField(field);
        field = new FieldInfo<String>("context", (short)-17928, String.class);
        addField(field);
        // The event type is registered by its own CorporateActionEventType class, which
        // setFieldValue casts to.
        field = new FieldInfo<CorporateActionEventType>("eventType", (short)-29994, CorporateActionEventType.class);
        addField(field);
        field = new FieldInfo<String>("instrument", (short)12424, String.class);
        addField(field);
        // Raw Set: the element type of the external symbols is not recorded.
        field = new FieldInfo<Set>("externalSymbols", (short)-5155, Set.class);
        addField(field);
        // The three dates use java.util.Date, and setFieldValue accepts only Date instances or
        // null for them.
        field = new FieldInfo<Date>("createDate", (short)-19383, Date.class);
        addField(field);
        field = new FieldInfo<Date>("eventDate", (short)-28613, Date.class);
        addField(field);
        field = new FieldInfo<Date>("lastUpdateDate", (short)23624, Date.class);
        addField(field);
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

    @Override
    public Object getFieldValue(short id, DelistCorporateActionMessage message){
        // Cases run in ascending signed id order, from -31160 (userId) to 23624 (lastUpdateDate).
        // For example, -5155 returns getExternalSymbols(), and an unlisted id returns null.
        switch(id){
            case (short)-31160:
                return message.getUserId();
            case (short)-29994:
                return message.getEventType();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28613:
                return message.getEventDate();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-19383:
                return message.getCreateDate();
            case (short)-17928:
                return message.getContext();
            case (short)-5155:
                return message.getExternalSymbols();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)12424:
                return message.getInstrument();
            case (short)14061:
                return message.getSequenceId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            case (short)23624:
                return message.getLastUpdateDate();
            default:
                return null;
        }
    }

    /**
     * No compressed fields, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DelistCorporateActionMessage message){
        switch(id){
            default:
                return null;
        }
    }

    /**
     * Each cast mirrors the class registered in init. A value of another type, such as a Long for
     * a Date field, throws ClassCastException, null passes through, and unknown ids change
     * nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, DelistCorporateActionMessage message){
        switch(id){
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)-29994:
                // A String name of the event type would fail here; the value must already be a
                // CorporateActionEventType.
                message.setEventType((CorporateActionEventType)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-28613:
                message.setEventDate((Date)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-19383:
                message.setCreateDate((Date)value);
                break;
            case (short)-17928:
                message.setContext((String)value);
                break;
            case (short)-5155:
                // Only the Set class is checked; its elements are not.
                message.setExternalSymbols((Set)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)12424:
                message.setInstrument((String)value);
                break;
            case (short)14061:
                message.setSequenceId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
            case (short)23624:
                message.setLastUpdateDate((Date)value);
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the bytes for every id, since no field is compressed.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DelistCorporateActionMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * A new empty message on each call, which setFieldValue then fills field by field.
     */
    @Override
    public DelistCorporateActionMessage createNewInstance(){
        return new DelistCorporateActionMessage();
    }

    /**
     * No lazily decoded fields, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DelistCorporateActionMessage message){
        switch(id){
            default:
                break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DelistCorporateActionMessage message){
        switch(id){
            default:
                return null;
        }
    }
}
