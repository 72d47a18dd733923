/*
 * Lets binary-protocol code read and write a chunked-content storage request by numeric field id.
 * init registers 18 fields, each as a name, a short id and a Java type, through addField.
 * getFieldValue and setFieldValue then switch on those same ids to call the message's getters and
 * setters, and createNewInstance supplies the empty object they fill. The id given in init and the
 * case label in both switches must agree, or that field reads as null and is dropped on write. The
 * lazy-decoding and compressed hooks have no cases, so no field here goes through them.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageChunkedContentRequestMessage extends DirectInvocationHandler<AbstractStorageChunkedContentRequestMessage>{

    /**
     * Java serialization compares this id when an instance of this class is read back, so changing
     * it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 222000001239972624L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        @SuppressWarnings("rawtypes")
        FieldInfo fieldInfo = null;

        // Each id is an int literal cast to short. All ids here lie within -32768..32767, so the
        // cast keeps the value: -18544 stays -18544. Ids follow the field name across this
        // package's handlers; sessionId, for example, is 28132 in every one of them.
        fieldInfo = new FieldInfo("seqNum", (short) -18544, Long.class);
        this.addField(fieldInfo);
        // lastMessage is the only field registered with the primitive boolean type; every other
        // field here uses Long, String or byte[].
        fieldInfo = new FieldInfo("lastMessage", (short) -6227, Boolean.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("chunkGroupId", (short) -28169, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("compressionMethod", (short) 3202, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("notCompressedFullFileSize", (short) 27169, Long.class);
        this.addField(fieldInfo);
        // content travels as a raw byte array. compressionMethod and notCompressedFullFileSize sit
        // beside it as ordinary fields, because getCompressedFieldValue below has no cases and
        // does no compression itself.
        fieldInfo = new FieldInfo("content", (short) 7821, byte[].class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("clientVersion", (short) -2729, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractStorageChunkedContentRequestMessage message) {
        // No field takes the lazy-decoding path, so every id falls to default and the method
        // returns null.
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractStorageChunkedContentRequestMessage message) {
        // Maps a field id to its getter and returns the value as an Object. Cases run in ascending
        // id order, which has no effect on the result.
        switch (fieldId) {
        case -31160: 
            return message.getUserId();
        case -29489: 
            return message.getSynchRequestId();
        case -28332: 
            return message.getTimestamp();
        case -28222: 
            return message.getWlEnvironmentKey();
        case -28169: 
            return message.getChunkGroupId();
        case -23568: 
            return message.getCounter();
        case -23478: 
            return message.getSourceServiceType();
        case -18544: 
            return message.getSeqNum();
        case -6227: 
            // The boolean field's getter is isLastMessage rather than a get-prefixed name.
            return message.isLastMessage();
        case -2729: 
            return message.getClientVersion();
        case 3202: 
            return message.getCompressionMethod();
        case 7821: 
            return message.getContent();
        case 9208: 
            return message.getAccountLoginId();
        case 14530: 
            return message.getUserName();
        case 15729: 
            return message.getSourceNode();
        case 17261: 
            return message.getRequestId();
        case 27169: 
            return message.getNotCompressedFullFileSize();
        case 28132: 
            return message.getSessionId();
        // An id not registered in init returns null rather than raising an error. For example,
        // -7648 (serverVersion, which only the response handlers register) lands here.
        default:
            break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractStorageChunkedContentRequestMessage message) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, AbstractStorageChunkedContentRequestMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object val, AbstractStorageChunkedContentRequestMessage message) {
        // Each value is cast to the type registered for its id before the setter runs. A value of
        // another type, such as a String sent for seqNum (-18544), throws ClassCastException, and
        // the setter is never reached.
        switch (fieldId) {
        case -31160: 
            message.setUserId((String)val);
            break;
        case -29489: 
            message.setSynchRequestId((Long)val);
            break;
        case -28332: 
            message.setTimestamp((Long)val);
            break;
        case -28222: 
            message.setWlEnvironmentKey((String)val);
            break;
        case -28169: 
            message.setChunkGroupId((Long)val);
            break;
        case -23568: 
            message.setCounter((Long)val);
            break;
        case -23478: 
            message.setSourceServiceType((String)val);
            break;
        case -18544: 
            message.setSeqNum((Long)val);
            break;
        case -6227: 
            // The cast is to the boxed Boolean even though init registers Boolean.TYPE, so the
            // caller must pass a Boolean object here.
            message.setLastMessage((Boolean)val);
            break;
        case -2729: 
            message.setClientVersion((Long)val);
            break;
        case 3202: 
            message.setCompressionMethod((String)val);
            break;
        case 7821: 
            // The array is cast and passed straight to setContent, with no decompression here,
            // even when compressionMethod is set.
            message.setContent((byte[])val);
            break;
        case 9208: 
            message.setAccountLoginId((String)val);
            break;
        case 14530: 
            message.setUserName((String)val);
            break;
        case 15729: 
            message.setSourceNode((String)val);
            break;
        case 17261: 
            message.setRequestId((String)val);
            break;
        case 27169: 
            message.setNotCompressedFullFileSize((Long)val);
            break;
        case 28132: 
            message.setSessionId((String)val);
            break;
        // Unknown ids are ignored silently, so a value sent under an id this handler does not know
        // leaves the message unchanged.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedVal, AbstractStorageChunkedContentRequestMessage message) {
        // No field is compressed, so every id falls to default and compressedVal is discarded.
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public AbstractStorageChunkedContentRequestMessage createNewInstance() {
        // Returns a new, empty message on each call, for setFieldValue to fill.
        return new AbstractStorageChunkedContentRequestMessage();
    }
}
