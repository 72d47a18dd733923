/*
 * Maps Hde4EyesSubmittedTaskSupervisorChangedMessage fields to short wire ids for the binary
 * protocol. init registers seventeen descriptors of name, id and type, and getFieldValue and
 * setFieldValue dispatch on the same ids to the message's getters and setters. createNewInstance
 * supplies the empty object that a reader fills. Eleven of the ids, such as taskId 19410, owner
 * -8728 and userId -31160, carry the same numbers as in the task-rejected handler, so a field name
 * keeps one id across these messages. Compressed and lazy-decoding paths have no cases here, so
 * those hooks return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskSupervisorChangedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskSupervisorChangedMessage> {

    /**
     * Fixes this handler's identity for Java serialization; a different value makes previously
     * written instances unreadable.
     */
    private static final long serialVersionUID = 222000001827045224L;


    @SuppressWarnings("unchecked")
    public void init() {
        // The descriptors added here define the field set. A new field needs an entry here plus
        // matching cases in getFieldValue and setFieldValue; otherwise it is registered, yet read
        // as null and never written.
        FieldInfo<?> field = new FieldInfo<Long>("taskId", (short) 19410, Long.class);
        addField(field);
        field = new FieldInfo<HdeTaskDetailsMessage>("taskDetailsMessage", (short) 8373, HdeTaskDetailsMessage.class);
        addField(field);
        field = new FieldInfo<String>("owner", (short) -8728, String.class);
        addField(field);
        field = new FieldInfo<Long>("submitDate", (short) 12346, Long.class);
        addField(field);
        field = new FieldInfo<String>("name", (short) -24304, String.class);
        addField(field);
        field = new FieldInfo<String>("description", (short) 30606, String.class);
        addField(field);
        field = new FieldInfo<String>("oldSupervisor", (short) -2503, String.class);
        addField(field);
        // oldSupervisor (-2503) and newSupervisor (-29292) have distinct ids, so both names travel
        // in the same message.
        field = new FieldInfo<String>("newSupervisor", (short) -29292, String.class);
        addField(field);
        field = new FieldInfo<Long>("changeDate", (short) 13000, Long.class);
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
    public Object getFieldValue(short id, Hde4EyesSubmittedTaskSupervisorChangedMessage message) {
        // For instance, id 13000 returns getChangeDate() and 12346 returns getSubmitDate(), both
        // handed back as Object; any id not listed reaches the null after the switch.
        switch (id) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -29292:
                return message.getNewSupervisor();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -24304:
                return message.getName();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -8728:
                return message.getOwner();
            case (short) -2503:
                return message.getOldSupervisor();
            case (short) 8373:
                return message.getTaskDetailsMessage();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 12346:
                return message.getSubmitDate();
            case (short) 13000:
                return message.getChangeDate();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 19410:
                return message.getTaskId();
            case (short) 30606:
                return message.getDescription();
            default:
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, Hde4EyesSubmittedTaskSupervisorChangedMessage message) {
        switch (id) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object fieldValue, Hde4EyesSubmittedTaskSupervisorChangedMessage message) {
        // The casts happen here, so a value of the wrong type, such as a String for changeDate
        // (13000), raises ClassCastException. The taskDetailsMessage case (8373) expects a whole
        // HdeTaskDetailsMessage object rather than a scalar.
        switch (id) {
            case (short) -31160:
                message.setUserId((String) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -29292:
                message.setNewSupervisor((String) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case (short) -24304:
                message.setName((String) fieldValue);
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
            case (short) -2503:
                message.setOldSupervisor((String) fieldValue);
                break;
            case (short) 8373:
                message.setTaskDetailsMessage((HdeTaskDetailsMessage) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case (short) 12346:
                message.setSubmitDate((Long) fieldValue);
                break;
            case (short) 13000:
                message.setChangeDate((Long) fieldValue);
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
            case (short) 30606:
                message.setDescription((String) fieldValue);
                break;
            default:
        }
    }

    /**
     * No field uses compressed transport, so the byte array is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] copmressedValue, Hde4EyesSubmittedTaskSupervisorChangedMessage message) {
        switch (id) {
            default:
        }
    }

    @Override
    public Hde4EyesSubmittedTaskSupervisorChangedMessage createNewInstance() {
        // Each call gives a new empty message for a decoder to populate.
        return new Hde4EyesSubmittedTaskSupervisorChangedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short anId, byte[] aString, Hde4EyesSubmittedTaskSupervisorChangedMessage aMes) {
        switch (anId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short anId, Hde4EyesSubmittedTaskSupervisorChangedMessage aMes) {
        // No field is decoded lazily, so this returns null for every id.
        switch (anId) {
            default:
        }
        return null;
    }
}
