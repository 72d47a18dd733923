/*
 * Maps a LoadFileHeaderByIdResponseMessage to and from numbered fields. init registers twelve
 * fields with a name, a short id and a value class. getFieldValue and setFieldValue dispatch on
 * the same ids, and createNewInstance returns an empty message for setFieldValue to populate. The
 * three id lists are independent literals that must stay in agreement. No field has a compressed
 * form, since both compressed-value methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFileHeaderByIdResponseMessage
    extends DirectInvocationHandler<LoadFileHeaderByIdResponseMessage>
{

    /**
     * Java serialization compares this value against the one in stored handler data, and a
     * difference makes that data fail to deserialize.
     */
    private static final long serialVersionUID = 221999999647461175l;

    /**
     * Ids run from Short.MIN_VALUE upward by one in registration order, covering -32768 through
     * -32757. For example, requestId is at zero-based position 7, giving -32768 + 7 = -32761. The
     * class on each entry fixes the cast setFieldValue applies for that id.
     */
    public void init()
    {
        FieldInfo<LoadFileHeaderByIdResponseMessage> currentField = null;
        // file is the only field with a class other than String or Long, so setFieldValue casts to
        // StorageFileHeader for id -32768.
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("file", (short)-32768, com.dalralix.dds3.transport.msg.dfs.StorageFileHeader.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("responseResult", (short)-32767, java.lang.String.class);
        addField(currentField);
        // serverVersion is -32766 here, the same number clientVersion has in the matching request
        // handler, so ids cannot be reused across message types.
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("serverVersion", (short)-32766, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("userName", (short)-32765, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("sessionId", (short)-32764, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("synchRequestId", (short)-32763, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("userId", (short)-32762, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("requestId", (short)-32761, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("accountLoginId", (short)-32760, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("sourceNode", (short)-32759, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("sourceServiceType", (short)-32758, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdResponseMessage>("timestamp", (short)-32757, java.lang.Long.class);
        addField(currentField);
    }

    /**
     * Returns the current value of the field whose id matches, as Object. Ids not in
     * -32768..-32757 fall through and return null, the same result as a registered field holding
     * null.
     */
    public Object getFieldValue(short fieldId, LoadFileHeaderByIdResponseMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                return ((LoadFileHeaderByIdResponseMessage)container).getFile();
            case (short)-32767:
                return ((LoadFileHeaderByIdResponseMessage)container).getResponseResult();
            case (short)-32766:
                return ((LoadFileHeaderByIdResponseMessage)container).getServerVersion();
            case (short)-32765:
                return ((LoadFileHeaderByIdResponseMessage)container).getUserName();
            case (short)-32764:
                return ((LoadFileHeaderByIdResponseMessage)container).getSessionId();
            case (short)-32763:
                return ((LoadFileHeaderByIdResponseMessage)container).getSynchRequestId();
            case (short)-32762:
                return ((LoadFileHeaderByIdResponseMessage)container).getUserId();
            case (short)-32761:
                return ((LoadFileHeaderByIdResponseMessage)container).getRequestId();
            case (short)-32760:
                return ((LoadFileHeaderByIdResponseMessage)container).getAccountLoginId();
            case (short)-32759:
                return ((LoadFileHeaderByIdResponseMessage)container).getSourceNode();
            case (short)-32758:
                return ((LoadFileHeaderByIdResponseMessage)container).getSourceServiceType();
            case (short)-32757:
                return ((LoadFileHeaderByIdResponseMessage)container).getTimestamp();
        }
        // Only unregistered ids arrive here.
        return null;
    }

    /**
     * No case exists, so the result is null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoadFileHeaderByIdResponseMessage container)
    {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Each case casts to the class registered in init and calls the matching setter. A value of
     * another class raises ClassCastException, null passes through, and an unknown id leaves the
     * container untouched with no error.
     */
    public void setFieldValue(short fieldId, Object value, LoadFileHeaderByIdResponseMessage container)
    {
        switch(fieldId) {
            // The StorageFileHeader cast must match the class registered for -32768, or a
            // correctly typed value would fail only at run time.
            case (short)-32768:
                ((LoadFileHeaderByIdResponseMessage)container).setFile(((com.dalralix.dds3.transport.msg.dfs.StorageFileHeader)value));
                break;
            case (short)-32767:
                ((LoadFileHeaderByIdResponseMessage)container).setResponseResult(((java.lang.String)value));
                break;
            case (short)-32766:
                ((LoadFileHeaderByIdResponseMessage)container).setServerVersion(((java.lang.Long)value));
                break;
            case (short)-32765:
                ((LoadFileHeaderByIdResponseMessage)container).setUserName(((java.lang.String)value));
                break;
            case (short)-32764:
                ((LoadFileHeaderByIdResponseMessage)container).setSessionId(((java.lang.String)value));
                break;
            case (short)-32763:
                ((LoadFileHeaderByIdResponseMessage)container).setSynchRequestId(((java.lang.Long)value));
                break;
            case (short)-32762:
                ((LoadFileHeaderByIdResponseMessage)container).setUserId(((java.lang.String)value));
                break;
            case (short)-32761:
                ((LoadFileHeaderByIdResponseMessage)container).setRequestId(((java.lang.String)value));
                break;
            case (short)-32760:
                ((LoadFileHeaderByIdResponseMessage)container).setAccountLoginId(((java.lang.String)value));
                break;
            case (short)-32759:
                ((LoadFileHeaderByIdResponseMessage)container).setSourceNode(((java.lang.String)value));
                break;
            case (short)-32758:
                ((LoadFileHeaderByIdResponseMessage)container).setSourceServiceType(((java.lang.String)value));
                break;
            case (short)-32757:
                ((LoadFileHeaderByIdResponseMessage)container).setTimestamp(((java.lang.Long)value));
                break;
        }
    }

    /**
     * The empty switch means rawData is never read and nothing on the container changes.
     */
    public void setCompressedFieldValue(short fieldId, byte[] rawData, LoadFileHeaderByIdResponseMessage container)
    {
        switch(fieldId) {
        }
    }

    /**
     * Returns a fresh message from the no-argument constructor, which setFieldValue can then fill
     * by id.
     */
    public LoadFileHeaderByIdResponseMessage createNewInstance()
    {
        return new LoadFileHeaderByIdResponseMessage();
    }
}
