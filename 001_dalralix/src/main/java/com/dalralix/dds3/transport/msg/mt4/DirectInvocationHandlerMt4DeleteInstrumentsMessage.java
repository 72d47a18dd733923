/*
 * Gives id-based access to the fields of Mt4DeleteInstrumentsMessage. init records each field's
 * name, short id and class with addField. getFieldValue dispatches on those ids to the message's
 * getters, and setFieldValue casts the value and dispatches to the setters. createNewInstance
 * produces the empty object that setFieldValue writes into. The compressed and lazy-decoding
 * methods contain empty switches, so they yield null or change nothing whatever the id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4DeleteInstrumentsMessage extends DirectInvocationHandler<Mt4DeleteInstrumentsMessage> {

    /**
     * Serialization version id; if it changes, data serialized with the previous value can no
     * longer be read back into this class.
     */
    private static final long serialVersionUID = 221999999100826985L;

    /**
     * The ids registered here and the case labels below must stay identical. An id registered
     * without a case reads as null and cannot be written.
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // instrumentIds has its own id, -8946, which differs from the -10266 used for instruments
        // in the add and update handlers.
        field = new FieldInfo<Set>("instrumentIds", (short) -8946, Set.class); addField(field); 
        // The shared fields from here down keep the same ids as in the other handlers shown, so a
        // change to one id would have to be made in all of them.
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
        Mt4DeleteInstrumentsMessage object
    ) {
        // Lookup is by id value; the ascending order of the cases is unrelated to the order in
        // init. For example, fieldId 17261 returns getRequestId().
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
            case (short) -8946:
                return object.getInstrumentIds();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
        }
        // Unmatched ids return null, so a caller cannot tell an unknown id from a field that holds
        // null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        Mt4DeleteInstrumentsMessage object
    ) {
        // There are no cases, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        Mt4DeleteInstrumentsMessage object
    ) {
        // An unknown id does nothing. A value whose runtime type differs from the registered class
        // fails the cast with ClassCastException.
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
            case (short) -8946:
                // The raw Set cast does not inspect the elements, so element types are not
                // verified at this point.
                object.setInstrumentIds((Set) value);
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
        Mt4DeleteInstrumentsMessage object
    ) {
        // With no cases, compressed bytes passed here are dropped for any id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4DeleteInstrumentsMessage createNewInstance() {
        // Returns a new, separate message on each call, ready to be populated through
        // setFieldValue.
        return new Mt4DeleteInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        Mt4DeleteInstrumentsMessage object
    ) {
        // With no cases, lazily decoded bytes are discarded for any id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        Mt4DeleteInstrumentsMessage object
    ) {
        // No field is handled here, so the result is null for every id.
        switch (fieldId) {
        }
        return null;
    }

}
