/*
 * Exposes OrderRequest fields to the binary protocol layer by short id. init registers eleven
 * fields. getFieldValue and setFieldValue resolve those ids to the message's accessors, and the
 * two switches must list exactly the ids from init. One field holds a nested ProtocolMessage, so
 * an OrderRequest can carry another message inside it. No compressed or lazily decoded field is
 * defined.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderRequest extends DirectInvocationHandler<OrderRequest>
{

    /**
     * Serialization version for this handler; a new value stops older serialized copies from
     * loading.
     */
    private static final long serialVersionUID = 221999998995560578L;

    @Override
    public void init()
    {
        // action uses id -28668 as a String, the same id and type that OrderResponse registers.
        FieldInfo<?> fieldInfo = new FieldInfo<>("action", (short)-28668, String.class);
        
        addField(fieldInfo);
        // The nested message is declared by its ProtocolMessage type.
        fieldInfo = new FieldInfo<>("message", (short)22780, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
        addField(fieldInfo);
        // properties is registered with the raw Map class, so no key or value types are recorded.
        fieldInfo = new FieldInfo<>("properties", (short)1898, java.util.Map.class);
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
    public Object     getFieldValue(short fieldId, OrderRequest message)
    {
        // For example 22780 returns getMessage() and 1898 returns getProperties(); ids not in init
        // return null.
        switch (fieldId)
        {

                case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -28668:
            return message.getAction();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case 17261:
            return message.getRequestId();
        case 22780:
            return message.getMessage();
        case 1898:
            return message.getProperties();
        case 15729:
            return message.getSourceNode();
        case 9208:
            return message.getAccountLoginId();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderRequest message)
    {
        // No case exists, so the result is always null.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, OrderRequest message)
    {
        // A value whose type differs from its registration throws ClassCastException, e.g. a
        // String for id 22780. Ids with no case are ignored.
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
        case -28668:
            message.setAction((String) value);
         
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
        case 22780:
            message.setMessage((com.dalralix.dds4.transport.msg.system.ProtocolMessage) value);
            break;
            case 1898:
            message.setProperties((java.util.Map) value);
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
    public void       setCompressedFieldValue(short fieldId, byte[] value, OrderRequest message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public OrderRequest createNewInstance()
    {
        // A separate new request on each call, with no field set by this handler.
        return new OrderRequest();
    }

    /**
     * No-op: lazily decoded bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, OrderRequest message)
    {

    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderRequest message)
    {
        return null;
    }

}
