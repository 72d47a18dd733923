/*
 * Maps the short field ids of ExecutionResultMessage to its getters and setters, so a message's
 * fields can be read and written by number. init registers twelve fields through addField, each
 * with a name, a short id and a Java type. getFieldValue and setFieldValue switch on those same
 * ids. createNewInstance supplies the empty message that setFieldValue fills. An id must be the
 * same in init and in both switches; otherwise that field reads as null and writes to it are
 * dropped. The compressed and lazy-decoding methods have no cases, so they return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Provides direct access methods to the fields of ExecutionResultMessage.<br>
 * ExecutionResultMessage fields info:<br>
 * orderId : String<br>
 * orderState : OrderState<br>
 * rejectReason : RejectReason<br>
 * notes : String<br>
 * synchRequestId : Long<br>
 * userId : String<br>
 * requestId : String<br>
 * accountLoginId : String<br>
 * sourceNode : String<br>
 * sourceServiceType : String<br>
 * timestamp : Long<br>
 * counter : Long<br>
 * <br>
 **/
public class DirectInvocationHandlerExecutionResultMessage extends DirectInvocationHandler<ExecutionResultMessage> {
    /**
     * Java serialization uses this value to check class compatibility. Changing it makes streams
     * written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000383615246L;

    /**
     * Each id is a short, so negative literals such as -12183 need the explicit cast. The last
     * eight entries, synchRequestId through counter, use the same names, ids and types as the
     * ExecutorInfo, ExecutorOnline, ExecutorOrder and ExecutorState handlers. orderId's -12183
     * matches the ExecutorOrder handler.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("orderId", (short) -12183, java.lang.String.class);
        addField(fieldInfo);
        // orderState and rejectReason are registered with their msg.types classes, and
        // setFieldValue casts to exactly these classes.
        fieldInfo = new FieldInfo<>("orderState", (short) -19353, com.dalralix.dds3.transport.msg.types.OrderState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("rejectReason", (short) -12469, com.dalralix.dds3.transport.msg.types.RejectReason.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("notes", (short) -20818, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Calls the getter that matches the id. Cases are sorted by id from -31160 up to 17261. Each
     * label must be distinct and fit in a short, or the switch does not compile. An id with no
     * case, such as 0, returns null, which a caller cannot tell apart from a field that holds
     * null.
     */
    @Override
    public java.lang.Object getFieldValue(short fieldId, ExecutionResultMessage instance) {
        switch (fieldId) {
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -20818:
                return instance.getNotes();
            case -19353:
                return instance.getOrderState();
            case -12469:
                return instance.getRejectReason();
            case -12183:
                return instance.getOrderId();
            case 9208:
                return instance.getAccountLoginId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            default:
                return null;
        }
    }

    /**
     * The switch has only a default branch, so every id returns null, including the twelve
     * registered in init.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutionResultMessage instance) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type registered for the id, then passes it to the setter; for example, id
     * -20818 with "late fill" calls setNotes("late fill"). A value of another type throws
     * ClassCastException before the setter runs. null passes every cast here and reaches the
     * setter. An unknown id is ignored without error.
     */
    @Override
    public void setFieldValue(short fieldId, java.lang.Object value, ExecutionResultMessage instance) {
        switch (fieldId) {
            case -31160:
                instance.setUserId((java.lang.String)value);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long)value);
                break;
            case -23568:
                instance.setCounter((java.lang.Long)value);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String)value);
                break;
            case -20818:
                instance.setNotes((java.lang.String)value);
                break;
            case -19353:
                instance.setOrderState((com.dalralix.dds3.transport.msg.types.OrderState)value);
                break;
            case -12469:
                instance.setRejectReason((com.dalralix.dds3.transport.msg.types.RejectReason)value);
                break;
            case -12183:
                instance.setOrderId((java.lang.String)value);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String)value);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                instance.setRequestId((java.lang.String)value);
                break;
            default:
                break;
        }
    }

    /**
     * No id has a case, so the bytes are ignored and the instance is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutionResultMessage instance) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns a new object on each call, so values written to one instance through setFieldValue
     * do not show up on another.
     */
    @Override
    public ExecutionResultMessage createNewInstance() {
        return new ExecutionResultMessage();
    }

    /**
     * Every id falls to default, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutionResultMessage instance) {
        switch(fieldId) {
            default: break;
        }
    }

    /**
     * The switch only breaks, so control always reaches the final return of null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutionResultMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

}
