/*
 * Maps short numeric field ids to the getters and setters of RequestParam so a binary protocol
 * layer can read and write its fields without reflection. init registers each field's name, id and
 * Java type, and getFieldValue and setFieldValue switch on those same ids. The compressed and
 * lazy-decoding hooks have no cases, so no field of RequestParam uses those paths.
 * createNewInstance supplies the empty object that setFieldValue then fills field by field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRequestParam extends DirectInvocationHandler<RequestParam> {

    private static final long serialVersionUID = 221999998298693727L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo fieldInfo;
        
        // Each entry pairs a field name with its short wire id and Java type. A field added here
        // also needs a matching case in both getFieldValue and setFieldValue; otherwise it reads
        // back as null and writes to it are dropped.
        fieldInfo = new FieldInfo<Object>("index", (short)-7319, int.class);
        addField(fieldInfo);
        // Registered as Serializable, so any serializable object may be carried as the value.
        fieldInfo = new FieldInfo<Object>("value", (short)-17058, java.io.Serializable.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Object>("type", (short)-13486, int.class);
        addField(fieldInfo);
        // From synchRequestId through counter, the names, ids and types match the entries
        // registered in DirectInvocationHandlerSequenceRange, so these shared fields use the same
        // ids in both handlers.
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
    public Object getFieldValue(short fieldId, RequestParam instance) {
        // An id with no case returns null, which cannot be told apart from a field whose value
        // really is null.
        switch (fieldId) {
            case 15729:
                return instance.getSourceNode();
            case -31160:
                return instance.getUserId();
            case -17058:
                return instance.getValue();
            case -7319:
                // Index is registered as int, so the value comes back boxed as an Integer.
                return instance.getIndex();
            case -29489:
                return instance.getSynchRequestId();
            case 9208:
                return instance.getAccountLoginId();
            case -28332:
                return instance.getTimestamp();
            case -23478:
                return instance.getSourceServiceType();
            case -13486:
                return instance.getType();
            case 17261:
                return instance.getRequestId();
            case -23568:
                return instance.getCounter();
            default:
                return null;
        }
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, RequestParam instance) {
        // There are no cases, so every id returns null and no field is served in compressed form.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, RequestParam instance) {
        // Each case casts fieldValue to the type its setter takes, so a value of any other type
        // throws ClassCastException. An unknown id falls through to default and is ignored without
        // error.
        switch (fieldId) {
            case 15729:
                instance.setSourceNode((java.lang.String) fieldValue);
                break;
            case -31160:
                instance.setUserId((java.lang.String) fieldValue);
                break;
            case -17058:
                instance.setValue((java.io.Serializable) fieldValue);
                break;
            case -7319:
                // Index and type are registered as int.class but are cast to Integer here, so
                // callers must pass boxed values.
                instance.setIndex((java.lang.Integer) fieldValue);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long) fieldValue);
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
            case -13486:
                instance.setType((java.lang.Integer) fieldValue);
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
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, RequestParam instance) {
        // No-op for every id, matching getCompressedFieldValue, which never returns data.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public RequestParam createNewInstance() {
            // Returns a fresh, unpopulated instance whose fields hold whatever defaults
            // RequestParam's constructor sets.
            return new RequestParam();
    }
    
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, RequestParam instance) {
        // No field supports lazy decoding, so bytes passed here are discarded.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RequestParam instance) {
        // Always null, because no id has a case.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
