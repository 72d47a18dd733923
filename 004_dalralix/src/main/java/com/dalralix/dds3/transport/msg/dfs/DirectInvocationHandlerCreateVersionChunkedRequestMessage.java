/*
 * Converts between a CreateVersionChunkedRequestMessage and numbered fields. init registers
 * twenty-four FieldInfo descriptors, including the chunk fields seqNum, lastMessage and
 * chunkGroupId, the byte[] content and twelve shared header fields. getFieldValue and
 * setFieldValue dispatch on the same 16-bit ids to the message's accessors. createNewInstance
 * returns an empty message to populate. The compressed and lazy-decoding hooks have only default
 * branches, so this class reads and writes content only through getFieldValue and setFieldValue.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateVersionChunkedRequestMessage extends DirectInvocationHandler<CreateVersionChunkedRequestMessage>
{
    /**
     * Java serialization checks this value against serialized streams; changing it breaks loading
     * of previously serialized handlers.
     */
    private static final long serialVersionUID = 221999999664692918L;

    /**
     * Each id below needs a matching case in both switches. The getter and setter switches list
     * the same twenty-four ids, so an addition must touch all three places.
     */
    public void init()
    {
        FieldInfo <String> fieldInfoDescription = new FieldInfo <String> ("description", (short) 30606, String.class);
        addField(fieldInfoDescription);

        FieldInfo <String> fieldInfoUserVersion = new FieldInfo <String> ("userVersion", (short) -2889, String.class);
        addField(fieldInfoUserVersion);

        // fileHeaderId -20620 and description 30606 carry the same ids as in the key creation
        // handler. grantAccessForCurrentPlatformOnly -24590 matches the folder handler.
        FieldInfo <Long> fieldInfoFileHeaderId = new FieldInfo <Long> ("fileHeaderId", (short) -20620, Long.class);
        addField(fieldInfoFileHeaderId);

        FieldInfo <Long> fieldInfoContentTypeId = new FieldInfo <Long> ("contentTypeId", (short) -27894, Long.class);
        addField(fieldInfoContentTypeId);

        FieldInfo <String> fieldInfoFileName = new FieldInfo <String> ("fileName", (short) -32610, String.class);
        addField(fieldInfoFileName);

        FieldInfo <Boolean> fieldInfoGrantAccessForCurrentPlatformOnly = new FieldInfo <Boolean> ("grantAccessForCurrentPlatformOnly", (short) -24590, Boolean.class);
        addField(fieldInfoGrantAccessForCurrentPlatformOnly);

        FieldInfo <Long> fieldInfoSeqNum = new FieldInfo <Long> ("seqNum", (short) -18544, Long.class);
        addField(fieldInfoSeqNum);

        // Unlike the Boolean.class used for grantAccessForCurrentPlatformOnly, this descriptor
        // registers the primitive boolean.class while its variable is typed FieldInfo<Boolean>.
        // The message exposes the value through isLastMessage rather than a get method.
        FieldInfo <Boolean> fieldInfoLastMessage = new FieldInfo <Boolean> ("lastMessage", (short) -6227, boolean.class);
        addField(fieldInfoLastMessage);

        FieldInfo <Long> fieldInfoChunkGroupId = new FieldInfo <Long> ("chunkGroupId", (short) -28169, Long.class);
        addField(fieldInfoChunkGroupId);

        // compressionMethod and notCompressedFullFileSize are ordinary String and Long fields.
        // This handler does not compress or decompress content, as both compressed hooks have no
        // cases.
        FieldInfo <String> fieldInfoCompressionMethod = new FieldInfo <String> ("compressionMethod", (short) 3202, String.class);
        addField(fieldInfoCompressionMethod);

        FieldInfo <Long> fieldInfoNotCompressedFullFileSize = new FieldInfo <Long> ("notCompressedFullFileSize", (short) 27169, Long.class);
        addField(fieldInfoNotCompressedFullFileSize);

        // content is the only array-typed field here and is registered as byte[].class, so it
        // travels through getFieldValue and setFieldValue as a plain byte[] value.
        FieldInfo <byte[]> fieldInfoContent = new FieldInfo <byte[]> ("content", (short) 7821, byte[].class);
        addField(fieldInfoContent);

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
     * Reads one field by id and returns it as Object; for example, -18544 returns getSeqNum(),
     * 7821 returns the content array, and -6227 returns isLastMessage(), boxed to Boolean if it is
     * primitive.
     */
    @Override
    public Object getFieldValue(short fieldId, CreateVersionChunkedRequestMessage instance)
    {
        switch (fieldId)
        {
        case -29489 :
            return instance.getSynchRequestId();
        case -20620 :
            return instance.getFileHeaderId();
        case -27894 :
            return instance.getContentTypeId();
        case -18544 :
            return instance.getSeqNum();
        case 30606 :
            return instance.getDescription();
        case -2729 :
            return instance.getClientVersion();
        case 3202 :
            return instance.getCompressionMethod();
        case -31160 :
            return instance.getUserId();
        case 17261 :
            return instance.getRequestId();
        case 27169 :
            return instance.getNotCompressedFullFileSize();
        case 14530 :
            return instance.getUserName();
        case -2889 :
            return instance.getUserVersion();
        case -28222 :
            return instance.getWlEnvironmentKey();
        case -24590 :
            return instance.getGrantAccessForCurrentPlatformOnly();
        case 28132 :
            return instance.getSessionId();
        case 15729 :
            return instance.getSourceNode();
        case 7821 :
            return instance.getContent();
        case 9208 :
            return instance.getAccountLoginId();
        case -28332 :
            return instance.getTimestamp();
        case -23478 :
            return instance.getSourceServiceType();
        case -28169 :
            return instance.getChunkGroupId();
        case -6227 :
            return instance.isLastMessage();
        case -23568 :
            return instance.getCounter();
        case -32610 :
            return instance.getFileName();
        // An id without a case returns null, which matches a registered field whose getter
        // returned null.
        default :
            return null;
        }
    }

    /**
     * Returns null for every id, content included.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, CreateVersionChunkedRequestMessage instance)
    {
        switch (fieldId)
        {
        default :
            return null;
        }
    }

    /**
     * Writes one value by id after casting to the registered type; for example, -28169 with Long 5
     * calls setChunkGroupId(5L). A value of a different type throws ClassCastException before the
     * setter, null passes through the cast, and an unknown id is skipped because the switch has no
     * default.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, CreateVersionChunkedRequestMessage instance)
    {
        switch (fieldId)
        {
        case -29489 :
            instance.setSynchRequestId((Long) fieldValue);
            break;
        case -20620 :
            instance.setFileHeaderId((Long) fieldValue);
            break;
        case -27894 :
            instance.setContentTypeId((Long) fieldValue);
            break;
        case -18544 :
            instance.setSeqNum((Long) fieldValue);
            break;
        case 30606 :
            instance.setDescription((String) fieldValue);
            break;
        case -2729 :
            instance.setClientVersion((Long) fieldValue);
            break;
        case 3202 :
            instance.setCompressionMethod((String) fieldValue);
            break;
        case -31160 :
            instance.setUserId((String) fieldValue);
            break;
        case 17261 :
            instance.setRequestId((String) fieldValue);
            break;
        case 27169 :
            instance.setNotCompressedFullFileSize((Long) fieldValue);
            break;
        case 14530 :
            instance.setUserName((String) fieldValue);
            break;
        case -2889 :
            instance.setUserVersion((String) fieldValue);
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
        // The byte[] cast accepts only a byte array or null; this method hands the array reference
        // to setContent as it is.
        case 7821 :
            instance.setContent((byte[]) fieldValue);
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
        case -28169 :
            instance.setChunkGroupId((Long) fieldValue);
            break;
        // The value is cast to the boxed Boolean although init registered boolean.class. If
        // setLastMessage takes a primitive, a null here would fail when unboxed.
        case -6227 :
            instance.setLastMessage((Boolean) fieldValue);
            break;
        case -23568 :
            instance.setCounter((Long) fieldValue);
            break;
        case -32610 :
            instance.setFileName((String) fieldValue);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateVersionChunkedRequestMessage instance)
    {
        // No cases, so compressed bytes for any id are not applied to the message.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public CreateVersionChunkedRequestMessage createNewInstance()
    {
        // Returns a new empty message each time.
        return new CreateVersionChunkedRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CreateVersionChunkedRequestMessage instance)
    {
        // Has no cases; this handler does no lazy decoding of content.
        switch (fieldId)
        {
        default :
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CreateVersionChunkedRequestMessage instance)
    {
        // Returns null for every id.
        switch (fieldId)
        {
        default :
            return null;
        }
    }

}
