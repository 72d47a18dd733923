/*
 * Maps the eight fields of a DisclaimerAcceptRequestMessage to short ids for the generic
 * DirectInvocationHandler code. init registers them, getFieldValue and setFieldValue send an id to
 * the matching getter or setter, and createNewInstance supplies an empty message. Only the first
 * field, ids, is a collection. The shared request fields follow at -32767 to -32761, and no field
 * uses a compressed form.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerAcceptRequestMessage extends DirectInvocationHandler<DisclaimerAcceptRequestMessage> {
    
    private static final long serialVersionUID = 222000001883732745L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // ids is registered with the raw Set type, so this descriptor does not record its element
        // type.
        fieldInfo = new FieldInfo<Set>("ids", (short)-32768, Set.class);
        addField(fieldInfo);
        // With only one message-specific field, synchRequestId already takes -32767, and timestamp
        // ends at -32768 + 7 = -32761.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32767, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)-32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)-32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-32761, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, DisclaimerAcceptRequestMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return (Object) message.getIds();
            case (short) -32767:
                return (Object) message.getSynchRequestId();
            case (short) -32766:
                return (Object) message.getUserId();
            case (short) -32765:
                return (Object) message.getRequestId();
            case (short) -32764:
                return (Object) message.getAccountLoginId();
            case (short) -32763:
                return (Object) message.getSourceNode();
            case (short) -32762:
                return (Object) message.getSourceServiceType();
            case (short) -32761:
                return (Object) message.getTimestamp();
        }
        // Any id outside -32768 to -32761 returns null.
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DisclaimerAcceptRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DisclaimerAcceptRequestMessage message) {
        // The cast to raw Set checks only that the value is a Set; its elements are not examined
        // here. The other casts throw ClassCastException on a wrong class, and unknown ids do
        // nothing.
        switch (fieldId) {
            case (short) -32768:
                message.setIds((Set) fieldValue);
                return;
            case (short) -32767:
                message.setSynchRequestId((Long) fieldValue);
                return;
            case (short) -32766:
                message.setUserId((String) fieldValue);
                return;
            case (short) -32765:
                message.setRequestId((String) fieldValue);
                return;
            case (short) -32764:
                message.setAccountLoginId((String) fieldValue);
                return;
            case (short) -32763:
                message.setSourceNode((String) fieldValue);
                return;
            case (short) -32762:
                message.setSourceServiceType((String) fieldValue);
                return;
            case (short) -32761:
                message.setTimestamp((Long) fieldValue);
                return;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, DisclaimerAcceptRequestMessage message) {
        // Ignores every id, so compressed bytes never reach the message.
        switch (fieldId) {
        }
        return;
    }
    
    @Override
    public DisclaimerAcceptRequestMessage createNewInstance() {
        // Returns an empty message for a reader to fill.
        return new DisclaimerAcceptRequestMessage();
    }
}
