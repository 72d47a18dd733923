/*
 * Maps the twelve fields of a load-community-user request onto short numeric ids for the binary
 * transport layer. init registers each field's name, id and Java type through addField.
 * getFieldValue and setFieldValue then dispatch on the same ids to the message's getters and
 * setters, and createNewInstance supplies an empty message to fill. For every field, the id
 * registered in init must match the case label in both switches; otherwise the switches return
 * null for that field or ignore its value. The compressed and lazy-decoding hooks hold no cases,
 * so every field takes the plain value path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserRequestMessage extends DirectInvocationHandler<LoadCommunityUserRequestMessage> {

    /**
     * Version id used by Java serialization of this handler; changing it makes data written with
     * the old value unreadable.
     */
    private static final long serialVersionUID = 221999998278293688L;

    /**
     * Registers one FieldInfo per message field, pairing its name and short id with the class that
     * setFieldValue casts incoming values to: String for text fields, Long for numeric ones.
     */
    @Override
    public void init() {
        // Every id literal lies within -32768..32767, so the (short) cast leaves it unchanged:
        // -28222 stays -28222, the same value used as a case label below.
        FieldInfo<?> fieldInfo = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        addField(fieldInfo);
        // From userName on, the names and ids match those in the other handlers shown here; for
        // example, userName is 14530 and counter is -23568 in each one.
        fieldInfo = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Reads one field by id. Cases run in ascending id order rather than registration order. An id
     * with no case, such as -7648 (registered only by the response handlers), matches nothing and
     * returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, LoadCommunityUserRequestMessage message) {
        // A registered field whose getter yields null also returns null, so the result alone does
        // not tell an unset field from an unknown id.
        Object result = null;
        switch(fieldId) {
            case -31160:
                result = ((LoadCommunityUserRequestMessage)message).getUserId();
                break;
            case -29489:
                result = ((LoadCommunityUserRequestMessage)message).getSynchRequestId();
                break;
            case -28332:
                result = ((LoadCommunityUserRequestMessage)message).getTimestamp();
                break;
            case -28222:
                result = ((LoadCommunityUserRequestMessage)message).getWlEnvironmentKey();
                break;
            case -23568:
                result = ((LoadCommunityUserRequestMessage)message).getCounter();
                break;
            case -23478:
                result = ((LoadCommunityUserRequestMessage)message).getSourceServiceType();
                break;
            case -2729:
                result = ((LoadCommunityUserRequestMessage)message).getClientVersion();
                break;
            case 9208:
                result = ((LoadCommunityUserRequestMessage)message).getAccountLoginId();
                break;
            case 14530:
                result = ((LoadCommunityUserRequestMessage)message).getUserName();
                break;
            case 15729:
                result = ((LoadCommunityUserRequestMessage)message).getSourceNode();
                break;
            case 17261:
                result = ((LoadCommunityUserRequestMessage)message).getRequestId();
                break;
            case 28132:
                result = ((LoadCommunityUserRequestMessage)message).getSessionId();
                break;
        }
        return result;
    }

    /**
     * No field is held in compressed form, so the empty switch returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadCommunityUserRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

    /**
     * Writes one field by id, casting value to the type registered in init. A value of another
     * type throws ClassCastException before the setter runs, and an unknown id is ignored without
     * error.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LoadCommunityUserRequestMessage message) {
        switch(fieldId) {
            case -31160:
                ((LoadCommunityUserRequestMessage)message).setUserId((String)value);
                break;
            // Long fields need a boxed Long: an Integer such as 5 fails the cast even though it
            // fits. A null value passes any of these casts.
            case -29489:
                ((LoadCommunityUserRequestMessage)message).setSynchRequestId((Long)value);
                break;
            case -28332:
                ((LoadCommunityUserRequestMessage)message).setTimestamp((Long)value);
                break;
            case -28222:
                ((LoadCommunityUserRequestMessage)message).setWlEnvironmentKey((String)value);
                break;
            case -23568:
                ((LoadCommunityUserRequestMessage)message).setCounter((Long)value);
                break;
            case -23478:
                ((LoadCommunityUserRequestMessage)message).setSourceServiceType((String)value);
                break;
            case -2729:
                ((LoadCommunityUserRequestMessage)message).setClientVersion((Long)value);
                break;
            case 9208:
                ((LoadCommunityUserRequestMessage)message).setAccountLoginId((String)value);
                break;
            case 14530:
                ((LoadCommunityUserRequestMessage)message).setUserName((String)value);
                break;
            case 15729:
                ((LoadCommunityUserRequestMessage)message).setSourceNode((String)value);
                break;
            case 17261:
                ((LoadCommunityUserRequestMessage)message).setRequestId((String)value);
                break;
            case 28132:
                ((LoadCommunityUserRequestMessage)message).setSessionId((String)value);
                break;
        }
    }

    /**
     * The empty switch ignores the bytes for every id, since no field here has a compressed form.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadCommunityUserRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Each call allocates a new, empty message, which callers populate through setFieldValue; no
     * instance is shared between calls.
     */
    @Override
    public LoadCommunityUserRequestMessage createNewInstance() {
        return new LoadCommunityUserRequestMessage();
    }

    /**
     * No field decodes lazily, so the raw bytes are ignored whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadCommunityUserRequestMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id, matching the empty setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadCommunityUserRequestMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

}
