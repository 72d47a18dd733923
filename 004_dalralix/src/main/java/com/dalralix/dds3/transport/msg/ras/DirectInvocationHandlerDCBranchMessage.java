/*
 * Lets generic code get and set the ten fields of a DCBranchMessage by short id, through plain
 * getter and setter calls. init records each field's name, id and class with addField.
 * getFieldValue and setFieldValue switch on exactly those ids, and an id missing from either
 * switch is simply not readable or writable. createNewInstance provides the empty message to fill.
 * The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerDCBranchMessage extends DirectInvocationHandler<DCBranchMessage> {
    
    /**
     * Serialization version; altering it stops earlier serialized instances of this handler from
     * loading.
     */
    private static final long serialVersionUID = 222000000384591141L;
    
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // dcBranch is registered as a raw Map, so the entry types are never checked here or in the
        // cast in setFieldValue.
        fieldInfo = new FieldInfo("dcBranch", (short)-11097, Map.class);
        addField(fieldInfo);
        // The shared ids start here. -5805 is ucn, exactly as in the other handlers in this
        // package that carry ucn.
        fieldInfo = new FieldInfo("ucn", (short)-5805, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }
    
    @Override
    public Object getFieldValue(short fieldId, DCBranchMessage msg) {
        // Dispatches on the id to the matching getter. Unmatched ids return null, and so does a
        // field that is null.
        switch (fieldId) {
            case (short)-11097:
                return msg.getDcBranch();
            case (short)-5805:
                return msg.getUcn();
            case (short)-29489:
                return msg.getSynchRequestId();
            case (short)-31160:
                return msg.getUserId();
            case (short)17261:
                return msg.getRequestId();
            case (short)9208:
                return msg.getAccountLoginId();
            case (short)15729:
                return msg.getSourceNode();
            case (short)-23478:
                return msg.getSourceServiceType();
            case (short)-28332:
                return msg.getTimestamp();
            case (short)-23568:
                return msg.getCounter();
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DCBranchMessage msg) {
        // Null for every id, since this message has no compressed fields.
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object value, DCBranchMessage msg) {
        // Casts to the class registered in init and stores the value through the setter. A value
        // of the wrong class throws ClassCastException before anything is set, and an unmatched id
        // leaves the message unchanged.
        switch (fieldId) {
        case (short)-11097:
            msg.setDcBranch((Map)value);
            break;
        case (short)-5805:
            msg.setUcn((String)value);
            break;
        case (short)-29489:
            msg.setSynchRequestId((Long)value);
            break;
        case (short)-31160:
            msg.setUserId((String)value);
            break;
        case (short)17261:
            msg.setRequestId((String)value);
            break;
        case (short)9208:
            msg.setAccountLoginId((String)value);
            break;
        case (short)15729:
            msg.setSourceNode((String)value);
            break;
        case (short)-23478:
            msg.setSourceServiceType((String)value);
            break;
        case (short)-28332:
            msg.setTimestamp((Long)value);
            break;
        case (short)-23568:
            msg.setCounter((Long)value);
            break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DCBranchMessage msg) {
        // Empty: compressed values are never written into this message.
        switch (fieldId) {
        }
    }
    
    @Override
    public DCBranchMessage createNewInstance() {
        // A new, unset message for the decoder to fill through setFieldValue.
        return new DCBranchMessage();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DCBranchMessage msg) {
        // No lazily decoded fields, so the bytes are not stored.
        switch (fieldId) {
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DCBranchMessage msg) {
        // No lazily decoded fields, so this returns null.
        switch (fieldId) {
        }
        return null;
    }
}
