/*
 * Lets generic code get and set Mt4UpdateInstrumentsMessage fields by short id. init registers
 * each field's name, id and type with addField. getFieldValue and setFieldValue switch on the same
 * ids to call the message's accessors. createNewInstance returns the empty object that
 * setFieldValue fills. The compressed and lazy-decoding hooks have empty switches and so return
 * null or change nothing for any id. The field list and ids are identical to those in the
 * add-instruments handler.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4UpdateInstrumentsMessage extends DirectInvocationHandler<Mt4UpdateInstrumentsMessage> {

    /**
     * Serialization version id; changing it stops data serialized under the old value from being
     * deserialized into this class.
     */
    private static final long serialVersionUID = 222000001343364359L;

    /**
     * The nine ids registered here must appear unchanged as cases in both switches, or the field
     * will read as null and writes to it will be skipped.
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // instruments uses id -10266 here, as it does in the add-instruments handler, and is
        // registered as a raw Set.
        field = new FieldInfo<Set>("instruments", (short) -10266, Set.class); addField(field); 
        // These common fields carry the same ids across every handler shown, such as timestamp at
        // -28332.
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
        Mt4UpdateInstrumentsMessage object
    ) {
        // The switch dispatches by value; the ascending id order has no effect on the result. For
        // example, fieldId -23478 returns getSourceServiceType().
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
        // Ids with no case return null, so an unknown id looks the same as an unset field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        Mt4UpdateInstrumentsMessage object
    ) {
        // No field has a compressed case, so null comes back for all ids.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        Mt4UpdateInstrumentsMessage object
    ) {
        // Each value is cast to its registered type, and a mismatch throws ClassCastException. Ids
        // not listed are ignored silently.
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
                // A raw Set cast, so elements of the wrong type pass through unchecked here.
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
        Mt4UpdateInstrumentsMessage object
    ) {
        // The switch is empty, so compressed bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4UpdateInstrumentsMessage createNewInstance() {
        // Each call yields a distinct new message, so separately decoded messages never share
        // state.
        return new Mt4UpdateInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        Mt4UpdateInstrumentsMessage object
    ) {
        // The switch is empty, so lazily decoded bytes are dropped for any id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        Mt4UpdateInstrumentsMessage object
    ) {
        // With no cases, this returns null for every id.
        switch (fieldId) {
        }
        return null;
    }

}
