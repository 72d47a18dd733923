/*
 * Binds Hde4EyesSubmitNewTaskToSupervisorMessage to short numeric field ids for binary encoding
 * and decoding. init registers 15 fields: seven describing the task submission, among them a
 * nested HdeTaskDetailsMessage, and the eight request metadata fields shared with the other
 * handlers under the same ids. getFieldValue and setFieldValue dispatch on those ids to the
 * message's getters and setters, and createNewInstance yields the empty object that setFieldValue
 * fills. Any field added to the message needs a matching entry in init and a case in both
 * switches, each using the same id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmitNewTaskToSupervisorMessage
    extends DirectInvocationHandler<Hde4EyesSubmitNewTaskToSupervisorMessage> {

    /**
     * Java serialization version stamp for the handler.
     */
    private static final long serialVersionUID = 222000000277151466L;

    public void init() {
        FieldInfo<?> fi = null;
        // taskId and submitDate are registered as boxed Long, so unlike a primitive they may carry
        // null.
        fi = new FieldInfo("taskId", (short)19410, Long.class);
        addField(fi);
        // This field is typed as another message class rather than a simple value; getFieldValue
        // and setFieldValue pass it as a whole object.
        fi = new FieldInfo("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
        addField(fi);
        fi = new FieldInfo("owner", (short)-8728, String.class);
        addField(fi);
        fi = new FieldInfo("supervisor", (short)10455, String.class);
        addField(fi);
        fi = new FieldInfo("submitDate", (short)12346, Long.class);
        addField(fi);
        fi = new FieldInfo("name", (short)-24304, String.class);
        addField(fi);
        fi = new FieldInfo("description", (short)30606, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        // Cases are sorted by id; ids that were not registered in init fall through to null.
        switch (fieldId) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -24304:
                return object.getName();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -8728:
                return object.getOwner();
            case 8373:
                return object.getTaskDetailsMessage();
            case 9208:
                return object.getAccountLoginId();
            case 10455:
                return object.getSupervisor();
            case 12346:
                return object.getSubmitDate();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 19410:
                return object.getTaskId();
            case 30606:
                return object.getDescription();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        // No field is compressed, so every id yields null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        // Casts each value to the type registered in init, so a mismatched value throws
        // ClassCastException. An unknown id is ignored without error.
        switch (fieldId) {
            case -31160:
                object.setUserId((String)fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long)fieldValue);
                break;
            case -28332:
                object.setTimestamp((Long)fieldValue);
                break;
            case -24304:
                object.setName((String)fieldValue);
                break;
            case -23568:
                object.setCounter((Long)fieldValue);
                break;
            case -23478:
                object.setSourceServiceType((String)fieldValue);
                break;
            case -8728:
                object.setOwner((String)fieldValue);
                break;
            case 8373:
                // Expects an HdeTaskDetailsMessage instance or null, which is passed to the setter
                // as given.
                object.setTaskDetailsMessage((HdeTaskDetailsMessage)fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String)fieldValue);
                break;
            case 10455:
                object.setSupervisor((String)fieldValue);
                break;
            case 12346:
                object.setSubmitDate((Long)fieldValue);
                break;
            case 15729:
                object.setSourceNode((String)fieldValue);
                break;
            case 17261:
                object.setRequestId((String)fieldValue);
                break;
            case 19410:
                object.setTaskId((Long)fieldValue);
                break;
            case 30606:
                object.setDescription((String)fieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
                                        Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        // Empty because no field has a compressed form.
        switch (fieldId) {
        }
    }

    @Override
    public Hde4EyesSubmitNewTaskToSupervisorMessage createNewInstance() {
        // All fields start unset until setFieldValue fills them.
        return new Hde4EyesSubmitNewTaskToSupervisorMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
                                          Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        // No field is decoded lazily, so the bytes are discarded, and the getter below returns
        // null for every id.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage object) {
        switch (fieldId) {
            default:
                return null;

        }
    }
}
