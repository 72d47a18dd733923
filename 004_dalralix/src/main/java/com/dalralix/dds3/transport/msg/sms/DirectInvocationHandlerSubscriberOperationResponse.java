/*
 * Gives SubscriberOperationResponse an id-based field table. init lists twelve fields with name,
 * short id and value class, and the getFieldValue and setFieldValue switches route each id to the
 * response's getter or setter. The trailing fields from sessionId on use the same ids as in the
 * request handler, so each of those fields has one id on both sides. createNewInstance yields new
 * responses, and the compressed and lazy hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriberOperationResponse extends DirectInvocationHandler<SubscriberOperationResponse> {

    /**
     * Serialization version. Changing it breaks deserializing instances written under the old
     * value.
     */
    private static final long serialVersionUID = 221999997963298986L;

    /**
     * Only calls the base constructor; the fields come from init.
     */
    public DirectInvocationHandlerSubscriberOperationResponse() {
        super();

    }

    /**
     * Adds twelve entries. The ids for error (19368) and statusMessage (-11531) are the same in
     * the phone operation response handler. subscriber, 28218, appears only here.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<Boolean>("error", (short)19368, Boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("statusMessage", (short)-11531, String.class);
        addField(fieldInfo);

        // subscriber is typed as SubscriberData, so setFieldValue needs that class for id 28218 or
        // the cast fails.
        fieldInfo = new FieldInfo<SubscriberData>("subscriber", (short)28218, SubscriberData.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Returns the field for an id; for example, 19368 gives message.getError(). Ids that exist
     * only in the request, such as -3548 for operation, are unknown here and return null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubscriberOperationResponse message) {
        switch (fieldId) {
        case 19368: {
            return (Object) message.getError();

        }
        case -11531: {
            return (Object) message.getStatusMessage();

        }
        case 28218: {
            return (Object) message.getSubscriber();

        }
        case 28132: {
            return (Object) message.getSessionId();

        }
        case -29489: {
            return (Object) message.getSynchRequestId();

        }
        case -31160: {
            return (Object) message.getUserId();

        }
        case 17261: {
            return (Object) message.getRequestId();

        }
        case 9208: {
            return (Object) message.getAccountLoginId();

        }
        case 15729: {
            return (Object) message.getSourceNode();

        }
        case -23478: {
            return (Object) message.getSourceServiceType();

        }
        case -28332: {
            return (Object) message.getTimestamp();

        }
        case -23568: {
            return (Object) message.getCounter();

        }
        default: {
            return null;
        }

        }
    }

    /**
     * No id has a compressed value, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubscriberOperationResponse message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }

    /**
     * Sets a field by id after casting value to that field's class; for example, -11531 with a
     * String calls setStatusMessage. An unlisted id, such as the request's -3548, is ignored, and
     * a value of the wrong class throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberOperationResponse message) {
        switch (fieldId) {
        case 19368: {
            message.setError((Boolean) value);
            break;
        }
        case -11531: {
            message.setStatusMessage((String) value);
            break;
        }
        case 28218: {
            message.setSubscriber((SubscriberData) value);
            break;
        }
        case 28132: {
            message.setSessionId((String) value);
            break;
        }
        case -29489: {
            message.setSynchRequestId((Long) value);
            break;
        }
        case -31160: {
            message.setUserId((String) value);
            break;
        }
        case 17261: {
            message.setRequestId((String) value);
            break;
        }
        case 9208: {
            message.setAccountLoginId((String) value);
            break;
        }
        case 15729: {
            message.setSourceNode((String) value);
            break;
        }
        case -23478: {
            message.setSourceServiceType((String) value);
            break;
        }
        case -28332: {
            message.setTimestamp((Long) value);
            break;
        }
        case -23568: {
            message.setCounter((Long) value);
            break;
        }
        }
    }

    /**
     * Takes no action for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberOperationResponse message) {
        switch (fieldId) {
        }
    }

    /**
     * Builds a new response on each call, so responses share no field values.
     */
    @Override
    public SubscriberOperationResponse createNewInstance() {
        return new SubscriberOperationResponse();
    }

    /**
     * Lazy-decoding bytes are neither stored here nor produced by the getter below, for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, SubscriberOperationResponse message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberOperationResponse message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }
}
