/*
 * Maps each of the seventeen fields of a BaseNotificationMessage to a short numeric ID, so a
 * binary transport can read and write the message field by field through its own getters and
 * setters. init describes every field with a FieldInfo holding its name, ID and Java type, and
 * passes each one to the inherited addField. getFieldValue and setFieldValue dispatch on the same
 * IDs, and createNewInstance supplies the empty object that writes go into. The compressed and
 * lazy-decoding accessors recognize no ID: for every input they return null or do nothing. The
 * three tables must agree, because an ID that has no switch case reads as null and is ignored on
 * write.
 */
package com.dalralix.notification;

/**
 * Binds the generic handler to BaseNotificationMessage, so every accessor below receives that
 * concrete type and needs no cast of the message itself.
 */
public class DirectInvocationHandlerBaseNotificationMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<BaseNotificationMessage>
{
    /**
     * Explicit serialization version. Java serialization compares it when reading a stored handler
     * back, so changing it makes previously written instances fail to load.
     */
    private static final long serialVersionUID = 222000001352785059L;

    /**
     * Does no setup; the FieldInfo descriptors exist only after init has been called on the
     * instance.
     */
    public DirectInvocationHandlerBaseNotificationMessage()
    {
    }

    /**
     * Builds one FieldInfo per field and hands each to addField. Each ID here has to equal the
     * case label used for the same field in getFieldValue and setFieldValue, and the declared
     * class has to match the setter's cast. The compiler checks neither, so a mismatch surfaces
     * only at run time, as a null read, an ignored write or a ClassCastException.
     */
    public void init()
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?>fieldInfo;

        // The (short) casts leave these literals unchanged, because every ID here lies within
        // -32768 to 32767. A literal outside that range would wrap silently; for example
        // (short)(40000) becomes -25536.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("recipientId", (short)(5912), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("notificationId", (short)(-26106), Long.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("applicationId", (short)(-3092), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("notificationName", (short)(-6183), String.class);

        addField(fieldInfo);

        // java.util.Map is a raw type here, so the descriptor records only that the value is a
        // map; key and value types are not checked anywhere in this class.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.Map>("templateParams", (short)(-10307), java.util.Map.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("language", (short)(3135), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("fromName", (short)(25498), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("messageBody", (short)(-13133), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("reportTopicName", (short)(-24385), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)(-29489), Long.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)(-31160), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)(17261), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)(9208), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)(15729), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)(-23478), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)(-28332), Long.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("counter", (short)(-23568), Long.class);

        addField(fieldInfo);
    }

    /**
     * Returns the current value of the field whose ID matches, by calling its getter; for example
     * -31160 yields message_.getUserId() and 3135 yields message_.getLanguage(). For a listed ID a
     * null message_ throws NullPointerException, while an unlisted ID never touches message_.
     */
    public java.lang.Object getFieldValue(short fieldID, com.dalralix.notification.BaseNotificationMessage message_)
    {
        // Labels are sorted by ascending ID rather than in init's order. Java rejects a repeated
        // label, so each ID can appear only once per switch, a check that init's list does not
        // get.
        switch(fieldID)
        {
            case (short)(-31160):
            {
                return (message_.getUserId());
            }

            case (short)(-29489):
            {
                return (message_.getSynchRequestId());
            }

            case (short)(-28332):
            {
                return (message_.getTimestamp());
            }

            case (short)(-26106):
            {
                return (message_.getNotificationId());
            }

            case (short)(-24385):
            {
                return (message_.getReportTopicName());
            }

            case (short)(-23568):
            {
                return (message_.getCounter());
            }

            case (short)(-23478):
            {
                return (message_.getSourceServiceType());
            }

            case (short)(-13133):
            {
                return (message_.getMessageBody());
            }

            case (short)(-10307):
            {
                return (message_.getTemplateParams());
            }

            case (short)(-6183):
            {
                return (message_.getNotificationName());
            }

            case (short)(-3092):
            {
                return (message_.getApplicationId());
            }

            case (short)(3135):
            {
                return (message_.getLanguage());
            }

            case (short)(5912):
            {
                return (message_.getRecipientId());
            }

            case (short)(9208):
            {
                return (message_.getAccountLoginId());
            }

            case (short)(15729):
            {
                return (message_.getSourceNode());
            }

            case (short)(17261):
            {
                return (message_.getRequestId());
            }

            case (short)(25498):
            {
                return (message_.getFromName());
            }

            // An ID without a case reads as null, which a caller cannot tell apart from a field
            // whose getter returned null.
            default:
            {
                return null;
            }
        }
    }

    /**
     * No field has a compressed form: the switch holds only a default branch, so every ID returns
     * null.
     */
    public byte[] getCompressedFieldValue(short fieldID, com.dalralix.notification.BaseNotificationMessage message_)
    {
        switch(fieldID)
        {
            default:
            {
                return null;
            }
        }
    }

    /**
     * Writes value_ into the field chosen by fieldID, casting it to the type declared for that
     * field in init. A wrong runtime type, such as a String under -28332 (timestamp), throws
     * ClassCastException before the setter runs. A null value_ passes every cast and reaches the
     * setter as null.
     */
    public void setFieldValue(short fieldID, java.lang.Object value_, com.dalralix.notification.BaseNotificationMessage message_)
    {
        switch(fieldID)
        {
            case (short)(-31160):
            {
                message_.setUserId((String)value_);
                break;
            }

            case (short)(-29489):
            {
                message_.setSynchRequestId((Long)value_);
                break;
            }

            case (short)(-28332):
            {
                message_.setTimestamp((Long)value_);
                break;
            }

            case (short)(-26106):
            {
                message_.setNotificationId((Long)value_);
                break;
            }

            case (short)(-24385):
            {
                message_.setReportTopicName((String)value_);
                break;
            }

            case (short)(-23568):
            {
                message_.setCounter((Long)value_);
                break;
            }

            case (short)(-23478):
            {
                message_.setSourceServiceType((String)value_);
                break;
            }

            case (short)(-13133):
            {
                message_.setMessageBody((String)value_);
                break;
            }

            case (short)(-10307):
            {
                message_.setTemplateParams((java.util.Map)value_);
                break;
            }

            case (short)(-6183):
            {
                message_.setNotificationName((String)value_);
                break;
            }

            case (short)(-3092):
            {
                message_.setApplicationId((String)value_);
                break;
            }

            case (short)(3135):
            {
                message_.setLanguage((String)value_);
                break;
            }

            case (short)(5912):
            {
                message_.setRecipientId((String)value_);
                break;
            }

            case (short)(9208):
            {
                message_.setAccountLoginId((String)value_);
                break;
            }

            case (short)(15729):
            {
                message_.setSourceNode((String)value_);
                break;
            }

            case (short)(17261):
            {
                message_.setRequestId((String)value_);
                break;
            }

            case (short)(25498):
            {
                message_.setFromName((String)value_);
                break;
            }

            // A value under an ID this class does not list is dropped without any error.
            default:
            {
                break;
            }
        }
    }

    /**
     * Accepts no compressed field: for every ID the bytes are ignored and message_ is left
     * unchanged.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value_, com.dalralix.notification.BaseNotificationMessage message_)
    {
        switch(fieldID)
        {
            default:
            {
                break;
            }
        }
    }

    /**
     * Returns a new BaseNotificationMessage from its no-argument constructor on every call, so two
     * calls never share one object.
     */
    public com.dalralix.notification.BaseNotificationMessage createNewInstance()
    {
        return (new com.dalralix.notification.BaseNotificationMessage());
    }

    /**
     * No field of this type is lazily decoded: every ID reaches the default branch and value_ is
     * discarded.
     */
    public void setLazyDecodingFieldValue(short fieldID, byte[] value_, com.dalralix.notification.BaseNotificationMessage message_)
    {
        switch(fieldID)
        {
            default:
            {
                break;
            }
        }
    }

    /**
     * Always returns null, because no ID has a case.
     */
    public byte[] getLazyDecodingFieldValue(short fieldID, com.dalralix.notification.BaseNotificationMessage message_)
    {
        switch(fieldID)
        {
            default:
            {
                return null;
            }
        }
    }
}
