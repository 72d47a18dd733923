/*
 * Maps the twelve fields of a PositionDataRequestMessage to short ids so they can be read and
 * written by id. init registers them with addField, and getFieldValue and setFieldValue route each
 * id to the message's getter or setter. createNewInstance returns an empty message to fill. Both
 * compressed-value methods are empty switches. A field's id has to be the same in init and in both
 * switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPositionDataRequestMessage extends DirectInvocationHandler<PositionDataRequestMessage> {

    /**
     * Fixed serialization version identifier; keep it unchanged so that existing serialized
     * handlers stay readable.
     */
    private static final long serialVersionUID = 222000000875046905L;

    public DirectInvocationHandlerPositionDataRequestMessage() {
        super();
    }

    /**
     * Twelve contiguous ids run from -32768 to -32757, since -32768 + 11 = -32757.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("startTime", (short) -32768, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("endTime", (short) -32767, Long.class);
        addField(fieldInfo);

        // getClosed is registered as the boxed Boolean.class, unlike the primitive boolean.class
        // flags in the OrderHistoryRequestMessage handler.
        fieldInfo = new FieldInfo<>("getClosed", (short) -32766, Boolean.class);
        addField(fieldInfo);

        // The userName block starts at -32765 here, directly after getClosed.
        fieldInfo = new FieldInfo<>("userName", (short) -32765, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sessionId", (short) -32764, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32763, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -32762, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) -32761, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32760, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) -32759, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32758, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -32757, Long.class);
        addField(fieldInfo);

    }

    /**
     * Reads one field through its getter, boxing any primitive result. Ids outside -32768 to
     * -32757 give null.
     */
    @Override
    public Object getFieldValue(short id, PositionDataRequestMessage object) {
        Object value = null;
        switch (id) {
            case -32768:
                value = object.getStartTime();
                break;
            case -32767:
                value = object.getEndTime();
                break;
            case -32766:
                value = object.getGetClosed();
                break;
            case -32765:
                value = object.getUserName();
                break;
            case -32764:
                value = object.getSessionId();
                break;
            case -32763:
                value = object.getSynchRequestId();
                break;
            case -32762:
                value = object.getUserId();
                break;
            case -32761:
                value = object.getRequestId();
                break;
            case -32760:
                value = object.getAccountLoginId();
                break;
            case -32759:
                value = object.getSourceNode();
                break;
            case -32758:
                value = object.getSourceServiceType();
                break;
            case -32757:
                value = object.getTimestamp();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * With only a default branch, the result is null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, PositionDataRequestMessage object) {
        byte[] value = null;
        switch (id) {
            default:
                value = null;
        }
        return value;
    }

    /**
     * Casts and stores one field by id. A value of the wrong type throws ClassCastException, and
     * an id with no case leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, PositionDataRequestMessage object) {
        switch (id) {
            case -32768:
                object.setStartTime((Long) value);
                break;
            case -32767:
                object.setEndTime((Long) value);
                break;
            case -32766:
                object.setGetClosed((Boolean) value);
                break;
            case -32765:
                object.setUserName((String) value);
                break;
            case -32764:
                object.setSessionId((String) value);
                break;
            case -32763:
                object.setSynchRequestId((Long) value);
                break;
            case -32762:
                object.setUserId((String) value);
                break;
            case -32761:
                object.setRequestId((String) value);
                break;
            case -32760:
                object.setAccountLoginId((String) value);
                break;
            case -32759:
                object.setSourceNode((String) value);
                break;
            case -32758:
                object.setSourceServiceType((String) value);
                break;
            case -32757:
                object.setTimestamp((Long) value);
                break;
        }
    }

    /**
     * The value is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, PositionDataRequestMessage object) {
        switch (id) {
            default:
        }
    }

    /**
     * Supplies an empty message for setFieldValue to populate.
     */
    @Override
    public PositionDataRequestMessage createNewInstance() {
        return new PositionDataRequestMessage();
    }

}
