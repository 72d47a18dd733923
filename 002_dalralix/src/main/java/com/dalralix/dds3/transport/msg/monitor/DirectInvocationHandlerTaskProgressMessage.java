/*
 * Maps each TaskProgressMessage field to a short numeric id. init registers every field's name, id
 * and Java type, and getFieldValue and setFieldValue switch on the same ids to read or write the
 * message through its accessors. createNewInstance supplies the blank message that setFieldValue
 * then fills. No field has a compressed or lazily decoded form, so those four methods either do
 * nothing or return null.
 */
package com.dalralix.dds3.transport.msg.monitor;

import com.dalralix.dds3.transport.msg.types.TaskStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTaskProgressMessage extends
    DirectInvocationHandler<TaskProgressMessage> {
    private static final long serialVersionUID = 221999998363157150L;

    /**
     * Registers each field once. The ids have to be unique and agree with the case labels in
     * getFieldValue and setFieldValue, or that field reads as null and its writes are dropped. The
     * first five fields are declared in TaskProgressMessage; the other eight come from its
     * superclasses through the message's getters.
     */
    @SuppressWarnings( "unchecked" )
    public void init() {
        FieldInfo info = null;

        info = new FieldInfo(
            "taskId", (short) 26543, String.class);
        addField( info );

        info = new FieldInfo(
            "maxDuration", (short) -32621, int.class);
        addField( info );

        info = new FieldInfo(
            "progress", (short) 18896, int.class);
        addField( info );

        info = new FieldInfo(
            "status", (short) 5258, TaskStatus.class);
        addField( info );

        info = new FieldInfo(
            "text", (short) 22015, String.class);
        addField( info );

        info = new FieldInfo(
            "synchRequestId", (short) -29489, Long.class);
        addField( info );

        info = new FieldInfo(
            "userId", (short) -31160, String.class);
        addField( info );

        info = new FieldInfo(
            "requestId", (short) 17261, String.class);
        addField( info );

        info = new FieldInfo(
            "accountLoginId", (short) 9208, String.class);
        addField( info );

        info = new FieldInfo(
            "sourceNode", (short) 15729, String.class);
        addField( info );

        info = new FieldInfo(
            "sourceServiceType", (short) -23478, String.class);
        addField( info );

        info = new FieldInfo(
            "timestamp", (short) -28332, Long.class);
        addField( info );

        info = new FieldInfo(
            "counter", (short) -23568, Long.class);
        addField( info );
    }

    /**
     * A switch on a short matches int case labels that fall within short range, so -32621 here
     * equals the (short) -32621 registered in init. An id with no case returns null, and
     * maxDuration and progress come back boxed as Integer.
     */
    public Object getFieldValue(short fieldId, TaskProgressMessage message) {

        switch (fieldId) {

            case 26543:
                return message.getTaskId();

            case -32621:
                return message.getMaxDuration();

            case 18896:
                return message.getProgress();

            case 5258:
                return message.getStatus();

            case 22015:
                return message.getText();

            case -29489:
                return message.getSynchRequestId();

            case -31160:
                return message.getUserId();

            case 17261:
                return message.getRequestId();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case -23478:
                return message.getSourceServiceType();

            case -28332:
                return message.getTimestamp();

            case -23568:
                return message.getCounter();

        }
        return null;
    }

    /**
     * No field is registered as compressed, so the empty switch always falls through to null.
     */
    public byte[] getCompressedFieldValue(short fieldId,
            TaskProgressMessage message) {

        switch (fieldId) {

        }
        return null;
    }

    /**
     * Each value is cast to its setter's type, so a value of the wrong type throws
     * ClassCastException. For maxDuration and progress the Integer is unboxed into an int, so a
     * null value throws NullPointerException. Unknown ids are ignored.
     */
    public void setFieldValue(short fieldId, Object value,
            TaskProgressMessage message) {

        switch (fieldId) {

            case 26543:
                message.setTaskId( (String) value );
                break;

            case -32621:
                message.setMaxDuration( (Integer) value );
                break;

            case 18896:
                message.setProgress( (Integer) value );
                break;

            case 5258:
                message.setStatus( (TaskStatus) value );
                break;

            case 22015:
                message.setText( (String) value );
                break;

            case -29489:
                message.setSynchRequestId( (Long) value );
                break;

            case -31160:
                message.setUserId( (String) value );
                break;

            case 17261:
                message.setRequestId( (String) value );
                break;

            case 9208:
                message.setAccountLoginId( (String) value );
                break;

            case 15729:
                message.setSourceNode( (String) value );
                break;

            case -23478:
                message.setSourceServiceType( (String) value );
                break;

            case -28332:
                message.setTimestamp( (Long) value );
                break;

            case -23568:
                message.setCounter( (Long) value );
                break;

        }
    }

    public void setCompressedFieldValue(short fieldId, byte[] value,
            TaskProgressMessage message) {

        switch (fieldId) {

        }
    }

    /**
     * Uses TaskProgressMessage's protected no-arg constructor, which this class can reach because
     * both share a package.
     */
    public TaskProgressMessage createNewInstance() {
        return new TaskProgressMessage();
    }

    /**
     * No field uses lazy decoding, so this setter ignores every id and the getter below always
     * returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            TaskProgressMessage message) {

        switch (fieldId) {

        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId,
            TaskProgressMessage message) {

        switch (fieldId) {

        }
        return null;
    }
}
