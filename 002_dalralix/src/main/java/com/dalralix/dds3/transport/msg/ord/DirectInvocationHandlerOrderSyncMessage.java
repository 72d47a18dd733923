/*
 * Maps each OrderSyncMessage property to a fixed short field id, and reads or writes that property
 * through plain getter and setter calls. init registers a name, id and value type for each field
 * with addField. getFieldValue and setFieldValue switch on those same ids, so each id in init must
 * appear as a case in both methods. createNewInstance supplies an empty message. The compressed
 * and lazy-decoding methods have no cases, so for this type they return null or do nothing for
 * every id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderSyncMessage extends DirectInvocationHandler<OrderSyncMessage> {
    /**
     * Fixes the serialization version of this handler, so a serialized instance only deserializes
     * against a class declaring the same value.
     */
    private static final long serialVersionUID = 221999998138544924L;

    @Override
    public void init() {
        FieldInfo<?> field = null;
        field = new FieldInfo<>("orderIds", (short) 2509, String.class);
        addField(field);
        field = new FieldInfo<>("positionIds", (short) -19732, String.class);
        addField(field);
        // This is the only field in this handler registered with a primitive class; the other ten
        // use boxed or reference classes.
        field = new FieldInfo<>("init", (short) -9655, boolean.class);
        addField(field);
        field = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Calls the getter that matches the id and returns its value, boxed where the getter returns a
     * primitive. An unknown id falls through to default and yields null, which looks the same as a
     * property that is itself null. Example: fieldId -29489 returns getSynchRequestId().
     */
    public Object getFieldValue(short fieldId, OrderSyncMessage object) {
        switch (fieldId) {
            case (short) 2509:
                return object.getOrderIds();        
            case (short) -19732:
                return object.getPositionIds();        
            case (short) -9655:
                return object.isInit();        
            case (short) -29489:
                return object.getSynchRequestId();        
            case (short) -31160:
                return object.getUserId();        
            case (short) 17261:
                return object.getRequestId();        
            case (short) 9208:
                return object.getAccountLoginId();        
            case (short) 15729:
                return object.getSourceNode();        
            case (short) -23478:
                return object.getSourceServiceType();        
            case (short) -28332:
                return object.getTimestamp();        
            case (short) -23568:
                return object.getCounter();        
            default:
                break;
        }
        return null;
    }


    /**
     * Only the default branch exists, so every id returns null for this message type.
     */
    public byte[] getCompressedFieldValue(short fieldId, OrderSyncMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the property's type and passes it to the matching setter. A value of any
     * other type throws ClassCastException at the cast, and an unknown id is ignored without
     * error. Example: fieldId 9208 with a String argument sets accountLoginId.
     */
    public void setFieldValue(short fieldId, Object value, OrderSyncMessage object) {
        switch (fieldId) {
            case (short) 2509:
               object.setOrderIds((String) value);
               break;
            case (short) -19732:
               object.setPositionIds((String) value);
               break;
            case (short) -9655:
               // The cast is to Boolean, to match the boolean type that init registers for this
               // id.
               object.setInit((Boolean) value);
               break;
            case (short) -29489:
               object.setSynchRequestId((Long) value);
               break;
            case (short) -31160:
               object.setUserId((String) value);
               break;
            case (short) 17261:
               object.setRequestId((String) value);
               break;
            case (short) 9208:
               object.setAccountLoginId((String) value);
               break;
            case (short) 15729:
               object.setSourceNode((String) value);
               break;
            case (short) -23478:
               object.setSourceServiceType((String) value);
               break;
            case (short) -28332:
               object.setTimestamp((Long) value);
               break;
            case (short) -23568:
               object.setCounter((Long) value);
               break;
            default:
                break;
        }
    }

    /**
     * No case exists, so any bytes passed in are discarded and the message is left unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderSyncMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Builds a new message on every call, so each object filled through setFieldValue starts from
     * its constructor state.
     */
    public OrderSyncMessage createNewInstance() {
        return new OrderSyncMessage();
    }

    /**
     * Has no case for any id, so lazy-decoding bytes are never applied to an OrderSyncMessage.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, OrderSyncMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }
    
    /**
     * Every id reaches default, so this returns null for any field.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderSyncMessage object) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }
}
