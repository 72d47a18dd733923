/*
 * Connects the fields of Mt4DeleteInstrumentsMessage to short numeric ids used by a binary
 * protocol layer. init records each field's name, id and class with addField. getFieldValue and
 * setFieldValue dispatch on the same ids to the message's accessors, and createNewInstance creates
 * the blank target for decoding. The one message-specific field is a Map from instrument ids to
 * sequence ids. The other eight fields share their ids with the other handlers in this package, so
 * the id in init and in both switches must stay identical for each field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerMt4DeleteInstrumentsMessage extends DirectInvocationHandler<Mt4DeleteInstrumentsMessage> {

    /**
     * Checked by Java serialization when a serialized handler is read back; a different value
     * makes older serialized copies unreadable.
     */
    private static final long serialVersionUID = 221999999100826985L;

    /**
     * Nine fields are registered. Only instrumentIdsWithSequenceIds is specific to this message,
     * and the rest reuse the common ids, for example -29489 for synchRequestId.
     */
    public void init() {
        // Raw Map type: the codec learns only that the value is a Map, not its key or value
        // classes.
        FieldInfo<Map> fieldInfo_instrumentIdsWithSequenceIds = new FieldInfo<Map>("instrumentIdsWithSequenceIds", (short) -11266, Map.class);
        addField(fieldInfo_instrumentIdsWithSequenceIds);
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

    @Override
    public Object getFieldValue(short fieldId, Mt4DeleteInstrumentsMessage msg) {
        // Reads a field by id; for example, -11266 returns the whole map held by the message, and
        // 9208 returns the account login id.
        switch (fieldId) {
            case -11266:
                return msg.getInstrumentIdsWithSequenceIds();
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
        // Reached for any id that init did not register, so unknown ids produce null instead of an
        // error.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4DeleteInstrumentsMessage msg) {
        // The switch is empty, so the result is null for every id; this message has no compressed
        // fields.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object valObj, Mt4DeleteInstrumentsMessage msg) {
        // Each case casts valObj to the class registered in init. Passing a List for -11266 throws
        // ClassCastException, and an unrecognised id changes nothing.
        switch (fieldId) {
            case -11266:
                // The cast does not check entry types, so wrong key or value classes go undetected
                // until the entries are used.
                msg.setInstrumentIdsWithSequenceIds((Map) valObj);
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

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] valObj, Mt4DeleteInstrumentsMessage msg) {
        // Compressed values are ignored for every id, because no case is defined.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4DeleteInstrumentsMessage createNewInstance() {
        // A new empty message is created per call, so decoded values never leak between messages.
        return new Mt4DeleteInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, Mt4DeleteInstrumentsMessage msg) {
        // Lazy-decoded bytes are dropped for any id, because no field is registered for lazy
        // decoding.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4DeleteInstrumentsMessage msg) {
        // Always returns null, because the switch has no cases.
        switch (fieldId) {
        }
        return null;
    }
}
