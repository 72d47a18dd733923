/*
 * Binds the fields of ExecutionResultMessage to short numeric identifiers and Java types for the
 * binary transport protocol, and reads or writes each field through the message's own getters and
 * setters. init registers every field's name, identifier and type with the inherited addField.
 * getFieldValue and setFieldValue switch on those same identifiers, so a field added, renamed or
 * renumbered must change in all three places. createNewInstance supplies an empty message for
 * setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.RejectReason;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutionResultMessage extends DirectInvocationHandler<ExecutionResultMessage> {
    private static final long serialVersionUID = 222000000383615246L;

    /**
     * Registers twelve fields. The first four are specific to execution results. The eight from
     * synchRequestId onward use the same names, identifiers and types in each of the other
     * executor handlers here, so none of those identifiers may change in one handler alone.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("orderId", (short) -12183, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderState", (short) -19353, OrderState.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("rejectReason", (short) -12469, RejectReason.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public ExecutionResultMessage createNewInstance() {
        return new ExecutionResultMessage();
    }

    /**
     * Looks up one field by its identifier and hands back the getter's result as an Object; for
     * example, index -19353 returns getOrderState().
     */
    @Override
    public Object getFieldValue(short valueIndex, ExecutionResultMessage object) {
        switch (valueIndex) {
        case -12183:
            return object.getOrderId();
        case -19353:
            return object.getOrderState();
        case -12469:
            return object.getRejectReason();
        case -20818:
            return object.getNotes();
        case -29489:
            return object.getSynchRequestId();
        case -31160:
            return object.getUserId();
        case 17261:
            return object.getRequestId();
        case 9208:
            return object.getAccountLoginId();
        case 15729:
            return object.getSourceNode();
        case -23478:
            return object.getSourceServiceType();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        // An identifier not registered in init, such as 1, yields null, which is indistinguishable
        // from a registered field whose value is null.
        default:
            return null;
        }
    }
    
    /**
     * No field of this message has a compressed form, so every index falls to the default and null
     * comes back.
     */
    @Override
    public byte[] getCompressedFieldValue(short valueIndex, ExecutionResultMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }

    /**
     * Writes one field by identifier, casting value to the type registered for it in init. A value
     * of another type, such as a String under -28332, throws ClassCastException, while null passes
     * every cast.
     */
    @Override
    public void setFieldValue(short valueIndex, Object value, ExecutionResultMessage object) {
        switch (valueIndex) {
        case -12183:
            object.setOrderId((String)value);
            break;
        case -19353:
            object.setOrderState((OrderState)value);
            break;
        case -12469:
            object.setRejectReason((RejectReason)value);
            break;
        case -20818:
            object.setNotes((String)value);
            break;
        case -29489:
            object.setSynchRequestId((Long)value);
            break;
        case -31160:
            object.setUserId((String)value);
            break;
        case 17261:
            object.setRequestId((String)value);
            break;
        case 9208:
            object.setAccountLoginId((String)value);
            break;
        case 15729:
            object.setSourceNode((String)value);
            break;
        case -23478:
            object.setSourceServiceType((String)value);
            break;
        case -28332:
            object.setTimestamp((Long)value);
            break;
        case -23568:
            object.setCounter((Long)value);
            break;
        // Unknown identifiers are ignored, leaving the message unchanged.
        default:
            break;
        }
    }

    /**
     * Compressed bytes are ignored for every index; fields change only through setFieldValue.
     */
    @Override
    public void setCompressedFieldValue(short valueIndex, byte[] value, ExecutionResultMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    @Override
    public void setLazyDecodingFieldValue(short valueIndex, byte[] value, ExecutionResultMessage object) {
        switch (valueIndex) {
        default:
            break;
        }
    }
    
    @Override
    public byte[] getLazyDecodingFieldValue(short valueIndex, ExecutionResultMessage object) {
        switch (valueIndex) {
        default:
            return null;
        }
    }
}
