/*
 * Reads and writes the properties of a TSSMessage by short field id, covering eleven fields. One
 * of them, orderGroup, holds another message type. init registers a FieldInfo per field, and
 * getFieldValue and setFieldValue switch on the same ids, so every registered id needs a case in
 * both. createNewInstance provides an empty message that setFieldValue can fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTSSMessage extends DirectInvocationHandler<TSSMessage> {

    /**
     * Java serialization compares this fixed version id when reading a serialized instance, and a
     * different stored value makes the read fail.
     */
    private static final long serialVersionUID = 222000000410991514L;

    @Override
    public void init() {
        FieldInfo fi;
        // Ids run from -32768 upward by one in the order the fields are added. With eleven fields,
        // timestamp ends at -32758, and a new field would take -32757.
        fi = new FieldInfo<String>("consumerId", (short) -32768, String.class);
        addField(fi);
        fi = new FieldInfo<String>("ssId", (short) -32767, String.class);
        addField(fi);
        fi = new FieldInfo<String>("text", (short) -32766, String.class);
        addField(fi);
        // The value class here is OrderGroupMessage, a message type rather than a String or boxed
        // number like the other fields.
        fi = new FieldInfo<OrderGroupMessage>("orderGroup", (short) -32765, OrderGroupMessage.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -32764, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -32763, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) -32762, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) -32761, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) -32760, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -32759, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -32758, Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for the matching id as an Object. For id -32765 that is the
     * OrderGroupMessage held by the instance. Ids outside -32768 to -32758 return null.
     */
    public Object getFieldValue(final short fieldId, final TSSMessage instance) {
        switch (fieldId) {
        case -32768: // consumerId
            return instance.getConsumerId();
        case -32767: // ssId
            return instance.getSsId();
        case -32766: // text
            return instance.getText();
        case -32765: // orderGroup
            return instance.getOrderGroup();
        case -32764: // synchRequestId
            return instance.getSynchRequestId();
        case -32763: // userId
            return instance.getUserId();
        case -32762: // requestId
            return instance.getRequestId();
        case -32761: // accountLoginId
            return instance.getAccountLoginId();
        case -32760: // sourceNode
            return instance.getSourceNode();
        case -32759: // sourceServiceType
            return instance.getSourceServiceType();
        case -32758: // timestamp
            return instance.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null.
     */
    public byte[] getCompressedFieldValue(final short fieldId, final TSSMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id before the setter call, so a value of another
     * class throws ClassCastException. Null passes the cast unchanged. Ids with no case are
     * ignored.
     */
    public void setFieldValue(final short fieldId, final Object value, final TSSMessage instance) {
        switch (fieldId) {
        case -32768: // consumerId
            instance.setConsumerId((String) value);
            break;
        case -32767: // ssId
            instance.setSsId((String) value);
            break;
        case -32766: // text
            instance.setText((String) value);
            break;
        case -32765: // orderGroup
            // Only an OrderGroupMessage, a subclass of it, or null passes this cast.
            instance.setOrderGroup((OrderGroupMessage) value);
            break;
        case -32764: // synchRequestId
            instance.setSynchRequestId((Long) value);
            break;
        case -32763: // userId
            instance.setUserId((String) value);
            break;
        case -32762: // requestId
            instance.setRequestId((String) value);
            break;
        case -32761: // accountLoginId
            instance.setAccountLoginId((String) value);
            break;
        case -32760: // sourceNode
            instance.setSourceNode((String) value);
            break;
        case -32759: // sourceServiceType
            instance.setSourceServiceType((String) value);
            break;
        case -32758: // timestamp
            instance.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * With no cases in the switch, any call leaves the instance unchanged.
     */
    public void setCompressedFieldValue(final short fieldId, final byte[] value, final TSSMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Each field keeps its constructor default until setFieldValue assigns it.
     */
    public TSSMessage createNewInstance() {
        return new TSSMessage();
    }
}
