/*
 * Maps a LoadFileHeaderByIdRequestMessage to and from numbered fields for generic read and write
 * code. init registers thirteen fields, each with a name, a short id and a value class.
 * getFieldValue and setFieldValue switch on the same ids to reach the matching getter or setter,
 * and createNewInstance provides a blank message for setFieldValue to fill. The ids are written
 * out separately in each method, so adding or moving a field means changing init and both switches
 * together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadFileHeaderByIdRequestMessage
    extends DirectInvocationHandler<LoadFileHeaderByIdRequestMessage>
{

    /**
     * Java serialization checks this value when reading back a stored handler, and a mismatch
     * rejects the stored data.
     */
    private static final long serialVersionUID = 222000000700061095l;

    /**
     * Ids are Short.MIN_VALUE plus the field's zero-based position, so the thirteen fields take
     * -32768 through -32756. For example, timestamp is at position 12 and gets -32768 + 12 =
     * -32756. Four fields are Long (fileHeaderId, clientVersion, synchRequestId, timestamp) and
     * the rest are String, and setFieldValue casts to exactly these classes.
     */
    public void init()
    {
        FieldInfo<LoadFileHeaderByIdRequestMessage> currentField = null;
        // fileHeaderId takes the first id, -32768, and the trailing fields from userName to
        // timestamp use the same ids as in the folder request handler.
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("fileHeaderId", (short)-32768, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("schemaName", (short)-32767, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("wlEnvironmentKey", (short)-32766, java.lang.String.class);
        addField(currentField);
        // In the response handlers the field at this kind of position is serverVersion rather than
        // clientVersion, so request and response ids for a same-named field differ.
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("clientVersion", (short)-32765, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("userName", (short)-32764, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("sessionId", (short)-32763, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("synchRequestId", (short)-32762, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("userId", (short)-32761, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("requestId", (short)-32760, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("accountLoginId", (short)-32759, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("sourceNode", (short)-32758, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("sourceServiceType", (short)-32757, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadFileHeaderByIdRequestMessage>("timestamp", (short)-32756, java.lang.Long.class);
        addField(currentField);
    }

    /**
     * Looks up the getter by id and returns its result as Object. An id outside -32768..-32756
     * matches no case and returns null, which is indistinguishable from a field whose value is
     * null.
     */
    public Object getFieldValue(short fieldId, LoadFileHeaderByIdRequestMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                return ((LoadFileHeaderByIdRequestMessage)container).getFileHeaderId();
            case (short)-32767:
                return ((LoadFileHeaderByIdRequestMessage)container).getSchemaName();
            case (short)-32766:
                return ((LoadFileHeaderByIdRequestMessage)container).getWlEnvironmentKey();
            case (short)-32765:
                return ((LoadFileHeaderByIdRequestMessage)container).getClientVersion();
            case (short)-32764:
                return ((LoadFileHeaderByIdRequestMessage)container).getUserName();
            case (short)-32763:
                return ((LoadFileHeaderByIdRequestMessage)container).getSessionId();
            case (short)-32762:
                return ((LoadFileHeaderByIdRequestMessage)container).getSynchRequestId();
            case (short)-32761:
                return ((LoadFileHeaderByIdRequestMessage)container).getUserId();
            case (short)-32760:
                return ((LoadFileHeaderByIdRequestMessage)container).getRequestId();
            case (short)-32759:
                return ((LoadFileHeaderByIdRequestMessage)container).getAccountLoginId();
            case (short)-32758:
                return ((LoadFileHeaderByIdRequestMessage)container).getSourceNode();
            case (short)-32757:
                return ((LoadFileHeaderByIdRequestMessage)container).getSourceServiceType();
            case (short)-32756:
                return ((LoadFileHeaderByIdRequestMessage)container).getTimestamp();
        }
        // Reached for any id not registered in init.
        return null;
    }

    /**
     * With an empty switch, this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoadFileHeaderByIdRequestMessage container)
    {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the id's registered class before calling the setter. A wrong class throws
     * ClassCastException, null is passed through to the setter, and an unknown id is silently
     * ignored.
     */
    public void setFieldValue(short fieldId, Object value, LoadFileHeaderByIdRequestMessage container)
    {
        switch(fieldId) {
            // The Long cast here and the Long class given to fileHeaderId in init must name the
            // same type.
            case (short)-32768:
                ((LoadFileHeaderByIdRequestMessage)container).setFileHeaderId(((java.lang.Long)value));
                break;
            case (short)-32767:
                ((LoadFileHeaderByIdRequestMessage)container).setSchemaName(((java.lang.String)value));
                break;
            case (short)-32766:
                ((LoadFileHeaderByIdRequestMessage)container).setWlEnvironmentKey(((java.lang.String)value));
                break;
            case (short)-32765:
                ((LoadFileHeaderByIdRequestMessage)container).setClientVersion(((java.lang.Long)value));
                break;
            case (short)-32764:
                ((LoadFileHeaderByIdRequestMessage)container).setUserName(((java.lang.String)value));
                break;
            case (short)-32763:
                ((LoadFileHeaderByIdRequestMessage)container).setSessionId(((java.lang.String)value));
                break;
            case (short)-32762:
                ((LoadFileHeaderByIdRequestMessage)container).setSynchRequestId(((java.lang.Long)value));
                break;
            case (short)-32761:
                ((LoadFileHeaderByIdRequestMessage)container).setUserId(((java.lang.String)value));
                break;
            case (short)-32760:
                ((LoadFileHeaderByIdRequestMessage)container).setRequestId(((java.lang.String)value));
                break;
            case (short)-32759:
                ((LoadFileHeaderByIdRequestMessage)container).setAccountLoginId(((java.lang.String)value));
                break;
            case (short)-32758:
                ((LoadFileHeaderByIdRequestMessage)container).setSourceNode(((java.lang.String)value));
                break;
            case (short)-32757:
                ((LoadFileHeaderByIdRequestMessage)container).setSourceServiceType(((java.lang.String)value));
                break;
            case (short)-32756:
                ((LoadFileHeaderByIdRequestMessage)container).setTimestamp(((java.lang.Long)value));
                break;
        }
    }

    /**
     * No case is listed, so the call leaves the container unchanged for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] rawData, LoadFileHeaderByIdRequestMessage container)
    {
        switch(fieldId) {
        }
    }

    /**
     * Each call constructs a separate new message, so callers filling it through setFieldValue do
     * not share state.
     */
    public LoadFileHeaderByIdRequestMessage createNewInstance()
    {
        return new LoadFileHeaderByIdRequestMessage();
    }
}
