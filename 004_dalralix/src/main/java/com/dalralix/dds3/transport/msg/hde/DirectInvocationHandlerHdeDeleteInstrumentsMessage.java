/*
 * Lets generic handler code read and write the nine fields of an HdeDeleteInstrumentsMessage by
 * short id. init records each field's name, id and class through addField. getFieldValue and
 * setFieldValue dispatch on the same ids to the message's getters and setters, and
 * createNewInstance creates an empty message for them to fill. The ids match those used for the
 * same field names in the other handlers of this package. The compressed and lazy-decoding methods
 * contain no cases.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeleteInstrumentsMessage extends DirectInvocationHandler<HdeDeleteInstrumentsMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 222000001270671337L;

    /**
     * Registers the nine fields, each as a FieldInfo of name, id and class. Every id added here
     * also needs a case in getFieldValue and setFieldValue, or reads return null and writes are
     * lost.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        // Set.class is the raw type, so the element type of instrumentIds is not part of the
        // registration.
        fieldInfo = new FieldInfo<Set>("instrumentIds", (short) -8946, Set.class);
        addField(fieldInfo);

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
     * Returns the value of the getter that matches fieldId. For example, -29489 gives
     * m.getSynchRequestId() and -23568 gives m.getCounter().
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {
            case (short) -8946:
                return m.getInstrumentIds();
            case (short) -29489:
                return m.getSynchRequestId();
            case (short) -31160:
                return m.getUserId();
            case (short) 17261:
                return m.getRequestId();
            case (short) 9208:
                return m.getAccountLoginId();
            case (short) 15729:
                return m.getSourceNode();
            case (short) -23478:
                return m.getSourceServiceType();
            case (short) -28332:
                return m.getTimestamp();
            case (short) -23568:
                return m.getCounter();

        }
        // Reached by every id without a case, such as 11847, which is not registered for this
        // message, so the result is null.
        return null;
    }

    /**
     * The switch holds no case, so the result is null for all ids.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Casts value to the registered type and calls the setter for fieldId. A wrongly typed
     * non-null value throws ClassCastException, and an unknown id is ignored without error.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {
            case (short) -8946:
                // The raw Set cast lets a Set with any element type through.
                m.setInstrumentIds((Set) value);
                break;
            case (short) -29489:
                m.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                m.setUserId((String) value);
                break;
            case (short) 17261:
                m.setRequestId((String) value);
                break;
            case (short) 9208:
                m.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                m.setSourceNode((String) value);
                break;
            case (short) -23478:
                m.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                m.setTimestamp((Long) value);
                break;
            case (short) -23568:
                m.setCounter((Long) value);
                break;

        }
    }

    /**
     * Empty switch: compressedValue is ignored and m is untouched for every id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns a new message from the no-argument constructor each time, so messages filled by
     * separate callers do not share state.
     */
    @Override public HdeDeleteInstrumentsMessage createNewInstance()
    {
        return new HdeDeleteInstrumentsMessage();
    }

    /**
     * No case exists, so each call leaves m unchanged.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns null for any id because the switch is empty.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeleteInstrumentsMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
