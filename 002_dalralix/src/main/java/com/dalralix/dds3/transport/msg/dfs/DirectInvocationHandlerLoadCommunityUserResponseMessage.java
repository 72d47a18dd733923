/*
 * Maps the twelve fields of a load-community-user response onto short numeric ids for the binary
 * transport layer. init records each field's name, id and Java type. The two switch methods route
 * reads and writes by those ids to the message's accessors, and createNewInstance gives a blank
 * message to write into. Besides the shared header fields, the response carries a
 * CommunityAccountLink object and a serverVersion number. The compressed and lazy-decoding hooks
 * have no cases, so they never return data and never store any.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadCommunityUserResponseMessage extends DirectInvocationHandler<LoadCommunityUserResponseMessage> {

    /**
     * Identifier that Java serialization checks when reading this handler back; a different value
     * rejects data written under this one.
     */
    private static final long serialVersionUID = 222000001882082886L;

    /**
     * Adds a FieldInfo for each field in turn. The class given to each must agree with the cast in
     * setFieldValue; communityAccountLink, for instance, is registered and cast as
     * CommunityAccountLink.
     */
    @Override
    public void init() {
        // communityAccountLink is the one field here whose value is a structured object rather
        // than a String or Long.
        FieldInfo<?> fieldInfo = new FieldInfo<CommunityAccountLink>("communityAccountLink", (short) -15294, CommunityAccountLink.class);
        addField(fieldInfo);
        // serverVersion (-7648) takes the place of the clientVersion id -2729 used by request
        // handlers; the response registers neither -2729 nor wlEnvironmentKey.
        fieldInfo = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
        addField(fieldInfo);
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
     * Switches on the id to the matching getter, with cases in ascending id order. A request-only
     * id such as -28222 (wlEnvironmentKey) has no case here and yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, LoadCommunityUserResponseMessage message) {
        Object result = null;
        switch(fieldId) {
            case -31160:
                result = ((LoadCommunityUserResponseMessage)message).getUserId();
                break;
            case -29489:
                result = ((LoadCommunityUserResponseMessage)message).getSynchRequestId();
                break;
            case -28332:
                result = ((LoadCommunityUserResponseMessage)message).getTimestamp();
                break;
            case -23568:
                result = ((LoadCommunityUserResponseMessage)message).getCounter();
                break;
            case -23478:
                result = ((LoadCommunityUserResponseMessage)message).getSourceServiceType();
                break;
            // Returns the CommunityAccountLink object itself, as its getter gives it.
            case -15294:
                result = ((LoadCommunityUserResponseMessage)message).getCommunityAccountLink();
                break;
            case -7648:
                result = ((LoadCommunityUserResponseMessage)message).getServerVersion();
                break;
            case 9208:
                result = ((LoadCommunityUserResponseMessage)message).getAccountLoginId();
                break;
            case 14530:
                result = ((LoadCommunityUserResponseMessage)message).getUserName();
                break;
            case 15729:
                result = ((LoadCommunityUserResponseMessage)message).getSourceNode();
                break;
            case 17261:
                result = ((LoadCommunityUserResponseMessage)message).getRequestId();
                break;
            case 28132:
                result = ((LoadCommunityUserResponseMessage)message).getSessionId();
                break;
        }
        return result;
    }

    /**
     * The switch has no cases, so every id gives null: this message has no compressed fields.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadCommunityUserResponseMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

    /**
     * Writes a value into the field named by the id after casting it to that field's registered
     * type. A mismatched type throws ClassCastException, and an id without a case leaves the
     * message untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LoadCommunityUserResponseMessage message) {
        switch(fieldId) {
            case -31160:
                ((LoadCommunityUserResponseMessage)message).setUserId((String)value);
                break;
            case -29489:
                ((LoadCommunityUserResponseMessage)message).setSynchRequestId((Long)value);
                break;
            case -28332:
                ((LoadCommunityUserResponseMessage)message).setTimestamp((Long)value);
                break;
            case -23568:
                ((LoadCommunityUserResponseMessage)message).setCounter((Long)value);
                break;
            case -23478:
                ((LoadCommunityUserResponseMessage)message).setSourceServiceType((String)value);
                break;
            // The value for -15294 must be a CommunityAccountLink (or null), or the cast throws.
            case -15294:
                ((LoadCommunityUserResponseMessage)message).setCommunityAccountLink((CommunityAccountLink)value);
                break;
            case -7648:
                ((LoadCommunityUserResponseMessage)message).setServerVersion((Long)value);
                break;
            case 9208:
                ((LoadCommunityUserResponseMessage)message).setAccountLoginId((String)value);
                break;
            case 14530:
                ((LoadCommunityUserResponseMessage)message).setUserName((String)value);
                break;
            case 15729:
                ((LoadCommunityUserResponseMessage)message).setSourceNode((String)value);
                break;
            case 17261:
                ((LoadCommunityUserResponseMessage)message).setRequestId((String)value);
                break;
            case 28132:
                ((LoadCommunityUserResponseMessage)message).setSessionId((String)value);
                break;
        }
    }

    /**
     * Without cases, this hook discards the bytes for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadCommunityUserResponseMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Creates a new empty response; because every call uses new, separate decodes never share
     * state through it.
     */
    @Override
    public LoadCommunityUserResponseMessage createNewInstance() {
        return new LoadCommunityUserResponseMessage();
    }

    /**
     * No lazily decoded fields exist, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadCommunityUserResponseMessage message) {
        switch(fieldId) {
        }
    }

    /**
     * Always null, since nothing is ever stored through the lazy-decoding setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LoadCommunityUserResponseMessage message) {
        byte[] result = null;
        switch(fieldId) {
        }
        return result;
    }

}
