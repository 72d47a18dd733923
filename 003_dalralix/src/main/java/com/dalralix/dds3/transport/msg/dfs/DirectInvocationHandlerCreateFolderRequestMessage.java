/*
 * Binds the sixteen fields of CreateFolderRequestMessage to short ids for the binary
 * DirectInvocationHandler. The message-specific fields come first (folderName through
 * clientVersion), followed by the header-style fields such as userName, sessionId and timestamp.
 * init records each field's name, id and class through addField. getFieldValue and setFieldValue
 * dispatch on the same ids to the message's getters and setters. Because ids are assigned by
 * position within this class, a field shared with other messages, such as userName, has a
 * different id here (-32761) than in other messages.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFolderRequestMessage extends DirectInvocationHandler<CreateFolderRequestMessage> {

    /**
     * Serialization identity of this handler class; deserializing an instance written under a
     * different value fails with an InvalidClassException.
     */
    private static final long serialVersionUID = 222000002050453456l;

    /**
     * Registers ids -32768 through -32753 in field order; timestamp, the sixteenth field, is
     * -32768 + 15 = -32753. Inserting a field in the middle would shift every later id and make
     * the numbering incompatible with whatever encoded data uses the old numbering.
     */
    public void init() {
        // Raw FieldInfo type so one variable can hold both String and Long descriptors.
        FieldInfo f = null;
        f = new FieldInfo<String>("folderName", (short) -32768, String.class);
        addField(f);
        f = new FieldInfo<String>("folderDescription", (short) -32767, String.class);
        addField(f);
        // parentFolderId and ownerId are registered as Long, so setFieldValue requires a boxed
        // Long; an Integer value fails the cast even when it is small.
        f = new FieldInfo<Long>("parentFolderId", (short) -32766, Long.class);
        addField(f);
        f = new FieldInfo<Long>("ownerId", (short) -32765, Long.class);
        addField(f);
        f = new FieldInfo<String>("schemaName", (short) -32764, String.class);
        addField(f);
        f = new FieldInfo<String>("wlEnvironmentKey", (short) -32763, String.class);
        addField(f);
        f = new FieldInfo<Long>("clientVersion", (short) -32762, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32761, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32759, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32758, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32757, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32756, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32755, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32754, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32753, Long.class);
        addField(f);

    }

    /**
     * Looks up the getter by id and returns its value. Ids -32768..-32753 are covered, and
     * anything else returns null without touching target.
     */
    public Object getFieldValue(short fieldId, CreateFolderRequestMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                return target.getFolderName();
                
            case (short) -32767:
                return target.getFolderDescription();
                
            case (short) -32766:
                return target.getParentFolderId();
                
            case (short) -32765:
                return target.getOwnerId();
                
            case (short) -32764:
                return target.getSchemaName();
                
            case (short) -32763:
                return target.getWlEnvironmentKey();
                
            case (short) -32762:
                return target.getClientVersion();
                
            case (short) -32761:
                return target.getUserName();
                
            case (short) -32760:
                return target.getSessionId();
                
            case (short) -32759:
                return target.getSynchRequestId();
                
            case (short) -32758:
                return target.getUserId();
                
            case (short) -32757:
                return target.getRequestId();
                
            case (short) -32756:
                return target.getAccountLoginId();
                
            case (short) -32755:
                return target.getSourceNode();
                
            case (short) -32754:
                return target.getSourceServiceType();
                
            case (short) -32753:
                return target.getTimestamp();
        }
        return null;
    }

    /**
     * No id has a case here, so the result is null for every field of this message.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateFolderRequestMessage target) {
        switch(fieldId)
        {
        }
        return null;
    }

    /**
     * Each case casts to the class given for that id in init and then returns at once, so exactly
     * one setter runs per call. For example, id -32766 with value 42L sets parentFolderId to 42,
     * while the Integer 42 would throw ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, CreateFolderRequestMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                target.setFolderName((String)value);
                return;
                
            case (short) -32767:
                target.setFolderDescription((String)value);
                return;
                
            case (short) -32766:
                target.setParentFolderId((Long)value);
                return;
                
            case (short) -32765:
                target.setOwnerId((Long)value);
                return;
                
            case (short) -32764:
                target.setSchemaName((String)value);
                return;
                
            case (short) -32763:
                target.setWlEnvironmentKey((String)value);
                return;
                
            case (short) -32762:
                target.setClientVersion((Long)value);
                return;
                
            case (short) -32761:
                target.setUserName((String)value);
                return;
                
            case (short) -32760:
                target.setSessionId((String)value);
                return;
                
            case (short) -32759:
                target.setSynchRequestId((Long)value);
                return;
                
            case (short) -32758:
                target.setUserId((String)value);
                return;
                
            case (short) -32757:
                target.setRequestId((String)value);
                return;
                
            case (short) -32756:
                target.setAccountLoginId((String)value);
                return;
                
            case (short) -32755:
                target.setSourceNode((String)value);
                return;
                
            case (short) -32754:
                target.setSourceServiceType((String)value);
                return;
                
            case (short) -32753:
                target.setTimestamp((Long)value);
                return;
                
        }
    }

    /**
     * Empty dispatch: no field accepts a compressed byte value, so every call is a no-op.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateFolderRequestMessage target) {
        switch(fieldId)
        {
        }
    }

    /**
     * Creates the blank target that setFieldValue populates.
     */
    @Override
    public CreateFolderRequestMessage createNewInstance() {
        return new CreateFolderRequestMessage();
    }
}
