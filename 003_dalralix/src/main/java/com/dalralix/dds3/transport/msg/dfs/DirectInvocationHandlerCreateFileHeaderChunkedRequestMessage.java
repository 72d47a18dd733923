/*
 * Gives the binary transport id-based access to all twenty-five fields of
 * CreateFileHeaderChunkedRequestMessage. These cover file metadata, the chunk fields seqNum,
 * lastMessage and chunkGroupId, the content bytes with compressionMethod and
 * notCompressedFullFileSize, then schemaName, wlEnvironmentKey, clientVersion and the common
 * request fields. init fixes each field's id and value class, and getFieldValue and setFieldValue
 * switch on the same ids. createNewInstance supplies the empty message that setFieldValue fills.
 * The handler only moves values: it does not split, order or rejoin chunks, nor compress or
 * decompress content.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFileHeaderChunkedRequestMessage extends DirectInvocationHandler<CreateFileHeaderChunkedRequestMessage> {
    /**
     * Java serialization compares this id when reading a stored handler, so a changed value makes
     * earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 221999999597385265l;

    /**
     * Ids count up from -32768 in registration order, so the twenty-fifth field, timestamp, gets
     * -32768 + 24 = -32744. Both switches repeat every literal. A field appended after timestamp
     * would need id -32743 in all three places, and one inserted earlier shifts every later id if
     * the run stays consecutive.
     */
    public void init() {
        FieldInfo<?> tempField = new FieldInfo<String>("name", (short) -32768, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("description", (short) -32767, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("title", (short) -32766, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("parentFolderId", (short) -32765, Long.class);
        this.addField(tempField);

        // contentTypeId is a Long id like parentFolderId and ownerId; setFieldValue casts all
        // three to Long.
        tempField = new FieldInfo<Long>("contentTypeId", (short) -32764, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userVersion", (short) -32763, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("ownerId", (short) -32762, Long.class);
        this.addField(tempField);

        // seqNum and chunkGroupId are carried as plain Long values; nothing in this handler checks
        // their order or grouping.
        tempField = new FieldInfo<Long>("seqNum", (short) -32761, Long.class);
        this.addField(tempField);

        // lastMessage is the only flag here and the only field registered with a primitive class,
        // boolean.class. The other scalar fields use wrapper classes such as Long.class.
        tempField = new FieldInfo<Boolean>("lastMessage", (short) -32760, boolean.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("chunkGroupId", (short) -32759, Long.class);
        this.addField(tempField);

        // compressionMethod and notCompressedFullFileSize travel as ordinary values beside
        // content; no code in this handler reads them to change content.
        tempField = new FieldInfo<String>("compressionMethod", (short) -32758, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("notCompressedFullFileSize", (short) -32757, Long.class);
        this.addField(tempField);

        // content is the only byte[] field. It is registered under byte[].class and handled by the
        // plain getFieldValue and setFieldValue cases, because the compressed pair has no case for
        // -32756.
        tempField = new FieldInfo<byte[]>("content", (short) -32756, byte[].class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("schemaName", (short) -32755, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("wlEnvironmentKey", (short) -32754, String.class);
        this.addField(tempField);

        // clientVersion is a Long, while userVersion at -32763 is a String, so setFieldValue casts
        // the two differently.
        tempField = new FieldInfo<Long>("clientVersion", (short) -32753, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userName", (short) -32752, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sessionId", (short) -32751, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("synchRequestId", (short) -32750, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userId", (short) -32749, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("requestId", (short) -32748, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("accountLoginId", (short) -32747, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceNode", (short) -32746, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceServiceType", (short) -32745, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("timestamp", (short) -32744, Long.class);
        this.addField(tempField);

    }

    /**
     * Covers ids -32768 through -32744. content comes back as whatever array getContent returns,
     * with no copy made here. Any other id returns null, as does a getter that returned null.
     */
    public Object getFieldValue(short fieldId, CreateFileHeaderChunkedRequestMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                return target.getName();
                }

            case (short) -32767 : {
                return target.getDescription();
                }

            case (short) -32766 : {
                return target.getTitle();
                }

            case (short) -32765 : {
                return target.getParentFolderId();
                }

            case (short) -32764 : {
                return target.getContentTypeId();
                }

            case (short) -32763 : {
                return target.getUserVersion();
                }

            case (short) -32762 : {
                return target.getOwnerId();
                }

            case (short) -32761 : {
                return target.getSeqNum();
                }

            case (short) -32760 : {
                return target.isLastMessage();
                }

            case (short) -32759 : {
                return target.getChunkGroupId();
                }

            case (short) -32758 : {
                return target.getCompressionMethod();
                }

            case (short) -32757 : {
                return target.getNotCompressedFullFileSize();
                }

            case (short) -32756 : {
                return target.getContent();
                }

            case (short) -32755 : {
                return target.getSchemaName();
                }

            case (short) -32754 : {
                return target.getWlEnvironmentKey();
                }

            case (short) -32753 : {
                return target.getClientVersion();
                }

            case (short) -32752 : {
                return target.getUserName();
                }

            case (short) -32751 : {
                return target.getSessionId();
                }

            case (short) -32750 : {
                return target.getSynchRequestId();
                }

            case (short) -32749 : {
                return target.getUserId();
                }

            case (short) -32748 : {
                return target.getRequestId();
                }

            case (short) -32747 : {
                return target.getAccountLoginId();
                }

            case (short) -32746 : {
                return target.getSourceNode();
                }

            case (short) -32745 : {
                return target.getSourceServiceType();
                }

            case (short) -32744 : {
                return target.getTimestamp();
                }

            default : return null;
        }
    }

    /**
     * Only a default branch, so every id returns null here, including content at -32756. Its bytes
     * are reached through getFieldValue instead.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateFileHeaderChunkedRequestMessage target) {
        switch(fieldId) {
        
            default : return null;
        }
    }

    /**
     * Each value is cast to the class registered for its id before the setter runs. Under -32756,
     * only a byte[] passes; for example, a String there throws ClassCastException. seqNum,
     * chunkGroupId and notCompressedFullFileSize must arrive as Long. An id without a case returns
     * without changing the target.
     */
    public void setFieldValue(short fieldId, Object fieldValue, CreateFileHeaderChunkedRequestMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                target.setName((String)fieldValue);
                return;
                }
            case (short) -32767 : {
                target.setDescription((String)fieldValue);
                return;
                }
            case (short) -32766 : {
                target.setTitle((String)fieldValue);
                return;
                }
            case (short) -32765 : {
                target.setParentFolderId((Long)fieldValue);
                return;
                }
            case (short) -32764 : {
                target.setContentTypeId((Long)fieldValue);
                return;
                }
            case (short) -32763 : {
                target.setUserVersion((String)fieldValue);
                return;
                }
            case (short) -32762 : {
                target.setOwnerId((Long)fieldValue);
                return;
                }
            case (short) -32761 : {
                target.setSeqNum((Long)fieldValue);
                return;
                }
            // Cast to Boolean even though the field was registered with boolean.class.
            case (short) -32760 : {
                target.setLastMessage((Boolean)fieldValue);
                return;
                }
            case (short) -32759 : {
                target.setChunkGroupId((Long)fieldValue);
                return;
                }
            case (short) -32758 : {
                target.setCompressionMethod((String)fieldValue);
                return;
                }
            case (short) -32757 : {
                target.setNotCompressedFullFileSize((Long)fieldValue);
                return;
                }
            // The cast array is handed straight to setContent, with no copy made in this handler.
            case (short) -32756 : {
                target.setContent((byte[])fieldValue);
                return;
                }
            case (short) -32755 : {
                target.setSchemaName((String)fieldValue);
                return;
                }
            case (short) -32754 : {
                target.setWlEnvironmentKey((String)fieldValue);
                return;
                }
            case (short) -32753 : {
                target.setClientVersion((Long)fieldValue);
                return;
                }
            case (short) -32752 : {
                target.setUserName((String)fieldValue);
                return;
                }
            case (short) -32751 : {
                target.setSessionId((String)fieldValue);
                return;
                }
            case (short) -32750 : {
                target.setSynchRequestId((Long)fieldValue);
                return;
                }
            case (short) -32749 : {
                target.setUserId((String)fieldValue);
                return;
                }
            case (short) -32748 : {
                target.setRequestId((String)fieldValue);
                return;
                }
            case (short) -32747 : {
                target.setAccountLoginId((String)fieldValue);
                return;
                }
            case (short) -32746 : {
                target.setSourceNode((String)fieldValue);
                return;
                }
            case (short) -32745 : {
                target.setSourceServiceType((String)fieldValue);
                return;
                }
            case (short) -32744 : {
                target.setTimestamp((Long)fieldValue);
                return;
                }
            default : return;
        }
    }

    /**
     * No cases, so the bytes are discarded for every id, content included, and the target is left
     * unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, CreateFileHeaderChunkedRequestMessage target) {
        switch(fieldId) {
        
            default : return;
        }
    }

    /**
     * Builds the message with its no-argument constructor, which
     * CreateFileHeaderChunkedRequestMessage must keep for this handler to compile.
     */
    public CreateFileHeaderChunkedRequestMessage createNewInstance() {
        return new CreateFileHeaderChunkedRequestMessage();

    }

}
