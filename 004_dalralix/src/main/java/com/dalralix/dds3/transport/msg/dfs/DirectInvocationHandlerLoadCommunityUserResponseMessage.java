/*
 * Reads and writes the fields of a LoadCommunityUserResponseMessage by short numeric id. init
 * registers twelve FieldInfo entries through addField, and getFieldValue and setFieldValue switch
 * on the same ids to call the message's getters and setters. createNewInstance provides the empty
 * message that setFieldValue fills. Eleven of the ids match those used for the same names in the
 * other handlers. The twelfth, communityAccountLink, holds a whole CommunityAccountLink object
 * rather than a string, number or list.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserResponseMessage extends DirectInvocationHandler<LoadCommunityUserResponseMessage> {

    /**
     * Fixes the Java serialization version of this handler; changing it stops instances serialized
     * under the old value from deserializing.
     */
    private static final long serialVersionUID = 222000001882082886L;

    public void init() {
        // Registered with its own class. This handler only passes the object reference through, so
        // whatever writes the message must be able to handle that type.
        FieldInfo<?> fieldCommunityAccountLink = new FieldInfo<CommunityAccountLink>("communityAccountLink", (short)-15294, CommunityAccountLink.class);
        addField(fieldCommunityAccountLink);
        FieldInfo<?> fieldServerVersion = new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
        addField(fieldServerVersion);
        FieldInfo<?> fieldUserName = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fieldUserName);
        FieldInfo<?> fieldSessionId = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldSessionId);
        FieldInfo<?> fieldSynchRequestId = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldSynchRequestId);
        FieldInfo<?> fieldUserId = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldUserId);
        FieldInfo<?> fieldRequestId = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldRequestId);
        FieldInfo<?> fieldAccountLoginId = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldAccountLoginId);
        FieldInfo<?> fieldSourceNode = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldSourceNode);
        FieldInfo<?> fieldSourceServiceType = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldSourceServiceType);
        FieldInfo<?> fieldTimestamp = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldTimestamp);
        FieldInfo<?> fieldCounter = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldCounter);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadCommunityUserResponseMessage object) {
        // The id chooses the getter. For example, -15294 returns getCommunityAccountLink(), while
        // an id registered in no case returns null, indistinguishable from a null field.
        switch(fieldId) {
            case -15294: return object.getCommunityAccountLink();
            case -7648: return object.getServerVersion();
            case 14530: return object.getUserName();
            case 28132: return object.getSessionId();
            case -29489: return object.getSynchRequestId();
            case -31160: return object.getUserId();
            case 17261: return object.getRequestId();
            case 9208: return object.getAccountLoginId();
            case 15729: return object.getSourceNode();
            case -23478: return object.getSourceServiceType();
            case -28332: return object.getTimestamp();
            case -23568: return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadCommunityUserResponseMessage object) {
        // No field here is handled as compressed, so every id yields null.
        switch(fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LoadCommunityUserResponseMessage object) {
        // Each cast matches the type given in init; a value of the wrong class throws
        // ClassCastException. A null value reaches the setter unchanged, and an unknown id is
        // ignored.
        switch(fieldId) {
            case -15294: object.setCommunityAccountLink((CommunityAccountLink)fieldValue); return;
            case -7648: object.setServerVersion((Long)fieldValue); return;
            case 14530: object.setUserName((String)fieldValue); return;
            case 28132: object.setSessionId((String)fieldValue); return;
            case -29489: object.setSynchRequestId((Long)fieldValue); return;
            case -31160: object.setUserId((String)fieldValue); return;
            case 17261: object.setRequestId((String)fieldValue); return;
            case 9208: object.setAccountLoginId((String)fieldValue); return;
            case 15729: object.setSourceNode((String)fieldValue); return;
            case -23478: object.setSourceServiceType((String)fieldValue); return;
            case -28332: object.setTimestamp((Long)fieldValue); return;
            case -23568: object.setCounter((Long)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, LoadCommunityUserResponseMessage object) {
        switch(fieldId) {
        }
    }

    @Override
    public LoadCommunityUserResponseMessage createNewInstance() {
        // Returns a message with no fields set, for setFieldValue to populate.
        return new LoadCommunityUserResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, LoadCommunityUserResponseMessage object) {
        // No field here is lazily decoded, so this does nothing for any id.
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadCommunityUserResponseMessage object) {
        // Always returns null, because no id has a lazily decoded form.
        switch(fieldId) {
        }
        return null;
    }
}
