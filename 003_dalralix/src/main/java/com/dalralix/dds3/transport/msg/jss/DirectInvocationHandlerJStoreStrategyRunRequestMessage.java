/*
 * Maps the sixteen JStoreStrategyRunRequestMessage fields to short IDs so each can be read or
 * written by number. The request's own six fields come first (content version, group, key hash,
 * environment key and two sets), then loginName and accountName, then the session and header
 * fields. init records each field's name, ID and Java type, and getFieldValue and setFieldValue
 * switch on the same numbers. The two Set fields are registered and cast only as raw Set, so
 * nothing here checks their element types. No field uses the compressed path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerJStoreStrategyRunRequestMessage extends DirectInvocationHandler<JStoreStrategyRunRequestMessage> {

    /**
     * Pinned for Java serialization of the handler.
     */
    private static final long serialVersionUID = 221999998493978162L;

    public DirectInvocationHandlerJStoreStrategyRunRequestMessage() {
    }

    @Override
    public void init() {
        // IDs run in sequence from -32768 to -32753 in the order fields are added. Adding or
        // reordering a field shifts the IDs after it, and the switches below have to be changed to
        // match.
        FieldInfo<?> info;
        info = new FieldInfo<>("contentVersionId", (short) -32768, Long.class);
        addField(info);
        info = new FieldInfo<>("strategyGroupId", (short) -32767, String.class);
        addField(info);
        info = new FieldInfo<>("keyHash", (short) -32766, String.class);
        addField(info);
        info = new FieldInfo<>("wlEnvironmentKey", (short) -32765, String.class);
        addField(info);
        // Registered as raw Set.class, so the element type of parameters is not recorded here.
        info = new FieldInfo<>("parameters", (short) -32764, Set.class);
        addField(info);
        info = new FieldInfo<>("instruments", (short) -32763, Set.class);
        addField(info);
        info = new FieldInfo<>("loginName", (short) -32762, String.class);
        addField(info);
        info = new FieldInfo<>("accountName", (short) -32761, String.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) -32760, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -32759, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -32758, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) -32757, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) -32756, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) -32755, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -32754, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -32753, Long.class);
        addField(info);

    }

    @Override
    public Object getFieldValue(final short FIELD_ID, final JStoreStrategyRunRequestMessage message) {
        // Each case returns the getter for the ID init gave that field. The shared fields have IDs
        // different from those in the other JSS handlers: sessionId, for example, is -32760 here.
        switch (FIELD_ID) {
            case -32768:
                //contentVersionId
                return message.getContentVersionId();
            case -32767:
                //strategyGroupId
                return message.getStrategyGroupId();
            case -32766:
                //keyHash
                return message.getKeyHash();
            case -32765:
                //wlEnvironmentKey
                return message.getWlEnvironmentKey();
            // The set is returned as the getter gives it; nothing here copies it.
            case -32764:
                //parameters
                return message.getParameters();
            case -32763:
                //instruments
                return message.getInstruments();
            case -32762:
                //loginName
                return message.getLoginName();
            case -32761:
                //accountName
                return message.getAccountName();
            case -32760:
                //sessionId
                return message.getSessionId();
            case -32759:
                //synchRequestId
                return message.getSynchRequestId();
            case -32758:
                //userId
                return message.getUserId();
            case -32757:
                //requestId
                return message.getRequestId();
            case -32756:
                //accountLoginId
                return message.getAccountLoginId();
            case -32755:
                //sourceNode
                return message.getSourceNode();
            case -32754:
                //sourceServiceType
                return message.getSourceServiceType();
            case -32753:
                //timestamp
                return message.getTimestamp();

            // Unknown IDs return null, the same result a known field with a null value gives.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(final short FIELD_ID, final JStoreStrategyRunRequestMessage message) {
        // None of this type's fields are compressed, so this always returns null.
        switch (FIELD_ID) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(final short FIELD_ID, final Object value, final JStoreStrategyRunRequestMessage message) {
        // Each value is cast to its registered type. A value of the wrong class throws
        // ClassCastException, and null passes through to the setter.
        switch (FIELD_ID) {
            case -32768:
                //contentVersionId
                message.setContentVersionId((Long)value);
                break;
            case -32767:
                //strategyGroupId
                message.setStrategyGroupId((String)value);
                break;
            case -32766:
                //keyHash
                message.setKeyHash((String)value);
                break;
            case -32765:
                //wlEnvironmentKey
                message.setWlEnvironmentKey((String)value);
                break;
            case -32764:
                //parameters
                message.setParameters((Set)value);
                break;
            case -32763:
                //instruments
                message.setInstruments((Set)value);
                break;
            case -32762:
                //loginName
                message.setLoginName((String)value);
                break;
            case -32761:
                //accountName
                message.setAccountName((String)value);
                break;
            case -32760:
                //sessionId
                message.setSessionId((String)value);
                break;
            case -32759:
                //synchRequestId
                message.setSynchRequestId((Long)value);
                break;
            case -32758:
                //userId
                message.setUserId((String)value);
                break;
            case -32757:
                //requestId
                message.setRequestId((String)value);
                break;
            case -32756:
                //accountLoginId
                message.setAccountLoginId((String)value);
                break;
            case -32755:
                //sourceNode
                message.setSourceNode((String)value);
                break;
            case -32754:
                //sourceServiceType
                message.setSourceServiceType((String)value);
                break;
            case -32753:
                //timestamp
                message.setTimestamp((Long)value);
                break;

            // Unknown IDs are skipped and leave the message unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(final short FIELD_ID, final byte[] value, final JStoreStrategyRunRequestMessage message) {
        // No compressed fields, so every call does nothing.
        switch (FIELD_ID) {
            default:
                break;
        }
    }

    @Override
    public JStoreStrategyRunRequestMessage createNewInstance() {
        return new JStoreStrategyRunRequestMessage();
    }
}
