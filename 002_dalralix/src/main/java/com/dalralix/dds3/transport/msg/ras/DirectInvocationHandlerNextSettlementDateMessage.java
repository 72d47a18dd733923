/*
 * Gives the binary protocol layer id-based access to NextSettlementDateMessage fields. init
 * registers eleven fields with name, id and type; the getter and setter switches translate the
 * same ids into calls on the message. The date fields use java.sql types, so the values passed to
 * setFieldValue must be those exact classes. The compressed and lazy-decoding methods cover no
 * field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerNextSettlementDateMessage extends DirectInvocationHandler<NextSettlementDateMessage>
{

    /**
     * Serialization version of this handler; changing it invalidates instances already serialized.
     */
    private static final long serialVersionUID = 222000001954636508L;

    @Override
    public void init()
    {
        // The fourth argument is a java.sql.Date built from System.currentTimeMillis() at the
        // moment init runs, so each handler initialised at a different time captures a different
        // instant.
        FieldInfo<?> fieldInfo = new FieldInfo<>("inputDate", (short)-26876, java.sql.Date.class, new java.sql.Date(System.currentTimeMillis()));
        addField(fieldInfo);
        // Both next dates are registered as java.sql.Timestamp, a different class from the
        // java.sql.Date used for inputDate.
        fieldInfo = new FieldInfo<>("nextSettlementDate", (short)-9699, java.sql.Timestamp.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("nextBusinessDate", (short)26329, java.sql.Timestamp.class);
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
    public Object     getFieldValue(short fieldId, NextSettlementDateMessage message)
    {
        // For example -26876 returns getInputDate() and -9699 returns getNextSettlementDate(); an
        // id missing from init gets null via default.
        switch (fieldId)
        {

                case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -26876:
            return message.getInputDate();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case 17261:
            return message.getRequestId();
        case 26329:
            return message.getNextBusinessDate();
        case -9699:
            return message.getNextSettlementDate();
        case 15729:
            return message.getSourceNode();
        case 9208:
            return message.getAccountLoginId();
            default : break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, NextSettlementDateMessage message)
    {
        // The switch has no cases, so every id yields null.
        switch (fieldId)
        {}
        return null;
    }

    @Override
    public void       setFieldValue(short fieldId, Object value, NextSettlementDateMessage message)
    {
        // Casts follow the types set in init. A Timestamp passed for -26876 fails with
        // ClassCastException, because java.sql.Timestamp extends java.util.Date rather than
        // java.sql.Date. Unknown ids are skipped.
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
        case -26876:
            message.setInputDate((java.sql.Date) value);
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
        case 26329:
            message.setNextBusinessDate((java.sql.Timestamp) value);
            break;
        case -9699:
            message.setNextSettlementDate((java.sql.Timestamp) value);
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
    public void       setCompressedFieldValue(short fieldId, byte[] value, NextSettlementDateMessage message)
    {
        switch (fieldId)
        {}
    }

    @Override
    public NextSettlementDateMessage createNewInstance()
    {
        // Returns a new message each call, with no field set by this handler.
        return new NextSettlementDateMessage();
    }

    /**
     * Performs nothing, so lazily decoded bytes never reach the message.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, NextSettlementDateMessage message)
    {

    }

    /**
     * Null for any id, as lazy decoding is not used here.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NextSettlementDateMessage message)
    {
        return null;
    }

}
