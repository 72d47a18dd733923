/*
 * Describes the fields of JSSGetStoredStrategyRequestMessage to the DirectInvocationHandler base
 * and moves values between those fields and short numeric ids. init registers each field's name,
 * id and type through addField. getFieldValue and setFieldValue then dispatch on the same ids to
 * the message's getters and setters. createNewInstance supplies an empty message for the setters
 * to fill. The ids in init and in both switches must agree, or a registered field reads as null
 * and is never written.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSGetStoredStrategyRequestMessage extends DirectInvocationHandler<JSSGetStoredStrategyRequestMessage> {

    /**
     * Serialization version stamp for this handler; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 221999998446548001L;

    /**
     * Registers ten fields, each with a name, a short id and the class that setFieldValue casts
     * incoming values to. The same name keeps the same id across the handlers in this package; for
     * example, sessionId is 28132 in each.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo<String>("uuid", (short)1520, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
        this.addField(fieldInfo);
        // The (short) cast is required because an int literal is not narrowed automatically in a
        // method argument. -29489 lies inside the short range of -32768 to 32767, so its value is
        // unchanged.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);
    }

    /**
     * Returns the current value of the field with the given id; for example, id 1520 yields
     * message.getUuid(). An id missing from init falls to default and yields null, which looks the
     * same as a registered field whose value is null.
     */
    @Override
    public Object getFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
            case 1520:
                return message.getUuid();
            case 28132:
                return message.getSessionId();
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
            default:
                return null;
        }
    }

    /**
     * No field of this message is registered as compressed, so every id reaches default and the
     * result is null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
            default :
                return null;
        }
    }

    /**
     * Casts value to the class registered in init and hands it to the matching setter. A value of
     * another type throws ClassCastException before the setter runs. null passes the cast and
     * reaches the setter. With no default case, an unknown id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
            case 1520:
                message.setUuid((java.lang.String)value);
                break;
            case 28132:
                message.setSessionId((java.lang.String)value);
                break;
            case -29489:
                message.setSynchRequestId((java.lang.Long)value);
                break;
            case -31160:
                message.setUserId((java.lang.String)value);
                break;
            case 17261:
                message.setRequestId((java.lang.String)value);
                break;
            case 9208:
                message.setAccountLoginId((java.lang.String)value);
                break;
            case 15729:
                message.setSourceNode((java.lang.String)value);
                break;
            case -23478:
                message.setSourceServiceType((java.lang.String)value);
                break;
            case -28332:
                message.setTimestamp((java.lang.Long)value);
                break;
            case -23568:
                message.setCounter((java.lang.Long)value);
                break;
        }
    }

    /**
     * The switch has no cases, so compressed input is dropped for every id, matching
     * getCompressedFieldValue returning null.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh, unpopulated message that setFieldValue then fills one field at a time.
     */
    @Override
    public JSSGetStoredStrategyRequestMessage createNewInstance() {
        return new JSSGetStoredStrategyRequestMessage();
    }

    /**
     * No field decodes lazily, so the bytes are discarded whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
        }
    }
    /**
     * Returns null for every id because no lazy-decoding field exists on this message.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JSSGetStoredStrategyRequestMessage message) {
        switch (fieldId) {
            default :
                return null;
        }
    }
}
