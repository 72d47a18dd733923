/*
 * Binds Hde4EyesSubmittedTaskRejectedMessage to the binary protocol's direct-invocation scheme.
 * init registers thirteen fields, each with a name, a short wire id and a Java type. The get and
 * set methods turn those same ids into direct getter and setter calls on a message instance. A
 * decoder takes an empty target from createNewInstance and fills it id by id through
 * setFieldValue, while an encoder reads values back through getFieldValue. The ids in init and in
 * both switches must stay in step: an id that is registered but missing from a switch is read as
 * null and dropped on write. The compressed and lazy-decoding hooks have no cases, so no field of
 * this message takes those paths.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskRejectedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskRejectedMessage> {

    /**
     * Java serialization compares this value when it reads a stored handler back, and changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 221999999052509148L;


    @SuppressWarnings("unchecked")
    public void init() {
        // Fields are registered in the order of this list, and each id must fit in a short (-32768
        // to 32767); the (short) cast only types the literal, so 19410 stays 19410 and -8728 stays
        // -8728.
        FieldInfo<?> field = new FieldInfo<Long>("taskId", (short) 19410, Long.class);
        addField(field);
        field = new FieldInfo<HdeTaskDetailsMessage>("taskDetailsMessage", (short) 8373, HdeTaskDetailsMessage.class);
        addField(field);
        field = new FieldInfo<String>("owner", (short) -8728, String.class);
        addField(field);
        field = new FieldInfo<String>("supervisor", (short) 10455, String.class);
        addField(field);
        field = new FieldInfo<Long>("rejectionDate", (short) 27654, Long.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, Hde4EyesSubmittedTaskRejectedMessage message) {
        // Cases are sorted by numeric id, which has no effect on dispatch. For example, id 19410
        // returns getTaskId(), while an id that no case lists, such as 0, falls through default to
        // the null below; null can therefore mean either an unknown id or an unset field.
        switch (id) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -8728:
                return message.getOwner();
            case (short) 8373:
                return message.getTaskDetailsMessage();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 10455:
                return message.getSupervisor();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 19410:
                return message.getTaskId();
            case (short) 27654:
                return message.getRejectionDate();
            default:
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, Hde4EyesSubmittedTaskRejectedMessage message) {
        // With only a default branch, every id yields null, so callers never get a compressed form
        // of any field from this handler.
        switch (id) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object fieldValue, Hde4EyesSubmittedTaskRejectedMessage message) {
        // Each cast must match the type registered in init: a Long given for userId (-31160)
        // throws ClassCastException before the setter runs, while a null value passes any cast and
        // reaches the setter unchanged. Unknown ids are ignored without error.
        switch (id) {
            case (short) -31160:
                message.setUserId((String) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((Long) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case (short) -8728:
                message.setOwner((String) fieldValue);
                break;
            case (short) 8373:
                message.setTaskDetailsMessage((HdeTaskDetailsMessage) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case (short) 10455:
                message.setSupervisor((String) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((String) fieldValue);
                break;
            case (short) 19410:
                message.setTaskId((Long) fieldValue);
                break;
            case (short) 27654:
                message.setRejectionDate((Long) fieldValue);
                break;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] copmressedValue, Hde4EyesSubmittedTaskRejectedMessage message) {
        switch (id) {
            default:
        }
    }

    @Override
    public Hde4EyesSubmittedTaskRejectedMessage createNewInstance() {
        // Builds a new instance on each call, for a decoder to fill through setFieldValue.
        return new Hde4EyesSubmittedTaskRejectedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short anId, byte[] aString, Hde4EyesSubmittedTaskRejectedMessage aMes) {
        switch (anId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short anId, Hde4EyesSubmittedTaskRejectedMessage aMes) {
        switch (anId) {
            default:
        }
        return null;
    }
}
