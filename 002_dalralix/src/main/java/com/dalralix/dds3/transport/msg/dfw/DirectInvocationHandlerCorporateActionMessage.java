/*
 * Maps a CorporateActionMessage to and from numeric field ids for the binary protocol layer. init
 * registers sixteen field descriptors, each made of a name, a short id and a value class.
 * getFieldValue and setFieldValue then switch on those same ids to call the message's getters and
 * setters, and createNewInstance supplies a fresh message to write into. The id is the only link
 * between these three methods, so a field that is added, renamed or renumbered must be changed in
 * all of them together. The compressed and lazy-decoding hooks have no cases, so they return null
 * or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

/**
 * Typed on CorporateActionMessage, so each override receives that message type and calls its
 * accessors directly by field id.
 */
public class DirectInvocationHandlerCorporateActionMessage extends DirectInvocationHandler<CorporateActionMessage> {

    /**
     * Java serialization compares this value when it reads a serialized handler; changing it makes
     * copies written earlier unreadable.
     */
    private static final long serialVersionUID = 221999998110420670L;

    /**
     * Registers one descriptor per transported field. The ids given here are the case labels used
     * in the switches below, so the two lists must stay identical. Each id is cast to short
     * because the constructor takes a short, and every value here lies within -32768..32767.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<String>("sequenceId", (short) 14061, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("context", (short) -17928, String.class);
        addField(fieldInfo);
        // eventType is registered with the CorporateActionEventType class rather than String, so
        // setFieldValue must receive an instance of that type.
        fieldInfo = new FieldInfo<CorporateActionEventType>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // Set is registered as a raw type, so nothing here records or checks the element type of
        // externalSymbols.
        fieldInfo = new FieldInfo<Set>("externalSymbols", (short) -5155, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Date>("createDate", (short) -19383, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Date>("eventDate", (short) -28613, Date.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Date>("lastUpdateDate", (short) 23624, Date.class);
        addField(fieldInfo);
        // The fields from synchRequestId to counter use the same names and ids in the
        // CorporateActionRequest, DFCandleGroupMessage, DFCandleMessage and DFWCandleFilterMessage
        // handlers too (userId is -31160 in each), so a change to one of these ids must be made in
        // all of them.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the current value of the field with the given id, read through the message getter.
     * An id with no case falls through to return null, which a caller cannot tell apart from a
     * field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, CorporateActionMessage message) {
        // Widening the short to int keeps its sign: (short) -17928 becomes -17928 and matches the
        // negative case label exactly.
        switch ((int) fieldId) {
            case 14061:
                return message.getSequenceId();
            case -17928:
                return message.getContext();
            case -29994:
                return message.getEventType();
            case 12424:
                return message.getInstrument();
            case -5155:
                return message.getExternalSymbols();
            case -19383:
                return message.getCreateDate();
            case -28613:
                return message.getEventDate();
            case 23624:
                return message.getLastUpdateDate();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        // Reached only for ids not listed above.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id; no field of this message has a
     * compressed form here.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CorporateActionMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }

    /**
     * Casts the incoming value to the type the setter takes and stores it. A value of another type
     * throws ClassCastException, and an unknown id is ignored, leaving the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, CorporateActionMessage message) {
        switch ((int) fieldId) {
            case 14061:
                message.setSequenceId((String) fieldValue);
                break;
            case -17928:
                message.setContext((String) fieldValue);
                break;
            case -29994:
                message.setEventType((CorporateActionEventType) fieldValue);
                break;
            case 12424:
                message.setInstrument((String) fieldValue);
                break;
            case -5155:
                // The raw Set cast checks only that the object is a Set; its elements are not
                // checked.
                message.setExternalSymbols((Set) fieldValue);
                break;
            case -19383:
                message.setCreateDate((Date) fieldValue);
                break;
            case -28613:
                message.setEventDate((Date) fieldValue);
                break;
            case 23624:
                message.setLastUpdateDate((Date) fieldValue);
                break;
            case -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case -31160:
                message.setUserId((String) fieldValue);
                break;
            case 17261:
                message.setRequestId((String) fieldValue);
                break;
            case 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                message.setCounter((Long) fieldValue);
                break;
        }
    }

    /**
     * No cases, so any compressed bytes are dropped without touching the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, CorporateActionMessage message) {
        switch ((int) fieldId) {
        }
    }

    /**
     * Builds the message with the no-argument constructor, so setFieldValue can then fill it one
     * id at a time.
     */
    @Override
    public CorporateActionMessage createNewInstance() {
        return new CorporateActionMessage();
    }

    /**
     * Empty switch: lazily decoded bytes are discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, CorporateActionMessage message) {
        switch ((int) fieldId) {
        }

    }

    /**
     * Empty switch: returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CorporateActionMessage message) {
        switch ((int) fieldId) {
        }
        return null;
    }
}
