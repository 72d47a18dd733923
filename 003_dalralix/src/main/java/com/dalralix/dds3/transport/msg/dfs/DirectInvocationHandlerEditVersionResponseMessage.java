/*
 * Maps each field of an edit-version response message to a short numeric id and moves values
 * between the message and that id. init registers twelve fields, each with a name, an id from
 * 0x8000 to 0x800b in declaration order, and a Java class. getFieldValue and setFieldValue switch
 * on the same ids to call the matching getter or setter, and createNewInstance supplies an empty
 * message. All three places must agree: an id registered in init but missing from a switch reads
 * as null and is dropped on write.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditVersionResponseMessage extends DirectInvocationHandler<EditVersionResponseMessage> {

    /**
     * Java serialization checks this value when a serialized handler is read back, so changing it
     * makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 221999998356437350L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // Ids are hex literals cast to short, so 0x8000 becomes -32768 and the last one, 0x800b,
        // becomes -32757; the same casts appear on the case labels below, which is what lets them
        // match.
        fieldInfo = new FieldInfo<>("updatedVersion", (short) 0x8000, StorageFileVersion.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("responseResult", (short) 0x8001, String.class);
        addField(fieldInfo);
        // The class given here is the one setFieldValue casts to for the same id, so a value for
        // 0x8002 that is not a Long fails there with ClassCastException.
        fieldInfo = new FieldInfo<>("serverVersion", (short) 0x8002, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userName", (short) 0x8003, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 0x8004, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) 0x8005, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) 0x8006, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 0x8007, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 0x8008, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 0x8009, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) 0x800a, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800b, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, EditVersionResponseMessage msg) {
        // Each case hands back the getter's result as an Object, without conversion.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getUpdatedVersion();
            case (short) 0x8001 : return msg.getResponseResult();
            case (short) 0x8002 : return msg.getServerVersion();
            case (short) 0x8003 : return msg.getUserName();
            case (short) 0x8004 : return msg.getSessionId();
            case (short) 0x8005 : return msg.getSynchRequestId();
            case (short) 0x8006 : return msg.getUserId();
            case (short) 0x8007 : return msg.getRequestId();
            case (short) 0x8008 : return msg.getAccountLoginId();
            case (short) 0x8009 : return msg.getSourceNode();
            case (short) 0x800a : return msg.getSourceServiceType();
            case (short) 0x800b : return msg.getTimestamp();
            // An id outside 0x8000 to 0x800b, such as 0x800c, yields null, which looks the same as
            // a field whose getter returned null.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, EditVersionResponseMessage msg) {
        // No field has a compressed form in this handler, so every id falls to default and the
        // result is always null.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, EditVersionResponseMessage msg) {
        // Each case casts fieldValue to the class registered in init and ends with break; without
        // a break the next case would also run, with its own cast applied to the same value.
        switch(fieldInfo) {
            case (short) 0x8000 : msg.setUpdatedVersion((StorageFileVersion) fieldValue);
                               break;
            case (short) 0x8001 : msg.setResponseResult((String) fieldValue);
                               break;
            case (short) 0x8002 : msg.setServerVersion((Long) fieldValue);
                               break;
            case (short) 0x8003 : msg.setUserName((String) fieldValue);
                               break;
            case (short) 0x8004 : msg.setSessionId((String) fieldValue);
                               break;
            case (short) 0x8005 : msg.setSynchRequestId((Long) fieldValue);
                               break;
            case (short) 0x8006 : msg.setUserId((String) fieldValue);
                               break;
            case (short) 0x8007 : msg.setRequestId((String) fieldValue);
                               break;
            case (short) 0x8008 : msg.setAccountLoginId((String) fieldValue);
                               break;
            case (short) 0x8009 : msg.setSourceNode((String) fieldValue);
                               break;
            case (short) 0x800a : msg.setSourceServiceType((String) fieldValue);
                               break;
            case (short) 0x800b : msg.setTimestamp((Long) fieldValue);
                               break;
            // Unknown ids are ignored without error, and the message is left unchanged.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, EditVersionResponseMessage msg) {
        switch(fieldInfo) {
            default: break;
        }
    }

    @Override
    public EditVersionResponseMessage createNewInstance() {
        // Every call builds a separate message, so values set on one instance never reach another.
        return new EditVersionResponseMessage();
    }

}
