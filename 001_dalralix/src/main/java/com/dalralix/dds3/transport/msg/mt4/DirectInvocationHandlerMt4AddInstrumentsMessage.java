/*
 * Lets Mt4AddInstrumentsMessage fields be read and written by short numeric id. init registers
 * each field's name, id and Java type through addField. getFieldValue and setFieldValue then
 * switch on those same ids to call the message's getters and setters. createNewInstance supplies a
 * blank target for writes. The compressed and lazy-decoding hooks have no cases, so they return
 * null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4AddInstrumentsMessage extends DirectInvocationHandler<Mt4AddInstrumentsMessage> {

    /**
     * Version id checked by Java serialization; changing it makes streams written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 221999999283385081L;

    /**
     * Registers nine fields. Each id here must also appear as a case in getFieldValue and
     * setFieldValue, or that field will read as null and writes to it will be silently dropped.
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // Set is registered as a raw type, so the FieldInfo carries no element type.
        field = new FieldInfo<Set>("instruments", (short) -10266, Set.class); addField(field); 
        // This field and the seven after it use the same ids in every handler shown in this
        // package; for example, userId is -31160 in all six.
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class); addField(field); 
        field = new FieldInfo<String>("userId", (short) -31160, String.class); addField(field); 
        field = new FieldInfo<String>("requestId", (short) 17261, String.class); addField(field); 
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class); addField(field); 
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class); addField(field); 
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class); addField(field); 
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class); addField(field); 
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class); addField(field); 
    }

    @Override
    public Object getFieldValue(
        short fieldId,
        Mt4AddInstrumentsMessage object
    ) {
        // Cases are sorted by ascending id, not by registration order; a switch matches by value,
        // so the order has no effect. For example, fieldId -10266 returns getInstruments().
        switch (fieldId) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -10266:
                return object.getInstruments();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
        }
        // An id with no case, such as one that belongs only to another message type, yields null,
        // which looks the same as a field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        Mt4AddInstrumentsMessage object
    ) {
        // No field has a case here, so every id falls through to null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        Mt4AddInstrumentsMessage object
    ) {
        // Each value is cast to the type registered in init. A value of another type throws
        // ClassCastException, and an unknown id is ignored without error.
        switch (fieldId) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) -10266:
                // This is a raw cast, so the set's elements are not checked here; a wrong element
                // type only surfaces when the set is later used.
                object.setInstruments((Set) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(
        short fieldId,
        byte[] value,
        Mt4AddInstrumentsMessage object
    ) {
        // The switch is empty, so compressed bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4AddInstrumentsMessage createNewInstance() {
        // Each call returns a separate message, so objects filled through setFieldValue never
        // share state.
        return new Mt4AddInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        Mt4AddInstrumentsMessage object
    ) {
        // The switch is empty, so lazily decoded bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        Mt4AddInstrumentsMessage object
    ) {
        // No field has a lazy-decoding case, so this returns null for any id.
        switch (fieldId) {
        }
        return null;
    }

}
