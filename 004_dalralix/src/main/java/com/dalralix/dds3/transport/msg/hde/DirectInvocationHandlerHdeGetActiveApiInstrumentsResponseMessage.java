/*
 * Exposes the eleven fields of an HdeGetActiveApiInstrumentsResponseMessage to generic handler
 * code by short id. These are status, message, instrumentIds and the eight fields this package's
 * request handler for the same operation uses. init registers each with a name, an id and a class.
 * getFieldValue and setFieldValue dispatch on those ids to the message's getters and setters, and
 * createNewInstance provides an empty message to fill. The compressed and lazy-decoding accessors
 * contain no cases, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeGetActiveApiInstrumentsResponseMessage extends DirectInvocationHandler<HdeGetActiveApiInstrumentsResponseMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 222000001945104187L;

    /**
     * Adds one FieldInfo per field through addField. Adding or renumbering a field means changing
     * this list and both switches below together, or the field reads as null and loses writes.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        // status and message, with ids 12873 and 18888, are registered here but not by the
        // matching request handler.
        fieldInfo = new FieldInfo<Status>("status", (short) 12873, Status.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("message", (short) 18888, String.class);
        addField(fieldInfo);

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
     * Chooses the getter by id. For example, 18888 returns m.getMessage(), and -8946 returns
     * m.getInstrumentIds().
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {
            case (short) 12873:
                return m.getStatus();
            case (short) 18888:
                return m.getMessage();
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
        // Returned for any unregistered id, such as -23671, so unknown ids read as null.
        return null;
    }

    /**
     * With an empty switch, every id gives null.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Casts value to the registered class for fieldId and calls the matching setter. A non-null
     * value of another type throws ClassCastException, and an unknown id does nothing.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {
            case (short) 12873:
                m.setStatus((Status) value);
                break;
            case (short) 18888:
                m.setMessage((String) value);
                break;
            case (short) -8946:
                // Because the cast is to the raw Set, a Set is accepted whatever its elements are.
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
     * The switch has no case, so compressedValue is ignored for all ids.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns a newly constructed message each time, so filled messages never share state.
     */
    @Override public HdeGetActiveApiInstrumentsResponseMessage createNewInstance()
    {
        return new HdeGetActiveApiInstrumentsResponseMessage();
    }

    /**
     * Leaves m unchanged for every id, since nothing matches in the empty switch.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Always returns null, as no case is defined.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveApiInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
