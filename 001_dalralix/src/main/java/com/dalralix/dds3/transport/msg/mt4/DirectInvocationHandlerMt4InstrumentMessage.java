/*
 * Maps the fields of Mt4InstrumentMessage to short ids for reading and writing by id. init
 * registers thirteen fields: five specific to this message (an Integer, a String name, two
 * BigDecimals and a String type) and the eight common fields the other handlers here also carry.
 * getFieldValue and setFieldValue switch on the registered ids to reach the matching getter or
 * setter. createNewInstance creates the object that writes target. The compressed and
 * lazy-decoding hooks have empty switches, returning null or doing nothing.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerMt4InstrumentMessage extends DirectInvocationHandler<Mt4InstrumentMessage> {

    /**
     * Version id used by Java serialization to check that a stream matches this class; altering it
     * breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 221999998728007709L;

    /**
     * Every id added here needs a matching case in both switches below. Without one, getFieldValue
     * returns null for that field and setFieldValue ignores it.
     */
    @Override
    public void init() {
        FieldInfo<?> field = null;
        // The property called id is reached through wire id 7254; the property's own value is
        // unrelated to that number.
        field = new FieldInfo<Integer>("id", (short) 7254, Integer.class); addField(field); 
        field = new FieldInfo<String>("name", (short) -24304, String.class); addField(field); 
        // The two BigDecimal fields are passed through as objects, so their scale and precision
        // are kept exactly as the message holds them.
        field = new FieldInfo<BigDecimal>("onePipValue", (short) 5544, BigDecimal.class); addField(field); 
        field = new FieldInfo<BigDecimal>("commissionMultiplier", (short) 7486, BigDecimal.class); addField(field); 
        field = new FieldInfo<String>("instrumentType", (short) 16221, String.class); addField(field); 
        // From here on the fields match the common set in the other handlers, with identical ids;
        // for example, counter is -23568 everywhere.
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
        Mt4InstrumentMessage object
    ) {
        // The switch matches by value, and the cases run in ascending id order. For example,
        // fieldId 5544 returns getOnePipValue(), and -24304 returns getName().
        switch (fieldId) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -24304:
                return object.getName();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) 5544:
                return object.getOnePipValue();
            case (short) 7254:
                return object.getId();
            case (short) 7486:
                return object.getCommissionMultiplier();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 16221:
                return object.getInstrumentType();
            case (short) 17261:
                return object.getRequestId();
        }
        // Any id outside the thirteen registered ones returns null, the same result as a
        // registered field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short fieldId,
        Mt4InstrumentMessage object
    ) {
        // There are no cases, so this gives null for all ids.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short fieldId,
        Object value,
        Mt4InstrumentMessage object
    ) {
        // An unknown id changes nothing. A value of the wrong runtime type, such as a Long passed
        // for id 7254, throws ClassCastException at the cast.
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
            case (short) -24304:
                object.setName((String) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 5544:
                // The BigDecimal is stored as given; no rounding or scale change happens here.
                object.setOnePipValue((BigDecimal) value);
                break;
            case (short) 7254:
                // A null value casts to Integer without error, so the null is handed on to setId
                // unchanged.
                object.setId((Integer) value);
                break;
            case (short) 7486:
                object.setCommissionMultiplier((BigDecimal) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 16221:
                object.setInstrumentType((String) value);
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
        Mt4InstrumentMessage object
    ) {
        // The switch is empty, so compressed bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4InstrumentMessage createNewInstance() {
        // Each call yields a new, distinct message, so instances filled through setFieldValue do
        // not share state.
        return new Mt4InstrumentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(
        short fieldId,
        byte[] value,
        Mt4InstrumentMessage object
    ) {
        // The switch is empty, so lazily decoded bytes are discarded for any id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
        short fieldId,
        Mt4InstrumentMessage object
    ) {
        // No field has a lazy-decoding case, so null is returned whatever the id.
        switch (fieldId) {
        }
        return null;
    }

}
