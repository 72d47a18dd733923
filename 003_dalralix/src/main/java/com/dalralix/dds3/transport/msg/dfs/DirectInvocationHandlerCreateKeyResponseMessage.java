/*
 * Binds the twelve fields of CreateKeyResponseMessage to short ids -32768 to -32757 for the binary
 * DirectInvocationHandler. init declares name, id and class for each field. getFieldValue and
 * setFieldValue turn those ids into getter and setter calls on a target message. The result object
 * createdKey is followed by responseResult and the common header fields. The compressed accessors
 * match no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateKeyResponseMessage extends DirectInvocationHandler<CreateKeyResponseMessage> {

    /**
     * Checked by Java serialization against the stored value when a handler instance is read back.
     */
    private static final long serialVersionUID = 221999998601153521l;

    /**
     * Numbering starts at -32768 for createdKey and rises by one per field, ending at timestamp =
     * -32768 + 11 = -32757. The same numbers are hard-coded in both switches below, so any change
     * here has to be repeated there.
     */
    public void init() {
        FieldInfo f = null;
        // createdKey carries a StorageKey object; setFieldValue casts to that class for id -32768.
        f = new FieldInfo<StorageKey>("createdKey", (short) -32768, StorageKey.class);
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
     * Returns the value from the getter for this id; unrecognised ids give null.
     */
    public Object getFieldValue(short fieldId, CreateKeyResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                return target.getCreatedKey();
                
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
     * Empty switch, so null comes back for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateKeyResponseMessage target) {
        switch(fieldId)
        {
        }
        return null;
    }

    /**
     * Applies a cast to the registered class and then the matching setter. A value of the wrong
     * class throws ClassCastException, and an id with no case is ignored.
     */
    public void setFieldValue(short fieldId, Object value, CreateKeyResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                target.setCreatedKey((StorageKey)value);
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
     * Accepts any id and does nothing with it.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateKeyResponseMessage target) {
        switch(fieldId)
        {
        }
    }

    /**
     * Returns a new empty response for setFieldValue to populate.
     */
    @Override
    public CreateKeyResponseMessage createNewInstance() {
        return new CreateKeyResponseMessage();
    }
}
