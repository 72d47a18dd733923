/*
 * Converts between a CreateFolderRequestMessage and numbered fields. init registers seventeen
 * FieldInfo descriptors, each pairing a field name with a 16-bit id and a Java type. getFieldValue
 * and setFieldValue turn those same ids into calls on the message's getters and setters.
 * createNewInstance returns a fresh message that setFieldValue can then fill in. The compressed
 * and lazy-decoding hooks contain only default branches, so they return null or do nothing for
 * every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFolderRequestMessage extends DirectInvocationHandler<CreateFolderRequestMessage>
{
    /**
     * Java serialization compares this value with the one stored in a serialized stream; changing
     * it makes handlers serialized under the old value fail to load.
     */
    private static final long serialVersionUID = 222000002050453456L;

    /**
     * Each id registered here must also appear as a case in getFieldValue and setFieldValue,
     * because those switches are the only link from an id to an accessor. A registered id without
     * a case reads back as null and is dropped on write. The case order below differs from this
     * order, which has no effect.
     */
    public void init()
    {
        // The int literal is narrowed to short. Every id here lies within -32768 to 32767, so the
        // cast keeps the value: -10841 stays -10841 and matches its case label.
        FieldInfo <String> fieldInfoFolderName = new FieldInfo <String> ("folderName", (short) -10841, String.class);
        addField(fieldInfoFolderName);

        FieldInfo <String> fieldInfoFolderDescription = new FieldInfo <String> ("folderDescription", (short) 27722, String.class);
        addField(fieldInfoFolderDescription);

        FieldInfo <Long> fieldInfoParentFolderId = new FieldInfo <Long> ("parentFolderId", (short) 10598, Long.class);
        addField(fieldInfoParentFolderId);

        FieldInfo <Long> fieldInfoOwnerId = new FieldInfo <Long> ("ownerId", (short) -11901, Long.class);
        addField(fieldInfoOwnerId);

        FieldInfo <Boolean> fieldInfoGrantAccessForCurrentPlatformOnly = new FieldInfo <Boolean> ("grantAccessForCurrentPlatformOnly", (short) -24590, Boolean.class);
        addField(fieldInfoGrantAccessForCurrentPlatformOnly);

        // From wlEnvironmentKey to counter, these twelve header fields use the same names, ids and
        // types in the handlers for key creation, chunked version creation and community account
        // link deletion.
        FieldInfo <String> fieldInfoWlEnvironmentKey = new FieldInfo <String> ("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfoWlEnvironmentKey);

        FieldInfo <Long> fieldInfoClientVersion = new FieldInfo <Long> ("clientVersion", (short) -2729, Long.class);
        addField(fieldInfoClientVersion);

        FieldInfo <String> fieldInfoUserName = new FieldInfo <String> ("userName", (short) 14530, String.class);
        addField(fieldInfoUserName);

        FieldInfo <String> fieldInfoSessionId = new FieldInfo <String> ("sessionId", (short) 28132, String.class);
        addField(fieldInfoSessionId);

        FieldInfo <Long> fieldInfoSynchRequestId = new FieldInfo <Long> ("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfoSynchRequestId);

        FieldInfo <String> fieldInfoUserId = new FieldInfo <String> ("userId", (short) -31160, String.class);
        addField(fieldInfoUserId);

        FieldInfo <String> fieldInfoRequestId = new FieldInfo <String> ("requestId", (short) 17261, String.class);
        addField(fieldInfoRequestId);

        FieldInfo <String> fieldInfoAccountLoginId = new FieldInfo <String> ("accountLoginId", (short) 9208, String.class);
        addField(fieldInfoAccountLoginId);

        FieldInfo <String> fieldInfoSourceNode = new FieldInfo <String> ("sourceNode", (short) 15729, String.class);
        addField(fieldInfoSourceNode);

        FieldInfo <String> fieldInfoSourceServiceType = new FieldInfo <String> ("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfoSourceServiceType);

        FieldInfo <Long> fieldInfoTimestamp = new FieldInfo <Long> ("timestamp", (short) -28332, Long.class);
        addField(fieldInfoTimestamp);

        FieldInfo <Long> fieldInfoCounter = new FieldInfo <Long> ("counter", (short) -23568, Long.class);
        addField(fieldInfoCounter);
    }

    /**
     * Reads one field by id and returns the getter's result as Object, boxed if needed. For
     * example, id -11901 returns getOwnerId() and 27722 returns getFolderDescription().
     */
    @Override
    public Object getFieldValue(short fieldId, CreateFolderRequestMessage instance)
    {
        switch (fieldId)
        {
        case -10841 :
            return instance.getFolderName();
        case -29489 :
            return instance.getSynchRequestId();
        case -11901 :
            return instance.getOwnerId();
        case 17261 :
            return instance.getRequestId();
        case 27722 :
            return instance.getFolderDescription();
        case 14530 :
            return instance.getUserName();
        case -31160 :
            return instance.getUserId();
        case -2729 :
            return instance.getClientVersion();
        case -28222 :
            return instance.getWlEnvironmentKey();
        case -24590 :
            return instance.getGrantAccessForCurrentPlatformOnly();
        case 28132 :
            return instance.getSessionId();
        case 15729 :
            return instance.getSourceNode();
        case 9208 :
            return instance.getAccountLoginId();
        case -28332 :
            return instance.getTimestamp();
        case -23478 :
            return instance.getSourceServiceType();
        case 10598 :
            return instance.getParentFolderId();
        case -23568 :
            return instance.getCounter();
        // An unknown id yields null, which a caller cannot tell apart from a field whose getter
        // returned null.
        default :
            return null;
        }
    }

    /**
     * Only a default branch exists, so this returns null for every id, the seventeen registered
     * ones included.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CreateFolderRequestMessage instance)
    {
        switch (fieldId)
        {
        default :
            return null;
        }
    }

    /**
     * Writes one value by id after casting it to the type registered in init; for example, id
     * 10598 with Long 7 calls setParentFolderId(7L). A value of another type throws
     * ClassCastException before the setter runs, null passes the cast unchanged, and an unknown id
     * is ignored because there is no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, CreateFolderRequestMessage instance)
    {
        switch (fieldId)
        {
        case -10841 :
            instance.setFolderName((String) fieldValue);
            break;
        case -29489 :
            instance.setSynchRequestId((Long) fieldValue);
            break;
        case -11901 :
            instance.setOwnerId((Long) fieldValue);
            break;
        case 17261 :
            instance.setRequestId((String) fieldValue);
            break;
        case 27722 :
            instance.setFolderDescription((String) fieldValue);
            break;
        case 14530 :
            instance.setUserName((String) fieldValue);
            break;
        case -31160 :
            instance.setUserId((String) fieldValue);
            break;
        case -2729 :
            instance.setClientVersion((Long) fieldValue);
            break;
        case -28222 :
            instance.setWlEnvironmentKey((String) fieldValue);
            break;
        case -24590 :
            instance.setGrantAccessForCurrentPlatformOnly((Boolean) fieldValue);
            break;
        case 28132 :
            instance.setSessionId((String) fieldValue);
            break;
        case 15729 :
            instance.setSourceNode((String) fieldValue);
            break;
        case 9208 :
            instance.setAccountLoginId((String) fieldValue);
            break;
        case -28332 :
            instance.setTimestamp((Long) fieldValue);
            break;
        case -23478 :
            instance.setSourceServiceType((String) fieldValue);
            break;
        case 10598 :
            instance.setParentFolderId((Long) fieldValue);
            break;
        case -23568 :
            instance.setCounter((Long) fieldValue);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateFolderRequestMessage instance)
    {
        // The switch is empty for every id, so compressed bytes passed here never reach the
        // message.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public CreateFolderRequestMessage createNewInstance()
    {
        // Each call builds a new message; this class declares no field holding one.
        return new CreateFolderRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CreateFolderRequestMessage instance)
    {
        // Leaves the message unchanged for any id, like setCompressedFieldValue.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CreateFolderRequestMessage instance)
    {
        // Returns null for every id.
        switch (fieldId)
        {
        default :
            return null;
        }
    }

}
