/*
 * Maps each field of an upload-version-metadata chunked response message to a signed short id, and
 * reads or writes that field by id for a generic binary codec. init registers thirteen fields with
 * their names, ids and Java types. getFieldValue and setFieldValue switch on the same thirteen ids
 * and call the message's getters and setters. The compressed and lazy-decoding hooks have no
 * cases, so no field of this message goes through them. createNewInstance supplies the empty
 * target that decoding fills.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUploadVersionMetadataChunkedResponseMessage extends DirectInvocationHandler<UploadVersionMetadataChunkedResponseMessage> {

    private static final long serialVersionUID = 222000000585451058L;

    /**
     * Registers the field table. The name, id and class given here must agree with the case labels
     * and casts in the switch methods below, or a field is written under one id and not found
     * under another.
     */
    public void init() {
        FieldInfo<?> field;
        
        // Ids are plain signed 16-bit values, negatives included. The (short) cast keeps each
        // literal in the type FieldInfo takes.
        field = new FieldInfo<StorageFileVersion>("version", (short)-20995, StorageFileVersion.class);
        addField(field);

        field = new FieldInfo<Long>("chunkGroupId", (short)-28169, Long.class);
        addField(field);

        field = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
        addField(field);

        field = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(field);

        field = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(field);

        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);

        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);

        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);

        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);

        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);

        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);

        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);

        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);

        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, UploadVersionMetadataChunkedResponseMessage source) {
        // Returns the boxed value for a registered id and null for any other id, so an unknown id
        // reads the same as an unset field. Case labels are in ascending numeric order rather than
        // registration order, which the switch does not care about.
        switch (fieldId) {
        case -31160:
            return source.getUserId();
        case -29489:
            return source.getSynchRequestId();
        case -28332:
            return source.getTimestamp();
        case -28169:
            return source.getChunkGroupId();
        case -23568:
            return source.getCounter();
        case -23478:
            return source.getSourceServiceType();
        case -20995:
            return source.getVersion();
        case -7648:
            return source.getServerVersion();
        case 9208:
            return source.getAccountLoginId();
        case 14530:
            return source.getUserName();
        case 15729:
            return source.getSourceNode();
        case 17261:
            return source.getRequestId();
        case 28132:
            return source.getSessionId();
        default:
            return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, UploadVersionMetadataChunkedResponseMessage source) {
        // No field is stored compressed, so every id yields null.
        switch (fieldId) {
        default:
            return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object val, UploadVersionMetadataChunkedResponseMessage target) {
        // Casts the value to the type registered in init. A value of another type throws
        // ClassCastException, while null passes the cast. Unknown ids are ignored and leave the
        // target unchanged.
        switch (fieldId) {
        case -31160:
            target.setUserId((String)val); break;
        case -29489:
            target.setSynchRequestId((Long)val); break;
        case -28332:
            target.setTimestamp((Long)val); break;
        case -28169:
            target.setChunkGroupId((Long)val); break;
        case -23568:
            target.setCounter((Long)val); break;
        case -23478:
            target.setSourceServiceType((String)val); break;
        case -20995:
            target.setVersion((StorageFileVersion)val); break;
        case -7648:
            target.setServerVersion((Long)val); break;
        case 9208:
            target.setAccountLoginId((String)val); break;
        case 14530:
            target.setUserName((String)val); break;
        case 15729:
            target.setSourceNode((String)val); break;
        case 17261:
            target.setRequestId((String)val); break;
        case 28132:
            target.setSessionId((String)val); break;
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] val, UploadVersionMetadataChunkedResponseMessage target) {
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public UploadVersionMetadataChunkedResponseMessage createNewInstance() {
        // Gives decoding a fresh message with default values, which setFieldValue then populates.
        return new UploadVersionMetadataChunkedResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] val, UploadVersionMetadataChunkedResponseMessage target) {
        // No field is decoded lazily, so the bytes are dropped for every id.
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, UploadVersionMetadataChunkedResponseMessage source) {
        // Returns null for every id, matching the empty setter above.
        switch (fieldId) {
        default:
            return null;
        }
    }

}
