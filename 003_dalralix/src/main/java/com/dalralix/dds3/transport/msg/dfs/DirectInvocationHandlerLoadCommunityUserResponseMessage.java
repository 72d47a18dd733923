/*
 * Maps a LoadCommunityUserResponseMessage to and from numbered fields, so generic code can read
 * and write it without calling its getters and setters by name. init registers fourteen fields,
 * each with a name, a short id and a value class. getFieldValue and setFieldValue dispatch on that
 * same id to the matching getter or setter, and createNewInstance supplies an empty message to
 * fill. The id lists in these methods are separate literals and must be kept in agreement by hand.
 * Both compressed-value methods have no cases, so no field here uses a compressed form.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserResponseMessage
    extends DirectInvocationHandler<LoadCommunityUserResponseMessage>
{

    /**
     * Java serialization compares this value when reading back a stored handler, and a different
     * value makes such data fail to load.
     */
    private static final long serialVersionUID = 222000001882082886l;

    /**
     * Registers the fields in order with ids starting at Short.MIN_VALUE (-32768) and rising by
     * one per field, so the field at zero-based position n has id -32768 + n. For example,
     * timestamp is at position 13 and gets -32768 + 13 = -32755. The class given with each field
     * is the type setFieldValue casts an incoming value to, so the two must match.
     */
    public void init()
    {
        FieldInfo<LoadCommunityUserResponseMessage> currentField = null;
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("communityUserName", (short)-32768, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("communityUserId", (short)-32767, java.lang.Long.class);
        addField(currentField);
        // This is the only field whose class is neither String nor Long, and setFieldValue casts
        // to CommunityAccountLink for id -32766.
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("communityAccountLink", (short)-32766, com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("responseResult", (short)-32765, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("serverVersion", (short)-32764, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("userName", (short)-32763, java.lang.String.class);
        addField(currentField);
        // sessionId is -32762 here, but -32763 in the request handlers beside this one and -32764
        // in the other response handlers. Each id follows the field's position in its own message,
        // so an id only means something together with the message type.
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("sessionId", (short)-32762, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("synchRequestId", (short)-32761, java.lang.Long.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("userId", (short)-32760, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("requestId", (short)-32759, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("accountLoginId", (short)-32758, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("sourceNode", (short)-32757, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("sourceServiceType", (short)-32756, java.lang.String.class);
        addField(currentField);
        currentField = new FieldInfo<LoadCommunityUserResponseMessage>("timestamp", (short)-32755, java.lang.Long.class);
        addField(currentField);
    }

    /**
     * Returns the container's current value for the field with this id, boxed as Object. An id not
     * registered in init falls through the switch and yields null, which cannot be told apart from
     * a registered field whose value is null.
     */
    public Object getFieldValue(short fieldId, LoadCommunityUserResponseMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                return ((LoadCommunityUserResponseMessage)container).getCommunityUserName();
            case (short)-32767:
                return ((LoadCommunityUserResponseMessage)container).getCommunityUserId();
            case (short)-32766:
                return ((LoadCommunityUserResponseMessage)container).getCommunityAccountLink();
            case (short)-32765:
                return ((LoadCommunityUserResponseMessage)container).getResponseResult();
            case (short)-32764:
                return ((LoadCommunityUserResponseMessage)container).getServerVersion();
            case (short)-32763:
                return ((LoadCommunityUserResponseMessage)container).getUserName();
            case (short)-32762:
                return ((LoadCommunityUserResponseMessage)container).getSessionId();
            case (short)-32761:
                return ((LoadCommunityUserResponseMessage)container).getSynchRequestId();
            case (short)-32760:
                return ((LoadCommunityUserResponseMessage)container).getUserId();
            case (short)-32759:
                return ((LoadCommunityUserResponseMessage)container).getRequestId();
            case (short)-32758:
                return ((LoadCommunityUserResponseMessage)container).getAccountLoginId();
            case (short)-32757:
                return ((LoadCommunityUserResponseMessage)container).getSourceNode();
            case (short)-32756:
                return ((LoadCommunityUserResponseMessage)container).getSourceServiceType();
            case (short)-32755:
                return ((LoadCommunityUserResponseMessage)container).getTimestamp();
        }
        // Only ids outside -32768..-32755 reach this line.
        return null;
    }

    /**
     * The switch has no cases, so every id, registered or not, yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoadCommunityUserResponseMessage container)
    {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id and hands it to the setter. A value of
     * another class throws ClassCastException, while null passes the cast and reaches the setter.
     * An unregistered id matches no case, and the call does nothing and raises no error.
     */
    public void setFieldValue(short fieldId, Object value, LoadCommunityUserResponseMessage container)
    {
        switch(fieldId) {
            case (short)-32768:
                ((LoadCommunityUserResponseMessage)container).setCommunityUserName(((java.lang.String)value));
                break;
            case (short)-32767:
                ((LoadCommunityUserResponseMessage)container).setCommunityUserId(((java.lang.Long)value));
                break;
            // This cast must stay CommunityAccountLink to match the class given in init for
            // -32766, because a mismatch only shows up at run time as ClassCastException.
            case (short)-32766:
                ((LoadCommunityUserResponseMessage)container).setCommunityAccountLink(((com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink)value));
                break;
            case (short)-32765:
                ((LoadCommunityUserResponseMessage)container).setResponseResult(((java.lang.String)value));
                break;
            case (short)-32764:
                ((LoadCommunityUserResponseMessage)container).setServerVersion(((java.lang.Long)value));
                break;
            case (short)-32763:
                ((LoadCommunityUserResponseMessage)container).setUserName(((java.lang.String)value));
                break;
            case (short)-32762:
                ((LoadCommunityUserResponseMessage)container).setSessionId(((java.lang.String)value));
                break;
            case (short)-32761:
                ((LoadCommunityUserResponseMessage)container).setSynchRequestId(((java.lang.Long)value));
                break;
            case (short)-32760:
                ((LoadCommunityUserResponseMessage)container).setUserId(((java.lang.String)value));
                break;
            case (short)-32759:
                ((LoadCommunityUserResponseMessage)container).setRequestId(((java.lang.String)value));
                break;
            case (short)-32758:
                ((LoadCommunityUserResponseMessage)container).setAccountLoginId(((java.lang.String)value));
                break;
            case (short)-32757:
                ((LoadCommunityUserResponseMessage)container).setSourceNode(((java.lang.String)value));
                break;
            case (short)-32756:
                ((LoadCommunityUserResponseMessage)container).setSourceServiceType(((java.lang.String)value));
                break;
            case (short)-32755:
                ((LoadCommunityUserResponseMessage)container).setTimestamp(((java.lang.Long)value));
                break;
        }
    }

    /**
     * No case is listed, so rawData is ignored for every id and the container is left unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] rawData, LoadCommunityUserResponseMessage container)
    {
        switch(fieldId) {
        }
    }

    /**
     * Builds a new message with the no-argument constructor on each call, which setFieldValue can
     * then fill field by field.
     */
    public LoadCommunityUserResponseMessage createNewInstance()
    {
        return new LoadCommunityUserResponseMessage();
    }
}
