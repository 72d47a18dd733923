/*
 * Lets the binary protocol layer get and set OrderResponse fields by short id. init registers ten
 * fields. The getter and setter switches map the same ids onto the message's accessors. action
 * shares its id and type with OrderRequest, and the last eight fields share theirs with every
 * handler here. The compressed and lazy-decoding hooks handle nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderResponse extends DirectInvocationHandler<OrderResponse>
{

    /**
     * Serialization id for this handler; changing it breaks loading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 221999998980082862L;

    @Override
    public void init()
    {
        FieldInfo<?> fieldInfo = new FieldInfo<>("action", (short)-28668, String.class);
        addField(fieldInfo);
        // listResponse is a raw List, so the element type is not recorded with the field.
        fieldInfo = new FieldInfo<>("listResponse", (short)-10716, java.util.List.class);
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
    public Object     getFieldValue(short fieldId, OrderResponse message)
    {
        // Example: -10716 returns getListResponse() and -28668 returns getAction(); an
        // unregistered id returns null.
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
        case -10716:
            return message.getListResponse();
        case 15729:
            return message.getSourceNode();
        case 9208:
            return message.getAccountLoginId();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderResponse message)
    {
        // An empty switch, so null comes back for any id.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, OrderResponse message)
    {
        // Values must already match their registered types; a List given for -28668 throws
        // ClassCastException, and unknown ids leave the message untouched.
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
        case -10716:
            // Only the container is type-checked by this raw cast, not its elements.
            message.setListResponse((java.util.List) value);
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
    public void       setCompressedFieldValue(short fieldId, byte[] value, OrderResponse message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public OrderResponse createNewInstance()
    {
        // Each call returns a new response with no field set by this handler.
        return new OrderResponse();
    }

    /**
     * Ignores the bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, OrderResponse message)
    {

    }

    /**
     * Null for all ids.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderResponse message)
    {
        return null;
    }

}
