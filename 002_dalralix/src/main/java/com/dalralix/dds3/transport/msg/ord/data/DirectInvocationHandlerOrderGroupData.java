/*
 * Gives field-by-id access to the three fields of an OrderGroupData message. init binds
 * orderGroupId, instrument and status to short ids and types, and getFieldValue and setFieldValue
 * switch on those same ids to call the getter or setter. The ids 29772 and 12424 match the ids the
 * OrderData handler uses for the same field names. Unknown ids read as null and are ignored on
 * write, and the compressed and lazy-decoding methods return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupData extends DirectInvocationHandler<OrderGroupData> {

    private static final long serialVersionUID = 222000001751167483L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("orderGroupId", (short) 29772, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) 12424, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("status", (short) -16069, PositionStatus.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderGroupData message) {
        // Cases follow ascending id order, but the switch selects by value, so reordering them
        // changes nothing. An unregistered id returns null.
        switch (fieldId) {
            case -16069:
                return message.getStatus();
            case 12424:
                return message.getInstrument();
            case 29772:
                return message.getOrderGroupId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, OrderGroupData message) {
        // A value that is not a PositionStatus for id -16069, or not a String for the other two
        // ids, throws ClassCastException. Any other id changes nothing.
        switch (fieldId) {
            case -16069:
                message.setStatus((PositionStatus) fieldValue);
                break;
            case 12424:
                message.setInstrument((String) fieldValue);
                break;
            case 29772:
                message.setOrderGroupId((String) fieldValue);
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] data, OrderGroupData message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public OrderGroupData createNewInstance() {
        return new OrderGroupData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, OrderGroupData message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupData message) {
        switch (fieldId) {
            default:
        }
        return null;
    }

}
