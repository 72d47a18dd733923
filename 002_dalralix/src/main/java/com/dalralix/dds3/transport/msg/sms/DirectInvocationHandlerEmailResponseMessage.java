/*
 * Describes EmailResponseMessage to the binary transport as eleven named fields, each with a short
 * id and a value class, and moves values in and out of a message through direct getter and setter
 * calls. init registers the field table, and getFieldValue and setFieldValue dispatch on the same
 * ids, so a field has to appear in all three places to be both read and written. createNewInstance
 * supplies a fresh message for values to be written into. The compressed and lazy-decoding
 * accessors have empty switches and handle no field.
 */
package com.dalralix.dds3.transport.msg.sms;

public class DirectInvocationHandlerEmailResponseMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.sms.EmailResponseMessage>
{
    /**
     * Java serialization compares this value when reading back a serialized handler, so changing
     * it makes handler data written with the old value unreadable.
     */
    private final static long serialVersionUID = 221999999893203744l;

    public void init()
    {
        // One FieldInfo variable is reused: each instance is passed to addField before the
        // variable is reassigned, so addField sees the fields in the order written here.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo fieldInfo;
        // Casting an id above 0x7FFF to short gives a negative number: 0x8E63 is 36451, so the
        // stored id is 36451 - 65536 = -29085. The case labels below use the same cast, so both
        // sides compare equal.
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("status", (short) 0x8E63, com.dalralix.dds3.transport.msg.sms.EmailStatus.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("statusText", (short) 0x214b, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sessionId", (short) 0x6dE4, java.lang.String.class);
        addField(fieldInfo);
        // From synchRequestId down to counter, the ids match those the other handlers in this
        // package register for the same names, for example 0x8CCF for synchRequestId.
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
     * Returns the field's current value boxed as Object. An id with no case falls through to the
     * final null, which a caller cannot tell apart from a field whose value is null.
     */
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        // Java rejects duplicate case labels at compile time, so two fields cannot share an id in
        // this switch, even though init does no such check.
        switch (fieldId) {
            case (short) 0x8648: {
                return object.getUserId();
            }
            case (short) 0x8CCF: {
                return object.getSynchRequestId();
            }
            case (short) 0x8E63: {
                return object.getStatus();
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
            case (short) 0x214b: {
                return object.getStatusText();
            }
            case (short) 0x23F8: {
                return object.getAccountLoginId();
            }
            case (short) 0x3D71: {
                return object.getSourceNode();
            }
            case (short) 0x436D: {
                return object.getRequestId();
            }
            case (short) 0x6dE4: {
                return object.getSessionId();
            }
        }
        return null;
    }

    /**
     * The switch has no cases, so every id reaches the null return and object is never read.
     */
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * An unknown id is ignored without error. A null value passes every cast and reaches the
     * setter. A value of the wrong class throws ClassCastException, so callers must pass the class
     * registered for that id in init.
     */
    public void setFieldValue(short fieldId, Object value, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        switch (fieldId) {
            case (short) 0x8648: {
                object.setUserId((java.lang.String) value);
                return ;
            }
            case (short) 0x8CCF: {
                object.setSynchRequestId((java.lang.Long) value);
                return ;
            }
            case (short) 0x8E63: {
                // This cast must stay in step with the EmailStatus class registered for 0x8E63 in
                // init.
                object.setStatus((com.dalralix.dds3.transport.msg.sms.EmailStatus) value);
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
            case (short) 0x214b: {
                object.setStatusText((java.lang.String) value);
                return ;
            }
            case (short) 0x23F8: {
                object.setAccountLoginId((java.lang.String) value);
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
            case (short) 0x6dE4: {
                object.setSessionId((java.lang.String) value);
                return ;
            }
        }
    }

    /**
     * With no cases, neither value nor object is touched for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        switch (fieldId) {
        }
    }

    /**
     * Each call uses the no-argument constructor and returns a new message; nothing is cached
     * between calls.
     */
    public com.dalralix.dds3.transport.msg.sms.EmailResponseMessage createNewInstance()
    {
        return new com.dalralix.dds3.transport.msg.sms.EmailResponseMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        // Empty switch: the bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.sms.EmailResponseMessage object)
    {
        // Empty switch: null comes back for every id.
        switch (fieldId) {
        }
        return null;
    }
}
