/*
 * Maps a PushNotificationResponseMessage bean to and from numbered fields for the binary protocol
 * handler it extends. init declares twelve fields, each a name paired with a short id and a value
 * class. getFieldValue and setFieldValue turn those same ids into getter and setter calls on a
 * bean, and createNewInstance supplies the empty bean to fill. The ids in init must match the case
 * labels in both switches. If they don't, a declared field reads as null and writes to it are
 * dropped. The compressed and lazy-decoding hooks do nothing for this message.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerPushNotificationResponseMessage extends
        DirectInvocationHandler<PushNotificationResponseMessage> {

    /**
     * If instances are serialized, Java compares this value on read, so changing it rejects data
     * written with the old value.
     */
    private static final long serialVersionUID = 222000000597735691L;

    /**
     * Declares four message-specific fields first, then eight shared fields. The shared ids, such
     * as -29489 for synchRequestId and 17261 for requestId, recur with the same names in the other
     * handlers of this package. Every id lies within the short range of -32768 to 32767, which the
     * (short) casts require.
     */
    @Override
    public void init() {
        // The variable is only a holder. Each addField call receives a freshly built FieldInfo, so
        // reusing the variable does not alter earlier entries.
        FieldInfo<?> fieldInfo = null;

        fieldInfo = new FieldInfo<String>(
                "status", (short) -23945, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "statusText", (short) 8523, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "deviceId", (short) 25419, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "sessionId", (short) 28132, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "synchRequestId", (short) -29489, Long.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "userId", (short) -31160, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "requestId", (short) 17261, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "accountLoginId", (short) 9208, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "sourceNode", (short) 15729, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "sourceServiceType", (short) -23478, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "timestamp", (short) -28332, Long.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "counter", (short) -23568, Long.class);

        addField(fieldInfo);
    }

    /**
     * Reads one field by id. For example, fieldId 25419 hits the deviceId case and returns
     * bean.getDeviceId(). An id with no case leaves result at null, so an unknown id looks the
     * same to the caller as a field whose getter returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, PushNotificationResponseMessage bean) {
        Object result = null;

        // Cases run in ascending numeric order of the ids rather than in init order. The order
        // does not change which case matches.
        switch ( fieldId ) {
            case -31160:
                result = bean.getUserId();
                break;
            case -29489:
                result = bean.getSynchRequestId();
                break;
            case -28332:
                result = bean.getTimestamp();
                break;
            case -23945:
                result = bean.getStatus();
                break;
            case -23568:
                result = bean.getCounter();
                break;
            case -23478:
                result = bean.getSourceServiceType();
                break;
            case 8523:
                result = bean.getStatusText();
                break;
            case 9208:
                result = bean.getAccountLoginId();
                break;
            case 15729:
                result = bean.getSourceNode();
                break;
            case 17261:
                result = bean.getRequestId();
                break;
            case 25419:
                result = bean.getDeviceId();
                break;
            case 28132:
                result = bean.getSessionId();
                break;
        }

        return result;
    }

    /**
     * Returns null for any id, since none of the twelve fields is handled as compressed data.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, PushNotificationResponseMessage bean) {
        // This message has no compressed fields
        return null;
    }

    /**
     * Writes one field by id, casting value to the class declared for that id in init. A value of
     * another class throws ClassCastException, and an id with no case leaves the bean untouched.
     */
    @Override
    public void setFieldValue(
            short fieldId, Object value, PushNotificationResponseMessage bean) {
        switch ( fieldId ) {
            case -31160:
                bean.setUserId((String) value);
                break;
            case -29489:
                bean.setSynchRequestId((Long) value);
                break;
            case -28332:
                bean.setTimestamp((Long) value);
                break;
            case -23945:
                bean.setStatus((String) value);
                break;
            case -23568:
                bean.setCounter((Long) value);
                break;
            case -23478:
                bean.setSourceServiceType((String) value);
                break;
            case 8523:
                bean.setStatusText((String) value);
                break;
            case 9208:
                bean.setAccountLoginId((String) value);
                break;
            case 15729:
                bean.setSourceNode((String) value);
                break;
            case 17261:
                bean.setRequestId((String) value);
                break;
            case 25419:
                bean.setDeviceId((String) value);
                break;
            case 28132:
                bean.setSessionId((String) value);
                break;
        }
    }

    /**
     * The bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] value, PushNotificationResponseMessage bean) {
        // This message has no compressed fields
    }

    /**
     * Gives a fresh, empty bean that setFieldValue can then populate one field at a time.
     */
    @Override
    public PushNotificationResponseMessage createNewInstance() {
        return new PushNotificationResponseMessage();
    }

    /**
     * The bytes are discarded and the bean is not modified.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId, byte[] value, PushNotificationResponseMessage bean) {
        // This message has no lazily decoded fields
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, PushNotificationResponseMessage bean) {
        // This message has no lazily decoded fields
        return null;
    }

}
