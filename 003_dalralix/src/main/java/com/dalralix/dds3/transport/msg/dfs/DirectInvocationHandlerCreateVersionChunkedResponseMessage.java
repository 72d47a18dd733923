/*
 * Maps the 13 fields of a CreateVersionChunkedResponseMessage to short ids from -32768 to -32756
 * and back. init records each field's name, id and type. getFieldValue and setFieldValue dispatch
 * on the same ids to the message's accessors, and createNewInstance yields an empty message to
 * populate. createdVersion is the only field whose type is neither String nor Long, and it is read
 * and written as one StorageFileVersion object, with no ids of its own for its contents.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateVersionChunkedResponseMessage extends DirectInvocationHandler<CreateVersionChunkedResponseMessage>
{

    /**
     * Serialization version of this handler class; altering it breaks deserialization of instances
     * written under the old value.
     */
    private static final long serialVersionUID=222000001910786056L;

    /**
     * Ids are numbered per message: chunkGroupId is -32767 in this response but -32761 in the
     * request handler. Same-named fields in the two messages therefore cannot share an id table,
     * and the ids here must match the switches below, not the request's.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init()
    {
        FieldInfo<?> fi=null;

        // Registered with type StorageFileVersion; setFieldValue casts to that exact class, so a
        // value of any other type fails at the cast.
        fi=new FieldInfo("createdVersion", (short) -32768, StorageFileVersion.class);
        this.addField(fi);
        fi=new FieldInfo("chunkGroupId", (short) -32767, Long.class);
        this.addField(fi);
        fi=new FieldInfo("responseResult", (short) -32766, String.class);
        this.addField(fi);
        fi=new FieldInfo("serverVersion", (short) -32765, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userName", (short) -32764, String.class);
        this.addField(fi);
        fi=new FieldInfo("sessionId", (short) -32763, String.class);
        this.addField(fi);
        fi=new FieldInfo("synchRequestId", (short) -32762, Long.class);
        this.addField(fi);
        fi=new FieldInfo("userId", (short) -32761, String.class);
        this.addField(fi);
        fi=new FieldInfo("requestId", (short) -32760, String.class);
        this.addField(fi);
        fi=new FieldInfo("accountLoginId", (short) -32759, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceNode", (short) -32758, String.class);
        this.addField(fi);
        fi=new FieldInfo("sourceServiceType", (short) -32757, String.class);
        this.addField(fi);
        fi=new FieldInfo("timestamp", (short) -32756, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field's value boxed as an Object; for example, id -32766 returns
     * getResponseResult() and id -32756 returns getTimestamp().
     */
    @Override
    public Object getFieldValue(short fieldId, CreateVersionChunkedResponseMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                return (msg.getCreatedVersion());
            case (short) -32767:
                return (msg.getChunkGroupId());
            case (short) -32766:
                return (msg.getResponseResult());
            case (short) -32765:
                return (msg.getServerVersion());
            case (short) -32764:
                return (msg.getUserName());
            case (short) -32763:
                return (msg.getSessionId());
            case (short) -32762:
                return (msg.getSynchRequestId());
            case (short) -32761:
                return (msg.getUserId());
            case (short) -32760:
                return (msg.getRequestId());
            case (short) -32759:
                return (msg.getAccountLoginId());
            case (short) -32758:
                return (msg.getSourceNode());
            case (short) -32757:
                return (msg.getSourceServiceType());
            case (short) -32756:
                return (msg.getTimestamp());

            // Ids outside -32768 to -32756 return null, the same result as a registered field that
            // holds null.
            default:
                return (null);
        }
    }

    /**
     * Contains no cases, so every id yields null and no field is offered in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
                                          CreateVersionChunkedResponseMessage msg)
    {

        switch (fieldId)
        {


            default:
                return (null);
        }
    }

    /**
     * Casts fieldValue to the registered type and calls the setter for that id. A wrong type
     * throws ClassCastException, while null reaches the setter unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue,
                              CreateVersionChunkedResponseMessage msg)
    {
        switch(fieldId)
        {
            case (short) -32768:
                msg.setCreatedVersion((StorageFileVersion) fieldValue);
                break;
            case (short) -32767:
                msg.setChunkGroupId((Long) fieldValue);
                break;
            case (short) -32766:
                msg.setResponseResult((String) fieldValue);
                break;
            case (short) -32765:
                msg.setServerVersion((Long) fieldValue);
                break;
            case (short) -32764:
                msg.setUserName((String) fieldValue);
                break;
            case (short) -32763:
                msg.setSessionId((String) fieldValue);
                break;
            case (short) -32762:
                msg.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -32761:
                msg.setUserId((String) fieldValue);
                break;
            case (short) -32760:
                msg.setRequestId((String) fieldValue);
                break;
            case (short) -32759:
                msg.setAccountLoginId((String) fieldValue);
                break;
            case (short) -32758:
                msg.setSourceNode((String) fieldValue);
                break;
            case (short) -32757:
                msg.setSourceServiceType((String) fieldValue);
                break;
            case (short) -32756:
                msg.setTimestamp((Long) fieldValue);
                break;

        }
    }

    /**
     * The switch is empty, so every call leaves msg unchanged and the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        CreateVersionChunkedResponseMessage msg)
    {
        switch(fieldId)
        {

        }
    }

    /**
     * Produces a fresh message with no fields set on each call.
     */
    @Override
    public CreateVersionChunkedResponseMessage createNewInstance()
    {
        CreateVersionChunkedResponseMessage msg=new CreateVersionChunkedResponseMessage();
        return msg;
    }

}
