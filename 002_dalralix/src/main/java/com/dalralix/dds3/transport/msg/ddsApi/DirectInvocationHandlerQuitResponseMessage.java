/*
 * Gives id-based access to the eight base fields of QuitResponseMessage so that a binary codec can
 * get and set them without knowing the class. init declares each field's name, short id and boxed
 * type, and the two switches below must use exactly those ids. The ids and types are the same as
 * in the QuitRequestMessage handler. Compressed and lazy-decoding access are declared but have no
 * cases, and createNewInstance supplies the blank target for decoding.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerQuitResponseMessage extends DirectInvocationHandler<QuitResponseMessage> {

    /**
     * The serialization id for this handler class. Altering it makes previously serialized
     * instances incompatible.
     */
    private static final long serialVersionUID = 222000000320977223L;

    @Override
    public void init() {
        FieldInfo<?> field = null;
        // Registers the fields in this order through addField. The short id is the key that
        // getFieldValue and setFieldValue switch on.
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, QuitResponseMessage instance) {
        // Reads through the inherited getters. An id that init never registered returns null,
        // which is the same as a field that is unset.
        switch(fieldId) {
            case (short)-23568: return instance.getCounter();
            case (short)-29489: return instance.getSynchRequestId();
            case (short)-31160: return instance.getUserId();
            case (short)-28332: return instance.getTimestamp();
            case (short)17261: return instance.getRequestId();
            case (short)9208: return instance.getAccountLoginId();
            case (short)15729: return instance.getSourceNode();
            case (short)-23478: return instance.getSourceServiceType();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, QuitResponseMessage instance) {
        // This message has no compressed fields, so any id yields null.
        switch(fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, QuitResponseMessage instance) {
        // The cast must match the class given to FieldInfo in init, or a ClassCastException is
        // thrown. Ids that are not listed leave the instance unchanged.
        switch(fieldId) {
            case (short)-23568: instance.setCounter((Long)fieldValue); break;
            case (short)-29489: instance.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: instance.setUserId((String)fieldValue); break;
            case (short)-28332: instance.setTimestamp((Long)fieldValue); break;
            case (short)17261: instance.setRequestId((String)fieldValue); break;
            case (short)9208: instance.setAccountLoginId((String)fieldValue); break;
            case (short)15729: instance.setSourceNode((String)fieldValue); break;
            case (short)-23478: instance.setSourceServiceType((String)fieldValue); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValueCompressed, QuitResponseMessage instance) {
        // An empty switch, so compressed input is discarded whatever the id.
        switch(fieldId) {
        }
    }

    @Override
    public QuitResponseMessage createNewInstance() {
        // A fresh response whose base fields are still at their defaults until setFieldValue fills
        // them.
        return new QuitResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, QuitResponseMessage instance) {
        // There are no lazy-decoded fields here, so the byte array is not stored.
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, QuitResponseMessage instance) {
        // Returns null for every id, because no case is defined.
        switch(fieldId) {
        }
        return null;
    }

}
