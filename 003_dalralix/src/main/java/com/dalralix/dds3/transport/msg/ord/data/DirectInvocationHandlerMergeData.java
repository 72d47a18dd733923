/*
 * Maps the three properties of MergeData to numeric field ids, so generic handler code can read,
 * write and create MergeData instances by id. init registers each id with its name and type, and
 * the get and set switches must use the same ids.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerMergeData
    extends DirectInvocationHandler<MergeData>
{

    private final static long serialVersionUID = 221999998155268386L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids count up from -32768 (Short.MIN_VALUE) in registration order. Changing one means
        // changing the matching case labels below.
        fieldInfo = new FieldInfo<String>("newOrderGroupId", (short)-32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("mergedTime", (short)-32767, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<List>("orderGroupIds", (short)-32766, List.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, MergeData message) {
        switch (fieldId) {
            case ((short) -32768):
                return message.getNewOrderGroupId();
            case ((short) -32767):
                return message.getMergedTime();
            case ((short) -32766):
                return message.getOrderGroupIds();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MergeData message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MergeData message) {
        switch (fieldId) {
            case ((short) -32768):
                message.setNewOrderGroupId(((String) value));
                break;
            case ((short) -32767):
                // The value must be a Long and orderGroupIds must be a List; any other type throws
                // ClassCastException. Unknown ids are ignored.
                message.setMergedTime(((Long) value));
                break;
            case ((short) -32766):
                message.setOrderGroupIds(((List) value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] cmpValue, MergeData message) {
        switch (fieldId) {
        }
    }

    @Override
    public MergeData createNewInstance() {
        return new MergeData();
    }

}
