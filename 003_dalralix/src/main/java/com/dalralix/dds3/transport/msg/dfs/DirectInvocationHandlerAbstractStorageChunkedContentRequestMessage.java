/*
 * Lets a caller address each property of an AbstractStorageChunkedContentRequestMessage by a short
 * ordinal. The properties are a chunk's sequence number, last-chunk flag, group id, compression
 * method name, full uncompressed size and raw content, followed by the request context fields.
 * init registers 18 FieldInfo entries with ordinals running upward from -32768 in registration
 * order. getFieldValue and setFieldValue use the same ordinals to choose a getter or setter, and
 * createNewInstance makes the empty target. Keeping the ordinals in init and in both switches
 * identical is what keeps each property paired with the right accessor.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAbstractStorageChunkedContentRequestMessage extends DirectInvocationHandler<AbstractStorageChunkedContentRequestMessage> {

    private static final long serialVersionUID = 222000001239972624L;
    /**
     * Each addField call registers a name, an ordinal and a value type, and the n-th entry gets
     * ordinal -32768 + n - 1. For example, content is the sixth entry, so its ordinal is -32768 +
     * 5 = -32763, the label both switches use for getContent and setContent.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<Long>("seqNum", (short) -32768, Long.class);
            addField(info);
        // lastMessage is registered with the primitive boolean.class, while every other field here
        // uses a reference type. setFieldValue still casts the incoming value to Boolean for this
        // ordinal.
        info = new FieldInfo<Boolean>("lastMessage", (short) -32767, boolean.class);
            addField(info);
        info = new FieldInfo<Long>("chunkGroupId", (short) -32766, Long.class);
            addField(info);
        info = new FieldInfo<String>("compressionMethod", (short) -32765, String.class);
            addField(info);
        info = new FieldInfo<Long>("notCompressedFullFileSize", (short) -32764, Long.class);
            addField(info);
        // content is registered as an ordinary byte[] field. getCompressedFieldValue and
        // setCompressedFieldValue have no case for it, so the chunk bytes move only through
        // getFieldValue and setFieldValue.
        info = new FieldInfo<byte[]>("content", (short) -32763, byte[].class);
            addField(info);
        info = new FieldInfo<String>("schemaName", (short) -32762, String.class);
            addField(info);
        info = new FieldInfo<String>("wlEnvironmentKey", (short) -32761, String.class);
            addField(info);
        info = new FieldInfo<Long>("clientVersion", (short) -32760, Long.class);
            addField(info);
        info = new FieldInfo<String>("userName", (short) -32759, String.class);
            addField(info);
        info = new FieldInfo<String>("sessionId", (short) -32758, String.class);
            addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32757, Long.class);
            addField(info);
        info = new FieldInfo<String>("userId", (short) -32756, String.class);
            addField(info);
        info = new FieldInfo<String>("requestId", (short) -32755, String.class);
            addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32754, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32753, String.class);
            addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32752, String.class);
            addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -32751, Long.class);
            addField(info);
    }

    /**
     * Returns the value of the property registered under the ordinal by calling its getter, or its
     * is-accessor for lastMessage.
     */
    @Override
    public Object getFieldValue(short ordinal, AbstractStorageChunkedContentRequestMessage object) {
        switch (ordinal) {
            case (short) -32768: return object.getSeqNum();
            case (short) -32767: return object.isLastMessage();
            case (short) -32766: return object.getChunkGroupId();
            case (short) -32765: return object.getCompressionMethod();
            case (short) -32764: return object.getNotCompressedFullFileSize();
            case (short) -32763: return object.getContent();
            case (short) -32762: return object.getSchemaName();
            case (short) -32761: return object.getWlEnvironmentKey();
            case (short) -32760: return object.getClientVersion();
            case (short) -32759: return object.getUserName();
            case (short) -32758: return object.getSessionId();
            case (short) -32757: return object.getSynchRequestId();
            case (short) -32756: return object.getUserId();
            case (short) -32755: return object.getRequestId();
            case (short) -32754: return object.getAccountLoginId();
            case (short) -32753: return object.getSourceNode();
            case (short) -32752: return object.getSourceServiceType();
            case (short) -32751: return object.getTimestamp();
            // An ordinal outside -32768..-32751 matches no property and yields null, just as an
            // unset property can.
            default: return null;
        }
    }

    /**
     * Only a default branch exists, so every ordinal, including content's -32763, returns null
     * here.
     */
    @Override
    public byte[] getCompressedFieldValue(short ordinal, AbstractStorageChunkedContentRequestMessage object) {
        switch (ordinal) {
            default: return null;
        }
    }

    /**
     * Casts value to the type registered for the ordinal and passes it to the setter. A value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public void setFieldValue(short ordinal, Object value, AbstractStorageChunkedContentRequestMessage object) {
        // Without a default case, an unknown ordinal changes nothing and raises no error.
        switch (ordinal) {
            case (short) -32768: object.setSeqNum((Long) value); return;
            case (short) -32767: object.setLastMessage((Boolean) value); return;
            case (short) -32766: object.setChunkGroupId((Long) value); return;
            case (short) -32765: object.setCompressionMethod((String) value); return;
            case (short) -32764: object.setNotCompressedFullFileSize((Long) value); return;
            case (short) -32763: object.setContent((byte[]) value); return;
            case (short) -32762: object.setSchemaName((String) value); return;
            case (short) -32761: object.setWlEnvironmentKey((String) value); return;
            case (short) -32760: object.setClientVersion((Long) value); return;
            case (short) -32759: object.setUserName((String) value); return;
            case (short) -32758: object.setSessionId((String) value); return;
            case (short) -32757: object.setSynchRequestId((Long) value); return;
            case (short) -32756: object.setUserId((String) value); return;
            case (short) -32755: object.setRequestId((String) value); return;
            case (short) -32754: object.setAccountLoginId((String) value); return;
            case (short) -32753: object.setSourceNode((String) value); return;
            case (short) -32752: object.setSourceServiceType((String) value); return;
            case (short) -32751: object.setTimestamp((Long) value); return;
        }    }

    /**
     * The switch has no cases, so compressed input is dropped for every ordinal.
     */
    @Override
    public void setCompressedFieldValue(short ordinal, byte[] compressedValue, AbstractStorageChunkedContentRequestMessage object) {
        switch (ordinal) {
        }    }

    /**
     * Each call returns a new message built with the no-argument constructor.
     */
    @Override
    public AbstractStorageChunkedContentRequestMessage createNewInstance() {
        return new AbstractStorageChunkedContentRequestMessage();
    }
}
