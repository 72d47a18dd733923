/*
 * Connects LoginResponseMessage to the DirectInvocationHandler base by mapping each field to a
 * fixed short id. init records name, id and type with addField, and getFieldValue and
 * setFieldValue use the same ids to call the matching accessor. createNewInstance yields an empty
 * message to fill. The compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoginResponseMessage extends DirectInvocationHandler<LoginResponseMessage> {

    /**
     * Fixed Java serialization version for this handler; changing it breaks compatibility with
     * previously serialized instances.
     */
    private final static long serialVersionUID = 222000000317630035L;

    /**
     * Registers the three login-specific fields first, then the eight fields shared with the other
     * handlers in this package, using the same ids they use there. Each id here must match a case
     * label in both switches below.
     */
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("username", (short) -10988, String.class); //LoginResponseMessage.username
        this.addField(fieldInfo);
        // Registered as the primitive boolean type, while setFieldValue receives the value boxed
        // as a Boolean.
        fieldInfo = new FieldInfo("authentificationPassed", (short) -11877, boolean.class); //LoginResponseMessage.authentificationPassed
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("reason", (short) -19257, String.class); //LoginResponseMessage.reason
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class); //LoginResponseMessage.synchRequestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class); //LoginResponseMessage.userId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class); //LoginResponseMessage.requestId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class); //LoginResponseMessage.accountLoginId
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class); //LoginResponseMessage.sourceNode
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class); //LoginResponseMessage.sourceServiceType
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class); //LoginResponseMessage.timestamp
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class); //LoginResponseMessage.counter
        this.addField(fieldInfo);
    }

    /**
     * Returns the getter result for the given id, or null for an id not listed. For example, id
     * -19257 returns getReason().
     */
    public Object getFieldValue(short fieldId, LoginResponseMessage object) {
        switch (fieldId) {
            case (short) -10988: //LoginResponseMessage.username
                return object.getUsername();
            case (short) -11877: //LoginResponseMessage.authentificationPassed
                // This field's getter uses the is-prefix form, so it is the one case here not
                // named get.
                return object.isAuthentificationPassed();
            case (short) -19257: //LoginResponseMessage.reason
                return object.getReason();
            case (short) -29489: //LoginResponseMessage.synchRequestId
                return object.getSynchRequestId();
            case (short) -31160: //LoginResponseMessage.userId
                return object.getUserId();
            case (short) 17261: //LoginResponseMessage.requestId
                return object.getRequestId();
            case (short) 9208: //LoginResponseMessage.accountLoginId
                return object.getAccountLoginId();
            case (short) 15729: //LoginResponseMessage.sourceNode
                return object.getSourceNode();
            case (short) -23478: //LoginResponseMessage.sourceServiceType
                return object.getSourceServiceType();
            case (short) -28332: //LoginResponseMessage.timestamp
                return object.getTimestamp();
            case (short) -23568: //LoginResponseMessage.counter
                return object.getCounter();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, since no field of this message is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, LoginResponseMessage object) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts the value to the setter's type and stores it. A value of the wrong class throws
     * ClassCastException. An id with no case falls out of the switch, so the message is left as it
     * was.
     */
    public void setFieldValue(short fieldId, Object value, LoginResponseMessage object) {
        switch (fieldId) {
            case (short) -10988: //LoginResponseMessage.username
                object.setUsername((String) value);
                break;
            case (short) -11877: //LoginResponseMessage.authentificationPassed
                // Casts to Boolean to match the boolean registration in init.
                object.setAuthentificationPassed((Boolean) value);
                break;
            case (short) -19257: //LoginResponseMessage.reason
                object.setReason((String) value);
                break;
            case (short) -29489: //LoginResponseMessage.synchRequestId
                object.setSynchRequestId((Long) value);
                break;
            case (short) -31160: //LoginResponseMessage.userId
                object.setUserId((String) value);
                break;
            case (short) 17261: //LoginResponseMessage.requestId
                object.setRequestId((String) value);
                break;
            case (short) 9208: //LoginResponseMessage.accountLoginId
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729: //LoginResponseMessage.sourceNode
                object.setSourceNode((String) value);
                break;
            case (short) -23478: //LoginResponseMessage.sourceServiceType
                object.setSourceServiceType((String) value);
                break;
            case (short) -28332: //LoginResponseMessage.timestamp
                object.setTimestamp((Long) value);
                break;
            case (short) -23568: //LoginResponseMessage.counter
                object.setCounter((Long) value);
                break;
        }
    }

    /**
     * Ignores every call, since no field takes compressed bytes.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, LoginResponseMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns a new, empty message on each call.
     */
    public LoginResponseMessage createNewInstance() {
        return new LoginResponseMessage();
    }

    /**
     * Has no cases, so lazily decoded bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoginResponseMessage object) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id, since no field is decoded lazily.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, LoginResponseMessage object) {

        switch (fieldId) {
            default:
                return null;
        }
    }
}
