/*
 * Maps each field of a CreateVersionChunkedRequestMessage to a short numeric id and back, so code
 * that holds only an id can read or write that field. init registers a name, an id and a Java type
 * for 23 fields, with ids running one apart from -32768 to -32746. getFieldValue and setFieldValue
 * switch on those same ids and call the message's getters and setters. createNewInstance supplies
 * an empty message to fill. The table in init and the two switches are kept in step by hand, so a
 * field added or renumbered in one place must be changed the same way in the others.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateVersionChunkedRequestMessage extends DirectInvocationHandler<CreateVersionChunkedRequestMessage>
{

    /**
     * Serialization version of this handler class; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID=221999999664692918L;

    /**
     * Registers one FieldInfo per message field, giving its name, id and expected Java type. The
     * unchecked warning is suppressed because FieldInfo is built as a raw type here. Each id is a
     * literal, so reordering these calls changes no id, but changing an id here must be matched in
     * both switches below.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init()
    {
        // Reused for every registration; each FieldInfo is passed to addField before the variable
        // is overwritten.
        FieldInfo<?> fi=null;

        fi=new FieldInfo("description", (short) -32768, String.class);
        this.addField(fi);
        fi=new FieldInfo("userVersion", (short) -32767, String.class);
        this.addField(fi);
        fi=new FieldInfo("fileHeaderId", (short) -32766, Long.class);
        this.addField(fi);
        fi=new FieldInfo("contentTypeId", (short) -32765, Long.class);
        this.addField(fi);
        fi=new FieldInfo("fileName", (short) -32764, String.class);
        this.addField(fi);
        fi=new FieldInfo("seqNum", (short) -32763, Long.class);
        this.addField(fi);
        // Registered with the primitive boolean type, while setFieldValue casts the incoming value
        // to the boxed Boolean and getFieldValue returns isLastMessage autoboxed.
        fi=new FieldInfo("lastMessage", (short) -32762, boolean.class);
        this.addField(fi);
        fi=new FieldInfo("chunkGroupId", (short) -32761, Long.class);
        this.addField(fi);
        fi=new FieldInfo("compressionMethod", (short) -32760, String.class);
        this.addField(fi);
        fi=new FieldInfo("notCompressedFullFileSize", (short) -32759, Long.class);
        this.addField(fi);
        // The chunk payload is registered as an ordinary byte array field. Neither
        // compressed-value method below handles any id, so content moves through getFieldValue and
        // setFieldValue like every other field.
        fi=new FieldInfo("content", (short) -32758, byte[].class);
        this.addField(fi);
        fi=new FieldInfo("schemaName", (short) -32757, String.class);
        this.addField(fi);
        fi=new FieldInfo("wlEnvironmentKey", (short) -32756, String.class);
        this.addField(fi);
        fi=new FieldInfo("clientVersion", (short) -32755, Long.class);
        this.addField(fi);
        // From userName on, the last nine fields are the same set that closes each handler shown
        // here, but their ids are numbered per message. userName is -32754 in this request and
        // -32764 in the chunked response, so an id means nothing without knowing the message type.
        fi=new FieldInfo("userName", (short) -32754, String.class);
        this.addField(fi);
        fi=new FieldInfo("sessionId", (short) -32753, String.class);
        this.addField(fi);
        fi=new FieldInfo("synchRequestId", (short) -32752, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userId", (short) -32751, String.class);
        this.addField(fi);
        fi=new FieldInfo("requestId", (short) -32750, String.class);
        this.addField(fi);
        fi=new FieldInfo("accountLoginId", (short) -32749, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceNode", (short) -32748, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceServiceType", (short) -32747, String.class);
        this.addField(fi);
        fi=new FieldInfo("timestamp", (short) -32746, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the current value of the field with the given id as an Object, boxing primitive
     * results. For example, id -32763 yields msg.getSeqNum() and id -32762 yields isLastMessage()
     * as a Boolean.
     */
    @Override
    public Object getFieldValue(short fieldId, CreateVersionChunkedRequestMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                return (msg.getDescription());
            case (short) -32767:
                return (msg.getUserVersion());
            case (short) -32766:
                return (msg.getFileHeaderId());
            case (short) -32765:
                return (msg.getContentTypeId());
            case (short) -32764:
                return (msg.getFileName());
            case (short) -32763:
                return (msg.getSeqNum());
            case (short) -32762:
                return (msg.isLastMessage());
            case (short) -32761:
                return (msg.getChunkGroupId());
            case (short) -32760:
                return (msg.getCompressionMethod());
            case (short) -32759:
                return (msg.getNotCompressedFullFileSize());
            case (short) -32758:
                return (msg.getContent());
            case (short) -32757:
                return (msg.getSchemaName());
            case (short) -32756:
                return (msg.getWlEnvironmentKey());
            case (short) -32755:
                return (msg.getClientVersion());
            case (short) -32754:
                return (msg.getUserName());
            case (short) -32753:
                return (msg.getSessionId());
            case (short) -32752:
                return (msg.getSynchRequestId());
            case (short) -32751:
                return (msg.getUserId());
            case (short) -32750:
                return (msg.getRequestId());
            case (short) -32749:
                return (msg.getAccountLoginId());
            case (short) -32748:
                return (msg.getSourceNode());
            case (short) -32747:
                return (msg.getSourceServiceType());
            case (short) -32746:
                return (msg.getTimestamp());

            // An id not registered in init returns null, which a caller cannot tell apart from a
            // registered field whose value is null.
            default:
                return (null);
        }
    }

    /**
     * Has no cases, so it returns null for every id; no field of this message is offered in
     * compressed form through this handler.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          CreateVersionChunkedRequestMessage msg)
    {

        switch (fieldId)
        {


            default:
                return (null);
        }
    }

    /**
     * Casts fieldValue to the type registered for the id and passes it to the matching setter. A
     * value of another type throws ClassCastException at the cast before the setter runs, while
     * null passes every cast unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue,
                              CreateVersionChunkedRequestMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                msg.setDescription((String) fieldValue);
                break;
            case (short) -32767:
                msg.setUserVersion((String) fieldValue);
                break;
            case (short) -32766:
                msg.setFileHeaderId((Long) fieldValue);
                break;
            case (short) -32765:
                msg.setContentTypeId((Long) fieldValue);
                break;
            case (short) -32764:
                msg.setFileName((String) fieldValue);
                break;
            case (short) -32763:
                msg.setSeqNum((Long) fieldValue);
                break;
            case (short) -32762:
                msg.setLastMessage((Boolean) fieldValue);
                break;
            case (short) -32761:
                msg.setChunkGroupId((Long) fieldValue);
                break;
            case (short) -32760:
                msg.setCompressionMethod((String) fieldValue);
                break;
            case (short) -32759:
                msg.setNotCompressedFullFileSize((Long) fieldValue);
                break;
            case (short) -32758:
                msg.setContent((byte[]) fieldValue);
                break;
            case (short) -32757:
                msg.setSchemaName((String) fieldValue);
                break;
            case (short) -32756:
                msg.setWlEnvironmentKey((String) fieldValue);
                break;
            case (short) -32755:
                msg.setClientVersion((Long) fieldValue);
                break;
            case (short) -32754:
                msg.setUserName((String) fieldValue);
                break;
            case (short) -32753:
                msg.setSessionId((String) fieldValue);
                break;
            case (short) -32752:
                msg.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -32751:
                msg.setUserId((String) fieldValue);
                break;
            case (short) -32750:
                msg.setRequestId((String) fieldValue);
                break;
            case (short) -32749:
                msg.setAccountLoginId((String) fieldValue);
                break;
            case (short) -32748:
                msg.setSourceNode((String) fieldValue);
                break;
            case (short) -32747:
                msg.setSourceServiceType((String) fieldValue);
                break;
            case (short) -32746:
                msg.setTimestamp((Long) fieldValue);
                break;

        }
    }

    /**
     * The switch is empty, so this method leaves msg unchanged for every id and any compressed
     * bytes passed in are discarded.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        CreateVersionChunkedRequestMessage msg)
    {
        switch(fieldId)
        {

        }
    }

    /**
     * Returns a new message on each call with no field set, ready to be filled one field at a time
     * through setFieldValue.
     */
    @Override
    public CreateVersionChunkedRequestMessage createNewInstance()
    {
        CreateVersionChunkedRequestMessage msg=new CreateVersionChunkedRequestMessage();
        return msg;
    }

}
