/*
 * Maps the twelve fields of a PositionBinaryResponseMessage to short ids for reading and writing
 * by id. init registers the FieldInfo entries through addField. getFieldValue and setFieldValue
 * use the same ids to read from or write to a given message, and createNewInstance returns an
 * empty one to fill. The compressed-value methods have no cases, so no field passes through them.
 * The ids in init and in both switches have to stay in step.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionBinaryResponseMessage extends DirectInvocationHandler<PositionBinaryResponseMessage> {

    /**
     * Fixed serialization version identifier; changing it stops existing serialized instances of
     * this handler from deserializing.
     */
    private static final long serialVersionUID = 221999998790953902L;

    public DirectInvocationHandlerPositionBinaryResponseMessage() {
        super();
    }

    /**
     * Ids begin at -32768 and rise by one, except that -32765 and -32764 are not used. As a
     * result, userName is at -32763 and timestamp at -32755.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("positionsEncoded", (short) -32768, byte[].class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("messageOrder", (short) -32767, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("finished", (short) -32766, Boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userName", (short) -32763, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sessionId", (short) -32762, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32761, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -32760, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) -32759, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32758, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) -32757, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32756, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -32755, Long.class);
        addField(fieldInfo);

    }

    /**
     * Looks up one field by id. An id with no case, such as -32765, returns null, the same result
     * as a field holding null.
     */
    @Override
    public Object getFieldValue(short id, PositionBinaryResponseMessage object) {
        Object value = null;
        switch (id) {
            // positionsEncoded is read straight from the field, which hands back the message's own
            // array object.
            case -32768:
                value = object.positionsEncoded;
                break;
            case -32767:
                value = object.getMessageOrder();
                break;
            case -32766:
                value = object.getFinished();
                break;
            case -32763:
                value = object.getUserName();
                break;
            case -32762:
                value = object.getSessionId();
                break;
            case -32761:
                value = object.getSynchRequestId();
                break;
            case -32760:
                value = object.getUserId();
                break;
            case -32759:
                value = object.getRequestId();
                break;
            case -32758:
                value = object.getAccountLoginId();
                break;
            case -32757:
                value = object.getSourceNode();
                break;
            case -32756:
                value = object.getSourceServiceType();
                break;
            case -32755:
                value = object.getTimestamp();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * Returns null for every id because the switch has only a default branch.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, PositionBinaryResponseMessage object) {
        byte[] value = null;
        switch (id) {
            default:
                value = null;
        }
        return value;
    }

    /**
     * Casts the value to the class registered for the id and passes it to the message. A wrong
     * type throws ClassCastException, and an unknown id, including the unused -32765 and -32764,
     * is ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, PositionBinaryResponseMessage object) {
        switch (id) {
            case -32768:
                // Stores the array reference itself, so the message and the caller share one
                // array.
                object.positionsEncoded = (byte[]) value;
                break;
            case -32767:
                object.setMessageOrder((Integer) value);
                break;
            case -32766:
                object.setFinished((Boolean) value);
                break;
            case -32763:
                object.setUserName((String) value);
                break;
            case -32762:
                object.setSessionId((String) value);
                break;
            case -32761:
                object.setSynchRequestId((Long) value);
                break;
            case -32760:
                object.setUserId((String) value);
                break;
            case -32759:
                object.setRequestId((String) value);
                break;
            case -32758:
                object.setAccountLoginId((String) value);
                break;
            case -32757:
                object.setSourceNode((String) value);
                break;
            case -32756:
                object.setSourceServiceType((String) value);
                break;
            case -32755:
                object.setTimestamp((Long) value);
                break;
        }
    }

    /**
     * Discards the value for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, PositionBinaryResponseMessage object) {
        switch (id) {
            default:
        }
    }

    /**
     * Gives setFieldValue a fresh message to write into.
     */
    @Override
    public PositionBinaryResponseMessage createNewInstance() {
        return new PositionBinaryResponseMessage();
    }

}
