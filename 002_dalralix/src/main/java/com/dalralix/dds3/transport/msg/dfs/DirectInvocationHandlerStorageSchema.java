/*
 * Describes StorageSchema to the binary transport as a table of named fields, each keyed by a
 * short id and a value class, and reads or writes those fields on a message by that id. init
 * registers the seventeen fields through the inherited addField, and createNewInstance supplies
 * empty messages. getFieldValue and setFieldValue turn an id into the matching getter or setter
 * call. The compressed and lazy-decoding accessors list the same ids, but they return null or
 * leave the message unchanged for every id. The registered ids and the switch cases must stay in
 * step, because a field is reached only through its id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageSchema extends DirectInvocationHandler<StorageSchema>
{
    private static final long serialVersionUID = 221999999885475598L;

    public DirectInvocationHandlerStorageSchema()
    {
    }

    @SuppressWarnings("unchecked")
    public void init()
    {
        // Each FieldInfo pairs a field name, the short id that keys every switch below, and the
        // value class. If an id here has no matching case in getFieldValue and setFieldValue, that
        // field reads as null and ignores writes. Ids are cast to short, so they must lie within
        // -32768..32767. Within one type they must differ, since a repeated case label does not
        // compile.
        FieldInfo field = null;
        field = new FieldInfo("name", (short)-24304, String.class);
        addField(field);
        field = new FieldInfo("communityLoginName", (short)11747, String.class);
        addField(field);
        field = new FieldInfo("clientLoginName", (short)32035, String.class);
        addField(field);
        field = new FieldInfo("defaultId", (short)-22561, Long.class);
        addField(field);
        field = new FieldInfo("ownerUserId", (short)-21538, Long.class);
        addField(field);
        field = new FieldInfo("created", (short)-6323, Long.class);
        addField(field);
        field = new FieldInfo("childrenCount", (short)29562, Long.class);
        addField(field);
        // storageUser is registered with class StorageUser, a nested message whose own field table
        // is built by DirectInvocationHandlerStorageUser.
        field = new FieldInfo("storageUser", (short)-28200, StorageUser.class);
        addField(field);
        // From sessionId down to counter, the names and ids match those registered for
        // StorageUser; for example, timestamp is -28332 in both. A field present on both types
        // therefore keeps one id across these handlers.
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

    public StorageSchema createNewInstance()
    {
        // Returns a new StorageSchema on each call; nothing is cached or reused between calls.
        return new StorageSchema();
    }

    public Object getFieldValue(short fieldId, StorageSchema message)
    {
        // Dispatches on the id registered in init; for example, -6323 returns getCreated(). An
        // unlisted id falls out of the switch and yields null, which a caller cannot tell apart
        // from a listed field whose value is null.
        switch (fieldId)
        {
            case -24304:
                return message.getName();
            case 11747:
                return message.getCommunityLoginName();
            case 32035:
                return message.getClientLoginName();
            case -22561:
                return message.getDefaultId();
            case -21538:
                return message.getOwnerUserId();
            case -6323:
                return message.getCreated();
            case 29562:
                return message.getChildrenCount();
            case -28200:
                return message.getStorageUser();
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

    public byte[] getCompressedFieldValue(short fieldId, StorageSchema message)
    {
        // Every listed id breaks to the final return, and any other id hits default, so the result
        // is null for all ids. The case list only mirrors the ids registered in init.
        switch (fieldId)
        {
            case -24304 :
                break;
            case 11747 :
                break;
            case 32035 :
                break;
            case -22561 :
                break;
            case -21538 :
                break;
            case -6323 :
                break;
            case 29562 :
                break;
            case -28200 :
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

    public void setFieldValue(short fieldId, Object value, StorageSchema message)
    {
        // Casts value to the class registered for the id; for example, -22561 is cast to Long. A
        // value of another type throws ClassCastException, while null passes the cast and reaches
        // the setter. Unknown ids fall through with no error and no change.
        switch (fieldId)
        {
            case -24304:
                message.setName((String)value);
                break;
            case 11747:
                message.setCommunityLoginName((String)value);
                break;
            case 32035:
                message.setClientLoginName((String)value);
                break;
            case -22561:
                message.setDefaultId((Long)value);
                break;
            case -21538:
                message.setOwnerUserId((Long)value);
                break;
            case -6323:
                message.setCreated((Long)value);
                break;
            case 29562:
                message.setChildrenCount((Long)value);
                break;
            case -28200:
                // The cast here is to the nested StorageUser type, so a value for this id must be
                // a whole StorageUser object, not one of its fields.
                message.setStorageUser((StorageUser)value);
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

    public void setCompressedFieldValue(short fieldId, byte[] value, StorageSchema message)
    {
        // No case does any work, so the byte array is not applied to the message for any id, and
        // no id is rejected.
        switch (fieldId)
        {
            case -24304 :
                break;
            case 11747 :
                break;
            case 32035 :
                break;
            case -22561 :
                break;
            case -21538 :
                break;
            case -6323 :
                break;
            case 29562 :
                break;
            case -28200 :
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
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageSchema message)
    {
        // Returns null for every id, listed or not, because each case breaks to the trailing
        // return and default returns null directly.
        switch (fieldId)
        {
            case -24304 :
                break;
            case 11747 :
                break;
            case 32035 :
                break;
            case -22561 :
                break;
            case -21538 :
                break;
            case -6323 :
                break;
            case 29562 :
                break;
            case -28200 :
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

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageSchema message)
    {
        // Leaves the message unchanged for every id; unlisted ids are also accepted silently
        // because there is no default branch.
        switch (fieldId)
        {
            case -24304 :
                break;
            case 11747 :
                break;
            case 32035 :
                break;
            case -22561 :
                break;
            case -21538 :
                break;
            case -6323 :
                break;
            case 29562 :
                break;
            case -28200 :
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
