/*
 * Binds twelve short field ids to the properties of TaskProgressMessage, so that the binary
 * protocol layer can list, read, write and create that message through one handler. init registers
 * each id with a name and a Java type. getFieldValue and setFieldValue switch on the same ids to
 * call the matching getter or setter. The ids run from -32768 to -32757. The first five map to
 * fields declared on TaskProgressMessage and the last seven to properties it inherits. No field
 * has a compressed form.
 */
package com.dalralix.dds3.transport.msg.monitor;

import com.dalralix.dds3.transport.msg.types.TaskStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTaskProgressMessage extends DirectInvocationHandler<TaskProgressMessage> {
    private static final long serialVersionUID = 221999998363157150L;

    public DirectInvocationHandlerTaskProgressMessage() {
        super();
    }

    /**
     * Registers the field table that both switches below must match. Adding a field means adding a
     * FieldInfo here and a case under the same id in both getFieldValue and setFieldValue.
     * maxDuration and progress are registered as primitive int, while synchRequestId and timestamp
     * use boxed Long.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<>("taskId", (short) -32768, String.class);
        addField(fi);

        fi = new FieldInfo<>("maxDuration", (short) -32767, int.class);
        addField(fi);

        fi = new FieldInfo<>("progress", (short) -32766, int.class);
        addField(fi);

        fi = new FieldInfo<>("status", (short) -32765, TaskStatus.class);
        addField(fi);

        fi = new FieldInfo<>("text", (short) -32764, String.class);
        addField(fi);

        fi = new FieldInfo<>("synchRequestId", (short) -32763, Long.class);
        addField(fi);

        fi = new FieldInfo<>("userId", (short) -32762, String.class);
        addField(fi);

        fi = new FieldInfo<>("requestId", (short) -32761, String.class);
        addField(fi);

        fi = new FieldInfo<>("accountLoginId", (short) -32760, String.class);
        addField(fi);

        fi = new FieldInfo<>("sourceNode", (short) -32759, String.class);
        addField(fi);

        fi = new FieldInfo<>("sourceServiceType", (short) -32758, String.class);
        addField(fi);

        fi = new FieldInfo<>("timestamp", (short) -32757, Long.class);
        addField(fi);


    }


    /**
     * Returns the value for one id, boxing the int fields to Integer. An id that init did not
     * register falls to default and yields null.
     */
    public Object getFieldValue(short fieldId, TaskProgressMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.getTaskId();

            case (short) -32767:
                return message.getMaxDuration();

            case (short) -32766:
                return message.getProgress();

            case (short) -32765:
                return message.getStatus();

            case (short) -32764:
                return message.getText();

            case (short) -32763:
                return message.getSynchRequestId();

            case (short) -32762:
                return message.getUserId();

            case (short) -32761:
                return message.getRequestId();

            case (short) -32760:
                return message.getAccountLoginId();

            case (short) -32759:
                return message.getSourceNode();

            case (short) -32758:
                return message.getSourceServiceType();

            case (short) -32757:
                return message.getTimestamp();

            default:
                return null;
        }
    }

    /**
     * There is no case here, so every id yields null, since none of this message's fields has a
     * compressed representation.
     */
    public byte[] getCompressedFieldValue(short fieldId, TaskProgressMessage message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes a decoded value back, casting it to the type registered in init. maxDuration and
     * progress expect an Integer, which is unboxed into the int setters. Unknown ids match no case
     * and leave the message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, TaskProgressMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setTaskId((String) value);
                break;

            case (short) -32767:
                message.setMaxDuration((Integer) value);
                break;

            case (short) -32766:
                message.setProgress((Integer) value);
                break;

            case (short) -32765:
                message.setStatus((TaskStatus) value);
                break;

            case (short) -32764:
                message.setText((String) value);
                break;

            case (short) -32763:
                message.setSynchRequestId((Long) value);
                break;

            case (short) -32762:
                message.setUserId((String) value);
                break;

            case (short) -32761:
                message.setRequestId((String) value);
                break;

            case (short) -32760:
                message.setAccountLoginId((String) value);
                break;

            case (short) -32759:
                message.setSourceNode((String) value);
                break;

            case (short) -32758:
                message.setSourceServiceType((String) value);
                break;

            case (short) -32757:
                message.setTimestamp((Long) value);
                break;

        }
    }

    /**
     * There is no case here, so any compressed value is dropped without touching the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, TaskProgressMessage message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Supplies a blank message for decoding to fill through setFieldValue. It can reach the
     * protected no-argument constructor because both classes share a package.
     */
    public TaskProgressMessage createNewInstance() {
        return new TaskProgressMessage();
    }

}
