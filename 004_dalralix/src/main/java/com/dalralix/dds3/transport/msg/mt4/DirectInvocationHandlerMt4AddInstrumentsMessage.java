/*
 * Binds the fields of Mt4AddInstrumentsMessage to short numeric ids, so a binary protocol layer
 * can read and write the message one field at a time. init registers each field's name, id and
 * Java type through addField. getFieldValue and setFieldValue switch on those same ids to call the
 * message's getters and setters. createNewInstance supplies the empty message that setFieldValue
 * fills during decoding. Each FieldInfo id must equal the matching case label in both switches, or
 * that field reads back as null and is never set.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4AddInstrumentsMessage extends DirectInvocationHandler<Mt4AddInstrumentsMessage> {

    /**
     * Java serialization checks this value when it restores a serialized handler, so changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 221999999283385081L;

    /**
     * Registers nine fields. The last eight use the same names, types and ids in every handler of
     * this package shown here. Giving one of those ids to a new field would create a duplicate
     * case label, which does not compile.
     */
    public void init() {
        // The field is declared as a raw Set, so only the collection type is recorded and the
        // element type is not checked here.
        FieldInfo<Set> fieldInfo_instruments = new FieldInfo<Set>("instruments", (short) -10266, Set.class);
        addField(fieldInfo_instruments);
        FieldInfo<Long> fieldInfo_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo_synchRequestId);
        FieldInfo<String> fieldInfo_userId = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo_userId);
        FieldInfo<String> fieldInfo_requestId = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo_requestId);
        FieldInfo<String> fieldInfo_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo_accountLoginId);
        FieldInfo<String> fieldInfo_sourceNode = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo_sourceNode);
        FieldInfo<String> fieldInfo_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo_sourceServiceType);
        FieldInfo<Long> fieldInfo_timestamp = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo_timestamp);
        FieldInfo<Long> fieldInfo_counter = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo_counter);
    }

    /**
     * Maps an id to its getter; for example, id -29489 returns msg.getSynchRequestId().
     */
    @Override
    public Object getFieldValue(short fieldId, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
            case -10266:
                return msg.getInstruments();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        // An id not registered in init ends up here, so unknown ids read as null, just like a
        // getter that returns null.
        return null;
    }

    /**
     * With no cases, every id yields null; no field of this message has a compressed byte form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts valObj to the type registered for the id before calling the setter. A value of another
     * type throws ClassCastException, and an unknown id is ignored, leaving msg unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object valObj, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
            case -10266:
                // The unchecked cast accepts any Set; elements of the wrong type only fail later,
                // when they are read as their expected type.
                msg.setInstruments((Set) valObj);
                break;
            case -29489:
                msg.setSynchRequestId((Long) valObj);
                break;
            case -31160:
                msg.setUserId((String) valObj);
                break;
            case 17261:
                msg.setRequestId((String) valObj);
                break;
            case 9208:
                msg.setAccountLoginId((String) valObj);
                break;
            case 15729:
                msg.setSourceNode((String) valObj);
                break;
            case -23478:
                msg.setSourceServiceType((String) valObj);
                break;
            case -28332:
                msg.setTimestamp((Long) valObj);
                break;
            case -23568:
                msg.setCounter((Long) valObj);
                break;
        }
    }

    /**
     * With no cases, compressed bytes for any id are discarded and msg is not touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] valObj, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Each call returns a new message, so every decode fills its own instance through
     * setFieldValue.
     */
    @Override
    public Mt4AddInstrumentsMessage createNewInstance() {
        return new Mt4AddInstrumentsMessage();
    }

    /**
     * No field uses lazy decoding, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, because no field keeps undecoded bytes.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4AddInstrumentsMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
