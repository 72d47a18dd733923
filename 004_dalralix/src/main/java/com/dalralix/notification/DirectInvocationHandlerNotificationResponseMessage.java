/*
 * Gives a binary transport ID-based access to the eleven fields of a NotificationResponseMessage.
 * init lists status, responseData and errors, followed by eight fields whose names, IDs and types
 * match the other handlers in this package. getFieldValue and setFieldValue map each ID to the
 * corresponding getter or setter, and createNewInstance returns the empty object to fill.
 * Notification-content fields such as messageBody are not registered, and the compressed and
 * lazy-decoding methods accept no ID.
 */
package com.dalralix.notification;

/**
 * Typed to NotificationResponseMessage, which fixes the message class for every accessor.
 */
public class DirectInvocationHandlerNotificationResponseMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<NotificationResponseMessage>
{
    /**
     * Serialization version constant for this handler; altering it breaks deserialization of
     * earlier stored instances.
     */
    private static final long serialVersionUID = 221999998091382451L;

    public DirectInvocationHandlerNotificationResponseMessage()
    {
    }

    /**
     * Registers status, responseData and errors, then the shared fields. Each ID here must
     * reappear, with the same type, as a case in both switches.
     */
    public void init()
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?>fieldInfo;

        // status is declared with the NotificationStatus class rather than String, so
        // setFieldValue casts incoming values to that class.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<com.dalralix.notification.NotificationStatus>("status", (short)(7716), com.dalralix.notification.NotificationStatus.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.Map>("responseData", (short)(-2939), java.util.Map.class);

        addField(fieldInfo);

        // errors is a raw List and responseData a raw Map, so neither descriptor records element
        // types.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("errors", (short)(-31708), java.util.List.class);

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
     * Returns a field by ID. For example, 7716 gives getStatus(), -2939 gives getResponseData()
     * and -31708 gives getErrors().
     */
    public java.lang.Object getFieldValue(short fieldID, com.dalralix.notification.NotificationResponseMessage message_)
    {
        switch(fieldID)
        {
            // -31708 is the lowest ID here, so errors leads the ascending case list even though it
            // is registered third.
            case (short)(-31708):
            {
                return (message_.getErrors());
            }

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

            case (short)(-23568):
            {
                return (message_.getCounter());
            }

            case (short)(-23478):
            {
                return (message_.getSourceServiceType());
            }

            case (short)(-2939):
            {
                return (message_.getResponseData());
            }

            case (short)(7716):
            {
                return (message_.getStatus());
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

            // Returns null for any unlisted ID, such as the messageBody ID -13133 that the
            // notification handlers use.
            default:
            {
                return null;
            }
        }
    }

    /**
     * Returns null for every ID.
     */
    public byte[] getCompressedFieldValue(short fieldID, com.dalralix.notification.NotificationResponseMessage message_)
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
     * Casts value_ to the declared type, then calls the setter. A String under 7716 throws
     * ClassCastException because only a NotificationStatus passes, while null passes through to
     * setStatus.
     */
    public void setFieldValue(short fieldID, java.lang.Object value_, com.dalralix.notification.NotificationResponseMessage message_)
    {
        switch(fieldID)
        {
            case (short)(-31708):
            {
                // Only List-ness is checked; element types go unchecked because of erasure.
                message_.setErrors((java.util.List)value_);
                break;
            }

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

            case (short)(-2939):
            {
                message_.setResponseData((java.util.Map)value_);
                break;
            }

            case (short)(7716):
            {
                message_.setStatus((com.dalralix.notification.NotificationStatus)value_);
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

            // Unknown IDs are ignored silently.
            default:
            {
                break;
            }
        }
    }

    /**
     * Compressed input is discarded for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value_, com.dalralix.notification.NotificationResponseMessage message_)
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
     * Returns a new NotificationResponseMessage on each call.
     */
    public com.dalralix.notification.NotificationResponseMessage createNewInstance()
    {
        return (new com.dalralix.notification.NotificationResponseMessage());
    }

    /**
     * Ignores value_ for every ID.
     */
    public void setLazyDecodingFieldValue(short fieldID, byte[] value_, com.dalralix.notification.NotificationResponseMessage message_)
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
    public byte[] getLazyDecodingFieldValue(short fieldID, com.dalralix.notification.NotificationResponseMessage message_)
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
