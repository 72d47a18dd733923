/*
 * Maps the ten fields of an OrderSyncMessage to short ids -32768 through -32759 and reads or
 * writes each field by its id, in the same pattern as the order-message handler above. init
 * registers the fields, and getFieldValue and setFieldValue dispatch on the same ids to getters
 * and setters. The compressed-value hooks have no cases. The ids must match across all three
 * tables, and the next free id is -32758.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Typed to OrderSyncMessage, so every method here takes or creates that message type.
 */
public class DirectInvocationHandlerOrderSyncMessage extends DirectInvocationHandler<OrderSyncMessage>{
        private static final long serialVersionUID = 221999998138544924L;

        /**
         * Registers the fields in ascending id order. orderIds and positionIds are registered as
         * String, and setFieldValue casts them to String, so a List passed for either throws
         * ClassCastException.
         */
        @Override
        public void init() {
            FieldInfo<?> fi;
            fi = new FieldInfo<String>("orderIds", (short)-32768, String.class);
            addField(fi);
            fi = new FieldInfo<String>("positionIds", (short)-32767, String.class);
            addField(fi);
            fi = new FieldInfo<Boolean>("init", (short)-32766, boolean.class);
            addField(fi);
            // synchRequestId has id -32765 here but -32702 in OrderMessage, so ids are assigned
            // per message type, not globally.
            fi = new FieldInfo<Long>("synchRequestId", (short)-32765, Long.class);
            addField(fi);
            fi = new FieldInfo<String>("userId", (short)-32764, String.class);
            addField(fi);
            fi = new FieldInfo<String>("requestId", (short)-32763, String.class);
            addField(fi);
            fi = new FieldInfo<String>("accountLoginId", (short)-32762, String.class);
            addField(fi);
            fi = new FieldInfo<String>("sourceNode", (short)-32761, String.class);
            addField(fi);
            fi = new FieldInfo<String>("sourceServiceType", (short)-32760, String.class);
            addField(fi);
            fi = new FieldInfo<Long>("timestamp", (short)-32759, Long.class);
            addField(fi);
        }

        /**
         * Returns the field's value as Object. An id with no case falls through to null.
         */
        @Override
        public Object getFieldValue(short fieldId, OrderSyncMessage message) {
            switch (fieldId) {
                case -32768:
                    return message.getOrderIds();
                case -32767:
                    return message.getPositionIds();
                case -32766:
                    return message.isInit();
                case -32765:
                    return message.getSynchRequestId();
                case -32764:
                    return message.getUserId();
                case -32763:
                    return message.getRequestId();
                case -32762:
                    return message.getAccountLoginId();
                case -32761:
                    return message.getSourceNode();
                case -32760:
                    return message.getSourceServiceType();
                case -32759:
                    return message.getTimestamp();
            }
            return null;
        }

        /**
         * The switch has no cases, so this returns null for every id.
         */
        @Override
        public byte[] getCompressedFieldValue(short fieldId, OrderSyncMessage message) {
            switch (fieldId) {
            }
            return null;
        }

        /**
         * Casts value to the field's type before calling its setter. Null passes through, a
         * mismatched type throws ClassCastException, and an id with no case is ignored.
         */
        @Override
        public void setFieldValue(short fieldId, Object value, OrderSyncMessage message) {
            switch (fieldId) {
            case -32768:
                message.setOrderIds((String)value);
                break;
            case -32767:
                message.setPositionIds((String)value);
                break;
            case -32766:
                message.setInit((Boolean)value);
                break;
            case -32765:
                message.setSynchRequestId((Long)value);
                break;
            case -32764:
                message.setUserId((String)value);
                break;
            case -32763:
                message.setRequestId((String)value);
                break;
            case -32762:
                message.setAccountLoginId((String)value);
                break;
            case -32761:
                message.setSourceNode((String)value);
                break;
            case -32760:
                message.setSourceServiceType((String)value);
                break;
            case -32759:
                message.setTimestamp((Long)value);
                break;
            }
        }

        /**
         * Discards the byte array for every id, leaving the message unchanged.
         */
        @Override
        public void setCompressedFieldValue(short fieldId, byte[] value, OrderSyncMessage message) {
            switch (fieldId) {
            }
        }

        /**
         * Returns a new, empty OrderSyncMessage on each call, for setFieldValue to fill.
         */
        @Override
        public OrderSyncMessage createNewInstance() {
            return new OrderSyncMessage();
        }
    }
