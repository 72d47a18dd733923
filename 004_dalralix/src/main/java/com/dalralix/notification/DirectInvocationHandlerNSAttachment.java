/*
 * Exposes the ten fields of an NSAttachment to a binary transport by short ID. init records each
 * field's name, ID and type, getFieldValue and setFieldValue turn an ID into the matching getter
 * or setter call, and createNewInstance makes the empty target object. fileName (-32610) is the
 * only field not shared with the notification-message handlers, and the other nine reuse their
 * IDs. The compressed and lazy-decoding methods recognize no ID.
 */
package com.dalralix.notification;

/**
 * Handler typed to NSAttachment, so its accessors accept only that class.
 */
public class DirectInvocationHandlerNSAttachment extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<NSAttachment>
{
    /**
     * Serialization version constant; keep it stable so stored instances still deserialize.
     */
    private static final long serialVersionUID = 221999999741972752L;

    public DirectInvocationHandlerNSAttachment()
    {
    }

    /**
     * Registers fileName and templateParams, then eight shared fields. recipientId (5912) and
     * notificationId (-26106) are not registered and have no case in either switch, so those IDs
     * read as null and are ignored on write.
     */
    public void init()
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?>fieldInfo;

        // -32610 is the lowest ID in this handler, so fileName is the first label in both
        // ascending switches.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("fileName", (short)(-32610), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.Map>("templateParams", (short)(-10307), java.util.Map.class);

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
     * Reads one field by ID. For example, -32610 returns getFileName() and -10307 returns
     * getTemplateParams().
     */
    public java.lang.Object getFieldValue(short fieldID, com.dalralix.notification.NSAttachment message_)
    {
        switch(fieldID)
        {
            case (short)(-32610):
            {
                return (message_.getFileName());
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

            case (short)(-10307):
            {
                return (message_.getTemplateParams());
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

            // Unlisted IDs, including the notification-only ones, return null.
            default:
            {
                return null;
            }
        }
    }

    /**
     * Always returns null, whatever the ID.
     */
    public byte[] getCompressedFieldValue(short fieldID, com.dalralix.notification.NSAttachment message_)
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
     * Casts value_ to the declared type and calls the setter. For example, -32610 with "a.pdf"
     * calls setFileName("a.pdf"), while a Long under the same ID throws ClassCastException.
     */
    public void setFieldValue(short fieldID, java.lang.Object value_, com.dalralix.notification.NSAttachment message_)
    {
        switch(fieldID)
        {
            case (short)(-32610):
            {
                message_.setFileName((String)value_);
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

            case (short)(-10307):
            {
                // The raw Map cast checks only the container type; its entries are not inspected.
                message_.setTemplateParams((java.util.Map)value_);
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

            // Ignores unlisted IDs without any error.
            default:
            {
                break;
            }
        }
    }

    /**
     * Compressed values are discarded for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value_, com.dalralix.notification.NSAttachment message_)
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
     * Returns a fresh NSAttachment from the no-argument constructor on each call.
     */
    public com.dalralix.notification.NSAttachment createNewInstance()
    {
        return (new com.dalralix.notification.NSAttachment());
    }

    /**
     * No field is lazily decoded, so every call leaves message_ unchanged.
     */
    public void setLazyDecodingFieldValue(short fieldID, byte[] value_, com.dalralix.notification.NSAttachment message_)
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
     * Returns null regardless of ID.
     */
    public byte[] getLazyDecodingFieldValue(short fieldID, com.dalralix.notification.NSAttachment message_)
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
