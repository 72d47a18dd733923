/*
 * Maps a LoadFolderByIdResponseMessage to and from numbered fields. init registers twelve fields,
 * each with a name, a short id and a value class. getFieldValue and setFieldValue switch on those
 * ids to reach the getters and setters, and createNewInstance makes an empty message to populate.
 * The layout mirrors the file-header response handler with folder in place of file, so shared
 * field names carry matching ids in both. The literal ids in init and both switches must be edited
 * together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFolderByIdResponseMessage
    extends DirectInvocationHandler<LoadFolderByIdResponseMessage>
{

    /**
     * Java serialization compares this value when loading a stored handler, and a mismatch stops
     * the load.
     */
    private static final long serialVersionUID = 221999998106154962l;

    /**
     * Ids count up from Short.MIN_VALUE in registration order, so the twelve fields use -32768
     * through -32757. For example, sourceNode at position 9 gets -32768 + 9 = -32759. The class on
     * each entry fixes the cast setFieldValue performs.
     */
    public void init()
    {
        FieldInfo<LoadFolderByIdResponseMessage> currentField = null;
        // folder is the one field whose class is neither String nor Long, so id -32768 casts to
        // StorageFolder.
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("folder", (short)-32768, com.dalralix.dds3.transport.msg.dfs.StorageFolder.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("responseResult", (short)-32767, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("serverVersion", (short)-32766, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("userName", (short)-32765, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("sessionId", (short)-32764, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("synchRequestId", (short)-32763, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("userId", (short)-32762, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("requestId", (short)-32761, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("accountLoginId", (short)-32760, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("sourceNode", (short)-32759, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("sourceServiceType", (short)-32758, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFolderByIdResponseMessage>("timestamp", (short)-32757, java.lang.Long.class);
        addField(currentField);
    }

    /**
     * Returns the matching field's value as Object. Ids outside -32768..-32757 return null, the
     * same as a registered field that holds null.
     */
    public Object getFieldValue(short fieldId, LoadFolderByIdResponseMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                return ((LoadFolderByIdResponseMessage)container).getFolder();
            case (short)-32767:
                return ((LoadFolderByIdResponseMessage)container).getResponseResult();
            case (short)-32766:
                return ((LoadFolderByIdResponseMessage)container).getServerVersion();
            case (short)-32765:
                return ((LoadFolderByIdResponseMessage)container).getUserName();
            case (short)-32764:
                return ((LoadFolderByIdResponseMessage)container).getSessionId();
            case (short)-32763:
                return ((LoadFolderByIdResponseMessage)container).getSynchRequestId();
            case (short)-32762:
                return ((LoadFolderByIdResponseMessage)container).getUserId();
            case (short)-32761:
                return ((LoadFolderByIdResponseMessage)container).getRequestId();
            case (short)-32760:
                return ((LoadFolderByIdResponseMessage)container).getAccountLoginId();
            case (short)-32759:
                return ((LoadFolderByIdResponseMessage)container).getSourceNode();
            case (short)-32758:
                return ((LoadFolderByIdResponseMessage)container).getSourceServiceType();
            case (short)-32757:
                return ((LoadFolderByIdResponseMessage)container).getTimestamp();
        }
        // Reached only for unregistered ids.
        return null;
    }

    /**
     * An empty switch makes the result null for any id.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoadFolderByIdResponseMessage container)
    {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts to the class registered for the id and calls its setter. A wrong class throws
     * ClassCastException, null passes through, and an unknown id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, LoadFolderByIdResponseMessage container)
    {
        switch(fieldId) {
            // The StorageFolder cast must stay in step with the class registered for -32768 in
            // init.
            case (short)-32768:
                ((LoadFolderByIdResponseMessage)container).setFolder(((com.dalralix.dds3.transport.msg.dfs.StorageFolder)value));
                break;
            case (short)-32767:
                ((LoadFolderByIdResponseMessage)container).setResponseResult(((java.lang.String)value));
                break;
            case (short)-32766:
                ((LoadFolderByIdResponseMessage)container).setServerVersion(((java.lang.Long)value));
                break;
            case (short)-32765:
                ((LoadFolderByIdResponseMessage)container).setUserName(((java.lang.String)value));
                break;
            case (short)-32764:
                ((LoadFolderByIdResponseMessage)container).setSessionId(((java.lang.String)value));
                break;
            case (short)-32763:
                ((LoadFolderByIdResponseMessage)container).setSynchRequestId(((java.lang.Long)value));
                break;
            case (short)-32762:
                ((LoadFolderByIdResponseMessage)container).setUserId(((java.lang.String)value));
                break;
            case (short)-32761:
                ((LoadFolderByIdResponseMessage)container).setRequestId(((java.lang.String)value));
                break;
            case (short)-32760:
                ((LoadFolderByIdResponseMessage)container).setAccountLoginId(((java.lang.String)value));
                break;
            case (short)-32759:
                ((LoadFolderByIdResponseMessage)container).setSourceNode(((java.lang.String)value));
                break;
            case (short)-32758:
                ((LoadFolderByIdResponseMessage)container).setSourceServiceType(((java.lang.String)value));
                break;
            case (short)-32757:
                ((LoadFolderByIdResponseMessage)container).setTimestamp(((java.lang.Long)value));
                break;
        }
    }

    /**
     * Nothing is matched, so rawData is unused and the container stays as it was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] rawData, LoadFolderByIdResponseMessage container)
    {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new, separate message from the no-argument constructor on each call.
     */
    public LoadFolderByIdResponseMessage createNewInstance()
    {
        return new LoadFolderByIdResponseMessage();
    }
}
