/*
 * Provides ID-based access to the twenty-two fields of an EmailNotificationMessage for a binary
 * transport. init lists each field's name, short ID and Java type, and getFieldValue and
 * setFieldValue translate an ID into a call on the matching getter or setter. createNewInstance
 * returns an empty message for decoded values to be set on. Five fields appear only here: toEmail,
 * toName, fromEmail, emailSubject and attachments. The other seventeen reuse the names, IDs and
 * types of the base-message handler, and the compressed and lazy-decoding methods handle no ID at
 * all.
 */
package com.dalralix.notification;

/**
 * The generic argument EmailNotificationMessage fixes the message type that every accessor below
 * accepts.
 */
public class DirectInvocationHandlerEmailNotificationMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<EmailNotificationMessage>
{
    /**
     * Fixed serialization version for this class. Changing it stops previously stored handler
     * instances from deserializing.
     */
    private static final long serialVersionUID = 221999999824083912L;

    /**
     * Does no work; init creates the descriptors.
     */
    public DirectInvocationHandlerEmailNotificationMessage()
    {
    }

    /**
     * Registers the five email-specific fields first, then the shared ones. The compiler does not
     * compare these IDs with the switch labels below, so a mistyped ID here shows up only at run
     * time, as a field that reads null and whose writes are dropped.
     */
    public void init()
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?>fieldInfo;

        // -607 is the ID both switches use for toEmail, and it differs from every other ID in this
        // handler.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("toEmail", (short)(-607), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("toName", (short)(-5455), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("fromEmail", (short)(-27662), String.class);

        addField(fieldInfo);

        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("emailSubject", (short)(2777), String.class);

        addField(fieldInfo);

        // The descriptor declares a raw java.util.List, so element types are not recorded, and
        // setFieldValue checks only that the value is a List.
        fieldInfo=new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<java.util.List>("attachments", (short)(16516), java.util.List.class);

        addField(fieldInfo);

        // The entries from recipientId through counter repeat the base-message handler's entries
        // one for one.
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
     * Returns the field selected by fieldID through its getter, typed as Object. For example,
     * -27662 gives getFromEmail(), 16516 gives getAttachments() and 2777 gives getEmailSubject().
     * A null message_ causes NullPointerException only when the ID has a case.
     */
    public java.lang.Object getFieldValue(short fieldID, com.dalralix.notification.EmailNotificationMessage message_)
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

            // Because labels ascend numerically, the email-only IDs are interleaved with the
            // shared ones: -27662 follows -28332 here, although fromEmail is registered third in
            // init.
            case (short)(-27662):
            {
                return (message_.getFromEmail());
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

            case (short)(-5455):
            {
                return (message_.getToName());
            }

            case (short)(-3092):
            {
                return (message_.getApplicationId());
            }

            case (short)(-607):
            {
                return (message_.getToEmail());
            }

            case (short)(2777):
            {
                return (message_.getEmailSubject());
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

            // Whatever getAttachments returns is passed straight through, and no copy is made
            // here.
            case (short)(16516):
            {
                return (message_.getAttachments());
            }

            case (short)(17261):
            {
                return (message_.getRequestId());
            }

            case (short)(25498):
            {
                return (message_.getFromName());
            }

            // Any unlisted ID yields null.
            default:
            {
                return null;
            }
        }
    }

    /**
     * Returns null for every ID, as no field is kept compressed.
     */
    public byte[] getCompressedFieldValue(short fieldID, com.dalralix.notification.EmailNotificationMessage message_)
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
     * Casts value_ to the field's declared type and passes it to the setter. For example,
     * (short)2777 with "Hello" calls setEmailSubject("Hello"), while (short)16516 with a String
     * throws ClassCastException because that case casts to java.util.List.
     */
    public void setFieldValue(short fieldID, java.lang.Object value_, com.dalralix.notification.EmailNotificationMessage message_)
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

            case (short)(-27662):
            {
                message_.setFromEmail((String)value_);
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

            case (short)(-5455):
            {
                message_.setToName((String)value_);
                break;
            }

            case (short)(-3092):
            {
                message_.setApplicationId((String)value_);
                break;
            }

            case (short)(-607):
            {
                message_.setToEmail((String)value_);
                break;
            }

            case (short)(2777):
            {
                message_.setEmailSubject((String)value_);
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

            case (short)(16516):
            {
                // Only the container type is checked. Generics are erased at run time, so a List
                // holding elements of any class is stored without complaint.
                message_.setAttachments((java.util.List)value_);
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

            // Unrecognised IDs change nothing and raise no error.
            default:
            {
                break;
            }
        }
    }

    /**
     * Every compressed value is ignored.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value_, com.dalralix.notification.EmailNotificationMessage message_)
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
     * Each call constructs a fresh EmailNotificationMessage; no instance is cached or reused here.
     */
    public com.dalralix.notification.EmailNotificationMessage createNewInstance()
    {
        return (new com.dalralix.notification.EmailNotificationMessage());
    }

    /**
     * There are no lazily decoded fields, so value_ is dropped for every ID.
     */
    public void setLazyDecodingFieldValue(short fieldID, byte[] value_, com.dalralix.notification.EmailNotificationMessage message_)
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
    public byte[] getLazyDecodingFieldValue(short fieldID, com.dalralix.notification.EmailNotificationMessage message_)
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
