/*
 * Lets a binary protocol layer read and write DynaSqlMessage fields by short numeric id. init
 * registers thirteen fields through addField, each with a name, id and Java type. getFieldValue
 * and setFieldValue then switch on those same ids to call the message's getter or setter. Eight of
 * the fields, from synchRequestId through counter, carry the same ids in every handler of this
 * package, so an id change must be made in all of them.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDynaSqlMessage extends DirectInvocationHandler<DynaSqlMessage>
{

    /**
     * Fixed stream id for Java serialization of this handler; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 221999998787106402L;

    @Override
    public void init()
    {
        // Each int literal is narrowed to short; all ids here fit in -32768..32767, so the cast
        // keeps the value, e.g. (short)29782 stays 29782. Only sync gets a fourth argument, false.
        FieldInfo<?> fieldInfo = new FieldInfo<>("sync", (short)999, boolean.class, false);
        addField(fieldInfo);
        // action here is id -29400 of type SqlAction, while the order handlers register their
        // action as -28668, a String, so equal names do not imply equal ids.
        fieldInfo = new FieldInfo<>("action", (short)-29400, com.dalralix.dds3.transport.msg.types.SqlAction.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("query", (short)6700, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestParams", (short)29782, java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("returnData", (short)-31561, java.util.List.class);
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
    public Object     getFieldValue(short fieldId, DynaSqlMessage message)
    {
        // Cases must mirror the ids passed to addField in init. Example: -31561 returns
        // getReturnData(), while an unregistered id such as 1 reaches default and yields null.
        switch (fieldId)
        {

                case -31561:
            return message.getReturnData();
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -29400:
            return message.getAction();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case 999:
            return message.isSync();
        case 17261:
            return message.getRequestId();
        case 15729:
            return message.getSourceNode();
        case 29782:
            return message.getRequestParams();
        case 9208:
            return message.getAccountLoginId();
        case 6700:
            return message.getQuery();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DynaSqlMessage message)
    {
        // The empty switch matches no id, so every call returns null.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, DynaSqlMessage message)
    {
        // Casts must match the runtime type: a Long field handed an Integer throws
        // ClassCastException, and the raw List casts check only that value is a List, not its
        // elements. Unknown ids change nothing.
        switch (fieldId)
        {

                    case -31561:
            message.setReturnData((java.util.List) value);
            break;
        case -31160:
            message.setUserId((String) value);
            break;
        case -29489:
            message.setSynchRequestId((Long) value);
            break;
        case -29400:
            message.setAction((com.dalralix.dds3.transport.msg.types.SqlAction) value);
            break;
        case -28332:
            message.setTimestamp((Long) value);
            break;
        case -23568:
            message.setCounter((Long) value);
            break;
        case -23478:
            message.setSourceServiceType((String) value);
            break;
        case 999:
            message.setSync((Boolean) value);
            break;
        case 17261:
            message.setRequestId((String) value);
            break;
        case 15729:
            message.setSourceNode((String) value);
            break;
        case 29782:
            message.setRequestParams((java.util.List) value);
            break;
        case 9208:
            message.setAccountLoginId((String) value);
            break;
        case 6700:
            message.setQuery((String) value);
            break;
            default : break;
        }
    }

    @Override
    public void       setCompressedFieldValue(short fieldId, byte[] value, DynaSqlMessage message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public DynaSqlMessage createNewInstance()
    {
        // Returns a fresh message on each call, with no field set by this handler.
        return new DynaSqlMessage();
    }

    /**
     * Does nothing, so the bytes given for any id are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, DynaSqlMessage message)
    {

    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DynaSqlMessage message)
    {
        return null;
    }

}
