/*
 * Binds each field of IdRezMessage to a short id so the binary protocol layer can access it
 * generically. init registers thirteen fields in turn through addField. getFieldValue and
 * setFieldValue use the same ids in their switches to call the message's accessors. The eight
 * trailing fields, synchRequestId through counter, use the same ids as in the other handlers of
 * this package. No field is given a compressed or lazily decoded form.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerIdRezMessage extends DirectInvocationHandler<IdRezMessage>
{

    /**
     * Java serialization version for this handler; a different value would reject streams written
     * with the current one.
     */
    private static final long serialVersionUID = 222000002062635516L;

    @Override
    public void init()
    {
        FieldInfo<?> fieldInfo = new FieldInfo<>("sequence", (short)-26374, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("idCount", (short)19246, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ucn", (short)-5805, String.class);
        addField(fieldInfo);
        // A negative id is valid here: (short)-771 keeps its value, as all ids fall within the
        // short range.
        fieldInfo = new FieldInfo<>("ids", (short)-771, java.util.List.class);
        addField(fieldInfo);
        // ranges is a Map under id 5606 in this message, unlike the List under 11331 in
        // IdRezIntervalMessage.
        fieldInfo = new FieldInfo<>("ranges", (short)5606, java.util.Map.class);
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
    public Object     getFieldValue(short fieldId, IdRezMessage message)
    {
        // The case for each id must match init; for example -771 returns getIds() and 5606 returns
        // getRanges(). Any other id returns null.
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
        case -771:
            return message.getIds();
        case 19246:
            return message.getIdCount();
        case -5805:
            return message.getUcn();
        case 5606:
            return message.getRanges();
        case 15729:
            return message.getSourceNode();
        case 9208:
            return message.getAccountLoginId();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, IdRezMessage message)
    {
        // An empty switch matches nothing, so the result is null for all ids.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, IdRezMessage message)
    {
        // Values are cast to the registered type before the setter runs; a mismatched type, such
        // as a List for id 5606, throws ClassCastException. Unmatched ids leave the message
        // unchanged.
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
        case -771:
            message.setIds((java.util.List) value);
            break;
        case 19246:
            message.setIdCount((Long) value);
            break;
        case -5805:
            message.setUcn((String) value);
            break;
        case 5606:
            // Raw Map cast: only the map itself is type-checked, not its keys or values.
            message.setRanges((java.util.Map) value);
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
    public void       setCompressedFieldValue(short fieldId, byte[] value, IdRezMessage message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public IdRezMessage createNewInstance()
    {
        // A new, separate message per call, with no field set by this handler.
        return new IdRezMessage();
    }

    /**
     * No-op: bytes passed for lazy decoding are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, IdRezMessage message)
    {

    }

    /**
     * Always null, since no field supports lazy decoding.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, IdRezMessage message)
    {
        return null;
    }

}
