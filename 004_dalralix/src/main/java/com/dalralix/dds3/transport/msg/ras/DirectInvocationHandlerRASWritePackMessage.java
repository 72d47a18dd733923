/*
 * Registers the ten fields of RASWritePackMessage for a generic binary handler and reads or writes
 * each one by short id. It holds the writeMessages list, ucn and the eight header fields whose ids
 * match the other handlers in this package. init declares each field's name, id and type.
 * getFieldValue and setFieldValue must carry a case for each of those ids. The compressed and
 * lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerRASWritePackMessage extends DirectInvocationHandler<RASWritePackMessage> {
    /**
     * Serialization version for this class; changing it makes earlier serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 222000000754353746L;

    public void init() {
        FieldInfo fieldInfo;

        // writeMessages is declared with the raw List type, so this handler says nothing about
        // what the list holds.
        fieldInfo = new FieldInfo("writeMessages", (short) -30516, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ucn", (short) -5805, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Looks up the getter for fieldId. For example, -30516 returns getWriteMessages(), passed back
     * as the message's getter returns it.
     */
    public Object getFieldValue(short fieldId, RASWritePackMessage message) {
        switch (fieldId) {
            case -30516:
                return message.getWriteMessages();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case -5805:
                return message.getUcn();
        }
        // An id with no case returns null.
        return null;
    }

    /**
     * Null for any id because nothing here is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, RASWritePackMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts and stores by id. For example, (short) -30516 with any List calls setWriteMessages
     * without checking the elements, while a String there throws ClassCastException. Unknown ids
     * change nothing.
     */
    public void setFieldValue(short fieldId, Object value, RASWritePackMessage message) {
        switch (fieldId) {
            case -30516:
                message.setWriteMessages((List) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case -5805:
                message.setUcn((String) value);
                break;
        }
    }

    /**
     * No field is compressed, so the bytes are never stored.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RASWritePackMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Builds an empty message per call, shared with no other caller.
     */
    public RASWritePackMessage createNewInstance() {
        return new RASWritePackMessage();
    }

    /**
     * Lazy decoding covers no field; the input is discarded.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RASWritePackMessage message) {
        switch (fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, RASWritePackMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
