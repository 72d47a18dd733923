/*
 * Maps a LoadFolderByIdRequestMessage to and from numbered fields for generic access. init records
 * thirteen fields with names, short ids and value classes. getFieldValue and setFieldValue use
 * those ids to pick the getter or setter, and createNewInstance hands out an empty message to
 * fill. The layout matches the file-header request handler with folderId in place of fileHeaderId,
 * so the other twelve fields carry the same ids in both.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFolderByIdRequestMessage
    extends DirectInvocationHandler<LoadFolderByIdRequestMessage>
{

    /**
     * Java serialization checks this value when restoring a stored handler, and changing it makes
     * earlier stored data unreadable.
     */
    private static final long serialVersionUID = 222000000927436204l;

    /**
     * Each field's id is -32768 plus its zero-based position, so the ids span -32768 to -32756.
     * For example, accountLoginId at position 9 gets -32768 + 9 = -32759. The class in each entry
     * is the one setFieldValue casts to, and the only Long fields are folderId, clientVersion,
     * synchRequestId and timestamp.
     */
    public void init()
    {
        FieldInfo<LoadFolderByIdRequestMessage> currentField = null;
        // folderId takes Short.MIN_VALUE, the lowest id, as the first registered field.
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("folderId", (short)-32768, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("schemaName", (short)-32767, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("wlEnvironmentKey", (short)-32766, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("clientVersion", (short)-32765, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("userName", (short)-32764, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("sessionId", (short)-32763, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("synchRequestId", (short)-32762, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("userId", (short)-32761, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("requestId", (short)-32760, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("accountLoginId", (short)-32759, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("sourceNode", (short)-32758, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("sourceServiceType", (short)-32757, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdRequestMessage>("timestamp", (short)-32756, java.lang.Long.class);
        addField(currentField);
    }

    /**
     * Returns the field value for a matching id as Object. Any other id falls through to null,
     * which looks the same as a registered field that is null.
     */
    public Object getFieldValue(short fieldId, LoadFolderByIdRequestMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                return ((LoadFolderByIdRequestMessage)container).getFolderId();
            case (short)-32767:
                return ((LoadFolderByIdRequestMessage)container).getSchemaName();
            case (short)-32766:
                return ((LoadFolderByIdRequestMessage)container).getWlEnvironmentKey();
            case (short)-32765:
                return ((LoadFolderByIdRequestMessage)container).getClientVersion();
            case (short)-32764:
                return ((LoadFolderByIdRequestMessage)container).getUserName();
            case (short)-32763:
                return ((LoadFolderByIdRequestMessage)container).getSessionId();
            case (short)-32762:
                return ((LoadFolderByIdRequestMessage)container).getSynchRequestId();
            case (short)-32761:
                return ((LoadFolderByIdRequestMessage)container).getUserId();
            case (short)-32760:
                return ((LoadFolderByIdRequestMessage)container).getRequestId();
            case (short)-32759:
                return ((LoadFolderByIdRequestMessage)container).getAccountLoginId();
            case (short)-32758:
                return ((LoadFolderByIdRequestMessage)container).getSourceNode();
            case (short)-32757:
                return ((LoadFolderByIdRequestMessage)container).getSourceServiceType();
            case (short)-32756:
                return ((LoadFolderByIdRequestMessage)container).getTimestamp();
        }
        // Hit only by ids outside -32768..-32756.
        return null;
    }

    /**
     * No cases are present, so this yields null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoadFolderByIdRequestMessage container)
    {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class for the id, then calls the setter. A mismatched class
     * throws ClassCastException, null reaches the setter unchanged, and an unregistered id is
     * ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, LoadFolderByIdRequestMessage container)
    {
        switch(fieldId) {
            // The Long cast must agree with the class given for folderId in init.
            case (short)-32768:
                ((LoadFolderByIdRequestMessage)container).setFolderId(((java.lang.Long)value));
                break;
            case (short)-32767:
                ((LoadFolderByIdRequestMessage)container).setSchemaName(((java.lang.String)value));
                break;
            case (short)-32766:
                ((LoadFolderByIdRequestMessage)container).setWlEnvironmentKey(((java.lang.String)value));
                break;
            case (short)-32765:
                ((LoadFolderByIdRequestMessage)container).setClientVersion(((java.lang.Long)value));
                break;
            case (short)-32764:
                ((LoadFolderByIdRequestMessage)container).setUserName(((java.lang.String)value));
                break;
            case (short)-32763:
                ((LoadFolderByIdRequestMessage)container).setSessionId(((java.lang.String)value));
                break;
            case (short)-32762:
                ((LoadFolderByIdRequestMessage)container).setSynchRequestId(((java.lang.Long)value));
                break;
            case (short)-32761:
                ((LoadFolderByIdRequestMessage)container).setUserId(((java.lang.String)value));
                break;
            case (short)-32760:
                ((LoadFolderByIdRequestMessage)container).setRequestId(((java.lang.String)value));
                break;
            case (short)-32759:
                ((LoadFolderByIdRequestMessage)container).setAccountLoginId(((java.lang.String)value));
                break;
            case (short)-32758:
                ((LoadFolderByIdRequestMessage)container).setSourceNode(((java.lang.String)value));
                break;
            case (short)-32757:
                ((LoadFolderByIdRequestMessage)container).setSourceServiceType(((java.lang.String)value));
                break;
            case (short)-32756:
                ((LoadFolderByIdRequestMessage)container).setTimestamp(((java.lang.Long)value));
                break;
        }
    }

    /**
     * With no cases, the method ignores rawData and never changes the container.
     */
    public void setCompressedFieldValue(short fieldId, byte[] rawData, LoadFolderByIdRequestMessage container)
    {
        switch(fieldId) {
        }
    }

    /**
     * A new message is created on every call, so separate decodes never share an instance.
     */
    public LoadFolderByIdRequestMessage createNewInstance()
    {
        return new LoadFolderByIdRequestMessage();
    }
}
