/*
 * Converts between a DeleteCommunityAccountLinkRequestMessage and numbered fields. init registers
 * thirteen FieldInfo descriptors: communityAccountId plus the twelve header fields shared with the
 * sibling request handlers. getFieldValue and setFieldValue dispatch on the same 16-bit ids to the
 * message's accessors. createNewInstance returns an empty message to fill. The compressed and
 * lazy-decoding hooks have only default branches and return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeleteCommunityAccountLinkRequestMessage extends DirectInvocationHandler<DeleteCommunityAccountLinkRequestMessage>
{
    /**
     * Java serialization compares this value with serialized streams; changing it stops older
     * serialized handlers from loading.
     */
    private static final long serialVersionUID = 222000001235122927L;

    /**
     * Every id registered here has a case in both switches below. Keeping all three lists in step
     * is what lets a field go out through getFieldValue and come back through setFieldValue.
     */
    public void init()
    {
        // communityAccountId, id -28587, is the only field specific to this message; the rest use
        // the same ids as in the folder, key and chunked version handlers.
        FieldInfo <Long> fieldInfoCommunityAccountId = new FieldInfo <Long> ("communityAccountId", (short) -28587, Long.class);
        addField(fieldInfoCommunityAccountId);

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
     * Reads one field by id and returns it as Object; for example, -28587 returns
     * getCommunityAccountId() and -28332 returns getTimestamp().
     */
    @Override
    public Object getFieldValue(short fieldId, DeleteCommunityAccountLinkRequestMessage instance)
    {
        switch (fieldId)
        {
        case -29489 :
            return instance.getSynchRequestId();
        case -31160 :
            return instance.getUserId();
        case -2729 :
            return instance.getClientVersion();
        case 17261 :
            return instance.getRequestId();
        case 14530 :
            return instance.getUserName();
        case -28222 :
            return instance.getWlEnvironmentKey();
        case 28132 :
            return instance.getSessionId();
        case 15729 :
            return instance.getSourceNode();
        case 9208 :
            return instance.getAccountLoginId();
        case -28587 :
            return instance.getCommunityAccountId();
        case -28332 :
            return instance.getTimestamp();
        case -23478 :
            return instance.getSourceServiceType();
        case -23568 :
            return instance.getCounter();
        // An unregistered id returns null, indistinguishable from a registered field whose getter
        // returned null.
        default :
            return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DeleteCommunityAccountLinkRequestMessage instance)
    {
        switch (fieldId)
        {
        default :
            return null;
        }
    }

    /**
     * Writes one value by id after casting it to the registered type; for example, -28587 with
     * Long 12 calls setCommunityAccountId(12L). A String for that id throws ClassCastException,
     * null passes the cast, and an unknown id changes nothing since there is no default.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DeleteCommunityAccountLinkRequestMessage instance)
    {
        switch (fieldId)
        {
        case -29489 :
            instance.setSynchRequestId((Long) fieldValue);
            break;
        case -31160 :
            instance.setUserId((String) fieldValue);
            break;
        case -2729 :
            instance.setClientVersion((Long) fieldValue);
            break;
        case 17261 :
            instance.setRequestId((String) fieldValue);
            break;
        case 14530 :
            instance.setUserName((String) fieldValue);
            break;
        case -28222 :
            instance.setWlEnvironmentKey((String) fieldValue);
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
        case -28587 :
            instance.setCommunityAccountId((Long) fieldValue);
            break;
        case -28332 :
            instance.setTimestamp((Long) fieldValue);
            break;
        case -23478 :
            instance.setSourceServiceType((String) fieldValue);
            break;
        case -23568 :
            instance.setCounter((Long) fieldValue);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DeleteCommunityAccountLinkRequestMessage instance)
    {
        // No cases, so compressed bytes are ignored for every id.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public DeleteCommunityAccountLinkRequestMessage createNewInstance()
    {
        // Returns a new empty message on each call.
        return new DeleteCommunityAccountLinkRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DeleteCommunityAccountLinkRequestMessage instance)
    {
        // Leaves the message unchanged for any id.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DeleteCommunityAccountLinkRequestMessage instance)
    {
        // Returns null for every id.
        switch (fieldId)
        {
        default :
            return null;
        }
    }

}
