/*
 * Provides access by short id to the eight fields of an HdeGetActiveApiInstrumentsRequestMessage:
 * synchRequestId, userId, requestId, accountLoginId, sourceNode, sourceServiceType, timestamp and
 * counter. init registers each one with a name, an id and a class. getFieldValue and setFieldValue
 * switch on those ids to reach the message's getters and setters, and createNewInstance gives an
 * empty message to fill. Unlike the other handlers here, it registers no Set field. Its compressed
 * and lazy-decoding methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeGetActiveApiInstrumentsRequestMessage extends DirectInvocationHandler<HdeGetActiveApiInstrumentsRequestMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 222000000219989283L;

    /**
     * Registers eight FieldInfo entries through addField. Each id must also appear as a case in
     * getFieldValue and setFieldValue; otherwise that field reads as null and ignores writes.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        // Long.class is the registered type, and setFieldValue casts to Long for this id, so the
        // two must change together.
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
     * Returns the getter result for the given id, so -31160 yields m.getUserId() and -28332 yields
     * m.getTimestamp().
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {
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
        // Reached by any id that is not among the eight, for instance 12873, so the method returns
        // null instead of failing.
        return null;
    }

    /**
     * No cases exist, so null comes back for every id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Casts value to the field's class and calls the setter picked by fieldId. A non-null value of
     * the wrong type throws ClassCastException, and an id outside the eight is ignored.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {
            case (short) -29489:
                // A Long is required here; passing an Integer, for example, fails the cast rather
                // than being widened.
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
     * The switch is empty, so compressedValue is never applied.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Builds a fresh message with the no-argument constructor on every call.
     */
    @Override public HdeGetActiveApiInstrumentsRequestMessage createNewInstance()
    {
        return new HdeGetActiveApiInstrumentsRequestMessage();
    }

    /**
     * Has no cases, so m stays unchanged whatever the id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Every id falls through the empty switch to null.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeGetActiveApiInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
