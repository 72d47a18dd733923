/*
 * Exposes the fields of an HdeDeactivateDfwInstrumentsResponseMessage to generic handler code by
 * short numeric id. init registers thirteen fields: status and message, followed by the same
 * eleven fields, with the same ids, that the request handler in this package registers.
 * getFieldValue reads a field by id through the message's getter, setFieldValue writes one through
 * its setter, and createNewInstance gives an empty message to fill. The compressed and
 * lazy-decoding methods have empty switches, so none of these fields passes through them.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeDeactivateDfwInstrumentsResponseMessage extends DirectInvocationHandler<HdeDeactivateDfwInstrumentsResponseMessage>{
    /** @see java.io.Serializable */
	private static final long serialVersionUID = 221999998059826488L;

    /**
     * Adds one FieldInfo per field through addField, pairing a name, a short id and a class. A
     * field registered here but missing from either switch below reads as null and ignores writes,
     * so all three places must change together.
     */
    @SuppressWarnings("serial")
	public void init()
    {
        FieldInfo<?> fieldInfo;
        // status and message appear only in this response handler. Their ids, 12873 and 18888,
        // must not collide with the shared ids below, or the switches would no longer compile.
        fieldInfo = new FieldInfo<Status>("status", (short) 12873, Status.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("message", (short) 18888, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<HdeDestination>("destination", (short) 11847, HdeDestination.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("instance", (short) -21484, String.class);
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
     * Selects the getter by id. For example, 12873 returns m.getStatus(), and -8946 returns
     * m.getInstrumentIds(), the same id the request handler uses for that field.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public Object getFieldValue(short fieldId, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {
            case (short) 12873:
                return m.getStatus();
            case (short) 18888:
                return m.getMessage();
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
        // Any id not listed above, for example 1, skips every case and comes back as null, not as
        // an exception.
        return null;
    }

    /**
     * With no case in the switch, every id, registered or not, returns null.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getCompressedFieldValue(short fieldId, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

    /**
     * Each case casts value to the class registered for that id in init and calls the matching
     * setter. A non-null value of another type throws ClassCastException, and an id outside the
     * thirteen registered ones changes nothing on m.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setFieldValue(short fieldId, Object value, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {
            case (short) 12873:
                // A value that is not a Status, or null, fails here or is passed to setStatus as
                // null; the method adds no default of its own.
                m.setStatus((Status) value);
                break;
            case (short) 18888:
                m.setMessage((String) value);
                break;
            case (short) 11847:
                m.setDestination((HdeDestination) value);
                break;
            case (short) -21484:
                m.setInstance((String) value);
                break;
            case (short) -8946:
                // Because the cast is to the raw Set, any Set is accepted whatever its element
                // type.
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
     * Does nothing for any id, because the switch is empty; compressedValue is never read.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setCompressedFieldValue(short fieldId, byte[] compressedValue, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns a newly constructed, separate message on each call, built with the no-argument
     * constructor.
     */
    @Override public HdeDeactivateDfwInstrumentsResponseMessage createNewInstance()
    {
        return new HdeDeactivateDfwInstrumentsResponseMessage();
    }

    /**
     * The empty switch makes this a no-op for every id.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedValue, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
    }

    /**
     * Returns null whatever id is passed, since no case exists.
     */
    @SuppressWarnings("incomplete-switch")
	@Override public byte[] getLazyDecodingFieldValue(short fieldId, HdeDeactivateDfwInstrumentsResponseMessage m)
    {
        switch (fieldId)
        {

        }
        return null;
    }

}
