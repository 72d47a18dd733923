/*
 * Binds the fields of a RewriteVersionContentChunkedRequestMessage to numeric short ids for
 * generic reading and writing. The message carries one chunk of a version's file content: a
 * version id, sequence number, last-chunk flag, chunk group, compression method, uncompressed size
 * and the raw content bytes, followed by the common request fields. init registers a name, id and
 * type for each field. getFieldValue and setFieldValue dispatch on the same ids to the message's
 * accessors. createNewInstance hands out an empty message for setFieldValue to populate. Because
 * the compressed and lazy-decoding hooks have no cases, even the byte[] content travels through
 * the plain getter and setter.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage
            extends DirectInvocationHandler<RewriteVersionContentChunkedRequestMessage> {

    @Override
    public void init() {
        // Reused holder: every constructor call is followed at once by addField, which must see
        // each descriptor before the next assignment replaces it.
        FieldInfo<?> fieldInfo;
        // Fields specific to a chunk come first and the ten shared request fields come last. The
        // shared fields keep the same ids as in the other handlers here, e.g. 14530 for userName.
        fieldInfo = new FieldInfo<Long>("versionId", (short)21766, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("fileName", (short)-32610, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("seqNum", (short)-18544, Long.class);
        addField(fieldInfo);
        // This descriptor names the primitive boolean.class, while every other entry names a
        // wrapper or array class. setFieldValue still receives the value as a Boolean object and
        // casts it to Boolean.
        fieldInfo = new FieldInfo<Boolean>("lastMessage", (short)-6227, boolean.class);
        addField(fieldInfo);
        // chunkGroupId has id -28169 here and in the response handler, so the field is addressed
        // by the same id on both sides of the exchange.
        fieldInfo = new FieldInfo<Long>("chunkGroupId", (short)-28169, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("compressionMethod", (short)3202, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("notCompressedFullFileSize", (short)27169, Long.class);
        addField(fieldInfo);
        // Registered as a plain byte[] field, so the chunk bytes are read and written through
        // getContent and setContent rather than the compressed or lazy paths.
        fieldInfo = new FieldInfo<byte[]>("content", (short)7821, byte[].class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
        // Duplicate case labels would not compile, so each id selects one accessor. lastMessage is
        // read through isLastMessage, not a get-prefixed getter.
        switch (fieldId) {
        case (short)21766: 
            return message.getVersionId();
        case (short)-32610: 
            return message.getFileName();
        case (short)-18544: 
            return message.getSeqNum();
        case (short)-6227: 
            return message.isLastMessage();
        case (short)-28169: 
            return message.getChunkGroupId();
        case (short)3202: 
            return message.getCompressionMethod();
        case (short)27169: 
            return message.getNotCompressedFullFileSize();
        case (short)7821: 
            return message.getContent();
        case (short)-28222: 
            return message.getWlEnvironmentKey();
        case (short)-2729: 
            return message.getClientVersion();
        case (short)14530: 
            return message.getUserName();
        case (short)28132: 
            return message.getSessionId();
        case (short)-29489: 
            return message.getSynchRequestId();
        case (short)-31160: 
            return message.getUserId();
        case (short)17261: 
            return message.getRequestId();
        case (short)9208: 
            return message.getAccountLoginId();
        case (short)15729: 
            return message.getSourceNode();
        case (short)-23478: 
            return message.getSourceServiceType();
        case (short)-28332: 
            return message.getTimestamp();
        case (short)-23568: 
            return message.getCounter();
        }
        // Any unregistered id yields null, which is indistinguishable from a registered field that
        // holds null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
        // No cases, so null is returned for every id, including content (7821).
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, RewriteVersionContentChunkedRequestMessage message) {
        // Values are cast to the registered type. A Long where a String is expected, e.g. for
        // fileName (-32610), throws ClassCastException, and an unlisted id changes nothing.
        switch (fieldId) {
        case (short)21766: 
            message.setVersionId((Long) value);
            break;
        case (short)-32610: 
            message.setFileName((String) value);
            break;
        case (short)-18544: 
            message.setSeqNum((Long) value);
            break;
        case (short)-6227: 
            message.setLastMessage((Boolean) value);
            break;
        case (short)-28169: 
            message.setChunkGroupId((Long) value);
            break;
        case (short)3202: 
            message.setCompressionMethod((String) value);
            break;
        case (short)27169: 
            message.setNotCompressedFullFileSize((Long) value);
            break;
        case (short)7821: 
            // The array is handed to the setter as received. Whether it is copied depends on
            // setContent.
            message.setContent((byte[]) value);
            break;
        case (short)-28222: 
            message.setWlEnvironmentKey((String) value);
            break;
        case (short)-2729: 
            message.setClientVersion((Long) value);
            break;
        case (short)14530: 
            message.setUserName((String) value);
            break;
        case (short)28132: 
            message.setSessionId((String) value);
            break;
        case (short)-29489: 
            message.setSynchRequestId((Long) value);
            break;
        case (short)-31160: 
            message.setUserId((String) value);
            break;
        case (short)17261: 
            message.setRequestId((String) value);
            break;
        case (short)9208: 
            message.setAccountLoginId((String) value);
            break;
        case (short)15729: 
            message.setSourceNode((String) value);
            break;
        case (short)-23478: 
            message.setSourceServiceType((String) value);
            break;
        case (short)-28332: 
            message.setTimestamp((Long) value);
            break;
        case (short)-23568: 
            message.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, RewriteVersionContentChunkedRequestMessage message) {
        // Compressed input is ignored for every id, so the message is untouched.
        switch (fieldId) {
        }
    }

    @Override
    public RewriteVersionContentChunkedRequestMessage createNewInstance() {
        // Empty message that the setter above fills one id at a time.
        return new RewriteVersionContentChunkedRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RewriteVersionContentChunkedRequestMessage message) {
        // Every id is ignored, so no field is decoded lazily.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
        // Always returns null, since the setter above stores nothing.
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Fixed serialization identity: altering it breaks deserialization of forms written with the
     * current value.
     */
    private static final long serialVersionUID = 221999999579823205L;
}
