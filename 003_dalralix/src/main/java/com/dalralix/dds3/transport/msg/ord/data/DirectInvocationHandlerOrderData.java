/*
 * Maps the eighteen properties of OrderData to numeric field ids, so generic handler code can read
 * and write an OrderData by id and create empty instances. init declares each field's name, id and
 * type. getFieldValue and setFieldValue route each id to the matching getter or setter, and their
 * case labels must match the ids registered in init. No field uses the compressed-value methods.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerOrderData
    extends DirectInvocationHandler<OrderData>
{

    /**
     * Fixed serialization id for the handler; changing it breaks deserialization of previously
     * serialized handler instances.
     */
    private final static long serialVersionUID = 222000000431622456L;

    @Override
    public void init() {
        // Registers every field once, in id order. The type given to each FieldInfo describes the
        // value that getFieldValue returns and setFieldValue expects for that id.
        FieldInfo<?> fieldInfo;
        // Ids run consecutively from -32768 for rollOver to -32751 for originalAmount. A new field
        // would take the next id and need matching cases in both switches.
        fieldInfo = new FieldInfo<Boolean>("rollOver", (short)-32768, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderGroupId", (short) -32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderDirection", (short) -32766, OrderDirection.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderState", (short) -32765, OrderState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("orderId", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("amount", (short) -32763, BigDecimal.class);
        addField(fieldInfo);
        // lastChanged and createdDate are declared with the primitive long.class, while
        // setFieldValue casts their values to Long.
        fieldInfo = new FieldInfo<Long>("lastChanged", (short) -32762, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("createdDate", (short) -32761, long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("priceClient", (short) -32760, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("side", (short) -32759, OrderSide.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("extSysId", (short) -32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrument", (short) -32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("origGroupId", (short)-32756, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("orderCommission", (short)-32755, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("priceStop", (short)-32754, BigDecimal.class);
        addField(fieldInfo);
        // stopDirection is declared as a String here, and setFieldValue casts its value to String.
        fieldInfo = new FieldInfo<String>("stopDirection", (short)-32753, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("comment", (short)-32752, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("originalAmount", (short)-32751, BigDecimal.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderData message) {
        // Each registered id returns its property. An id not registered in init falls through to
        // null, the same result as an unset object field.
        switch (fieldId) {
            case ((short) -32768):
                return message.isRollOver();
            case ((short) -32767):
                return message.getOrderGroupId();
            case ((short) -32766):
                return message.getOrderDirection();
            case ((short) -32765):
                return message.getOrderState();
            case ((short) -32764):
                return message.getOrderId();
            case ((short) -32763):
                return message.getAmount();
            case ((short) -32762):
                return message.getLastChanged();
            case ((short) -32761):
                return message.getCreatedDate();
            case ((short) -32760):
                return message.getPriceClient();
            case ((short) -32759):
                return message.getSide();
            case ((short) -32758):
                return message.getExtSysId();
            case ((short) -32757):
                return message.getInstrument();
            case ((short) -32756):
                return message.getOrigGroupId();
            case ((short) -32755):
                return message.getOrderCommission();
            case ((short) -32754):
                return message.getPriceStop();
            case ((short) -32753):
                return message.getStopDirection();
            case ((short) -32752):
                return message.getComment();
            case ((short) -32751):
                return message.getOriginalAmount();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderData message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OrderData message) {
        // Each value is cast to the type registered in init before the setter is called. A value
        // of another type throws ClassCastException, and unknown ids are skipped silently.
        switch (fieldId) {
            case ((short) -32768):
                message.setRollOver(((Boolean) value));
                break;
            case ((short) -32767):
                message.setOrderGroupId(((String) value));
                break;
            case ((short) -32766):
                message.setOrderDirection(((OrderDirection) value));
                break;
            case ((short) -32765):
                message.setOrderState(((OrderState) value));
                break;
            case ((short) -32764):
                message.setOrderId(((String) value));
                break;
            case ((short) -32763):
                message.setAmount(((BigDecimal) value));
                break;
            case ((short) -32762):
                // lastChanged and createdDate take a Long, matching the long.class declared in
                // init.
                message.setLastChanged(((Long) value));
                break;
            case ((short) -32761):
                message.setCreatedDate(((Long) value));
                break;
            case ((short) -32760):
                message.setPriceClient(((BigDecimal) value));
                break;
            case ((short) -32759):
                message.setSide(((OrderSide) value));
                break;
            case ((short) -32758):
                message.setExtSysId(((String) value));
                break;
            case ((short) -32757):
                message.setInstrument(((String) value));
                break;
            case ((short) -32756):
                message.setOrigGroupId(((String) value));
                break;
            case ((short) -32755):
                message.setOrderCommission(((BigDecimal) value));
                break;
            case ((short) -32754):
                message.setPriceStop(((BigDecimal) value));
                break;
            case ((short) -32753):
                message.setStopDirection(((String) value));
                break;
            case ((short) -32752):
                message.setComment(((String) value));
                break;
            case ((short) -32751):
                message.setOriginalAmount(((BigDecimal) value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] cmpValue, OrderData message) {
        switch (fieldId) {
        }
    }

    @Override
    public OrderData createNewInstance() {
        return new OrderData();
    }

}
