/*
 * Binds the twelve fields of CreateFolderResponseMessage to short ids from -32768 to -32757 for
 * the binary DirectInvocationHandler. init declares each field's name, id and class. getFieldValue
 * reads a field from a target message by id, and setFieldValue writes one with a cast to the
 * declared class. The compressed accessors recognise no id. createNewInstance produces the empty
 * message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFolderResponseMessage extends DirectInvocationHandler<CreateFolderResponseMessage> {

    /**
     * Used by Java serialization to check that a serialized handler matches this class definition.
     */
    private static final long serialVersionUID = 221999998559951406l;

    /**
     * The ids follow declaration order from -32768; the last field, timestamp, is -32768 + 11 =
     * -32757. The switch cases below repeat these numbers by hand and have to be kept in step with
     * them.
     */
    public void init() {
        FieldInfo f = null;
        // The result payload is a StorageFolder object, registered with that class; the remaining
        // fields are String or Long.
        f = new FieldInfo<StorageFolder>("createdFolder", (short) -32768, StorageFolder.class);
        addField(f);
        f = new FieldInfo<String>("responseResult", (short) -32767, String.class);
        addField(f);
        f = new FieldInfo<Long>("serverVersion", (short) -32766, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32765, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32764, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32763, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32762, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32761, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32759, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32758, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32757, Long.class);
        addField(f);

    }

    /**
     * Returns the getter result for the matching id, or null for any id outside -32768..-32757.
     */
    public Object getFieldValue(short fieldId, CreateFolderResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                return target.getCreatedFolder();
                
            case (short) -32767:
                return target.getResponseResult();
                
            case (short) -32766:
                return target.getServerVersion();
                
            case (short) -32765:
                return target.getUserName();
                
            case (short) -32764:
                return target.getSessionId();
                
            case (short) -32763:
                return target.getSynchRequestId();
                
            case (short) -32762:
                return target.getUserId();
                
            case (short) -32761:
                return target.getRequestId();
                
            case (short) -32760:
                return target.getAccountLoginId();
                
            case (short) -32759:
                return target.getSourceNode();
                
            case (short) -32758:
                return target.getSourceServiceType();
                
            case (short) -32757:
                return target.getTimestamp();
        }
        return null;
    }

    /**
     * No cases, so this always returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateFolderResponseMessage target) {
        switch(fieldId)
        {
        }
        return null;
    }

    /**
     * Casts value to the field's declared class before calling its setter. A mismatched class
     * throws ClassCastException, and an unknown id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, CreateFolderResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                target.setCreatedFolder((StorageFolder)value);
                return;
                
            case (short) -32767:
                target.setResponseResult((String)value);
                return;
                
            case (short) -32766:
                target.setServerVersion((Long)value);
                return;
                
            case (short) -32765:
                target.setUserName((String)value);
                return;
                
            case (short) -32764:
                target.setSessionId((String)value);
                return;
                
            case (short) -32763:
                target.setSynchRequestId((Long)value);
                return;
                
            case (short) -32762:
                target.setUserId((String)value);
                return;
                
            case (short) -32761:
                target.setRequestId((String)value);
                return;
                
            case (short) -32760:
                target.setAccountLoginId((String)value);
                return;
                
            case (short) -32759:
                target.setSourceNode((String)value);
                return;
                
            case (short) -32758:
                target.setSourceServiceType((String)value);
                return;
                
            case (short) -32757:
                target.setTimestamp((Long)value);
                return;
                
        }
    }

    /**
     * Ignores every id and leaves target as it was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateFolderResponseMessage target) {
        switch(fieldId)
        {
        }
    }

    /**
     * Supplies a fresh message for setFieldValue to populate.
     */
    @Override
    public CreateFolderResponseMessage createNewInstance() {
        return new CreateFolderResponseMessage();
    }
}
