/*
 * Binds MarketSignalRequestMessage to the binary transport as eleven fields keyed by short ids:
 * instrument, type and a Boolean delete flag, plus the eight common routing and bookkeeping
 * fields. init lists each field's name, id and value class, and getFieldValue and setFieldValue
 * switch on the same ids to call the message's own getters and setters. A field must be registered
 * in init and handled in both switches to survive a write followed by a read. createNewInstance
 * gives an empty target, and the compressed and lazy-decoding methods do nothing for any id.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerMarketSignalRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage>
{
    /**
     * Java serialization compares this constant on read, so changing it makes earlier serialized
     * handlers fail to load.
     */
    private final static long serialVersionUID = 222000002039990002l;

    public void init()
    {
        // FieldInfo instances are created one per field and handed to addField in sequence; the
        // local variable only carries each one to that call.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("instrument", (short) 0x3088, java.lang.String.class);
        addField(fieldInfo);
        // 0xACD8 is 44248, which exceeds the short range, so the cast stores 44248 - 65536 =
        // -21288. 0x205B on the next entry is 8283 and stays positive.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("type", (short) 0xACD8, java.lang.String.class);
        addField(fieldInfo);
        // delete is registered as the boxed Boolean, so the setter can receive null as well as
        // true or false.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("delete", (short) 0x205B, java.lang.Boolean.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short) 0x8CCF, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short) 0x8648, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short) 0x436D, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short) 0x23F8, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short) 0x3D71, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short) 0xA44A, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short) 0x9154, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short) 0xA3F0, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * The value is looked up by id alone. An id not in this switch returns null, the same result
     * as a field that is present but unset.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        // Case labels must be compile-time constants and distinct, so a duplicate id added here
        // fails to compile rather than shadowing another field.
        switch (fieldId) {
            case (short) 0x3088: {
                return object.getInstrument();
            }
            case (short) 0x3D71: {
                return object.getSourceNode();
            }
            case (short) 0x436D: {
                return object.getRequestId();
            }
            case (short) 0x8648: {
                return object.getUserId();
            }
            case (short) 0x8CCF: {
                return object.getSynchRequestId();
            }
            case (short) 0x9154: {
                return object.getTimestamp();
            }
            case (short) 0xA3F0: {
                return object.getCounter();
            }
            case (short) 0xA44A: {
                return object.getSourceServiceType();
            }
            case (short) 0xACD8: {
                return object.getType();
            }
            // 0x205B is shared with the delete field of the price-alert request handler in this
            // package.
            case (short) 0x205B: {
                return object.getDelete();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
        }
        return null;
    }

    /**
     * The switch is empty, so every id returns null without touching object.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each case casts value to the class init registered for that id. A mismatch throws
     * ClassCastException, null passes through to the setter, and an unknown id returns with no
     * change.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        switch (fieldId) {
            case (short) 0x3088: {
                object.setInstrument((java.lang.String) value);
                return ;
            }
            case (short) 0x3D71: {
                object.setSourceNode((java.lang.String) value);
                return ;
            }
            case (short) 0x436D: {
                object.setRequestId((java.lang.String) value);
                return ;
            }
            case (short) 0x8648: {
                object.setUserId((java.lang.String) value);
                return ;
            }
            case (short) 0x8CCF: {
                object.setSynchRequestId((java.lang.Long) value);
                return ;
            }
            case (short) 0x9154: {
                object.setTimestamp((java.lang.Long) value);
                return ;
            }
            case (short) 0xA3F0: {
                object.setCounter((java.lang.Long) value);
                return ;
            }
            case (short) 0xA44A: {
                object.setSourceServiceType((java.lang.String) value);
                return ;
            }
            case (short) 0xACD8: {
                object.setType((java.lang.String) value);
                return ;
            }
            case (short) 0x205B: {
                // The Boolean cast means a boxed Boolean or null is required; any other type fails
                // here.
                object.setDelete((java.lang.Boolean) value);
                return ;
            }
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * Empty: object and value are left as they are for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message from the no-argument constructor on every call.
     */
    public com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage createNewInstance()
    {
        return new com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        // No cases, so nothing is written for any id.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage object)
    {
        // No cases, so null is returned for any id.
        switch (fieldId) {
        }
        return null;
    }
}
