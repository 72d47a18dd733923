/*
 * Maps the thirteen fields of CreateFileHeaderChunkedResponseMessage to short ids so the binary
 * DirectInvocationHandler can read and write them without reflection. init registers one FieldInfo
 * per field, giving its name, id and value class. getFieldValue and setFieldValue switch on the
 * same ids to call the matching getter or setter on a target message. The ids run from -32768
 * upward in declaration order. The compressed-value pair handles no id, so every field goes
 * through the plain Object path, and createNewInstance supplies an empty target to fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateFileHeaderChunkedResponseMessage extends DirectInvocationHandler<CreateFileHeaderChunkedResponseMessage> {

    /**
     * Java serialization compares this value to decide whether a stored handler instance matches
     * this class, so changing it breaks reading previously serialized handlers.
     */
    private static final long serialVersionUID = 221999999824248813l;

    /**
     * Each id is -32768 plus the field's position, so timestamp, the thirteenth field, gets -32768
     * + 12 = -32756. The ids registered here, the cases in getFieldValue and the cases in
     * setFieldValue must stay identical; otherwise a value read under one id is written into a
     * different field.
     */
    public void init() {
        // A single raw-typed local is reused so that each differently parameterised FieldInfo can
        // be assigned to it before being handed to addField.
        FieldInfo f = null;
        // The one non-scalar field, registered with StorageFileHeader as its class; the cast in
        // setFieldValue must name the same class.
        f = new FieldInfo<StorageFileHeader>("createdFile", (short) -32768, StorageFileHeader.class);
        addField(f);
        f = new FieldInfo<Long>("chunkGroupId", (short) -32767, Long.class);
        addField(f);
        f = new FieldInfo<String>("responseResult", (short) -32766, String.class);
        addField(f);
        f = new FieldInfo<Long>("serverVersion", (short) -32765, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32764, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32763, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32761, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32760, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
        addField(f);

    }

    /**
     * Calls the getter chosen by fieldId and returns its result. An id outside -32768..-32756
     * falls out of the switch and yields null, the same result as a field whose value is null.
     */
    public Object getFieldValue(short fieldId, CreateFileHeaderChunkedResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                return target.getCreatedFile();
                
            case (short) -32767:
                return target.getChunkGroupId();
                
            case (short) -32766:
                return target.getResponseResult();
                
            case (short) -32765:
                return target.getServerVersion();
                
            case (short) -32764:
                return target.getUserName();
                
            case (short) -32763:
                return target.getSessionId();
                
            case (short) -32762:
                return target.getSynchRequestId();
                
            case (short) -32761:
                return target.getUserId();
                
            case (short) -32760:
                return target.getRequestId();
                
            case (short) -32759:
                return target.getAccountLoginId();
                
            case (short) -32758:
                return target.getSourceNode();
                
            case (short) -32757:
                return target.getSourceServiceType();
                
            case (short) -32756:
                return target.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id; no field of this message has a
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateFileHeaderChunkedResponseMessage target) {
        switch(fieldId)
        {
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id and passes it to the setter. A value of any
     * other class throws ClassCastException, null passes the cast unchanged, and an unknown id
     * leaves target untouched.
     */
    public void setFieldValue(short fieldId, Object value, CreateFileHeaderChunkedResponseMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                target.setCreatedFile((StorageFileHeader)value);
                return;
                
            case (short) -32767:
                target.setChunkGroupId((Long)value);
                return;
                
            case (short) -32766:
                target.setResponseResult((String)value);
                return;
                
            case (short) -32765:
                target.setServerVersion((Long)value);
                return;
                
            case (short) -32764:
                target.setUserName((String)value);
                return;
                
            case (short) -32763:
                target.setSessionId((String)value);
                return;
                
            case (short) -32762:
                target.setSynchRequestId((Long)value);
                return;
                
            case (short) -32761:
                target.setUserId((String)value);
                return;
                
            case (short) -32760:
                target.setRequestId((String)value);
                return;
                
            case (short) -32759:
                target.setAccountLoginId((String)value);
                return;
                
            case (short) -32758:
                target.setSourceNode((String)value);
                return;
                
            case (short) -32757:
                target.setSourceServiceType((String)value);
                return;
                
            case (short) -32756:
                target.setTimestamp((Long)value);
                return;
                
        }
    }

    /**
     * With no cases, every id is ignored and target is not modified.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateFileHeaderChunkedResponseMessage target) {
        switch(fieldId)
        {
        }
    }

    /**
     * Returns a new message from its no-argument constructor, which setFieldValue can then fill
     * field by field.
     */
    @Override
    public CreateFileHeaderChunkedResponseMessage createNewInstance() {
        return new CreateFileHeaderChunkedResponseMessage();
    }
}
