/*
 * Binds the three fields of a MergeData message to fixed short ids and reads or writes each one by
 * id through its getter or setter. init records a name, id and type for each field, and
 * getFieldValue and setFieldValue switch on those same ids, so a field added to init also needs a
 * matching case in both switches. Ids with no case read as null and are ignored on write. The
 * compressed and lazy-decoding methods return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerMergeData extends DirectInvocationHandler<MergeData> {

    private static final long serialVersionUID = 221999998155268386L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("newOrderGroupId", (short) 23942, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("mergedTime", (short) 10269, Long.TYPE);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderGroupIds", (short) 11211, List.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, MergeData message) {
        // Reads one field by id, so a primitive result such as mergedTime comes back boxed in an
        // Object. An id with no case, such as 1, falls to default and returns null.
        switch (fieldId) {
            case 10269:
                return message.getMergedTime();
            case 11211:
                return message.getOrderGroupIds();
            case 23942:
                return message.getNewOrderGroupId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MergeData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, MergeData message) {
        // Each cast must match the type registered in init, so an Integer sent for id 10269 throws
        // ClassCastException before the setter runs. An id with no case leaves the message
        // untouched.
        switch (fieldId) {
            case 10269:
                message.setMergedTime((Long) fieldValue);
                break;
            case 11211:
                message.setOrderGroupIds((List) fieldValue);
                break;
            case 23942:
                message.setNewOrderGroupId((String) fieldValue);
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, MergeData message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public MergeData createNewInstance() {
        return new MergeData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, MergeData message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MergeData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

}
