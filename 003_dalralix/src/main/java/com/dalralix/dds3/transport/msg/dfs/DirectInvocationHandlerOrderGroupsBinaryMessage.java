/*
 * Maps the fields of an OrderGroupsBinaryMessage to short numeric ids so they can be read and
 * written one at a time by id. init registers fourteen FieldInfo entries (name, id and value
 * class) with the base class through addField. getFieldValue and setFieldValue switch on those
 * same ids to read from or write to a given message, and createNewInstance supplies an empty
 * message for setFieldValue to fill. The two compressed-value hooks have no cases. An id has to
 * agree across init and both switches; otherwise a registered field reads as null and drops writes
 * without any error.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupsBinaryMessage extends DirectInvocationHandler<OrderGroupsBinaryMessage> {

    /**
     * Fixed serialization version identifier; changing it makes instances of this handler that
     * were already serialized fail to deserialize.
     */
    private static final long serialVersionUID = 222000001669658322L;

    public DirectInvocationHandlerOrderGroupsBinaryMessage() {
        super();
    }

    /**
     * Builds the field table. Ids start at Short.MIN_VALUE (-32768) and rise by one, but -32763 to
     * -32758 are skipped, so userName sits at -32757 and timestamp at -32749. The class given for
     * each id is the type that setFieldValue casts that id's value to.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("groupsEncoded", (short) -32768, byte[].class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("ordersEncoded", (short) -32767, byte[].class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("mergesEncoded", (short) -32766, byte[].class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("messageOrder", (short) -32765, Integer.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("historyFinished", (short) -32764, Boolean.class);
        addField(fieldInfo);

        // From here to timestamp are the userName, session, request, source and timestamp fields
        // that every handler in this package registers, though the ids given to them vary between
        // handlers.
        fieldInfo = new FieldInfo<>("userName", (short) -32757, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sessionId", (short) -32756, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -32755, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -32754, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) -32753, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) -32752, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) -32751, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -32750, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -32749, Long.class);
        addField(fieldInfo);

    }

    /**
     * Reads one field by id, boxing any primitive getter result into the returned Object. An id
     * with no case, such as one of the skipped -32763 to -32758, returns null, which looks the
     * same as a field that holds null.
     */
    @Override
    public Object getFieldValue(short id, OrderGroupsBinaryMessage object) {
        Object value = null;
        switch (id) {
            // The three encoded arrays are read from the message's fields directly, so the caller
            // gets the same array object that the message holds.
            case -32768:
                value = object.groupsEncoded;
                break;
            case -32767:
                value = object.ordersEncoded;
                break;
            case -32766:
                value = object.mergesEncoded;
                break;
            case -32765:
                value = object.getMessageOrder();
                break;
            case -32764:
                value = object.getHistoryFinished();
                break;
            case -32757:
                value = object.getUserName();
                break;
            case -32756:
                value = object.getSessionId();
                break;
            case -32755:
                value = object.getSynchRequestId();
                break;
            case -32754:
                value = object.getUserId();
                break;
            case -32753:
                value = object.getRequestId();
                break;
            case -32752:
                value = object.getAccountLoginId();
                break;
            case -32751:
                value = object.getSourceNode();
                break;
            case -32750:
                value = object.getSourceServiceType();
                break;
            case -32749:
                value = object.getTimestamp();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * Only a default branch exists, so null comes back for every id, whether registered or not.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, OrderGroupsBinaryMessage object) {
        byte[] value = null;
        switch (id) {
            default:
                value = null;
        }
        return value;
    }

    /**
     * Writes one field by id after casting the value to the class registered in init. A value of
     * another type throws ClassCastException; for example, an Integer passed for -32755 fails the
     * cast to Long. An id with no case matches nothing and leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, OrderGroupsBinaryMessage object) {
        switch (id) {
            // The arrays are stored by reference, so later changes to the caller's array show
            // through the message.
            case -32768:
                object.groupsEncoded = (byte[]) value;
                break;
            case -32767:
                object.ordersEncoded = (byte[]) value;
                break;
            case -32766:
                object.mergesEncoded = (byte[]) value;
                break;
            case -32765:
                object.setMessageOrder((Integer) value);
                break;
            case -32764:
                object.setHistoryFinished((Boolean) value);
                break;
            case -32757:
                object.setUserName((String) value);
                break;
            case -32756:
                object.setSessionId((String) value);
                break;
            case -32755:
                object.setSynchRequestId((Long) value);
                break;
            case -32754:
                object.setUserId((String) value);
                break;
            case -32753:
                object.setRequestId((String) value);
                break;
            case -32752:
                object.setAccountLoginId((String) value);
                break;
            case -32751:
                object.setSourceNode((String) value);
                break;
            case -32750:
                object.setSourceServiceType((String) value);
                break;
            case -32749:
                object.setTimestamp((Long) value);
                break;
        }
    }

    /**
     * The empty switch ignores the value for every id.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, OrderGroupsBinaryMessage object) {
        switch (id) {
            default:
        }
    }

    /**
     * Returns a new message for setFieldValue to populate one field at a time.
     */
    @Override
    public OrderGroupsBinaryMessage createNewInstance() {
        return new OrderGroupsBinaryMessage();
    }

}
