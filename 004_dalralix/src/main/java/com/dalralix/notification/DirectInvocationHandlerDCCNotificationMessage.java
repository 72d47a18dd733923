/*
 * Lets a binary transport move a DCCNotificationMessage field by field, using eighteen fields that
 * are each identified by a short ID. init describes the fields once, and getFieldValue and
 * setFieldValue then read and write them through the message's own getters and setters. Seventeen
 * of the names, IDs and types are identical to those in the BaseNotificationMessage handler, and
 * phoneNumber with ID -1503 is the only addition. createNewInstance produces the blank object that
 * incoming values are set on. The compressed and lazy-decoding methods recognize no ID: they
 * return null or leave the message unchanged.
 */
package com.dalralix.notification;

/**
 * Typed to DCCNotificationMessage, so the compiler rejects passing any other notification class to
 * these accessors.
 */
public class DirectInvocationHandlerDCCNotificationMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<DCCNotificationMessage>
{
    /**
     * Serialization version constant, distinct from the other handlers' values. It must stay fixed
     * for stored handler instances to deserialize.
     */
    private static final long serialVersionUID = 222000000841842848L;

    /**
     * Empty constructor; the field descriptors are created by init, not here.
     */
    public DirectInvocationHandlerDCCNotificationMessage()
    {
    }

    /**
     * Registers phoneNumber first, then the seventeen shared fields in the same sequence as the
     * base-message handler. Adding a field means adding a FieldInfo here plus a case with the same
     * ID in both switches below.
     */
    public void init()
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?>fieldInfo;

        // The ID -1503 must match the labels in getFieldValue and setFieldValue, and it collides
        // with no other ID in this handler.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("phoneNumber", (short)(-1503), String.class);

        addField(fieldInfo);

        // From recipientId onward, the names, IDs and types repeat the base-message handler
        // exactly, so an ID means the same field in both handlers.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("recipientId", (short)(5912), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("notificationId", (short)(-26106), Long.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("applicationId", (short)(-3092), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("notificationName", (short)(-6183), String.class);

        addField(fieldInfo);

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
     * Looks up one field value by ID. For example, -1503 returns message_.getPhoneNumber() and
     * 5912 returns message_.getRecipientId().
     */
    public java.lang.Object getFieldValue(short fieldID, com.dalralix.notification.DCCNotificationMessage message_)
    {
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

            // Sits between -3092 and 3135 because the labels run in ascending numeric order; the
            // placement does not affect which case matches.
            case (short)(-1503):
            {
                return (message_.getPhoneNumber());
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

            // Any ID this handler does not list returns null instead of raising an error.
            default:
            {
                return null;
            }
        }
    }

    /**
     * Always null, since no field of this message has a compressed representation here.
     */
    public byte[] getCompressedFieldValue(short fieldID, com.dalralix.notification.DCCNotificationMessage message_)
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
     * Assigns value_ to the field named by fieldID after casting it to that field's declared type.
     * For example, setFieldValue((short)-1503, "x", msg) calls msg.setPhoneNumber("x"), while a
     * Long under -1503 throws ClassCastException and leaves msg unchanged.
     */
    public void setFieldValue(short fieldID, java.lang.Object value_, com.dalralix.notification.DCCNotificationMessage message_)
    {
        switch(fieldID)
        {
            case (short)(-31160):
            {
                message_.setUserId((String)value_);
                // Each case has to end in break. Without this one, control would fall into the
                // -29489 case and cast the same String to Long for setSynchRequestId, throwing
                // ClassCastException; a null value would instead also null synchRequestId.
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

            case (short)(-1503):
            {
                // A null value_ passes the String cast and reaches setPhoneNumber as null.
                message_.setPhoneNumber((String)value_);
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

            // Values under unlisted IDs are discarded with no exception, and message_ stays as it
            // was.
            default:
            {
                break;
            }
        }
    }

    /**
     * Ignores every compressed value; message_ is never modified here.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value_, com.dalralix.notification.DCCNotificationMessage message_)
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
     * Returns a new DCCNotificationMessage per call, built with its no-argument constructor.
     */
    public com.dalralix.notification.DCCNotificationMessage createNewInstance()
    {
        return (new com.dalralix.notification.DCCNotificationMessage());
    }

    /**
     * No field uses lazy decoding, so the byte array is discarded for every ID.
     */
    public void setLazyDecodingFieldValue(short fieldID, byte[] value_, com.dalralix.notification.DCCNotificationMessage message_)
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
     * Returns null for every ID.
     */
    public byte[] getLazyDecodingFieldValue(short fieldID, com.dalralix.notification.DCCNotificationMessage message_)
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
