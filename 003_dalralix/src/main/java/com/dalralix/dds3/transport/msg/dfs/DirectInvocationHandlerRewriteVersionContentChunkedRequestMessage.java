/*
 * Maps the twenty fields of a RewriteVersionContentChunkedRequestMessage to short ids so each can
 * be read or written by id. init registers the FieldInfo entries with addField. getFieldValue and
 * setFieldValue translate an id into a call on the matching getter or setter of the message passed
 * in. createNewInstance provides an empty message for those setters to fill. The compressed-value
 * methods have no cases, so the byte[] content is handled only through the plain methods. Any
 * renumbering has to be applied to init and both switches together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage extends
        DirectInvocationHandler<RewriteVersionContentChunkedRequestMessage> {

    /**
     * Fixed serialization version identifier; changing it stops older serialized handler instances
     * from deserializing.
     */
    private static final long serialVersionUID = 221999999579823205L;

    public DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage() {
        super();
    }

    /**
     * Ids are contiguous from -32768 to -32749, giving twenty entries since -32768 + 19 = -32749.
     * The chunk fields come first, and the userName block starts at -32757.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("versionId", (short) -32768, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("fileName", (short) -32767, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("seqNum", (short) -32766, Long.class);
        addField(fieldInfo);

        // lastMessage is the only entry registered with a primitive class, boolean.class; the
        // other numeric fields use Long.class.
        fieldInfo = new FieldInfo<>("lastMessage", (short) -32765, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("chunkGroupId", (short) -32764, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("compressionMethod", (short) -32763, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("notCompressedFullFileSize", (short) -32762, Long.class);
        addField(fieldInfo);

        // content is the single byte[] entry, at -32761.
        fieldInfo = new FieldInfo<>("content", (short) -32761, byte[].class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("schemaName", (short) -32760, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("wlEnvironmentKey", (short) -32759, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("clientVersion", (short) -32758, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userName", (short) -32757, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sessionId", (short) -32756, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32755, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -32754, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) -32753, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32752, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) -32751, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32750, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -32749, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns one field's value through its getter, autoboxing primitive results. Ids with no case
     * give null.
     */
    @Override
    public Object getFieldValue(short id, RewriteVersionContentChunkedRequestMessage object) {
        Object value = null;
        switch (id) {
            case -32768:
                value = object.getVersionId();
                break;
            case -32767:
                value = object.getFileName();
                break;
            case -32766:
                value = object.getSeqNum();
                break;
            case -32765:
                value = object.isLastMessage();
                break;
            case -32764:
                value = object.getChunkGroupId();
                break;
            case -32763:
                value = object.getCompressionMethod();
                break;
            case -32762:
                value = object.getNotCompressedFullFileSize();
                break;
            // content goes through getContent instead of the direct field access used in the
            // OrderGroupsBinaryMessage and PositionBinaryResponseMessage handlers, so whatever
            // that accessor returns is passed on unchanged.
            case -32761:
                value = object.getContent();
                break;
            case -32760:
                value = object.getSchemaName();
                break;
            case -32759:
                value = object.getWlEnvironmentKey();
                break;
            case -32758:
                value = object.getClientVersion();
                break;
            case -32757:
                value = object.getUserName();
                break;
            case -32756:
                value = object.getSessionId();
                break;
            case -32755:
                value = object.getSynchRequestId();
                break;
            case -32754:
                value = object.getUserId();
                break;
            case -32753:
                value = object.getRequestId();
                break;
            case -32752:
                value = object.getAccountLoginId();
                break;
            case -32751:
                value = object.getSourceNode();
                break;
            case -32750:
                value = object.getSourceServiceType();
                break;
            case -32749:
                value = object.getTimestamp();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * Has only a default branch, so every id, content included, yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, RewriteVersionContentChunkedRequestMessage object) {
        byte[] value = null;
        switch (id) {
            default:
                value = null;
        }
        return value;
    }

    /**
     * Casts the value to the registered class and passes it to the setter. For example, -32766
     * expects a Long, so an Integer sequence number throws ClassCastException. An id with no case
     * leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, RewriteVersionContentChunkedRequestMessage object) {
        switch (id) {
            case -32768:
                object.setVersionId((Long) value);
                break;
            case -32767:
                object.setFileName((String) value);
                break;
            case -32766:
                object.setSeqNum((Long) value);
                break;
            case -32765:
                // lastMessage is cast to Boolean here, although init registers boolean.class.
                object.setLastMessage((Boolean) value);
                break;
            case -32764:
                object.setChunkGroupId((Long) value);
                break;
            case -32763:
                object.setCompressionMethod((String) value);
                break;
            case -32762:
                object.setNotCompressedFullFileSize((Long) value);
                break;
            case -32761:
                // The array goes to setContent as given, with no copy made by this handler.
                object.setContent((byte[]) value);
                break;
            case -32760:
                object.setSchemaName((String) value);
                break;
            case -32759:
                object.setWlEnvironmentKey((String) value);
                break;
            case -32758:
                object.setClientVersion((Long) value);
                break;
            case -32757:
                object.setUserName((String) value);
                break;
            case -32756:
                object.setSessionId((String) value);
                break;
            case -32755:
                object.setSynchRequestId((Long) value);
                break;
            case -32754:
                object.setUserId((String) value);
                break;
            case -32753:
                object.setRequestId((String) value);
                break;
            case -32752:
                object.setAccountLoginId((String) value);
                break;
            case -32751:
                object.setSourceNode((String) value);
                break;
            case -32750:
                object.setSourceServiceType((String) value);
                break;
            case -32749:
                object.setTimestamp((Long) value);
                break;
        }
    }

    /**
     * Ignores the value for every id, content included.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, RewriteVersionContentChunkedRequestMessage object) {
        switch (id) {
            default:
        }
    }

    /**
     * Creates the empty request that setFieldValue fills one field at a time.
     */
    @Override
    public RewriteVersionContentChunkedRequestMessage createNewInstance() {
        return new RewriteVersionContentChunkedRequestMessage();
    }

}
