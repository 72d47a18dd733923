/*
 * Describes StorageUser to the binary transport as fifteen named fields, each with a short id and
 * a value class, and moves values between an id and the message's getters and setters. init
 * registers the table through addField, and createNewInstance supplies a blank StorageUser.
 * getFieldValue and setFieldValue switch on the same ids that init registers. The compressed and
 * lazy-decoding accessors list those ids but produce null or change nothing for every id. The ids
 * from sessionId to counter are the same numbers used for those names in the StorageSchema
 * handler.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageUser extends DirectInvocationHandler<StorageUser>
{
    private static final long serialVersionUID = 221999999642414200L;

    public DirectInvocationHandlerStorageUser()
    {
    }

    @SuppressWarnings("unchecked")
    public void init()
    {
        FieldInfo field = null;
        // Ids must fit in a short and stay distinct within this type. Each one here must also
        // appear as a case in both getFieldValue and setFieldValue, or the field becomes
        // unreachable by id. The class argument is the type that setFieldValue casts to; for
        // example, loginId is registered as Long and cast as Long.
        field = new FieldInfo("id", (short)-1307, Long.class);
        addField(field);
        field = new FieldInfo("loginId", (short)5980, Long.class);
        addField(field);
        field = new FieldInfo("accountId", (short)6391, Long.class);
        addField(field);
        field = new FieldInfo("schemaName", (short)17736, String.class);
        addField(field);
        field = new FieldInfo("loginName", (short)-3049, String.class);
        addField(field);
        // communityAccountLink carries a nested CommunityAccountLink object, not a scalar value.
        field = new FieldInfo("communityAccountLink", (short)-15294, CommunityAccountLink.class);
        addField(field);
        field = new FieldInfo("sessionId", (short)28132, String.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        addField(field);
    }

    public StorageUser createNewInstance()
    {
        // Creates a fresh StorageUser on every call and keeps no reference to it.
        return new StorageUser();
    }

    public Object getFieldValue(short fieldId, StorageUser message)
    {
        // Maps an id to its getter; for example, 17736 returns getSchemaName(). Ids not in the
        // list drop out of the switch to return null, so a missing field and a field holding null
        // give the same result.
        switch (fieldId)
        {
            case -1307:
                return message.getId();
            case 5980:
                return message.getLoginId();
            case 6391:
                return message.getAccountId();
            case 17736:
                return message.getSchemaName();
            case -3049:
                return message.getLoginName();
            case -15294:
                return message.getCommunityAccountLink();
            case 28132:
                return message.getSessionId();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    public byte[] getCompressedFieldValue(short fieldId, StorageUser message)
    {
        // Every path ends in null: listed ids break to the last return, and any other id returns
        // from default.
        switch (fieldId)
        {
            case -1307 :
                break;
            case 5980 :
                break;
            case 6391 :
                break;
            case 17736 :
                break;
            case -3049 :
                break;
            case -15294 :
                break;
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
            default:
                return null;

        }

        return null;
    }

    public void setFieldValue(short fieldId, Object value, StorageUser message)
    {
        // Casts value to the registered class before calling the setter. For example, for 6391 a
        // Long is required, and passing an Integer or a String throws ClassCastException. A null
        // value is passed through to the setter. An id with no case leaves the message as it was.
        switch (fieldId)
        {
            case -1307:
                message.setId((Long)value);
                break;
            case 5980:
                message.setLoginId((Long)value);
                break;
            case 6391:
                message.setAccountId((Long)value);
                break;
            case 17736:
                message.setSchemaName((String)value);
                break;
            case -3049:
                message.setLoginName((String)value);
                break;
            case -15294:
                // The value must already be a CommunityAccountLink instance for this cast to
                // succeed.
                message.setCommunityAccountLink((CommunityAccountLink)value);
                break;
            case 28132:
                message.setSessionId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -31160:
                message.setUserId((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value, StorageUser message)
    {
        // No listed id triggers any action, and unlisted ids are ignored too, so the bytes never
        // reach the message.
        switch (fieldId)
        {
            case -1307 :
                break;
            case 5980 :
                break;
            case 6391 :
                break;
            case 17736 :
                break;
            case -3049 :
                break;
            case -15294 :
                break;
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
        }
    }
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageUser message)
    {
        // Yields null for every id, because every case breaks to the closing return and other ids
        // take the default.
        switch (fieldId)
        {
            case -1307 :
                break;
            case 5980 :
                break;
            case 6391 :
                break;
            case 17736 :
                break;
            case -3049 :
                break;
            case -15294 :
                break;
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
            default:
                return null;

        }

        return null;
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageUser message)
    {
        // For every id, listed or not, the method returns without touching the message.
        switch (fieldId)
        {
            case -1307 :
                break;
            case 5980 :
                break;
            case 6391 :
                break;
            case 17736 :
                break;
            case -3049 :
                break;
            case -15294 :
                break;
            case 28132 :
                break;
            case -29489 :
                break;
            case -31160 :
                break;
            case 17261 :
                break;
            case 9208 :
                break;
            case 15729 :
                break;
            case -23478 :
                break;
            case -28332 :
                break;
            case -23568 :
                break;
        }
    }
}
