/*
 * Binds the fields of a RewriteVersionContentChunkedResponseMessage to numeric short ids so
 * generic code can read and write it. Three fields are specific to this message: the rewritten
 * StorageFileVersion, the chunk group id and a server version. After them come the ten common
 * fields every handler here shares. init registers name, id and type for each field. getFieldValue
 * and setFieldValue switch on those ids to reach the message's accessors, and createNewInstance
 * supplies the message to fill. The compressed and lazy-decoding hooks have no cases, so they
 * neither return nor store anything.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRewriteVersionContentChunkedResponseMessage
            extends DirectInvocationHandler<RewriteVersionContentChunkedResponseMessage> {

    @Override
    public void init() {
        // One holder is reassigned for each field, and addField takes each descriptor immediately,
        // before it is replaced.
        FieldInfo<?> fieldInfo;
        // The field type here is a whole StorageFileVersion object, not a primitive wrapper or
        // String, so getFieldValue and setFieldValue pass it as a single value.
        fieldInfo = new FieldInfo<StorageFileVersion>("rewrittenVersion", (short)-15558, StorageFileVersion.class);
        addField(fieldInfo);
        // Same id, -28169, as chunkGroupId in the chunked request handler, so one id names the
        // chunk group in both the request and the response.
        fieldInfo = new FieldInfo<Long>("chunkGroupId", (short)-28169, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
        addField(fieldInfo);
        // The shared fields keep the ids used by every handler here, from 14530 for userName to
        // -23568 for counter.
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
    public Object getFieldValue(short fieldId, RewriteVersionContentChunkedResponseMessage message) {
        // Each id has one case because Java forbids duplicate labels. The ids must equal those
        // passed to FieldInfo in init.
        switch (fieldId) {
        case (short)-15558: 
            return message.getRewrittenVersion();
        case (short)-28169: 
            return message.getChunkGroupId();
        case (short)-7648: 
            return message.getServerVersion();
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
        // Unregistered ids return null, the same result as a registered field that is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, RewriteVersionContentChunkedResponseMessage message) {
        // No field has a compressed form, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, RewriteVersionContentChunkedResponseMessage message) {
        // The value is cast to the registered type. Passing anything other than a
        // StorageFileVersion for id -15558 throws ClassCastException. An unknown id leaves the
        // message as it was.
        switch (fieldId) {
        case (short)-15558: 
            message.setRewrittenVersion((StorageFileVersion) value);
            break;
        case (short)-28169: 
            message.setChunkGroupId((Long) value);
            break;
        case (short)-7648: 
            message.setServerVersion((Long) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, RewriteVersionContentChunkedResponseMessage message) {
        // Every id is ignored, and no compressed bytes reach the message.
        switch (fieldId) {
        }
    }

    @Override
    public RewriteVersionContentChunkedResponseMessage createNewInstance() {
        // Fresh message with no fields set, ready for setFieldValue.
        return new RewriteVersionContentChunkedResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RewriteVersionContentChunkedResponseMessage message) {
        // Lazy-decoded bytes are discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RewriteVersionContentChunkedResponseMessage message) {
        // Always null, since nothing is stored lazily.
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Fixed serialization identity: changing it makes previously serialized forms of this class
     * fail to deserialize.
     */
    private static final long serialVersionUID = 221999999279824953L;
}
