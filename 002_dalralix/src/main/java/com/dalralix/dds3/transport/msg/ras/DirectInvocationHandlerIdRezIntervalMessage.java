/*
 * Maps IdRezIntervalMessage fields to short ids for the binary protocol layer. init declares
 * twelve fields with name, id and type, and the two switch methods route each id to the matching
 * getter or setter. The ids in init and in both switches must stay identical, or a field is
 * silently read as null or not set. The compressed and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerIdRezIntervalMessage extends DirectInvocationHandler<IdRezIntervalMessage>
{

    /**
     * Serialization id for this handler; altering it breaks deserialization of instances stored
     * before the change.
     */
    private static final long serialVersionUID = 221999999767627895L;

    @Override
    public void init()
    {
        FieldInfo<?> fieldInfo = new FieldInfo<>("sequence", (short)-26374, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("idCount", (short)19246, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ucn", (short)-5805, String.class);
        addField(fieldInfo);
        // ranges is id 11331 of type List here, whereas IdRezMessage registers a ranges field as
        // 5606 of type Map, so the two messages cannot share a decoder by field name.
        fieldInfo = new FieldInfo<>("ranges", (short)11331, java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object     getFieldValue(short fieldId, IdRezIntervalMessage message)
    {
        // Example: fieldId -26374 returns getSequence(); an id absent from init, such as 0, falls
        // to default and returns null.
        switch (fieldId)
        {

                case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -26374:
            return message.getSequence();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case 17261:
            return message.getRequestId();
        case 11331:
            return message.getRanges();
        case 19246:
            return message.getIdCount();
        case -5805:
            return message.getUcn();
        case 15729:
            return message.getSourceNode();
        case 9208:
            return message.getAccountLoginId();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, IdRezIntervalMessage message)
    {
        // No case exists, so null is returned for every id.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, IdRezIntervalMessage message)
    {
        // Each value must already have the registered type, e.g. idCount requires a Long; an
        // Integer or String throws ClassCastException. Ids with no case are ignored.
        switch (fieldId)
        {

                    case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -26374:
            message.setSequence((String) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 11331:
            // The raw List cast verifies only the container type, not what the list holds.
            message.setRanges((java.util.List) value);
            break;
        case 19246:
            message.setIdCount((Long) value);
            break;
        case -5805:
            message.setUcn((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
            default : break;
        }
    }

    @Override
    public void       setCompressedFieldValue(short fieldId, byte[] value, IdRezIntervalMessage message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public IdRezIntervalMessage createNewInstance()
    {
        // Each call builds a separate message with nothing set by this handler.
        return new IdRezIntervalMessage();
    }

    /**
     * Empty body: lazily decoded bytes are discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, IdRezIntervalMessage message)
    {

    }

    /**
     * Returns null for any id, in line with the no-op setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, IdRezIntervalMessage message)
    {
        return null;
    }

}
