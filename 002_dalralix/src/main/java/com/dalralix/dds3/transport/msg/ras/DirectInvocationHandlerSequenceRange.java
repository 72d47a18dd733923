/*
 * Binds SequenceRange's fields to short ids so a binary protocol layer can get and set them
 * directly. init registers the sequence name and the start and end ids, then the request metadata
 * fields that DirectInvocationHandlerRequestParam also registers under the same ids. getFieldValue
 * and setFieldValue dispatch on those ids with one switch each. The compressed and lazy-decoding
 * methods have no cases and do nothing, and createNewInstance yields the blank object to be
 * filled.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSequenceRange extends DirectInvocationHandler<SequenceRange> {

    private static final long serialVersionUID = 222000001060764923L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo fieldInfo;
        
        // Every id registered here must also appear as a case in getFieldValue and setFieldValue,
        // or the field is silently skipped in both directions.
        fieldInfo = new FieldInfo<Object>("sequence", (short)-26374, java.lang.String.class);
        addField(fieldInfo);
        // StartId and endId are registered as primitive long, yet setFieldValue casts incoming
        // values to Long, so they are handled as boxed values.
        fieldInfo = new FieldInfo<Object>("startId", (short)21449, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("endId", (short)-16601, long.class);
        addField(fieldInfo);
        // These metadata entries use the same ids and types as in the RequestParam handler, so the
        // two handlers agree on the shared fields.
        fieldInfo = new FieldInfo<Object>("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("userId", (short)-31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("requestId", (short)17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("accountLoginId", (short)9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("sourceNode", (short)15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("timestamp", (short)-28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("counter", (short)-23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SequenceRange instance) {
        // A lookup by id with no case returns null, the same result as a field that holds null.
        switch (fieldId) {
            case 15729:
                return instance.getSourceNode();
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case 21449:
                // The long start id is returned boxed as a Long.
                return instance.getStartId();
            case -26374:
                return instance.getSequence();
            case -16601:
                return instance.getEndId();
            case 9208:
                return instance.getAccountLoginId();
            case -28332:
                return instance.getTimestamp();
            case -23478:
                return instance.getSourceServiceType();
            case 17261:
                return instance.getRequestId();
            case -23568:
                return instance.getCounter();
            default:
                return null;
        }
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SequenceRange instance) {
        // With no cases, this returns null for every id, so no SequenceRange field is compressed.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SequenceRange instance) {
        // Values are cast to each setter's declared type, and a mismatched value throws
        // ClassCastException. An id with no case is ignored.
        switch (fieldId) {
            case 15729:
                instance.setSourceNode((java.lang.String) fieldValue);
                break;
            case -31160:
                instance.setUserId((java.lang.String) fieldValue);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long) fieldValue);
                break;
            case 21449:
                // The value must be a Long, not another Number subtype, or the cast fails.
                instance.setStartId((java.lang.Long) fieldValue);
                break;
            case -26374:
                instance.setSequence((java.lang.String) fieldValue);
                break;
            case -16601:
                instance.setEndId((java.lang.Long) fieldValue);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String) fieldValue);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long) fieldValue);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String) fieldValue);
                break;
            case 17261:
                instance.setRequestId((java.lang.String) fieldValue);
                break;
            case -23568:
                instance.setCounter((java.lang.Long) fieldValue);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SequenceRange instance) {
        // No-op for all ids, in step with getCompressedFieldValue.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public SequenceRange createNewInstance() {
            // Supplies an empty SequenceRange for setFieldValue to populate.
            return new SequenceRange();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SequenceRange instance) {
        // Lazy-decoded bytes are dropped, because no field is registered for that path.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SequenceRange instance) {
        // Returns null for every id, since no case exists.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
