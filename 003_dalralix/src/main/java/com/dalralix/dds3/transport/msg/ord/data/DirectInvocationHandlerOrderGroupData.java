/*
 * Maps OrderGroupData's group id, instrument and status to numeric field ids, so generic handler
 * code can read, write and create group records by id. The ids registered in init have to match
 * the cases in both switch methods, and the status value must be a PositionStatus.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupData
    extends DirectInvocationHandler<OrderGroupData>
{

    private final static long serialVersionUID = 222000001751167483L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids count up from -32768 (Short.MIN_VALUE) in registration order.
        fieldInfo = new FieldInfo<String>("orderGroupId", (short)-32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("instrument", (short)-32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<PositionStatus>("status", (short)-32766, PositionStatus.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderGroupData message) {
        // An unregistered id returns null.
        switch (fieldId) {
            case ((short) -32768):
                return message.getOrderGroupId();
            case ((short) -32767):
                return message.getInstrument();
            case ((short) -32766):
                return message.getStatus();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupData message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OrderGroupData message) {
        switch (fieldId) {
            case ((short) -32768):
                message.setOrderGroupId(((String) value));
                break;
            case ((short) -32767):
                message.setInstrument(((String) value));
                break;
            case ((short) -32766):
                message.setStatus(((PositionStatus) value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] cmpValue, OrderGroupData message) {
        switch (fieldId) {
        }
    }

    @Override
    public OrderGroupData createNewInstance() {
        return new OrderGroupData();
    }

}
