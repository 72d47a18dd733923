/*
 * Gives generic handler code field-by-field access to an HdeDeactivateDfwInstrumentsRequestMessage
 * through short numeric ids. init registers eleven fields, each with a name, an id and a Java
 * class. getFieldValue and setFieldValue switch on those same ids to call the message's getters
 * and setters, and createNewInstance supplies an empty message to write into. The compressed and
 * lazy-decoding accessors accept the same ids but have no cases, so no field is read or written
 * through them. The id constants have to stay in step across init and both switches.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateDfwInstrumentsRequestMessage extends DirectInvocationHandler<HdeDeactivateDfwInstrumentsRequestMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 222000001895773062L;

    /**
     * Registers each field through addField as a FieldInfo holding its name, its short id and its
     * expected class. Adding a field means an entry here plus a matching case in both
     * getFieldValue and setFieldValue; if one is missing, reads of that id return null and writes
     * to it are dropped.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<HdeDestination>("destination", (short) 11847, HdeDestination.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("instance", (short) -21484, String.class);
        addField(fieldInfo);

        // Registered with the raw Set class, so only the collection type is recorded, not the type
        // of its elements.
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
     * Picks the getter by id and returns its result, so id 9208 yields m.getAccountLoginId() and
     * id 11847 yields m.getDestination().
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {
            case (short) 11847:
                return m.getDestination();
            case (short) -21484:
                return m.getInstance();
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
        // Reached for any id that has no case, such as 0, so an unregistered id reads as null
        // instead of raising an error.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id, including all eleven registered
     * in init.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Casts value to the field's type and passes it to the setter chosen by id. A non-null value
     * of the wrong type throws ClassCastException before the setter runs, and an unregistered id
     * leaves m unchanged. Java rejects duplicate case labels at compile time, so each id reaches
     * exactly one setter.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {
            case (short) 11847:
                m.setDestination((HdeDestination) value);
                break;
            case (short) -21484:
                m.setInstance((String) value);
                break;
            case (short) -8946:
                // The raw Set cast checks only that value is a Set; its elements are passed on
                // unchecked.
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
     * With no cases, every call ignores compressedValue and leaves m as it was.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Each call builds a separate message with the no-argument constructor, so messages filled
     * through setFieldValue never share state.
     */
    @Override public HdeDeactivateDfwInstrumentsRequestMessage createNewInstance()
    {
        return new HdeDeactivateDfwInstrumentsRequestMessage();
    }

    /**
     * No cases here, so lazyDecodedValue is ignored for every id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Always returns null, because the empty switch lets every id fall through.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateDfwInstrumentsRequestMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
