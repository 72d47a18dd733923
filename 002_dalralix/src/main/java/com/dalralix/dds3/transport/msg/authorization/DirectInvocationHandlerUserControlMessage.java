/*
 * Connects UserControlMessage to the DirectInvocationHandler base by assigning each field a fixed
 * short id and calling the message's own getter or setter for it. init registers name, id and type
 * for each field. getFieldValue and setFieldValue switch on those same ids, so the three lists
 * must be edited together. One field holds a whole ApiSessionReportMessage, the type whose field
 * table appears above in this package. createNewInstance supplies an empty message, and the
 * compressed and lazy-decoding hooks accept no ids.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.DisconnectHint;

public class DirectInvocationHandlerUserControlMessage extends DirectInvocationHandler<UserControlMessage> {

    /**
     * Fixed Java serialization version for this handler; changing it breaks compatibility with
     * previously serialized instances.
     */
    private final static long serialVersionUID = 222000000571970187L;

    /**
     * Builds this message's field table with addField. Every id registered here must appear as a
     * case in both switches below, or that field reads as null and ignores writes.
     */
    public void init() {
        // Registered as primitive long, while setFieldValue receives the value boxed and casts it
        // to Long.
        FieldInfo fieldInfo = new FieldInfo("sessionCreationTime", (short) -11198, long.class); //UserControlMessage.sessionCreationTime
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("loginId", (short) 4514, String.class); //UserControlMessage.loginId
        this.addField(fieldInfo);
        // Ids 14530 for userName and 28132 for sessionId are the same ids
        // PersonalNotificationMessage uses for those field names.
        fieldInfo = new FieldInfo("userName", (short) 14530, String.class); //UserControlMessage.userName
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("ip", (short) -2985, String.class); //UserControlMessage.ip
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class); //UserControlMessage.sessionId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("transportSessionId", (short) 22655, String.class); //UserControlMessage.transportSessionId
        this.addField(fieldInfo);
        // usersCount is an int field registered with the three-argument constructor, with no
        // trailing value.
        fieldInfo = new FieldInfo("usersCount", (short) 25761, int.class); //UserControlMessage.usersCount
        this.addField(fieldInfo);
        // The field type is another message class, ApiSessionReportMessage, rather than a simple
        // value type.
        fieldInfo = new FieldInfo("apiSessionReportMessage", (short) 24330, ApiSessionReportMessage.class); //UserControlMessage.apiSessionReportMessage
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("action", (short) -31097, ApiActionType.class); //UserControlMessage.action
        this.addField(fieldInfo);
        // DisconnectHint comes from the dds4 system package, while the other field types come from
        // this package or java.lang.
        fieldInfo = new FieldInfo("disconnectHint", (short) 15790, DisconnectHint.class); //UserControlMessage.disconnectHint
        this.addField(fieldInfo);
        // The eight fields from synchRequestId to counter share ids and types with the other three
        // handlers in this package.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class); //UserControlMessage.synchRequestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class); //UserControlMessage.userId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class); //UserControlMessage.requestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class); //UserControlMessage.accountLoginId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class); //UserControlMessage.sourceNode
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class); //UserControlMessage.sourceServiceType
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class); //UserControlMessage.timestamp
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class); //UserControlMessage.counter
        this.addField(fieldInfo);
    }

    /**
     * Returns the getter value for the id as an Object, or null for an id with no case. For
     * example, id -31097 returns getAction().
     */
    public Object getFieldValue(short fieldId, UserControlMessage object) {
        switch (fieldId) {
            case (short) -11198: //UserControlMessage.sessionCreationTime
                return object.getSessionCreationTime();
            case (short) 4514: //UserControlMessage.loginId
                return object.getLoginId();
            case (short) 14530: //UserControlMessage.userName
                return object.getUserName();
            case (short) -2985: //UserControlMessage.ip
                return object.getIp();
            case (short) 28132: //UserControlMessage.sessionId
                return object.getSessionId();
            case (short) 22655: //UserControlMessage.transportSessionId
                return object.getTransportSessionId();
            case (short) 25761: //UserControlMessage.usersCount
                return object.getUsersCount();
            case (short) 24330: //UserControlMessage.apiSessionReportMessage
                // Returns the nested report message as the getter gives it, which may be null if
                // none was set.
                return object.getApiSessionReportMessage();
            case (short) -31097: //UserControlMessage.action
                return object.getAction();
            case (short) 15790: //UserControlMessage.disconnectHint
                return object.getDisconnectHint();
            case (short) -29489: //UserControlMessage.synchRequestId
                return object.getSynchRequestId();
            case (short) -31160: //UserControlMessage.userId
                return object.getUserId();
            case (short) 17261: //UserControlMessage.requestId
                return object.getRequestId();
            case (short) 9208: //UserControlMessage.accountLoginId
                return object.getAccountLoginId();
            case (short) 15729: //UserControlMessage.sourceNode
                return object.getSourceNode();
            case (short) -23478: //UserControlMessage.sourceServiceType
                return object.getSourceServiceType();
            case (short) -28332: //UserControlMessage.timestamp
                return object.getTimestamp();
            case (short) -23568: //UserControlMessage.counter
                return object.getCounter();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, since no field of this message is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, UserControlMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts the value to each setter's type and stores it. For example, id 25761 with an Integer 3
     * calls setUsersCount(3). A wrong value class throws ClassCastException. An unknown id matches
     * no case and is skipped.
     */
    public void setFieldValue(short fieldId, Object value, UserControlMessage object) {
        switch (fieldId) {
            case (short) -11198: //UserControlMessage.sessionCreationTime
                // Casts to Long to match the long registration of sessionCreationTime in init.
                object.setSessionCreationTime((Long) value);
                break;
            case (short) 4514: //UserControlMessage.loginId
                object.setLoginId((String) value);
                break;
            case (short) 14530: //UserControlMessage.userName
                object.setUserName((String) value);
                break;
            case (short) -2985: //UserControlMessage.ip
                object.setIp((String) value);
                break;
            case (short) 28132: //UserControlMessage.sessionId
                object.setSessionId((String) value);
                break;
            case (short) 22655: //UserControlMessage.transportSessionId
                object.setTransportSessionId((String) value);
                break;
            case (short) 25761: //UserControlMessage.usersCount
                object.setUsersCount((Integer) value);
                break;
            case (short) 24330: //UserControlMessage.apiSessionReportMessage
                // The value must already be an ApiSessionReportMessage instance when it reaches
                // this call.
                object.setApiSessionReportMessage((ApiSessionReportMessage) value);
                break;
            case (short) -31097: //UserControlMessage.action
                object.setAction((ApiActionType) value);
                break;
            case (short) 15790: //UserControlMessage.disconnectHint
                object.setDisconnectHint((DisconnectHint) value);
                break;
            case (short) -29489: //UserControlMessage.synchRequestId
                object.setSynchRequestId((Long) value);
                break;
            case (short) -31160: //UserControlMessage.userId
                object.setUserId((String) value);
                break;
            case (short) 17261: //UserControlMessage.requestId
                object.setRequestId((String) value);
                break;
            case (short) 9208: //UserControlMessage.accountLoginId
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729: //UserControlMessage.sourceNode
                object.setSourceNode((String) value);
                break;
            case (short) -23478: //UserControlMessage.sourceServiceType
                object.setSourceServiceType((String) value);
                break;
            case (short) -28332: //UserControlMessage.timestamp
                object.setTimestamp((Long) value);
                break;
            case (short) -23568: //UserControlMessage.counter
                object.setCounter((Long) value);
                break;
        }
    }

    /**
     * Ignores every call, since no field takes compressed bytes.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, UserControlMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new empty message on each call.
     */
    public UserControlMessage createNewInstance() {
        return new UserControlMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, UserControlMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since no field is decoded lazily.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, UserControlMessage object) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
