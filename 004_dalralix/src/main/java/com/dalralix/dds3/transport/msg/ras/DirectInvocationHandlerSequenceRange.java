/*
 * Maps the eleven fields of a SequenceRange to short ids and moves values in and out of an object
 * by id. init records each field's name, id and Java type through addField, and getFieldValue and
 * setFieldValue dispatch on those same ids in switches. A field reads and writes only when its id
 * is the same in all three places. An id missing from a switch gives null on read and is ignored
 * on write. The compressed and lazy-decoding hooks have no cases, so they handle no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSequenceRange extends DirectInvocationHandler<SequenceRange> {
    private static final long serialVersionUID = 222000001060764923L;

    /**
     * Each FieldInfo pairs a field name with its id and declared type. startId and endId are
     * declared as primitive long, while synchRequestId, timestamp and counter are declared as
     * boxed Long.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // A (short) cast wraps any int outside -32768..32767, so (short) 40000 would become
        // -25536. A new id has to stay inside that range to remain the value that was written.
        fieldInfo = new FieldInfo("sequence", (short) - 26374, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("startId", (short) 21449, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("endId", (short) - 16601, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) - 29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) - 31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) - 23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) - 28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) - 23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SequenceRange object) {
        // Cases are sorted by id value rather than by registration order, and their order has no
        // effect. Java rejects duplicate case labels at compile time, so two fields cannot share
        // an id in this switch.
        switch (fieldId) {
            case - 31160:
                return object.getUserId();
            case - 29489:
                return object.getSynchRequestId();
            case - 28332:
                return object.getTimestamp();
            case - 26374:
                return object.getSequence();
            case - 23568:
                return object.getCounter();
            case - 23478:
                return object.getSourceServiceType();
            case - 16601:
                return object.getEndId();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 21449:
                return object.getStartId();
        }
        // An unlisted id gives null here. For example, -5805, the ucn id in the settlement
        // handlers, is not a case in this switch.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SequenceRange object) {
        // No id has a compressed form, so every id yields null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SequenceRange object) {
        // Each value is cast to the boxed type of its field, and a value of another type throws
        // ClassCastException. An id with no case leaves the object unchanged.
        switch (fieldId) {
            case - 31160:
                object.setUserId((String) value);
                break;
            case - 29489:
                object.setSynchRequestId((Long) value);
                break;
            case - 28332:
                object.setTimestamp((Long) value);
                break;
            case - 26374:
                object.setSequence((String) value);
                break;
            case - 23568:
                object.setCounter((Long) value);
                break;
            case - 23478:
                object.setSourceServiceType((String) value);
                break;
            case - 16601:
                object.setEndId((Long) value);
                break;
            case 9208:
                object.setAccountLoginId((String) value);
                break;
            case 15729:
                object.setSourceNode((String) value);
                break;
            case 17261:
                object.setRequestId((String) value);
                break;
            case 21449:
                object.setStartId((Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SequenceRange object) {
        switch (fieldId) {
        }
    }

    @Override
    public SequenceRange createNewInstance() {
        // Builds the object with the no-argument constructor, and setFieldValue can then fill it
        // field by field.
        return new SequenceRange();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SequenceRange object) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SequenceRange object) {
        switch (fieldId) {
        }
        return null;
    }
}
