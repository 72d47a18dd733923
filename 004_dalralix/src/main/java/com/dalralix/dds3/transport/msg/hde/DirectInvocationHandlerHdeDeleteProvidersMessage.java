/*
 * Gives generic handler code access by short id to the nine fields of an
 * HdeDeleteProvidersMessage. init registers providerIds, together with the eight fields that every
 * handler in this package shares, each with a name, an id and a class. getFieldValue and
 * setFieldValue use the same ids to pick a getter or setter on the message, and createNewInstance
 * supplies an empty message. The compressed and lazy-decoding accessors have empty switches and so
 * never touch a field.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeleteProvidersMessage extends DirectInvocationHandler<HdeDeleteProvidersMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 221999998020535155L;

    /**
     * Adds a FieldInfo for each field through addField. Keep each id here identical to its case
     * label in both switches; a mismatch makes that field read as null and silently drop writes.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        // providerIds uses id -23671, which no other handler in this package registers. It is
        // stored as a raw Set, so no element type is recorded.
        fieldInfo = new FieldInfo<Set>("providerIds", (short) -23671, Set.class);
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
     * Maps fieldId to the matching getter, so -23671 returns m.getProviderIds() and 17261 returns
     * m.getRequestId().
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {
            case (short) -23671:
                return m.getProviderIds();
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
        // Ids without a case, for example -8946, which belongs to instrumentIds in other handlers
        // but is not registered here, return null.
        return null;
    }

    /**
     * Always returns null, since the switch has no cases.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Applies value through the setter chosen by fieldId after casting it to that field's class. A
     * non-null value of the wrong type throws ClassCastException, and an unregistered id causes no
     * change.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {
            case (short) -23671:
                // The cast to the raw Set checks only the collection type, not what it holds.
                m.setProviderIds((Set) value);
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
     * The empty switch ignores compressedValue for every id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Creates a separate, newly constructed message on each call.
     */
    @Override public HdeDeleteProvidersMessage createNewInstance()
    {
        return new HdeDeleteProvidersMessage();
    }

    /**
     * With no cases, this never changes m.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns null for every id because nothing matches in the empty switch.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeleteProvidersMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
