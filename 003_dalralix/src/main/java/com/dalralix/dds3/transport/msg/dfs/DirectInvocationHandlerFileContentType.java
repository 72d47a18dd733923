/*
 * Binds the thirteen fields of a file content type to ids 0x8000 through 0x800c, so they can be
 * read and written by number. init registers a name, id and class for each field. getFieldValue
 * and setFieldValue switch on those same ids, and createNewInstance gives an empty object to fill.
 * Ids follow registration order within this handler only: sessionId is 0x8005 here but 0x8004 in
 * the edit-version response handler, so an id means nothing apart from its handler.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFileContentType extends DirectInvocationHandler<FileContentType> {

    /**
     * Used by Java serialization to recognise a compatible serialized form of this handler class.
     */
    private static final long serialVersionUID = 222000000713926345L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;

        // Each id is written out by hand, so a new field needs a fresh id here and a matching case
        // in both switches below, or its value reads as null and is ignored on write.
        fieldInfo = new FieldInfo<>("id", (short) 0x8000, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("name", (short) 0x8001, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("comment", (short) 0x8002, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("code", (short) 0x8003, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("extension", (short) 0x8004, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 0x8005, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) 0x8006, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) 0x8007, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 0x8008, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 0x8009, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 0x800a, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) 0x800b, String.class);
        addField(fieldInfo);
        // 0x800c casts to short as -32756, the highest id this handler maps.
        fieldInfo = new FieldInfo<>("timestamp", (short) 0x800c, Long.class);
        addField(fieldInfo);
    }


    @Override
    public Object getFieldValue(short fieldInfo, FileContentType msg) {
        // The labels repeat the short casts from init, so a lookup for 0x8003 reaches getCode.
        switch(fieldInfo) {
            case (short) 0x8000 : return msg.getId();
            case (short) 0x8001 : return msg.getName();
            case (short) 0x8002 : return msg.getComment();
            case (short) 0x8003 : return msg.getCode();
            case (short) 0x8004 : return msg.getExtension();
            case (short) 0x8005 : return msg.getSessionId();
            case (short) 0x8006 : return msg.getSynchRequestId();
            case (short) 0x8007 : return msg.getUserId();
            case (short) 0x8008 : return msg.getRequestId();
            case (short) 0x8009 : return msg.getAccountLoginId();
            case (short) 0x800a : return msg.getSourceNode();
            case (short) 0x800b : return msg.getSourceServiceType();
            case (short) 0x800c : return msg.getTimestamp();
            // Any other id, including one registered by a different handler, gives null.
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldInfo, FileContentType msg) {
        // With no case listed, every id falls to default and no compressed bytes are ever
        // produced.
        switch(fieldInfo) {
            default: return null;
        }
    }


    @Override
    public void setFieldValue(short fieldInfo, Object fieldValue, FileContentType msg) {
        switch(fieldInfo) {
            // The cast to Long accepts only a Long, so an Integer holding the same number throws
            // ClassCastException here.
            case (short) 0x8000 : msg.setId((Long) fieldValue);
                               break;
            case (short) 0x8001 : msg.setName((String) fieldValue);
                               break;
            case (short) 0x8002 : msg.setComment((String) fieldValue);
                               break;
            case (short) 0x8003 : msg.setCode((String) fieldValue);
                               break;
            case (short) 0x8004 : msg.setExtension((String) fieldValue);
                               break;
            case (short) 0x8005 : msg.setSessionId((String) fieldValue);
                               break;
            case (short) 0x8006 : msg.setSynchRequestId((Long) fieldValue);
                               break;
            case (short) 0x8007 : msg.setUserId((String) fieldValue);
                               break;
            case (short) 0x8008 : msg.setRequestId((String) fieldValue);
                               break;
            case (short) 0x8009 : msg.setAccountLoginId((String) fieldValue);
                               break;
            case (short) 0x800a : msg.setSourceNode((String) fieldValue);
                               break;
            case (short) 0x800b : msg.setSourceServiceType((String) fieldValue);
                               break;
            case (short) 0x800c : msg.setTimestamp((Long) fieldValue);
                               break;
            // An unmatched id is skipped silently, and the object keeps its earlier values.
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldInfo, byte[] fieldValue, FileContentType msg) {
        switch(fieldInfo) {
            default: break;
        }
    }

    @Override
    public FileContentType createNewInstance() {
        // A new, separate object on each call, so filling one never changes another.
        return new FileContentType();
    }

}
