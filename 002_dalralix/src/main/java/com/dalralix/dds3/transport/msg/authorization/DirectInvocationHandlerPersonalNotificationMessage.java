/*
 * Connects PersonalNotificationMessage to the DirectInvocationHandler base by giving each field a
 * fixed short id and calling its accessor directly. init registers the name, id and type of each
 * field. getFieldValue and setFieldValue switch over the same ids, so all three must change
 * together. Several ids are shared with other handlers in this package, not only the trailing
 * common block: userName and sessionId use the same ids as in UserControlMessage.
 * createNewInstance returns an empty message for setFieldValue to fill, and the compressed and
 * lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerPersonalNotificationMessage extends DirectInvocationHandler<PersonalNotificationMessage> {

    /**
     * Fixed Java serialization version for this handler; changing it breaks compatibility with
     * previously serialized instances.
     */
    private final static long serialVersionUID = 222000001861915910L;

    /**
     * Records each field in the base class's table through addField. Ids must be unique here, and
     * each must reappear as a case in both switches below. If an id is missing from a switch, that
     * field reads as null and its writes are dropped.
     */
    public void init() {
        // Id 14530 is the same id that UserControlMessage uses for its userName field.
        FieldInfo fieldInfo = new FieldInfo("userName", (short) 14530, String.class); //PersonalNotificationMessage.userName
        this.addField(fieldInfo);
        // The level and code fields are registered by the classes NotificationLevel and
        // NotificationMessageCode, and setFieldValue casts to those same classes.
        fieldInfo = new FieldInfo("level", (short) -32491, NotificationLevel.class); //PersonalNotificationMessage.level
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("code", (short) -20581, NotificationMessageCode.class); //PersonalNotificationMessage.code
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("text", (short) 22015, String.class); //PersonalNotificationMessage.text
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("orderId", (short) -12183, String.class); //PersonalNotificationMessage.orderId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("orderGroupId", (short) 29772, String.class); //PersonalNotificationMessage.orderGroupId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("externalSysId", (short) -8548, String.class); //PersonalNotificationMessage.externalSysId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("signalId", (short) -11013, String.class); //PersonalNotificationMessage.signalId
        this.addField(fieldInfo);
        // Registered as the boxed Long class rather than long, and setFieldValue casts the value
        // to Long.
        fieldInfo = new FieldInfo("ttl", (short) -7469, Long.class); //PersonalNotificationMessage.ttl
        this.addField(fieldInfo);
        // Registered with the raw Map class, so the table carries no key or value types for the
        // parameters.
        fieldInfo = new FieldInfo("parameters", (short) -15774, Map.class); //PersonalNotificationMessage.parameters
        this.addField(fieldInfo);
        // Id 28132 matches the sessionId id in UserControlMessage.
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class); //PersonalNotificationMessage.sessionId
        this.addField(fieldInfo);
        // From synchRequestId to counter, the ids and types are identical in all four handlers of
        // this package; keep them aligned when changing any one of them.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class); //PersonalNotificationMessage.synchRequestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class); //PersonalNotificationMessage.userId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class); //PersonalNotificationMessage.requestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class); //PersonalNotificationMessage.accountLoginId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class); //PersonalNotificationMessage.sourceNode
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class); //PersonalNotificationMessage.sourceServiceType
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class); //PersonalNotificationMessage.timestamp
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class); //PersonalNotificationMessage.counter
        this.addField(fieldInfo);
    }

    /**
     * Returns the getter value for the given id as an Object. For example, id -7469 returns
     * getTtl() and id -15774 returns the parameters map.
     */
    public Object getFieldValue(short fieldId, PersonalNotificationMessage object) {
        switch (fieldId) {
            case (short) 14530: //PersonalNotificationMessage.userName
                return object.getUserName();
            case (short) -32491: //PersonalNotificationMessage.level
                return object.getLevel();
            case (short) -20581: //PersonalNotificationMessage.code
                return object.getCode();
            case (short) 22015: //PersonalNotificationMessage.text
                return object.getText();
            case (short) -12183: //PersonalNotificationMessage.orderId
                return object.getOrderId();
            case (short) 29772: //PersonalNotificationMessage.orderGroupId
                return object.getOrderGroupId();
            case (short) -8548: //PersonalNotificationMessage.externalSysId
                return object.getExternalSysId();
            case (short) -11013: //PersonalNotificationMessage.signalId
                return object.getSignalId();
            case (short) -7469: //PersonalNotificationMessage.ttl
                return object.getTtl();
            case (short) -15774: //PersonalNotificationMessage.parameters
                return object.getParameters();
            case (short) 28132: //PersonalNotificationMessage.sessionId
                return object.getSessionId();
            case (short) -29489: //PersonalNotificationMessage.synchRequestId
                return object.getSynchRequestId();
            case (short) -31160: //PersonalNotificationMessage.userId
                return object.getUserId();
            case (short) 17261: //PersonalNotificationMessage.requestId
                return object.getRequestId();
            case (short) 9208: //PersonalNotificationMessage.accountLoginId
                return object.getAccountLoginId();
            case (short) 15729: //PersonalNotificationMessage.sourceNode
                return object.getSourceNode();
            case (short) -23478: //PersonalNotificationMessage.sourceServiceType
                return object.getSourceServiceType();
            case (short) -28332: //PersonalNotificationMessage.timestamp
                return object.getTimestamp();
            case (short) -23568: //PersonalNotificationMessage.counter
                return object.getCounter();
            // Any other id returns null, which looks the same to a caller as a field whose value
            // is null.
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, since no field of this message is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, PersonalNotificationMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Stores one value by id after casting it to the setter's parameter type. For example, id
     * 22015 with a String calls setText with that string. A wrong value class throws
     * ClassCastException. Because there is no default branch, an unknown id is skipped without
     * error.
     */
    public void setFieldValue(short fieldId, Object value, PersonalNotificationMessage object) {
        switch (fieldId) {
            case (short) 14530: //PersonalNotificationMessage.userName
                object.setUserName((String) value);
                break;
            case (short) -32491: //PersonalNotificationMessage.level
                object.setLevel((NotificationLevel) value);
                break;
            case (short) -20581: //PersonalNotificationMessage.code
                object.setCode((NotificationMessageCode) value);
                break;
            case (short) 22015: //PersonalNotificationMessage.text
                object.setText((String) value);
                break;
            case (short) -12183: //PersonalNotificationMessage.orderId
                object.setOrderId((String) value);
                break;
            case (short) 29772: //PersonalNotificationMessage.orderGroupId
                object.setOrderGroupId((String) value);
                break;
            case (short) -8548: //PersonalNotificationMessage.externalSysId
                object.setExternalSysId((String) value);
                break;
            case (short) -11013: //PersonalNotificationMessage.signalId
                object.setSignalId((String) value);
                break;
            case (short) -7469: //PersonalNotificationMessage.ttl
                object.setTtl((Long) value);
                break;
            case (short) -15774: //PersonalNotificationMessage.parameters
                // The raw Map cast verifies only that the value is a Map, not what it holds.
                object.setParameters((Map) value);
                break;
            case (short) 28132: //PersonalNotificationMessage.sessionId
                object.setSessionId((String) value);
                break;
            case (short) -29489: //PersonalNotificationMessage.synchRequestId
                object.setSynchRequestId((Long) value);
                break;
            case (short) -31160: //PersonalNotificationMessage.userId
                object.setUserId((String) value);
                break;
            case (short) 17261: //PersonalNotificationMessage.requestId
                object.setRequestId((String) value);
                break;
            case (short) 9208: //PersonalNotificationMessage.accountLoginId
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729: //PersonalNotificationMessage.sourceNode
                object.setSourceNode((String) value);
                break;
            case (short) -23478: //PersonalNotificationMessage.sourceServiceType
                object.setSourceServiceType((String) value);
                break;
            case (short) -28332: //PersonalNotificationMessage.timestamp
                object.setTimestamp((Long) value);
                break;
            case (short) -23568: //PersonalNotificationMessage.counter
                object.setCounter((Long) value);
                break;
        }
    }

    /**
     * Ignores every call, since no field takes compressed bytes.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, PersonalNotificationMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a new empty message on every call.
     */
    public PersonalNotificationMessage createNewInstance() {
        return new PersonalNotificationMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every field.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, PersonalNotificationMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since no field uses lazy decoding.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, PersonalNotificationMessage object) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
