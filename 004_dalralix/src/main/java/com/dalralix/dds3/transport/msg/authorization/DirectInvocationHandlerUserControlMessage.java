/*
 * Maps each field of a UserControlMessage to a short id and a Java type, in the same way as the
 * ApiSessionReportMessage handler. init registers 18 fields through addField. getFieldValue and
 * setFieldValue read and write them by switching on the same ids, and createNewInstance provides a
 * new message to write into. One of these fields holds a whole ApiSessionReportMessage, so that
 * report travels inside this message as a single value. The compressed and lazy-decoding hooks
 * match no id and return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;

public class DirectInvocationHandlerUserControlMessage extends DirectInvocationHandler<UserControlMessage> {

    private static final long serialVersionUID = 222000000571970187L;

    /**
     * Registers the 18 fields. Each id given here must match the case labels in getFieldValue and
     * setFieldValue, or the field is read back as null and ignored when set.
     */
    public void init() {
        FieldInfo<?> field = null;
        // sessionCreationTime is the only primitive long field here. setFieldValue casts it with
        // (long), so it needs a non-null Long. Null throws NullPointerException, and an Integer
        // throws ClassCastException.
        field = new FieldInfo(
                "sessionCreationTime",
                (short) -11198,
                long.class);
        addField(field);
        field = new FieldInfo(
                "loginId",
                (short) 4514,
                String.class);
        addField(field);
        field = new FieldInfo(
                "userName",
                (short) 14530,
                String.class);
        addField(field);
        field = new FieldInfo(
                "ip",
                (short) -2985,
                String.class);
        addField(field);
        field = new FieldInfo(
                "sessionId",
                (short) 28132,
                String.class);
        addField(field);
        field = new FieldInfo(
                "transportSessionId",
                (short) 22655,
                String.class);
        addField(field);
        // usersCount is a primitive int, so setFieldValue requires a non-null Integer for it.
        field = new FieldInfo(
                "usersCount",
                (short) 25761,
                int.class);
        addField(field);
        // This id stands for the entire nested ApiSessionReportMessage, not for its individual
        // fields. The ids of those inner fields are declared in
        // DirectInvocationHandlerApiSessionReportMessage.
        field = new FieldInfo(
                "apiSessionReportMessage",
                (short) 24330,
                ApiSessionReportMessage.class);
        addField(field);
        // action and disconnectHint are enum-typed fields, and setFieldValue casts them straight
        // to ApiActionType and DisconnectHint.
        field = new FieldInfo(
                "action",
                (short) -31097,
                ApiActionType.class);
        addField(field);
        field = new FieldInfo(
                "disconnectHint",
                (short) 15790,
                DisconnectHint.class);
        addField(field);
        // From here to the end, the fields share their names, ids and types with the last seven
        // fields of the ApiSessionReportMessage handler. For example, synchRequestId is -29489 in
        // both handlers.
        field = new FieldInfo(
                "synchRequestId",
                (short) -29489,
                Long.class);
        addField(field);
        field = new FieldInfo(
                "userId",
                (short) -31160,
                String.class);
        addField(field);
        field = new FieldInfo(
                "requestId",
                (short) 17261,
                String.class);
        addField(field);
        field = new FieldInfo(
                "accountLoginId",
                (short) 9208,
                String.class);
        addField(field);
        field = new FieldInfo(
                "sourceNode",
                (short) 15729,
                String.class);
        addField(field);
        field = new FieldInfo(
                "sourceServiceType",
                (short) -23478,
                String.class);
        addField(field);
        field = new FieldInfo(
                "timestamp",
                (short) -28332,
                Long.class);
        addField(field);
        field = new FieldInfo(
                "counter",
                (short) -23568,
                Long.class);
        addField(field);
    }

    /**
     * Returns the value of the field chosen by id. The int and long getters come back boxed
     * because the return type is Object, and an unregistered id yields null.
     */
    @Override
    public Object getFieldValue(
            short id,
            UserControlMessage message) {
        switch (id) {
        case (short) -11198:
            return message.getSessionCreationTime();
        case (short) 4514:
            return message.getLoginId();
        case (short) 14530:
            return message.getUserName();
        case (short) -2985:
            return message.getIp();
        case (short) 28132:
            return message.getSessionId();
        case (short) 22655:
            return message.getTransportSessionId();
        case (short) 25761:
            return message.getUsersCount();
        case (short) 24330:
            // Returns the nested report object itself as a single field value.
            return message.getApiSessionReportMessage();
        case (short) -31097:
            return message.getAction();
        case (short) 15790:
            return message.getDisconnectHint();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) -31160:
            return message.getUserId();
        case (short) 17261:
            return message.getRequestId();
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -23478:
            return message.getSourceServiceType();
        case (short) -28332:
            return message.getTimestamp();
        case (short) -23568:
            return message.getCounter();

        default:
            return null;
        }
    }

    /**
     * No field here is compressed, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(
            short id,
            UserControlMessage message) {
        switch (id) {

        default:
            return null;
        }
    }

    /**
     * Casts value to the type registered in init and writes it to the message. Null or a wrong box
     * type throws for the long and int fields. The cast lets null through for String, Long, enum
     * and nested-message fields. An unknown id is ignored.
     */
    @Override
    public void setFieldValue(
            short id,
            Object value,
            UserControlMessage message) {
        switch (id) {
        case (short) -11198:
            message.setSessionCreationTime((long) value);
            break;
        case (short) 4514:
            message.setLoginId((String) value);
            break;
        case (short) 14530:
            message.setUserName((String) value);
            break;
        case (short) -2985:
            message.setIp((String) value);
            break;
        case (short) 28132:
            message.setSessionId((String) value);
            break;
        case (short) 22655:
            message.setTransportSessionId((String) value);
            break;
        case (short) 25761:
            message.setUsersCount((int) value);
            break;
        case (short) 24330:
            // The cast only checks that the value is an ApiSessionReportMessage. Its contents are
            // stored as they are.
            message.setApiSessionReportMessage((ApiSessionReportMessage) value);
            break;
        case (short) -31097:
            message.setAction((ApiActionType) value);
            break;
        case (short) 15790:
            message.setDisconnectHint((DisconnectHint) value);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) value);
            break;
        case (short) -31160:
            message.setUserId((String) value);
            break;
        case (short) 17261:
            message.setRequestId((String) value);
            break;
        case (short) 9208:
            message.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            message.setSourceNode((String) value);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) value);
            break;
        case (short) -28332:
            message.setTimestamp((Long) value);
            break;
        case (short) -23568:
            message.setCounter((Long) value);
            break;

        default:
            break;
        }
    }

    /**
     * Compressed bytes are discarded, because no id has a case.
     */
    @Override
    public void setCompressedFieldValue(
            short id,
            byte[] value,
            UserControlMessage message) {
        switch (id) {

        default:
            break;
        }
    }

    /**
     * Returns a new UserControlMessage on each call.
     */
    @Override
    public UserControlMessage createNewInstance() {
        return new UserControlMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short id,
            byte[] value,
            UserControlMessage message) {
        switch (id) {

        default:
            break;
        }

    }

    /**
     * Always returns null, which matches setLazyDecodingFieldValue keeping nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(
            short id,
            UserControlMessage message) {
        switch (id) {

        default:
            return null;
        }
    }
}
